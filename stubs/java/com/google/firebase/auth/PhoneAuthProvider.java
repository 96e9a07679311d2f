// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): phone verification. verifyPhoneNumber "sends" a
// six-digit code (kept here and written to the log, as an SMS would reach the phone) and reports onCodeSent on the
// main thread; a number that is not in E.164 form ("+" and 8 to 15 digits) fails with
// FirebaseAuthInvalidCredentialsException, as the real service does.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> {phone, code} */
    private static final Map<String, String[]> SENT = new ConcurrentHashMap<>();
    private static final Map<String, String> LAST_CODE = new ConcurrentHashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        if (!options.phoneNumber.matches("\\+\\d{8,15}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        SENT.put(verificationId, new String[]{options.phoneNumber, code});
        LAST_CODE.put(options.phoneNumber, code);
        System.out.println("[firebase-auth stand-in] SMS to " + options.phoneNumber + ": code " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || smsCode == null) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without verificationId and smsCode");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The code of the last verification sent to this number: what arrived on the phone. */
    public static String sentCode(String phoneNumber) {
        return LAST_CODE.get(phoneNumber);
    }

    /** The number the credential proves, or null when its code is not the one sent; a code is used once. */
    static String checkCode(PhoneAuthCredential credential) {
        String[] sent = SENT.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return null;
        }
        SENT.remove(credential.verificationId);
        return sent[0];
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
