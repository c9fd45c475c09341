/*
 * Runs an Octopus payment by starting OctopusPaymentActivity with the gateway's octopusuri,
 * answering CA01 at once when the uri is missing or blank. pay saves the caller's callback in a
 * static field shared by all instances, and the static onResponse(boolean) later turns a success
 * flag into a Response with code 100 or CA02 for that saved callback. pay must therefore run
 * first, and a newer pay replaces the older callback.
 */
package com.solsanor.sdk.pay.octopus;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.solsanor.sdk.MpayPay;
import com.solsanor.sdk.PaymentService;

import java.util.Map;

/**
 * Octopus app payment service.
 */
public class OctopusService implements PaymentService {
    private static final String TAG = "OctopusService";

    /**
     * Pay callback.
     */
    private static MpayPay.Callback callback;

    @Override
    public void setEnv(boolean sandbox) {
        // Do nothing
    }

    @Override
    public void pay(Activity activity, Map<String, String> paymentData, MpayPay.Callback payCallback) {
        // Get Octopus payment parameters
        String octopusUri = paymentData.get("octopusuri");

        Log.d(TAG, "\n octopusuri:" + octopusUri);

        // Saved before the uri check, so even a CA01 call replaces the previous callback.
        callback = payCallback;

        if (octopusUri != null && !octopusUri.trim().isEmpty()) {
            // Start payment activity
            Intent intent = new Intent(activity, OctopusPaymentActivity.class);
            intent.putExtra("octopusuri", octopusUri);
            activity.startActivity(intent);
        } else {
            Log.d(TAG, "No Octopus payment uri");
            MpayPay.Response response = new MpayPay.Response();
            response.setRspCode("CA01");
            response.setErrorMessage("No Octopus payment uri");
            payCallback.onResponse(response);
        }
    }

    /**
     * On response.
     *
     * @param success is success response
     */
    public static void onResponse(boolean success) {
        Log.d(TAG, "onResponse success:" + success);
        // Nothing is reported before any pay, and the callback is not cleared, so each later call
        // reports to it again.
        if (callback != null) {
            String rspCode = success ? "100" : "CA02";
            MpayPay.Response response = new MpayPay.Response();
            response.setRspCode(rspCode);
            callback.onResponse(response);
        }
    }

}
