/*
 * Request payload with a length, a Body content type and okhttp3 conversion; a ProgressListener
 * receives (current, total) counts.
 */
package app.http;

import java.io.IOException;

import okhttp3.RequestBody;

public interface RequestBody2 {

    long contentLength() throws IOException;

    Body contentType();

    void setProgressListener(ProgressListener listener);

    RequestBody toRequestBody();

    interface ProgressListener {

        void onProgress(long current, long total);
    }
}
