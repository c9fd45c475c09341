// Stand-in for the Tap & Go SDK's settings (the SDK is not served by any registry).
package com.qualevia.tapngosdk;

import com.qualevia.tapngosdk.constants.Constants;

public class TapNGoSdkSettings {
    private static boolean sandboxMode;
    private static String paymentApiUrl;

    public static void setSandboxMode(boolean sandbox) {
        sandboxMode = sandbox;
    }

    public static boolean isSandboxModeEnabled() {
        return sandboxMode;
    }

    public static String getSdkVersion() {
        return Constants.getSDKVersion();
    }

    /** Where payment requests go instead of the request's own URL; tests set a server on this machine. */
    public static void setPaymentApiUrl(String url) {
        paymentApiUrl = url;
    }

    static String getPaymentApiUrl() {
        return paymentApiUrl;
    }
}
