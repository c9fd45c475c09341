package com.linecorp.linesdk;

/** Stand-in for the LINE SDK (not served): the permission scopes a LINE sign-in asks for. */
public final class Scope {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
