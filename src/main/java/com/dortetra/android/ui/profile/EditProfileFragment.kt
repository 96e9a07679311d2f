/*
 * Shows the stored profile picture, name and phone number on an editing screen and lets each one
 * be changed. The values are read from SecurePrefs under the keys "image", "name" and "phone" when
 * the view is created. Tapping the name or phone row opens a bottom sheet that hands its result to
 * a listener object. Tapping the picture launches an activity whose result comes back through
 * startForProfileImageResult. The view binding exists only between onCreateView and onDestroyView.
 */
package com.dortetra.android.ui.profile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dortetra.android.R
import com.dortetra.android.databinding.FragmentProfileEditBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialog
import app.data.SecurePrefs
import util.loadImage
import util.showUpdateBottomSheet
import util.showUpdatePhoneBottomSheet
import app.di.SwitchingCallback
import app.profile.actions.EditProfileNameCallback
import app.ui.list.ClickHandler
import app.ui.paging.ActionClickListener
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment() {

    @Inject
    lateinit var preference: SecurePrefs

    @Inject
    lateinit var loading: LoadingDialog

    val viewModel: ProfileViewModel by viewModels()
    private var _binding: FragmentProfileEditBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    val binding get() = _binding!!
    @JvmField var imageUri: Uri? = null

    /**
     * The picked image comes back here (SwitchingCallback's profile-image kind shows and uploads it).
     */
    val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwitchingCallback(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageUrl = preference.getString("image")
        binding.image.loadImage(imageUrl, true)
        binding.nameLayout.run {
            // Read once here, so the sheet shows the name as it was when the view was created,
            // even if the stored value changes later.
            val name = preference.getString("name")

            titleText.text = getString(R.string.name)
            valueText.text = name

            root.setOnClickListener {
                showUpdateBottomSheet(
                    binding.root,
                    title = getString(R.string.update_name),
                    hint = getString(R.string.name),
                    text = name,
                    listener = EditProfileNameCallback(this@EditProfileFragment, 0),
                )
            }
        }

        binding.phoneLayout.run {
            titleText.text = getString(R.string.phone_number)

            val phone = preference.getString("phone")
            valueText.text = phone

            // Unlike the name row, this sheet's prefilled text is read from preferences again on
            // each tap rather than taken from phone.
            root.setOnClickListener {
                showUpdatePhoneBottomSheet(
                    binding.root,
                    title = getString(R.string.update_phone),
                    hint = getString(R.string.phone_number),
                    text = preference.getString("phone"),
                    listener = ActionClickListener(this@EditProfileFragment, 13),
                )
            }
        }

        // The launcher was already registered when the fragment was constructed, as the Activity
        // Result API requires, so the handler only has to start it.
        binding.image.setOnClickListener(ClickHandler(9, this, startForProfileImageResult))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy alive.
        _binding = null
    }
}
