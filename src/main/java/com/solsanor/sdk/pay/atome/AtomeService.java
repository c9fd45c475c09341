/*
 * Implements the Atome payment channel. One AtomeSDK and the latest callback are kept in static
 * fields so that AtomePaymentActivity can reach them through the static onResponse. pay creates
 * the SDK on first use from the activity's Application, stores the callback and hands
 * appPaymentUrl to the SDK. A missing or blank URL answers CA01 at once. The final result arrives
 * later through onResponse, which maps true to "100" and false to "CA02".
 */
package com.solsanor.sdk.pay.atome;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.briretia.sdk.AtomeSDK;
import com.solsanor.sdk.MpayPay;
import com.solsanor.sdk.PaymentService;

import java.util.Map;

/**
 * Atome payment service.
 */
public class AtomeService implements PaymentService {
    private static final String TAG = "AtomeService";

    /**
     * Atome SDK instance.
     */
    private static AtomeSDK atomeSDK;

    /**
     * Pay callback.
     */
    private static MpayPay.Callback callback;

    /**
     * Initialize Atome SDK.
     */
    private void initSdk(Application application) {
        AtomeSDK sdk = new AtomeSDK();
        sdk.init(application);
        // The field is set only after init returns, so pay keeps retrying initialization until one
        // init call succeeds.
        atomeSDK = sdk;
    }

    /**
     * The sandbox flag from MpayService has no effect on this channel.
     */
    @Override
    public void setEnv(boolean sandbox) {
        // Do nothing
    }

    @Override
    public void pay(Activity activity, Map<String, String> paymentData, MpayPay.Callback payCallback) {
        if (atomeSDK == null) {
            initSdk(activity.getApplication());
        }

        // Get Atome payment parameters
        String merchantReferenceId = paymentData.get("merchantReferenceId");
        String appPaymentUrl = paymentData.get("appPaymentUrl");

        Log.d(TAG,
                "\n merchantReferenceId:" + merchantReferenceId +
                ",\n appPaymentUrl:" + appPaymentUrl);

        // The callback is stored before the URL check and replaces any earlier one, so the latest
        // pay call owns whatever response arrives next.
        callback = payCallback;

        // Blank means null, empty or whitespace only. For example, "  " takes the CA01 branch.
        if (appPaymentUrl != null && !appPaymentUrl.trim().isEmpty()) {
            atomeSDK.setPaymentUrl(appPaymentUrl);
        } else {
            Log.d(TAG, "No Atome app payment url");
            MpayPay.Response response = new MpayPay.Response();
            response.setRspCode("CA01");
            response.setErrorMessage("No Atome app payment url");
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
        if (callback != null) {
            // true gives "100" and false gives "CA02". If no pay call has stored a callback,
            // nothing is sent.
            String rspCode = success ? "100" : "CA02";
            MpayPay.Response response = new MpayPay.Response();
            response.setRspCode(rspCode);
            callback.onResponse(response);
        }
    }

}
