/*
 * Implements the Tap & Go payment channel. setEnv switches the SDK's sandbox mode globally. pay
 * checks appId and apiKey, keeps the callback in a static field and starts TapNGoPaymentActivity
 * with the whole payment map as an extra. The activity later calls the static onResponse or
 * onErrorResponse, which turn the SDK result into an MpayPay.Response. Only one callback is held,
 * so each pay call replaces the previous one.
 */
package com.solsanor.sdk.pay.tapngo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qualevia.tapngosdk.TapNGoPayResult;
import com.qualevia.tapngosdk.TapNGoSdkSettings;
import com.qualevia.tapngosdk.elements.TradeStatus;
import com.solsanor.sdk.MpayPay;
import com.solsanor.sdk.PaymentService;

import java.io.Serializable;
import java.util.Map;

/**
 * Tap & Go payment service
 */
public class TapNGoService implements PaymentService {
    private static final String TAG = "TapNGoService";

    /**
     * Pay callback
     */
    public static MpayPay.Callback callback;

    @Override
    public void setEnv(boolean sandbox) {
        // This sets a global SDK setting, so it also applies to any later payment in the process.
        TapNGoSdkSettings.setSandboxMode(sandbox);
    }

    @Override
    public void pay(Activity activity, Map<String, String> paymentData, MpayPay.Callback payCallback) {
        Log.d(TAG, "pay");
        Log.d(TAG, "SDK version:" + TapNGoSdkSettings.getSdkVersion());

        // Get Tap&Go payment parameters
        String appId = paymentData.get("appId");
        String apiKey = paymentData.get("apiKey");
        String publicKey = paymentData.get("publicKey");
        String callbackId = paymentData.get("callbackId");
        String merTradeNo = paymentData.get("merTradeNo");
        // A missing or non-numeric totalPrice throws a RuntimeException before the activity
        // starts, and MpayService.pay's catch reports it as CA01.
        double totalPrice = Double.parseDouble(paymentData.get("totalPrice"));
        String currency = paymentData.get("currency");
        String notifyUrl = paymentData.get("notifyUrl");
        String paymentType = paymentData.get("paymentType");

        // The callback is stored before validation, so it stays set even when CA01 is answered
        // below.
        callback = payCallback;

        // A null appId or apiKey throws NullPointerException here, which MpayService.pay reports
        // as CA01. Blank values answer CA01 directly, without a message and without starting the
        // activity.
        if (appId.trim().isEmpty() || apiKey.trim().isEmpty()) {
            Log.d(TAG, "Invalid payment data");
            MpayPay.Response response = new MpayPay.Response();
            response.setRspCode("CA01");
            payCallback.onResponse(response);
            return;
        }

        // Start payment activity
        Intent intent = new Intent(activity, TapNGoPaymentActivity.class);
        // The map is sent whole, and TapNGoPaymentActivity reads the same keys back from it.
        intent.putExtra("payData", (Serializable) paymentData);
        activity.startActivity(intent);
    }

    /**
     * On error response
     */
    static void onErrorResponse() {
        // Used only for failures that happen before the SDK returns a result. It always sends
        // CA02.
        Log.d(TAG, "onErrorResponse");
        if (callback != null) {
            MpayPay.Response response = new MpayPay.Response();
            response.setRspCode("CA02");
            callback.onResponse(response);
        }
    }

    /**
     * On response
     *
     * @param tapNGoPayResult TapNGo result
     */
    static void onResponse(TapNGoPayResult tapNGoPayResult) {
        Log.d(TAG, "onResponse");
        String resultCode = tapNGoPayResult.getResultCode();
        String recurrentToken = tapNGoPayResult.getRecurrentToken();
        String merTradeNo = tapNGoPayResult.getMerTradeNo();
        TradeStatus tradeStatus = tapNGoPayResult.getTradeStatus();
        String tradeNo = tapNGoPayResult.getTradeNo();
        String message = tapNGoPayResult.getMessage();
        Log.d(TAG, "resultCode:" + resultCode
                + ", recurrentToken:" + recurrentToken
                + ", merTradeNo:" + merTradeNo
                + ", tradeStatus:" + tradeStatus
                + ", tradeNo:" + tradeNo
                + ", message:" + message);
        // CA02 is the default. Only TRADE_FINISHED or WAIT_TO_PAY change it to "100", so a null
        // status or any other status stays CA02.
        String rspCode = "CA02";
        if (tradeStatus != null) {
            switch (tradeStatus) {
                case TRADE_FINISHED:
                case WAIT_TO_PAY:
                    rspCode = "100";
                    break;
            }
        }
        Log.d(TAG, "onResponse rspCode:" + rspCode);
        if (callback != null) {
            MpayPay.Response response = new MpayPay.Response();
            response.setRspCode(rspCode);
            // The SDK message is attached even when the code is "100".
            if (message != null) {
                response.setErrorMessage(message);
            }
            callback.onResponse(response);
        }
    }

}
