/*
 * Builds the login screen by finding each view by id, wires its clicks and shows the saved
 * language. binding is set only when onCreateView finds every view and is cleared in
 * onDestroyView, so setPhoneError and the listener setup, which use binding!!, must run between
 * those two calls. The saved language index under "language" in the "DATA_STORE" preferences picks
 * both the dialog's checked item and the label text. Both use the same index order.
 */
package com.dortetra.android.account.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.binding.ScoreBinding
import com.dortetra.android.R
import com.dortetra.android.account.AccountViewModel
import com.dortetra.android.util.DeviceCareUtils
import app.core.DeviceSecurityChecker
import dagger.hilt.android.AndroidEntryPoint
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import app.data.SecurePrefs
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import language.LanguageSelectListener
import app.login.LoginClickListener
import app.login.LoginFragmentCoroutine
import views.ViewFinder

@AndroidEntryPoint
class LoginFragment : InjectedFragment() {
    /** The injected fields: device checker, preferences and device report maker. */
    override fun injectMembers(component: DeviceCareComponent) {
        // The provided object is cast with as, so anything that is not a DeviceSecurityChecker
        // throws ClassCastException here.
        deviceManager = component.singletonComponent.retrofitProvider.get() as DeviceSecurityChecker
        preferenceManager = component.singletonComponent.appPreferences
        deviceCareUtils = component.deviceCareUtils
    }


    /**
     * Null before onCreateView and after onDestroyView; every binding!! in this class throws
     * NullPointerException outside that window.
     */
    @JvmField var binding: ScoreBinding? = null
    var phone: String? = null
    var countryCode: String? = null
    @Inject
    lateinit var deviceManager: DeviceSecurityChecker
    @Inject
    lateinit var preferenceManager: SecurePrefs
    @Inject
    lateinit var deviceCareUtils: DeviceCareUtils
    /**
     * Holds the Lazy from viewModels, not the model; the AccountViewModel is made on the first
     * access to viewModel.value.
     */
    @JvmField val viewModel = viewModels<AccountViewModel>()

    /** "+251" and the typed digits, set by the login click and passed on to the next screen. */
    lateinit var phoneNumber: String

    /** The encrypted device report sent with the login; LoginFragmentCoroutine fills it. */
    lateinit var deviceInfo: String

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The saved index, 0 when unset, is the preselected choice, so index 0 is English, 1 Somali, 2
     * Amharic and 3 Oromo, matching the label in onViewCreated.
     */
    fun showLanguageDialog() {
        val language = requireActivity().getSharedPreferences("DATA_STORE", 0).getInt("language", 0)
        // Theme 0 makes the builder use the context's default alert dialog theme.
        val builder = DialogBuilder(requireContext(), 0)
        val string = getString(R.string.change_language2)
        builder.setTitle(string)
        builder.setSingleChoiceItems(
                arrayOf("English", "Somali", "Amharic", "Oromo"),
                language,
                LanguageSelectListener(this, 2)
        )
        builder.create().show()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.app_logo
        run lookup@{
            val appLogo = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@lookup
            id = R.id.app_name
            val appName = ViewFinder.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.app_text
            val appText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.change_lang
            val changeLang = ViewFinder.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.current_lang
            val currentLang = ViewFinder.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.loading
            // The loading bar is only required to exist; it is not kept in the binding.
            ViewFinder.findChildViewById(view, id) as ProgressBar? ?: return@lookup
            id = R.id.login_layout
            val loginLayout = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.phone_error
            val phoneError = ViewFinder.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.phone_picker
            val phonePickerView = ViewFinder.findChildViewById(view, id) ?: return@lookup
            // pickerId tracks the lookups inside the phone_picker view, since those are searched
            // under phonePickerView rather than the whole layout.
            var pickerId = R.id.country_code
            run picker@{
                val countryCodeView =
                        ViewFinder.findChildViewById(phonePickerView, pickerId) as TextView? ?: return@picker
                pickerId = R.id.divider
                val dividerView = ViewFinder.findChildViewById(phonePickerView, pickerId) ?: return@picker
                pickerId = R.id.phone
                val phoneView = ViewFinder.findChildViewById(phonePickerView, pickerId) as EditText? ?: return@picker
                val phonePicker = SecurePrefs(
                        phonePickerView as ConstraintLayout, countryCodeView, dividerView, phoneView, 12
                )
                id = R.id.submit
                val submit = ViewFinder.findChildViewById(view, id) as Button? ?: return@lookup
                id = R.id.submit_layout
                ViewFinder.findChildViewById(view, id) as RelativeLayout? ?: return@lookup
                id = R.id.title_lbl
                val titleLbl = ViewFinder.findChildViewById(view, id) as TextView? ?: return@lookup
                id = R.id.view_login
                val viewLogin = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@lookup
                // The layout's root must be a ScrollView, or this cast throws ClassCastException.
                val root = view as ScrollView
                binding = ScoreBinding(
                        root, appLogo, appName, appText, changeLang, currentLang, loginLayout,
                        phoneError, phonePicker, submit, titleLbl, viewLogin
                )
                // This is the only normal exit; every missing view ends in one of the two throws
                // below.
                return root
            }
            // Reached only when a child of the phone picker is missing.
            val resourceName = phonePickerView.resources.getResourceName(pickerId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * When boolean is true, the message shows in binding.divider and the picker gets the error
     * background. When it is false, the line background comes back and the text is cleared.
     */
    fun setPhoneError(message: String?, boolean: Boolean) {
        if (boolean) {
            binding!!.divider.text = message
            binding!!.contentState.root.setBackgroundResource(R.drawable.bg_edittext_error)
        } else {
            binding!!.contentState.root.setBackgroundResource(R.drawable.line_bg)
            binding!!.divider.text = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device report is made while the view lives; the login click needs it.
        viewLifecycleOwner.lifecycleScope.launch(block = LoginFragmentCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        // The three listeners share one class; the second argument (0, 1, 2) selects which action
        // each click runs.
        binding!!.loginButton.setOnClickListener(LoginClickListener(this, 0))
        binding!!.changeLang.setOnClickListener(LoginClickListener(this, 1))

        binding!!.currentLang.setOnClickListener(LoginClickListener(this, 2))

        // Any index other than 1 to 3, including the default 0 when nothing is saved, shows
        // "English". A stored 3 shows "Oromo".
        binding!!.currentLang.text =
                when (requireActivity().getSharedPreferences("DATA_STORE", 0).getInt("language", 0)) {
                    1 -> "Somali"
                    2 -> "Amharic"
                    3 -> "Oromo"
                    else -> "English"
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed views.
        binding = null
    }
}
