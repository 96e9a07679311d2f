/*
 * Screen for moving the account to a new phone number. onCreateView inflates the layout, checks
 * that each required view exists and packs them into an OtpVerifyBinding. onViewCreated then gets
 * the Firebase auth instance, shows the stored number with a leading plus and hands the submit and
 * resend clicks to ChangeNumberClickListener. A PhoneAuthCredential given to signIn is signed in
 * with Firebase, and the result goes to SwitchingCallback. Views can only be reached between
 * onCreateView and onDestroyView, which drops the binding.
 */
package com.dortetra.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dialog.LoadingDialog
import app.binding.OtpVerifyBinding
import bindings.PhoneInputBinding
import com.dortetra.android.R
import com.dortetra.android.data.local.AppDatabase
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.AuthResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.auth
import com.google.firebase.Firebase
import dagger.hilt.android.AndroidEntryPoint
import app.di.SwitchingCallback
import extensions.disable
import `in`.aabhasjindal.otptextview.OtpTextView
import javax.inject.Inject
import app.data.SecurePrefs
import app.account.phone.ChangeNumberClickListener
import app.account.phone.PhoneVerificationCallbacks
import app.account.phone.ClearLocalDataAction
import app.account.phone.HiltFragmentBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

@AndroidEntryPoint
class ChangeNumberFragment : HiltFragmentBase(0) {
	/**
	 * Kotlin name for the binding field below; reads and writes go straight to that field, so both
	 * names always hold the same value.
	 */
	var _binding: OtpVerifyBinding?
		get() = binding
		set(value) {
			binding = value
		}

	/** The field the Java helpers read the views by; _binding is the Kotlin name for it. */
	@JvmField var binding: OtpVerifyBinding? = null

	/**
	 * This holds the Lazy returned by viewModels, not the view model itself; callers read .value,
	 * which creates the AccountViewModel on first use, scoped to this fragment.
	 */
	@JvmField val viewModel = viewModels<AccountViewModel>()

	/**
	 * Set in onViewCreated, as is phoneNumber; reading either one earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var auth: FirebaseAuth

	lateinit var phoneNumber: String

	@JvmField var resending: Boolean = false

	@JvmField var pendingPhone: String? = null

	@Inject
	lateinit var preference: SecurePrefs

	lateinit var verifier: PhoneVerificationCallbacks

	@Inject
	lateinit var database: AppDatabase

	@Inject
	lateinit var loading: LoadingDialog

	/** The loading dialog, as the click, verification and result helpers name it. */
	val loadingView: LoadingDialog
		get() = loading

