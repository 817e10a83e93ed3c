// Stand-in for Firebase Auth (not served; sign-in services are not rebuilt here): the signed-in
// user, named by the uid the app's custom token carries.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(@NonNull String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    /**
     * A user signed in with a custom token is never anonymous.
     */
    public boolean isAnonymous() {
        return false;
    }
}
