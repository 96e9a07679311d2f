// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): a wrong code or malformed credential.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    /**
     * As in its parent class, this stub has no error-code argument, which the library's
     * constructor requires.
     */
    public FirebaseAuthInvalidCredentialsException(String detailMessage) {
        super(detailMessage);
    }
}
