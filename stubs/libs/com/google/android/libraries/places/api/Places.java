// Stand-in for the Places SDK's entry point (com.google.android.libraries.places:places). The
// registry serves only versions built on Compose and Material 3, whose resources Debian's aapt
// can't compile. Called members only: the SDK is set up once with the app's API key.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(@NonNull Context context, @NonNull String key) {
        if (key.isEmpty()) throw new IllegalArgumentException("API Key must not be empty.");
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
