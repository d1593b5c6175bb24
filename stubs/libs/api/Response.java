package api;

/** Stand-in for the UAE PASS library's response (see auth.AuthManager): a body. */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
