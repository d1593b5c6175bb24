// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
// no registry serves: see FirebaseDatabase. Called members only.
package com.google.firebase.database;

/** Why a listener was cancelled. */
public class DatabaseError {
    public static final int DISCONNECTED = -4;
    public static final int PERMISSION_DENIED = -3;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
