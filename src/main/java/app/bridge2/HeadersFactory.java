package app.bridge2;

import app.http.Body;
import app.http.BodyBuilder;
import app.http.RequestBody2;

import yz.a0_2;
import yz.e0_2;

public class HeadersFactory {

	public static class HeadersBuilder implements BodyBuilder {

		public e0_2.a_2 builder = new e0_2.a_2();

		/**
		 * Reads contentType() from the given Body, so a null argument throws NullPointerException.
		 */
		@Override public HeadersBuilder setType( Body contentType ) {
			builder.g( contentType.contentType() );
			return this;
		}

		/**
		 * Each RequestBody2 part is unwrapped with toRequestBody before it is added.
		 */
		@Override public HeadersBuilder addPart( a0_2 headers, RequestBody2 body ) {
			builder.c( headers, body.toRequestBody() );
			return this;
		}

		@Override public HeadersBuilder addPart( String key, String fileName, RequestBody2 body ) {
			builder.b( key, fileName, body.toRequestBody() );
			return this;
		}

		@Override public HeadersBuilder addFormField( String name, String value ) {
			builder.a( name, value );
			return this;
		}

		@Override public HeadersBuilder addBody( RequestBody2 body ) {
			builder.e( body.toRequestBody() );
			return this;
		}

		/**
		 * Double wrapping: ProgressRequestBody makes writes countable, and ProgressBody lets
		 * setProgressListener hook into that counting.
		 */
		@Override public ProgressBody build() {
			return ProgressBody.wrap(
					ProgressRequestBody.wrap(
							builder.f() ) );
		}

	}

}
