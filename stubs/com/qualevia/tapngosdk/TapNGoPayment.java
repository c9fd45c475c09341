// Stand-in for the Tap & Go SDK's payment statement (the SDK is not served by any registry).
package com.qualevia.tapngosdk;

import com.qualevia.tapngosdk.api.request.PaymentAuthApiRequest;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;

import org.json.JSONException;
import org.json.JSONObject;

public class TapNGoPayment {
    private final String appId;
    private final String apiKey;
    private String merTradeNo;
    private JSONObject payload;

    public TapNGoPayment(String appId, String apiKey, String publicKey) {
        this.appId = appId;
        this.apiKey = apiKey;
    }

    public void setSinglePayment(String merTradeNo, double totalPrice, String currency, String tradeMsg,
                                 String notifyUrl) throws JSONException {
        this.merTradeNo = merTradeNo;
        payload = new JSONObject().put("totalPrice", totalPrice).put("currency", currency)
                .put("tradeMsg", tradeMsg).put("notifyUrl", notifyUrl);
    }

    PayStateValidationResult validate() {
        if (payload == null) return new PayStateValidationResult(false, "no payment set");
        if (merTradeNo == null || merTradeNo.isEmpty()) return new PayStateValidationResult(false, "merTradeNo");
        if (payload.optDouble("totalPrice") <= 0) return new PayStateValidationResult(false, "totalPrice");
        return new PayStateValidationResult(true, null);
    }

    PaymentAuthApiRequest toAuthRequest() {
        return new PaymentAuthApiRequest(appId, apiKey, merTradeNo, payload.toString(),
                PaymentType.SINGLE_PAYMENT, "", TapNGoSdkSettings.getSdkVersion());
    }
}
