package app.http;

import java.io.IOException;

import yz.i0_2;

public interface RequestBody2 {

    long contentLength() throws IOException;

    Body contentType();

    void setProgressListener(ProgressListener listener);

    i0_2 sink();

    interface ProgressListener {

        /**
         * Called with the current and total counts as the body is written.
         */
        void onProgress(long current, long total);
    }
}
