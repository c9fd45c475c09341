package com.solsanor.sdk.pay.alipay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.solsanor.sdk.MpayPay;
import com.solsanor.sdk.PaymentService;

import java.util.Map;

/**
 * Alipay app payment service.
 */
public class AlipayService implements PaymentService {
    private static final String TAG = "AlipayService";

    @Override
    public void setEnv(boolean sandbox) {
        // Do nothing
    }

    @Override
    public void pay(Activity activity, Map<String, String> paymentData, MpayPay.Callback payCallback) {
        // Get Alipay payment parameters
        String orderInfo = paymentData.get("orderInfo");

        Log.d(TAG, "\n orderInfo:" + orderInfo);

        MpayPay.Response response = new MpayPay.Response();
        // Blank or missing order info is answered at once with CA01, without starting Alipay.
        if (orderInfo == null || orderInfo.trim().isEmpty()) {
            Log.d(TAG, "No Alipay order info");
            response.setRspCode("CA01");
            response.setErrorMessage("No Alipay order info");
            payCallback.onResponse(response);
            return;
        }

        // PayTask blocks until the payment ends; MpayService calls this off the UI thread.
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        String resultStatus = result.get("resultStatus");
        Log.d(TAG, "resultStatus:" + resultStatus + ", memo:" + result.get("memo"));

        // 9000 is a finished payment and 6001 a payment the user cancelled.
        if ("9000".equals(resultStatus)) {
            // 100 is this SDK's success code, the same one OctopusService uses.
            response.setRspCode("100");
        } else if ("6001".equals(resultStatus)) {
            response.setRspCode("CA03");
        } else {
            // Any other status, a missing one included, becomes CA02 with Alipay's memo as the
            // message, which may be null.
            response.setRspCode("CA02");
            response.setErrorMessage(result.get("memo"));
        }
        payCallback.onResponse(response);
    }

}
