/*
 * Adapts an okhttp3.Call to the app's Call interface. Each method forwards to the wrapped call,
 * and request() and execute() wrap the returned okhttp3 objects in RequestWrapper and
 * ResponseWrapper.
 */
package app.bridge2;

import java.io.IOException;

import app.http.Call;
import app.http.Request;
import app.http.Response;

public class CallWrapper implements Call {

	public static Call wrap( okhttp3.Call call ) {
		return new CallWrapper( call );
	}

	public final okhttp3.Call call;

	public CallWrapper( okhttp3.Call call ) {
		this.call = call;
	}

	@Override public Request request() {
		return RequestWrapper.wrap( call.request() );
	}

	/**
	 * The callback receives OkHttp's own Call and Response, not these wrappers.
	 */
	@Override public void enqueue( okhttp3.Callback responseCallback ) {
		call.enqueue( responseCallback );
	}

	@Override public void cancel() {
		call.cancel();
	}
	@Override public okhttp3.Call timeout() {
		return call;
	}
	@Override public boolean isExecuted() {
		return call.isExecuted();
	}
	@Override public boolean isCanceled() {
		return call.isCanceled();
	}

	@Override public Response execute() throws IOException {
		return ResponseWrapper.wrap( call.execute() );
	}
}
