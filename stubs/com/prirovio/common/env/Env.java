// Stand-in for the media SDK's environment (com.prirovio.common, not served): it keeps the
// SdkContextEnv the application sets up, and the app-log engine the SDK reports to (none unless
// one is set, so the players fall back to DefaultAppLogMonitor).
package com.prirovio.common.env;

import android.content.Context;

import com.prirovio.common.applog.IAppLogEngine;

public class Env {
    private static SdkContextEnv sSdkContextEnv;
    private static IAppLogEngine sAppLogClient;

    public interface SdkContextEnv {
        Context getApplicationContext();

        Thread.UncaughtExceptionHandler getUncaughtExceptionHandler();

        String getAppID();

        String getAppName();

        String getAppRegion();
    }

    public static synchronized void setupSDKEnv(SdkContextEnv env) {
        sSdkContextEnv = env;
    }

    public static synchronized IAppLogEngine getAppLogClient() {
        return sAppLogClient;
    }
}
