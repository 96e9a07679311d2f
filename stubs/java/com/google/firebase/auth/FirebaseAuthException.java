// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): a sign-in failure.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /**
     * This stub takes no error code, unlike the library's constructor, which takes a code and a
     * message.
     */
    public FirebaseAuthException(String detailMessage) {
        super(detailMessage);
    }
}
