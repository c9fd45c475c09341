/*
 * Gathers fixed values shared across the SDK: the payment-authorization endpoints, API error
 * codes, wallet package and activity names, the intent action and the OS marker. It also holds
 * helpers that report the device OS release, a hard-coded SDK version and a two-value UI language.
 */
package com.qualevia.tapngosdk.constants;

import android.os.Build;

import java.util.Locale;

/*
 * Constants for the SDK
 * */
public class Constants {
    /*
     * Payment auth Api
     * */
    public static final String PAYMENT_AUTH_API_SANDBOX_URL = "https://gateway.sandbox.tapngo.com.hk/paymentApi/payment/payAuth";
    public static final String PAYMENT_AUTH_API_PROD_URL = "https://gateway.tapngo.com.hk/paymentApi/payment/payAuth";
    public static final String PAYMENT_AUTH_API_ERRORCODE_TIME_NOT_ALLOW = "461";
    public static final String API_ERRORCODE_TIMEOUT = "API998";
    public static final String API_ERRORCODE_UNKNOWN = "API999";
    public static final String API_ERRORCODE_SIGNATURE = "API997";

    public static final String PAY_INITIATOR = "APP";
    public static final String WALLET_AUTH_CLASS_NAME = "com.pccwmobile.tapandgo.activity.ptom.MerchantPaymentActivity";
    public static final String WALLET_PACKAGE_NAME = "com.qualevia.tapngo";
    public static final String OS = "A"; //Android
    public static final String LOG_TAG = "testing";
    public static final String PAYMENT_INTENT_ACTION = "com.qualevia.action.TAP_N_GO_PAY";

    public static String getOSVersion() {
        // Returns the user-visible release string, such as "13", not the numeric API level.
        return Build.VERSION.RELEASE;
    }

    public static String getSDKVersion() {
        return "1.0.0";
    }

    /**
     * Collapses the language to one of two values: "zh" when the language code starts with "zh",
     * otherwise "en".
     */
    public static String getSystemLanguage() {
        // The default locale is read on every call, so a change to it is picked up by the next
        // call.
        String lang = Locale.getDefault().getLanguage();
        if (lang.startsWith("zh")) {
            return "zh";
        } else {
            return "en";
        }
    }
}
