// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
// no registry serves. Called members only. It reads the database through its REST form
// (https://<database>/<path>.json); the system property gv.backend, when set, points it at a
// stand-in server on this machine, which gets the database's host and the path as its path, as
// the app's own backend calls do.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/** A database by its URL. */
public class FirebaseDatabase {
    /** How often a listened reference is read again. */
    static final long POLL_MS = 1000;

    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = INSTANCES.get(url);
        if (database == null) {
            database = new FirebaseDatabase(url);
            INSTANCES.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path.replaceAll("^/+|/+$", ""));
    }

    String restUrl(String path) {
        String backend = System.getProperty("gv.backend");
        String base = backend == null ? url : backend.replaceAll("/+$", "") + "/" + url.substring(url.indexOf("://") + 3);
        return base + "/" + path + ".json";
    }
}
