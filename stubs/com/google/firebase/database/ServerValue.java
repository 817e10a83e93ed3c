// Stand-in for the Firebase Realtime Database: placeholders the database replaces when it stores a
// value. TIMESTAMP becomes the current time in milliseconds.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
