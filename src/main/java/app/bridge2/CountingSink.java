/*
 * Forwards every write to the wrapped sink and, after each write succeeds, tells a listener how
 * many bytes that write carried.
 */
package app.bridge2;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class CountingSink extends ForwardingSink {

	public final ProgressListener listener;

	public CountingSink( Sink sink, ProgressListener listener ) {
		super( sink );
		this.listener = listener;
	}

	public interface ProgressListener {
		void onBytesWritten( long byteCount ) throws IOException;
	}

	/**
	 * The count is reported only after the delegate accepts the bytes, so a write that throws is
	 * not counted.
	 */
	@Override public void write( Buffer source, long byteCount ) throws IOException {
		super.write( source, byteCount );
		listener.onBytesWritten( byteCount );
	}

}
