// Stand-in for Firebase Performance (not served): it would time the app's URL connections. Here no
// trace is kept and the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
