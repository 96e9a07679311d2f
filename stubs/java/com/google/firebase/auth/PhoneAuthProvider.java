// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): phone verification. verifyPhoneNumber "sends" a
// six-digit code (kept here and written to the device's log under the tag PhoneAuthProvider, as an SMS would reach
// the phone) and reports onCodeSent on the main thread; a number that is not in E.164 form ("+" and 8 to 15 digits)
// fails with FirebaseAuthInvalidCredentialsException, as the real service does.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> the code sent */
    private static final Map<String, String> SENT = new ConcurrentHashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        if (!options.phoneNumber.matches("\\+\\d{8,15}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        SENT.put(verificationId, code);
        Log.i("PhoneAuthProvider", "SMS to " + options.phoneNumber + ": code " + code);
        // In this stub only onCodeSent follows; onVerificationCompleted is never called, whereas
        // the library calls it when it verifies the number instantly or reads the SMS itself.
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || smsCode == null) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without verificationId and smsCode");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Whether the credential's code is the one sent for its verification id; a code is used once. */
    static boolean checkCode(PhoneAuthCredential credential) {
        return SENT.remove(credential.verificationId, credential.smsCode);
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
    }
}
