/*
 * Receives Firebase phone-verification events for one change-number request and hides the
 * fragment's loading view first in each case. An instant completion signs in straight away, and a
 * failure passes its message on. A sent code stores the verification id and swaps the phone layout
 * for the OTP layout.
 */
package app.account.phone;

import android.view.View;
import android.widget.TextView;

import com.dortetra.android.R;
import com.dortetra.android.account.ChangeNumberFragment;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import crypto.i_2;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final ChangeNumberFragment fragment;

    public PhoneVerificationCallbacks(ChangeNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        i_2.q(phoneAuthCredential, "credential");
        fragment.getLoadingView().hide();
        fragment.signIn(phoneAuthCredential);
    }

    @Override
    public void onVerificationFailed(FirebaseException firebaseException) {
        i_2.q(firebaseException, "e");
        fragment.getLoadingView().hide();
        // A failure without a message only hides the loading view.
        String message = firebaseException.getMessage();
        if (message != null) {
            i_2.g1(fragment, message);
        }
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        i_2.q(verificationId, "verificationId");
        i_2.q(forceResendingToken, "token");
        // Stored before the visibility check, so a resent code replaces the id that verifyOtp
        // turns into a credential.
        fragment.pendingPhone = verificationId;
        fragment.getLoadingView().hide();

        // When the OTP layout is already visible, the screen is left as it is, so the notice and
        // the cancel listener are set up only once.
        if (fragment.binding.otpLayout.getVisibility() == View.VISIBLE) return;
        fragment.binding.phoneLayout.setVisibility(View.GONE);
        fragment.binding.otpLayout.setVisibility(View.VISIBLE);
        TextView textView = fragment.binding.otpNotice;
        i_2.p(textView, "binding.otpNotice");
        String string = fragment.getString(R.string.change_phone_msg);
        i_2.p(string, "getString(R.string.change_phone_msg)");
        String formatObj = fragment.phoneNumber;
        if (formatObj != null) {
            i_2.e(textView, string, formatObj);
            fragment.binding.otpView.requestFocusOTP();
            i_2.S0(fragment.binding.otpView);
            fragment.binding.cancelButton.setOnClickListener
                    (new ChangeNumberClickListener(fragment, 2));
            return;
        }
        // Reached only when phoneNumber is null; throw null then raises a NullPointerException if
        // c1 returns.
        i_2.c1("phoneNumber");
        throw null;
    }
}
