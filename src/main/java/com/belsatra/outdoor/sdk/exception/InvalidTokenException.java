/*
 * Checked exception with a fixed message reporting an invalid token.
 */
package com.belsatra.outdoor.sdk.exception;

public class InvalidTokenException extends Exception {
    public InvalidTokenException() {
        super("Token invalid");
    }
}
