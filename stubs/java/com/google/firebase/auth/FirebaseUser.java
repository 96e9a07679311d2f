// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): the signed-in phone user. Its ID token is
// ready at once (a completed task).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final String idToken = "standin-" + UUID.randomUUID();

    /**
     * forceRefresh is ignored: the same token comes back every time.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
