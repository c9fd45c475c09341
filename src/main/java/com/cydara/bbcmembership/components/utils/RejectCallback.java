package com.cydara.bbcmembership.components.utils;

/** Receives the failure of a membership call: an error code, a message and the cause. */
public interface RejectCallback {
    /**
     * throwable is null when the server answered with an error.
     */
    void reject(String code, String message, Throwable throwable);
}
