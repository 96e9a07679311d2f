// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): a sign-in credential.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
