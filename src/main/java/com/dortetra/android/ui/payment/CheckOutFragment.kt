/*
 * Shows the payment method passed in the "data" argument as JSON, and collects either a typed
 * reference or a receipt photo before submitting. Two toggles switch between the receipt layout
 * and the photo layout. The photo picker result is kept in photoUri and photoSelected and then
 * shown through showPhoto. Submitting is handed to an ActionClickListener. The binding lives from
 * onCreateView to onDestroyView, and every binding access here assumes it runs inside that window.
 */
package com.dortetra.android.ui.payment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import app.ui.paging.ActionClickListener
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.dortetra.android.R
import com.dortetra.android.data.local.model.PaymentMethods
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialog as AppComponent
import databinding.FragmentCheckOutBinding
import extensions.setToolbarTitle
import javax.inject.Inject
import app.data.SecurePrefs

@AndroidEntryPoint
class CheckOutFragment : InjectedFragment() {

    @Inject
    lateinit var preferenceManager: SecurePrefs

    @Inject
    lateinit var loading: AppComponent

    @JvmField
    var binding: FragmentCheckOutBinding? = null

    @JvmField
    val viewModel: Lazy<PaymentViewModel> = viewModels()

    /**
     * Last picked image; photoSelected mirrors whether it is non-null.
     */
    @JvmField
    var photoUri: Uri? = null
    @JvmField
    var photoSelected = false
    lateinit var paymentMethods: PaymentMethods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckOutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Hides the add prompt and loads the image into photoImg with Glide, filling it with the
     * placeholder colour until loading ends.
     */
    fun showPhoto(uri: Uri) {
        binding!!.photoLayout.apply {
            addPhotoTv.visibility = View.GONE
            Glide.with(photoImg)
                .load(uri)
                .placeholder(R.color.announcement_background)
                .into(photoImg)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unchecks are ignored, so the visible layout only changes when the other toggle becomes
        // checked.
        binding!!.sendRefName.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding!!.receiptLayout.root.isVisible = true
                binding!!.photoLayout.root.isVisible = false
            }
        }

        binding!!.sendReceipt.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding!!.photoLayout.root.isVisible = true
                binding!!.receiptLayout.root.isVisible = false
            }
        }

        // Picks the photo of the payment receipt
        val photoPicker = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            photoUri = uri                    // null if the user cancelled
            // A cancelled pick after an earlier one clears both fields but leaves the earlier
            // image on screen, because showPhoto is not called for null.
            photoSelected = photoUri != null
            uri?.let { showPhoto(it) }        // only show if we got something
        }

        // The prompt and the image launch the same image-only picker, so tapping a shown photo
        // replaces it.
        binding!!.photoLayout.addPhotoTv.setOnClickListener {
            photoPicker.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        binding!!.photoLayout.photoImg.setOnClickListener {
            photoPicker.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }

        // Submits the payment details
        binding!!.submitBtn.setOnClickListener {
            // Passes the click on with this fragment and the fixed id 11.
            ActionClickListener(this@CheckOutFragment, 11).onClick(it)
        }

        val json = arguments?.getString("data")

        val gson = GsonBuilder().create()

        // The caller must put the JSON string under "data" before the view is created, since every
        // field below is read from the parsed object.
        paymentMethods = gson.fromJson(json, object : TypeToken<PaymentMethods>() {}.type)

        requireActivity().setToolbarTitle(paymentMethods.name)

        binding!!.accountNameTv.text = paymentMethods.accountName
        binding!!.accountNumberTv.text = paymentMethods.accountNumber
        // When exams is null, subjectsTv keeps its layout text; otherwise each entry is separated
        // by "\n \n", e.g. ["A", "B"] becomes "A\n \nB".
        paymentMethods.exams?.let {
            val text = it.joinToString(separator = "\n \n")
            binding!!.subjectsTv.text = text
        }

    }

    override fun injectMembers(component: DeviceCareComponent) {
        preferenceManager = component.singletonComponent.appPreferences
        loading = component.activityComponent.createActivityHelper()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
