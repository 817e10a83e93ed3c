// Stand-in for the Firebase Realtime Database: thrown for a value that can't be mapped, and made
// from a DatabaseError.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
