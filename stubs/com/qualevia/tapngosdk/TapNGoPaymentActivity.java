// Stand-in for the Tap & Go SDK's payment activity (the SDK is not served by any registry): it
// sends the signed payment request to the Tap & Go payment API and hands its answer to the subclass.
package com.qualevia.tapngosdk;

import android.app.Activity;

import com.qualevia.tapngosdk.api.request.PaymentAuthApiRequest;
import com.qualevia.tapngosdk.constants.PaymentResultMessage;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.TradeStatus;
import com.qualevia.tapngosdk.exception.DoPaymentException;

import java.net.SocketTimeoutException;

import org.json.JSONObject;

public abstract class TapNGoPaymentActivity extends Activity {

    protected abstract void onPaymentSuccess(TapNGoPayResult result);

    protected abstract void onPaymentFail(TapNGoPayResult result);

    protected void doPayment(TapNGoPayment payment) throws DoPaymentException {
        if (payment == null) {
            throw new DoPaymentException(DoPaymentException.EXCEPTION_PAYMENT_NOT_SET);
        }
        PayStateValidationResult validation = payment.validate();
        if (!validation.isValid()) {
            throw new DoPaymentException(DoPaymentException.EXCEPTION_PAY_STATE_INVALID, validation);
        }
        final PaymentAuthApiRequest request = payment.toAuthRequest();
        new Thread(() -> {
            TapNGoPayResult result;
            try {
                String url = TapNGoSdkSettings.getPaymentApiUrl();
                JSONObject json = request.post(url != null ? url : request.getUrl());
                String status = json.optString("tradeStatus");
                result = result(json.optString("resultCode"), json.optString("recurrentToken", null),
                        json.optString("merTradeNo"), status.isEmpty() ? null : TradeStatus.valueOf(status),
                        json.optString("tradeNo", null));
            } catch (SocketTimeoutException e) {
                result = result("SA998", null, null, null, null);
            } catch (Exception e) {
                result = result("SP999", null, null, null, null);
            }
            final TapNGoPayResult payResult = result;
            runOnUiThread(() -> {
                if (payResult.getTradeStatus() != null) {
                    onPaymentSuccess(payResult);
                } else {
                    onPaymentFail(payResult);
                }
            });
        }).start();
    }

    private TapNGoPayResult result(String code, String token, String merTradeNo, TradeStatus status, String tradeNo) {
        return new TapNGoPayResult(code, token, merTradeNo, status, tradeNo, PaymentResultMessage.getMessage(code, this));
    }
}
