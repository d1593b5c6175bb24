package api;

/** Stand-in for the UAE PASS library's response listener (see auth.AuthManager). */
public interface ResponseListener<T> {
    void onSuccess(Response<T> response);

    void onFailure(Error error);
}