	/**
	 * Empties the database and the app's files (ClearLocalDataAction) after the number changed; the
	 * caller runs it off the main thread.
	 */
	suspend fun clearLocalData() {
		// coroutineScope returns only after the clearing block and anything it launches have
		// finished, and any failure in them is rethrown to the caller.
		coroutineScope {
			// The action object is run as a suspend lambda with this scope as its receiver.
			@Suppress("UNCHECKED_CAST")
			(ClearLocalDataAction(this@ChangeNumberFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		val root = inflater.inflate(R.layout.fragment_change_number, container,false)
		// Every required view must be present, otherwise the lookup fails naming the missing ID
		val continueBtn = root.findViewById<MaterialButton>(com.dortetra.android.R.id.continue_btn)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.continue_btn))
		root.findViewById<View>(com.dortetra.android.R.id.divider)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.divider))
		root.findViewById<ProgressBar>(com.dortetra.android.R.id.loading)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.loading))
		// The phone field is a nested layout, and the next lookups search only inside it, so they
		// find its own divider rather than the one under root.
		val phoneLayout = root.findViewById<View>(com.dortetra.android.R.id.new_phone)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.new_phone))
		val countryCode = phoneLayout.findViewById<TextView>(com.dortetra.android.R.id.country_code)
			?: throw NullPointerException("Missing required view with ID: " + phoneLayout.resources.getResourceName(com.dortetra.android.R.id.country_code))
		val divider = phoneLayout.findViewById<View>(com.dortetra.android.R.id.divider)
			?: throw NullPointerException("Missing required view with ID: " + phoneLayout.resources.getResourceName(com.dortetra.android.R.id.divider))
		val phoneEdit = phoneLayout.findViewById<EditText>(com.dortetra.android.R.id.phone)
			?: throw NullPointerException("Missing required view with ID: " + phoneLayout.resources.getResourceName(com.dortetra.android.R.id.phone))
		val terms = phoneLayout.findViewById<TextView>(com.dortetra.android.R.id.phone_error_edt)
			?: throw NullPointerException("Missing required view with ID: " + phoneLayout.resources.getResourceName(com.dortetra.android.R.id.phone_error_edt))
		val phoneField = phoneLayout.findViewById<ConstraintLayout>(com.dortetra.android.R.id.phone_layout_edt)
			?: throw NullPointerException("Missing required view with ID: " + phoneLayout.resources.getResourceName(com.dortetra.android.R.id.phone_layout_edt))
		// The cast throws ClassCastException if new_phone is not a ConstraintLayout.
		val phoneBinding = PhoneInputBinding(phoneLayout as ConstraintLayout, countryCode, divider, phoneEdit, terms, phoneField, 15)
		val oldPhoneText = root.findViewById<TextView>(com.dortetra.android.R.id.old_phone)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.old_phone))
		val otpLayout = root.findViewById<ConstraintLayout>(com.dortetra.android.R.id.otp_layout)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.otp_layout))
		val message = root.findViewById<TextView>(com.dortetra.android.R.id.otp_notice)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.otp_notice))
		val otpInput = root.findViewById<OtpTextView>(com.dortetra.android.R.id.otp_view)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.otp_view))
		val messageText = root.findViewById<TextView>(com.dortetra.android.R.id.phone2_hint)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.phone2_hint))
		root.findViewById<TextView>(com.dortetra.android.R.id.phone_hint)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.phone_hint))
		val phoneInputLayout = root.findViewById<ConstraintLayout>(com.dortetra.android.R.id.phone_layout)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.phone_layout))
		root.findViewById<TextView>(com.dortetra.android.R.id.resend_code)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.resend_code))
		val continueButton = root.findViewById<Button>(com.dortetra.android.R.id.submit)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.submit))
		root.findViewById<RelativeLayout>(com.dortetra.android.R.id.submit_layout)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.dortetra.android.R.id.submit_layout))
		// root is cast in the same way, so the layout's top view must be a ScrollView.
		_binding = OtpVerifyBinding(
			root as ScrollView,
			continueBtn,
			phoneBinding,
			oldPhoneText,
			otpLayout,
			message,
			otpInput,
			messageText,
			phoneInputLayout,
			continueButton
		)
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		auth = Firebase.auth
		// A plus is put in front of the stored value; for example, 15551234567 becomes
		// +15551234567.
		phoneNumber = "+${preference.getString("phone")}"

		// The !! is safe to reach here because onCreateView has just set the binding; after
		// onDestroyView it would throw.
		_binding!!.messageText.text = phoneNumber
		// Both clicks use the same listener type with this fragment, and only the number passed
		// differs: 0 for submit and 1 for resend.
		_binding!!.submitButton.setOnClickListener(ChangeNumberClickListener(this, 0));
		_binding!!.resendText.setOnClickListener(ChangeNumberClickListener(this, 1));
	}

	fun signIn(credential: PhoneAuthCredential) {
		// Submit is disabled before the sign-in request starts.
		_binding!!.submit.disable()
		// Registering with the activity removes the listener when the activity stops, so no result
		// reaches a stopped screen; the cast lets SwitchingCallback with kind 1 act as the
		// completion listener.
		auth.signInWithCredential(credential)
			.addOnCompleteListener(requireActivity(), SwitchingCallback(this, 1) as OnCompleteListener<AuthResult>)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The views are gone after super returns; clearing the binding lets them be freed, and any
		// later !! read of it throws.
		_binding = null
	}
}
