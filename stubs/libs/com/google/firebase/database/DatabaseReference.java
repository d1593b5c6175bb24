// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
// no registry serves: see FirebaseDatabase. Called members only.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A place in the database. Its listeners learn the value there through the database's REST form
 * (GET path.json), read at once and then every {@link FirebaseDatabase#POLL_MS} ms; each listener
 * is told on the main thread when the value differs from what it was last told.
 */
public class DatabaseReference {
    private static final ScheduledExecutorService READER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "database-reader");
        t.setDaemon(true);
        return t;
    });
    private static final Object NOTHING_YET = new Object();

    private final FirebaseDatabase database;
    private final String path;
    private final Map<ValueEventListener, ScheduledFuture<?>> listeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    public synchronized ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object[] last = {NOTHING_YET};
        listeners.put(listener, READER.scheduleWithFixedDelay(() -> {
            try {
                Object value = read();
                if (!Objects.equals(value, last[0])) {
                    last[0] = value;
                    main.post(() -> {
                        if (isListening(listener)) listener.onDataChange(new DataSnapshot(getKey(), value));
                    });
                }
            } catch (IOException e) {
                stop(listener);
                main.post(() -> listener.onCancelled(new DatabaseError(DatabaseError.DISCONNECTED, String.valueOf(e))));
            }
        }, 0, FirebaseDatabase.POLL_MS, TimeUnit.MILLISECONDS));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        stop(listener);
    }

    private synchronized boolean isListening(ValueEventListener listener) {
        return listeners.containsKey(listener);
    }

    private synchronized void stop(ValueEventListener listener) {
        ScheduledFuture<?> reading = listeners.remove(listener);
        if (reading != null) reading.cancel(false);
    }

    /** The value at this place: JSON null, a string, a number, a boolean, an object or a list. */
    private Object read() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(database.restUrl(path)).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                String text = out.toString(StandardCharsets.UTF_8.name());
                return new Gson().fromJson(JsonParser.parseString(text), Object.class);
            }
        } finally {
            connection.disconnect();
        }
    }
}
