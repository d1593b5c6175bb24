package app.bridge2;

import java.io.IOException;

import app.http.Call;
import app.http.Request;
import app.http.Response;

/**
 * Every method delegates to the one wrapped call. request and execute build a new wrapper on each
 * call.
 */
public class CallWrapper implements Call {

	public static Call wrap( yz.g_2 call ) {
		return new CallWrapper( call );
	}

	public final yz.g_2 call;

	public CallWrapper( yz.g_2 call ) {
		this.call = call;
	}

	@Override public Request request() {
		return RequestWrapper.wrap( call.n() );
	}

	@Override public void enqueue( yz.h_2 responseCallback ) {
		call.M( responseCallback );
	}

	@Override public void cancel() {
		call.cancel();
	}
	/**
	 * Returns the wrapped call object itself, not a separate timeout object.
	 */
	@Override public yz.g_2 timeout() {
		return call;
	}
	@Override public boolean isExecuted() {
		return call.o();
	}
	@Override public boolean isCanceled() {
		return call.s();
	}

	@Override public Response execute() throws IOException {
		return ResponseWrapper.wrap( call.p() );
	}
}
