package com.cydara.bbcmembership.components.utils;

/** Receives the result of a successful membership call. */
public interface ResolveCallback<T> {
    /**
     * TVBID_HTTPConnectionHelper calls this on the main thread.
     */
    void resolve(T result);
}
