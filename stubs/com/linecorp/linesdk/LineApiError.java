package com.linecorp.linesdk;

/** Stand-in for the LINE SDK (not served): why a LINE sign-in failed. */
public class LineApiError {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
