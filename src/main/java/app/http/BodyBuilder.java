/*
 * Assembles a RequestBody2 by chaining parts, form fields, raw bodies and a Body type, each call
 * returning the builder, before build() produces the result.
 */
package app.http;

import okhttp3.Headers;

public interface BodyBuilder {

    BodyBuilder addPart(Headers headers, RequestBody2 body);

    BodyBuilder addPart(String name, String filename, RequestBody2 value);

    BodyBuilder addFormField(String name, String value);

    BodyBuilder addBody(RequestBody2 body);

    BodyBuilder setType(Body type);

    RequestBody2 build();
}
