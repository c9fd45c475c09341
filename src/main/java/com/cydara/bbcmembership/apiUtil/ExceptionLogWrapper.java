package com.cydara.bbcmembership.apiUtil;

import android.util.Log;

/** Logs the membership SDK's caught exceptions. */
public class ExceptionLogWrapper {
    private static final String TAG = "BBCMembership";

    public static void log(Throwable throwable) {
        // Passing the throwable logs its stack trace along with the message.
        Log.e(TAG, throwable.getMessage(), throwable);
    }
}
