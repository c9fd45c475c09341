package com.linecorp.linesdk;

/** Stand-in for the LINE SDK (not served): the access token of a LINE sign-in. */
public class LineCredential {
    private final String accessToken;

    public LineCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns a String here; the LINE SDK returns a LineAccessToken.
     */
    public String getAccessToken() {
        return accessToken;
    }
}
