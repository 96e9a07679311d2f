package app.binding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Holds the OTP verification screen's views: an OtpTextView for entry, a MaterialButton to verify,
 * a skip Button, and TextViews for the description, remaining time and resend.
 */
public final class OtpVerifyBinding {
    public final MaterialButton buttonVerify;
    public final x_2 topbar;
    public final TextView textDescription;
    /**
     * nestedScrollView is a ConstraintLayout, so only layout container methods apply to it.
     */
    public final ConstraintLayout nestedScrollView;
    public final TextView remainingTimeTextview;
    public final OtpTextView otpView;
    public final TextView resendTextview;
    public final ConstraintLayout clPhoneVerification;
    public final Button skipBtn;

    public OtpVerifyBinding(ScrollView root,
                            MaterialButton buttonVerify,
                            x_2 topbar,
                            TextView textDescription,
                            ConstraintLayout nestedScrollView,
                            TextView remainingTimeTextview,
                            OtpTextView otpView,
                            TextView resendTextview,
                            ConstraintLayout clPhoneVerification,
                            Button skipBtn) {
        this.buttonVerify = buttonVerify;
        this.topbar = topbar;
        this.textDescription = textDescription;
        this.nestedScrollView = nestedScrollView;
        this.remainingTimeTextview = remainingTimeTextview;
        this.otpView = otpView;
        this.resendTextview = resendTextview;
        this.clPhoneVerification = clPhoneVerification;
        this.skipBtn = skipBtn;
    }

}
