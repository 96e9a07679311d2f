/*
 * Holds the views of a phone verification form: an OTP code box, verify and skip buttons,
 * remaining-time and resend texts, and a nested PhoneInputBinding top bar. The constructor stores
 * each view under its verification name and again under the change-number screen's names. Both
 * sets of fields therefore refer to the same objects, and any change made through one set is seen
 * through the other.
 */
package app.binding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import bindings.PhoneInputBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import in.aabhasjindal.otptextview.OtpTextView;

public final class OtpVerifyBinding {
    public final MaterialButton buttonVerify;
    public final PhoneInputBinding topbar;
    public final TextView textDescription;
    public final ConstraintLayout nestedScrollView;
    public final TextView remainingTimeTextview;
    public final OtpTextView otpView;
    public final TextView resendTextview;
    public final ConstraintLayout clPhoneVerification;
    public final Button skipBtn;
    /**
     * The change-number screen's names for the same views (ChangeNumberFragment and its helpers):
     * old_phone, continue_btn, phone2_hint, the new-number input, otp_layout, phone_layout,
     * otp_notice and submit (read as submit and as cancelButton).
     */
    public final TextView messageText;
    public final MaterialButton submitButton;
    public final TextView resendText;
    public final PhoneInputBinding toolbar;
    public final ConstraintLayout otpLayout;
    public final ConstraintLayout phoneLayout;
    public final TextView otpNotice;
    public final Button submit;
    public final Button cancelButton;

    public OtpVerifyBinding(ScrollView root,
                            MaterialButton buttonVerify,
                            PhoneInputBinding topbar,
                            TextView textDescription,
                            ConstraintLayout nestedScrollView,
                            TextView remainingTimeTextview,
                            OtpTextView otpView,
                            TextView resendTextview,
                            ConstraintLayout clPhoneVerification,
                            Button skipBtn) {
        // The first nine assignments keep the verification names and the rest map them onto the
        // change-number names. For example, textDescription becomes messageText, buttonVerify
        // becomes submitButton and remainingTimeTextview becomes otpNotice.
        this.buttonVerify = buttonVerify;
        this.topbar = topbar;
        this.textDescription = textDescription;
        this.nestedScrollView = nestedScrollView;
        this.remainingTimeTextview = remainingTimeTextview;
        this.otpView = otpView;
        this.resendTextview = resendTextview;
        this.clPhoneVerification = clPhoneVerification;
        this.skipBtn = skipBtn;
        this.messageText = textDescription;
        this.submitButton = buttonVerify;
        this.resendText = resendTextview;
        this.toolbar = topbar;
        this.otpLayout = nestedScrollView;
        this.phoneLayout = clPhoneVerification;
        this.otpNotice = remainingTimeTextview;
        // submit and cancelButton both hold skipBtn, so a click listener set through either name
        // replaces one set through the other.
        this.submit = skipBtn;
        this.cancelButton = skipBtn;
    }

}
