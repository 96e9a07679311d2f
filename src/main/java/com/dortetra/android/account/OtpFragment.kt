/*
 * Screen where the user types the verification code sent to a phone number. injectMembers fills
 * the dependencies from DeviceCareComponent, and onCreateView checks each required view and packs
 * them into a QuizDetailItemBinding. onViewCreated then starts DeviceCareInfoLoader, reads the
 * phone and navigation arguments, writes the notice and the resend prompt, focuses the code box
 * and routes three clicks to OtpClickListener. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dortetra.android.account

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import auth.AuthManager
import app.binding.QuizDetailItemBinding
import com.dortetra.android.R
import com.dortetra.android.util.DeviceCareUtils
import dagger.hilt.android.AndroidEntryPoint
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import extensions.setFormattedText
import extensions.showKeyboard
import `in`.aabhasjindal.otptextview.OtpTextView
import javax.inject.Inject
import app.data.SecurePrefs
import app.core.DeviceSecurityChecker
import app.account.phone.OtpClickListener
import app.account.phone.DeviceCareInfoLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class OtpFragment : InjectedFragment() {
	/** The injected fields: sign-in state, device checker, preferences and device report maker. */
	override fun injectMembers(component: DeviceCareComponent) {
		// Each field is assigned straight from the component here, replacing any value it held
		// before.
		authManager = component.activityComponent.authManager()
		// The provider's value is cast, and a value of any other type throws ClassCastException.
		deviceManager = component.singletonComponent.retrofitProvider.get() as DeviceSecurityChecker
		preferenceManager = component.singletonComponent.appPreferences
		deviceCareUtils = component.deviceCareUtils
	}


	/**
	 * Kotlin name for the binding field; both names share one storage.
	 */
	var _binding: QuizDetailItemBinding?
		get() = binding
		set(value) {
			binding = value
		}

	/**
	 * Set in onViewCreated from the fragment arguments, as is navigation.
	 */
	lateinit var phone: String

	/**
	 * This is a Lazy; the AccountViewModel is created on the first read of .value.
	 */
	@JvmField val viewModelLazy = viewModels<AccountViewModel>()

	@Inject
	lateinit var authManager: AuthManager

	@Inject
	lateinit var deviceManager: DeviceSecurityChecker

	@Inject
	lateinit var preferenceManager: SecurePrefs

	lateinit var navigation: String

	lateinit var otp: String

	@Inject
	lateinit var deviceCareUtils : DeviceCareUtils

	/** The encrypted device report sent with the code; DeviceCareInfoLoader fills it. */
	lateinit var deviceInfo: String

	/** The field the click and result handlers read the views by; _binding is the Kotlin name for it. */
	@JvmField var binding: QuizDetailItemBinding? = null

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding once the views are gone, so any !! read after this throws.
		_binding = null
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The view is not attached here because the fragment manager adds it to the container.
		val root = inflater.inflate(R.layout.fragment_otp, container,false)
		// Every required view must be present, otherwise the lookup fails naming the missing ID
		val ivBack = root.findViewById<ImageView>(com.dortetra.android.R.id.back)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.back))
		val clBack = root.findViewById<ConstraintLayout>(com.dortetra.android.R.id.custom_back)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.custom_back))
		val loadingView = root.findViewById<ProgressBar>(com.dortetra.android.R.id.loading)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.loading))
		val otpTitle = root.findViewById<TextView>(com.dortetra.android.R.id.opt_title_tv)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.opt_title_tv))
		val tvMessage = root.findViewById<TextView>(com.dortetra.android.R.id.otp_notice)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.otp_notice))
		val otpLayout = root.findViewById<OtpTextView>(com.dortetra.android.R.id.otp_view)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.otp_view))
		val tvResendOtp = root.findViewById<TextView>(com.dortetra.android.R.id.resend_code)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.resend_code))
		val btnContinue = root.findViewById<Button>(com.dortetra.android.R.id.submit)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.submit))
		val llContinue = root.findViewById<RelativeLayout>(com.dortetra.android.R.id.submit_layout)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.submit_layout))
		// root must be a ScrollView, or the cast throws ClassCastException.
		_binding = QuizDetailItemBinding(
			root as ScrollView,
			ivBack,
			clBack,
			loadingView,
			otpTitle,
			tvMessage,
			otpLayout,
			tvResendOtp,
			btnContinue,
			llContinue,
		)
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// lifecycleScope runs on Dispatchers.Main.immediate, so the loader starts at once, before
		// phone and navigation are read below. The job is cancelled when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch(block = DeviceCareInfoLoader(this, null) as suspend CoroutineScope.() -> Unit)
		// Missing arguments or keys give empty strings, so both phone and navigation are always
		// set after this point.
		phone = arguments?.getString("phone") ?: ""
		navigation = arguments?.getString("navigation") ?: ""
		// The notice is built from the verify text with the phone number filled in.
		_binding!!.otpNotice.setFormattedText(getString(R.string.verify_phone_text), phone)
		val normalText = getString(com.dortetra.android.R.string.not_recieved_otp)
		val resend = getString(com.dortetra.android.R.string.resend_code)
		// The whole prompt is bold; the resend part is also coloured
		_binding!!.numberText.text = SpannableStringBuilder().apply {
			val boldSpan = StyleSpan(Typeface.BOLD)
			val boldStart = length
			append(normalText)
			val colorSpan = ForegroundColorSpan(Color.parseColor("#00A188"))
			val colorStart = length
			append(resend)
			setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}
		// Focus goes to the code box and the keyboard opens for it.
		_binding!!.otpView.requestFocusOTP()
		_binding!!.otpView.showKeyboard()
		// One listener type serves all three views, and only the number passed differs: 0, 1 and
		// 2.
		_binding!!.selectedText.setOnClickListener(OtpClickListener(this, 0))
		_binding!!.view.setOnClickListener(OtpClickListener(this, 1))
		_binding!!.numberText.setOnClickListener(OtpClickListener(this, 2))
	}
}
