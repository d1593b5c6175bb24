/*
 * Builds multipart request bodies. HeadersBuilder adds parts and form fields to an OkHttp
 * MultipartBody.Builder, and build() wraps the result in ProgressRequestBody and then ProgressBody
 * so upload progress can be observed.
 */
package app.bridge2;

import app.http.Body;
import app.http.BodyBuilder;
import app.http.RequestBody2;

import okhttp3.Headers;
import okhttp3.MultipartBody;

public class HeadersFactory {

	public static class HeadersBuilder implements BodyBuilder {

		public MultipartBody.Builder builder = new MultipartBody.Builder();

		/**
		 * OkHttp accepts only a multipart media type here and throws IllegalArgumentException
		 * otherwise; without this call the body stays multipart/mixed.
		 */
		@Override public HeadersBuilder setType( Body contentType ) {
			builder.setType( contentType.contentType() );
			return this;
		}

		@Override public HeadersBuilder addPart( Headers headers, RequestBody2 body ) {
			builder.addPart( headers, body.toRequestBody() );
			return this;
		}

		@Override public HeadersBuilder addPart( String key, String fileName, RequestBody2 body ) {
			builder.addFormDataPart( key, fileName, body.toRequestBody() );
			return this;
		}

		@Override public HeadersBuilder addFormField( String name, String value ) {
			builder.addFormDataPart( name, value );
			return this;
		}

		@Override public HeadersBuilder addBody( RequestBody2 body ) {
			builder.addPart( body.toRequestBody() );
			return this;
		}

		/**
		 * OkHttp throws IllegalStateException here if no part was added.
		 */
		@Override public ProgressBody build() {
			return ProgressBody.wrap(
					ProgressRequestBody.wrap(
							builder.build() ) );
		}

	}

}
