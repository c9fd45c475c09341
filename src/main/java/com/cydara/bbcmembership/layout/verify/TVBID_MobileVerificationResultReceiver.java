package com.cydara.bbcmembership.layout.verify;

/** A screen told the outcome of a mobile verification that it started. */
public interface TVBID_MobileVerificationResultReceiver {
    /**
     * The host activity passes "" here; the call itself is the success signal.
     */
    void onMobileVerifySuccess(String result);

    /**
     * The host activity passes "" for both strings and a null throwable.
     */
    void onMobileVerifyError(String errorCode, String message, Throwable throwable);
}
