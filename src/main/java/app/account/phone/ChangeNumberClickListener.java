/*
 * Handles the change-number screen's buttons, with the action code fixed at construction choosing
 * the behaviour. Code 0 validates the typed number and starts Firebase phone verification. Code 1
 * sets the fragment's resending flag. Any other code turns the entered OTP into a credential for
 * the fragment's signIn. All state lives on the fragment: verifyOtp reads pendingPhone, which
 * PhoneVerificationCallbacks fills in onCodeSent, so a code must have been sent before an OTP can
 * be verified.
 */
package app.account.phone;

import android.view.View;
import android.widget.EditText;

import com.dortetra.android.R;
import com.dortetra.android.account.ChangeNumberFragment;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import crypto.i_2;

import java.util.concurrent.TimeUnit;

/**
 * [ChangeNumberFragment] 的 ClickListener
 */
public final class ChangeNumberClickListener implements View.OnClickListener {

    public final ChangeNumberFragment fragment;
    /**
     * Picks the handler in onClick. PhoneVerificationCallbacks passes 2, which falls to the
     * default branch and verifies the OTP.
     */
    public final int action;

    public ChangeNumberClickListener(ChangeNumberFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {

        switch (action) {
            case 0 -> changePhone();
            case 1 -> resendOtp();
            default -> verifyOtp();
        }

    }


    /**
     * 标记重新发送并显示位置提示
     */
    private void resendOtp() {

        fragment.resending = true;

        i_2.g1(fragment, "Changed your location to Somaliland");
    }


    /**
     * 认证 OTP
     */
    private void verifyOtp() {
        String otp = fragment.binding.otpView.getOtp();
        if (otp == null) {
            return;
        }

        // A partial code such as "1234" (length 4) is rejected with the complete_OTP message, so
        // only six or more characters go on to the credential.
        if (otp.length() < 6) {
            i_2.f1(fragment.requireContext(), fragment.getString(R.string.complete_OTP));
            return;
        }
        String code = String.valueOf(fragment.binding.otpView.getOtp());
        // pendingPhone holds the verification id stored by onCodeSent, not a phone number, so this
        // pairs that id with the typed code.
        PhoneAuthCredential credential = PhoneAuthProvider
                .getCredential(fragment.pendingPhone, code);

        fragment.signIn(credential);

    }


    /**
     * 更换手机号码
     */
    private void changePhone() {

        // Validation
        String reason = null;
        boolean validation = true;

        CharSequence phoneText = ((EditText) fragment.binding.toolbar.phoneInput).getText();
        if (phoneText == null || phoneText.length() == 0) {
            reason = "New number is required";
            validation = false;
        } else {
            fragment.binding.toolbar.getInputContainer()
                    .setBackgroundResource(R.drawable.line_bg_white);
            // Counts the EditText's characters, so an 8-character entry fails with "Complete new
            // number" and 9 or more pass.
            if (((EditText) fragment.binding.toolbar.phoneInput).length() < 9) {
                reason = "Complete new number";
                validation = false;
            } else {
                fragment.binding.toolbar.getInputContainer()
                        .setBackgroundResource(R.drawable.line_bg_white);
            }
        }
        // Only a failed check shows the reason and the error background. The branches above first
        // reset the container to the normal line background, so a corrected entry loses the error
        // look.
        if (!validation) {
            i_2.g1(fragment, reason);
            fragment.binding.toolbar.getInputContainer()
                    .setBackgroundResource(R.drawable.bg_edittext_error);
        }

        /**
         * 执行具体逻辑
         */
        if (validation) {

            fragment.getLoadingView().show("Changing number...");
            fragment.verifier = (new PhoneVerificationCallbacks(fragment));

            // Verification uses fragment.phoneNumber, not the text just checked, and waits up to
            // 120 seconds. The loading view shown above is hidden by the callbacks.
            PhoneAuthOptions options = PhoneAuthOptions.newBuilder(fragment.auth)
                    .setPhoneNumber(fragment.phoneNumber)
                    .setTimeout(120L, TimeUnit.SECONDS)
                    .setActivity(fragment.requireActivity())
                    .setCallbacks(fragment.verifier)
                    .build();
            PhoneAuthProvider.verifyPhoneNumber(options);
        }

    }

}
