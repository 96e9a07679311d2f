// Stand-in for the OtpTextView library (see OtpTextView): told of typing and of a complete code.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
