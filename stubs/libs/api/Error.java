package api;

/** Stand-in for the UAE PASS library's error (see auth.AuthManager): a message. */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String errorMessage() {
        return message;
    }
}
