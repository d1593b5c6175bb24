package app.bridge2;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

import u.p0_2;

import yz.d0_2;
import yz.i0_2;

/**
 * Content is written via writeContent; byte counting is added only while a listener is set.
 */
public abstract class ProgressRequestBody extends i0_2 {

	public abstract void writeContent( BufferedSink sink ) throws IOException;

	@p0_2 public CountingSink.ProgressListener listener;

	@Override public void j( BufferedSink sink ) throws IOException {
		// Read into a local once, so the null check and the use see the same listener.
		CountingSink.ProgressListener listener = this.listener;
		if( listener == null ) {
			writeContent( sink );
			return;
		}
		// Route the content through a counting sink so the listener sees every written chunk.
		BufferedSink sink2 = Okio.buffer( new CountingSink( sink, listener ) );
		writeContent( sink2 );
		// Pushes buffered bytes to the counting sink so the listener hears the last chunk. Flush,
		// not close, so the caller's sink stays open.
		sink2.flush();
	}

	/**
	 * Delegates type, length and content to the given body, adding only listener counting.
	 */
	public static ProgressRequestBody wrap( i0_2 body ) {
		return new ProgressRequestBody() {
			@Override public d0_2 b() {
				return body.b();
			}

			@Override public long a() throws IOException {
				return body.a();
			}

			@Override public void writeContent( BufferedSink sink ) throws IOException {
				body.j( sink );
			}
		};
	}

	public void setListener( @p0_2 CountingSink.ProgressListener listener ) {
		this.listener = listener;
	}

}
