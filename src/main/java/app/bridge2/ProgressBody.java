package app.bridge2;

import java.io.File;
import java.io.IOException;

import okio.ByteString;

import app.http.Body;
import app.http.RequestBody2;

import androidx.annotation.Nullable;

import okhttp3.RequestBody;

/**
 * Acts as the CountingSink listener for the wrapped body and turns each chunk into a running total
 * for its own listener.
 */
public class ProgressBody implements RequestBody2, CountingSink.ProgressListener {

	/**
	 * Restarts from the current chunk once the total would pass a known content length, as happens
	 * when the same body is written again.
	 */
	public long bytesWritten;

	public final RequestBody body;

	@Nullable public ProgressListener listener;

	/**
	 * The listener is stored whatever the body type. Only a ProgressRequestBody body gets hooked,
	 * so other bodies never report progress.
	 */
	@Override public void setProgressListener( @Nullable ProgressListener progressListener ) {
		this.listener = progressListener;
		if( this.body instanceof ProgressRequestBody ) {
			( (ProgressRequestBody) this.body ).setListener( this );
		}
	}

	// Accumulates the bytes written so far and reports them together with the total length.
	@Override public void onBytesWritten( long byteCount ) throws IOException {
		bytesWritten += byteCount;
		ProgressListener progressListener = this.listener;
		if( progressListener != null ) {
			// contentLength() is read on every chunk. An IOException from it propagates out of the
			// write.
			long length = contentLength();
			if( length >= 0 && bytesWritten > length ) {
				// A further write of the same body has started: count it from this chunk.
				bytesWritten = byteCount;
			}
			progressListener.onProgress( bytesWritten, length );
		}
	}

	public ProgressBody( RequestBody body ) {
		this.body = body;
	}

	/**
	 * Every factory wraps with ProgressRequestBody so setProgressListener can hook into the write.
	 */
	public static ProgressBody fromBytes( Body contentType, byte[] bytes ) {
		return wrap( ProgressRequestBody.wrap(
				RequestBody.create( contentType.contentType(),
						bytes ) ) );
	}

	public static ProgressBody fromString( Body contentType, String string ) {
		return wrap( ProgressRequestBody.wrap(
				RequestBody.create( contentType.contentType(),
						string ) ) );
	}

	public static ProgressBody fromByteString( Body contentType, ByteString byteString ) {
		return wrap( ProgressRequestBody.wrap(
				RequestBody.create( contentType.contentType(),
						byteString ) ) );
	}

	public static ProgressBody fromFile( Body contentType, File file ) {
		return wrap( ProgressRequestBody.wrap(
				RequestBody.create( contentType.contentType(),
						file ) ) );
	}

	@Override public RequestBody toRequestBody() {
		return body;
	}

	@Override public Body contentType() {
		return MediaTypeWrapper.wrapOrNull( body.contentType() );
	}

	@Override public long contentLength() throws IOException {
		return body.contentLength();
	}

	/**
	 * offset and byteCount pass through unchecked.
	 */
	public static ProgressBody fromByteRange( Body contentType, byte[] bytes, int offset, int byteCount ) {
		return wrap( ProgressRequestBody.wrap(
				RequestBody.create( contentType.contentType(),
						bytes, offset, byteCount ) ) );
	}

	public static ProgressBody wrap( RequestBody body ) {
		return new ProgressBody( body );
	}

}
