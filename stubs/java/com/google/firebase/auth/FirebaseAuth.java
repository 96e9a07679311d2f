// Stand-in for com.google.firebase:firebase-auth (not served): phone sign-in as the app calls it. The "SMS" code a
// verification sends is kept by PhoneAuthProvider; signing in with a credential succeeds only when its code is the
// one sent for its verification id. Only the members the app calls: getInstance (through Firebase.auth) and
// signInWithCredential.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential) || !PhoneAuthProvider.checkCode((PhoneAuthCredential) credential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        FirebaseUser user = new FirebaseUser();
        // This stub returns an already completed task with a new FirebaseUser on each sign-in; the
        // library signs in over the network.
        return Tasks.forResult(() -> user);
    }
}
