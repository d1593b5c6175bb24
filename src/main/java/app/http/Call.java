/*
 * One HTTP exchange for a Request: run it blocking with execute or asynchronously through enqueue,
 * cancel it, or query its state.
 */
package app.http;

import java.io.IOException;

public interface Call {

    Request request();

    Response execute() throws IOException;

    void enqueue(okhttp3.Callback responseCallback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    okhttp3.Call timeout();
}
