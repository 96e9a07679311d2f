// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): the type of credential signInWithCredential takes.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
