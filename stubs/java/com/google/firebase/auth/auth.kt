// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth.java): the Kotlin entry `Firebase.auth`.
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
