// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
// no registry serves: see FirebaseDatabase. Called members only.
package com.google.firebase.database;

import androidx.annotation.Nullable;

/** The value at a reference at one moment: a String, Boolean, Long, Double, Map or List, or null. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @Nullable
    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }
}
