/*
 * Base for request bodies whose upload can be counted. Subclasses supply writeContent, and
 * writeTo, when a listener is set, routes that content through a CountingSink so each written
 * chunk is reported.
 */
package app.bridge2;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class ProgressRequestBody extends RequestBody {

	public abstract void writeContent( BufferedSink sink ) throws IOException;

	@Nullable public CountingSink.ProgressListener listener;

	@Override public void writeTo( BufferedSink sink ) throws IOException {
		// The field is read once, so the null check and the counting sink use the same listener.
		CountingSink.ProgressListener listener = this.listener;
		if( listener == null ) {
			writeContent( sink );
			return;
		}
		// Route the content through a counting sink so the listener sees every written chunk.
		BufferedSink sink2 = Okio.buffer( new CountingSink( sink, listener ) );
		writeContent( sink2 );
		// The flush sends the bytes still held in sink2's buffer through the CountingSink before
		// returning; without it the tail of the body would be neither sent nor counted.
		sink2.flush();
	}

	/**
	 * Delegates type, length and content to body, so any RequestBody gains listener support.
	 */
	public static ProgressRequestBody wrap( RequestBody body ) {
		return new ProgressRequestBody() {
			@Override public MediaType contentType() {
				return body.contentType();
			}

			@Override public long contentLength() throws IOException {
				return body.contentLength();
			}

			@Override public void writeContent( BufferedSink sink ) throws IOException {
				body.writeTo( sink );
			}
		};
	}

	public void setListener( @Nullable CountingSink.ProgressListener listener ) {
		this.listener = listener;
	}

}
