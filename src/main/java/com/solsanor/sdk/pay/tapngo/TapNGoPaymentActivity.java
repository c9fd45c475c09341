/*
 * Extends the Tap & Go SDK's payment activity. It takes the payment map from the "payData" extra
 * that TapNGoService.pay puts there, builds a TapNGoPayment and calls doPayment. The SDK then
 * calls onPaymentSuccess or onPaymentFail. Both finish the activity and pass the result to
 * TapNGoService.onResponse, which picks the response code from the trade status. An exception
 * during setup finishes the activity and reports through onErrorResponse, which gives CA02.
 */
package com.solsanor.sdk.pay.tapngo;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import com.qualevia.tapngosdk.TapNGoPayResult;
import com.qualevia.tapngosdk.TapNGoPayment;

import java.util.Map;

public class TapNGoPaymentActivity extends com.qualevia.tapngosdk.TapNGoPaymentActivity {
    private static final String TAG = "TapNGoPaymentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCHABLE
                | LayoutParams.FLAG_NOT_TOUCH_MODAL);
        try {
            Intent intent = getIntent();
            // This cast works because TapNGoService passes the HashMap built in MpayService, which
            // is Serializable.
            Map<String, String> paymentData = (Map) intent.getSerializableExtra("payData");

            String appId = paymentData.get("appId");
            String apiKey = paymentData.get("apiKey");
            String publicKey = paymentData.get("publicKey");
            String merTradeNo = paymentData.get("merTradeNo");
            // A non-numeric or missing totalPrice throws here and is reported as an error. For
            // example, "12.50" parses to 12.5.
            double totalPrice = Double.parseDouble(paymentData.get("totalPrice"));
            String currency = paymentData.get("currency");
            String notifyUrl = paymentData.get("notifyUrl");
            String paymentType = paymentData.get("paymentType");

            // Create TapNGo payment instance
            TapNGoPayment tapNGoPayment = new TapNGoPayment(appId, apiKey, publicKey);
            // Only paymentType "S", in any letter case, sets single-payment data. Any other type
            // goes straight to doPayment without it.
            if ("S".equalsIgnoreCase(paymentType)) {
                // Single payment data
                String tradeMsg = "";
                tapNGoPayment.setSinglePayment(merTradeNo, totalPrice, currency, tradeMsg, notifyUrl);
            }
            doPayment(tapNGoPayment);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            TapNGoService.onErrorResponse();
        }
    }

    @Override
    protected void onPaymentSuccess(TapNGoPayResult tapNGoPayResult) {
        // Success and failure forward the result the same way. The code comes from the result's
        // trade status, not from which method the SDK called.
        finish();
        TapNGoService.onResponse(tapNGoPayResult);
    }

    @Override
    protected void onPaymentFail(TapNGoPayResult tapNGoPayResult) {
        finish();
        TapNGoService.onResponse(tapNGoPayResult);
    }
}
