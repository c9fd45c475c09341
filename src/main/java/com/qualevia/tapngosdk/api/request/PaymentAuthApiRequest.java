/*
 * Describes one signed payment-authorization call. The constructor stores the caller's values, and
 * getUrl picks the sandbox or production endpoint from the global sandbox flag each time it is
 * called. getBodyMap assembles the form fields and appends an HMAC-SHA512 signature keyed with
 * apiKey. The API key is never put in the body; it serves only as the signing key.
 */
package com.qualevia.tapngosdk.api.request;

import com.qualevia.tapngosdk.TapNGoSdkSettings;
import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.security.SignGenerator;
import com.qualevia.tapngosdk.utils.TimeFormatUtils;

import java.util.HashMap;

/*
Build PaymentAuthApiRequest for TapNGo Payment API

 */public class PaymentAuthApiRequest extends ApiRequest implements IHttpRequest {
    private String appId;
    private String apiKey;
    private String merTradeNo;
    private String payload;
    private PaymentType paymentType;
    private String extras;
    private String sdkVer;

    @Override
    public String getUrl() {
        if (TapNGoSdkSettings.isSandboxModeEnabled()) {
            return Constants.PAYMENT_AUTH_API_SANDBOX_URL;
        } else {
            return Constants.PAYMENT_AUTH_API_PROD_URL;
        }
    }

    @Override
    public HashMap<String, String> getBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("appId", appId);
        bodyMap.put("merTradeNo", merTradeNo);
        // Maps the enum to its wire code; for example, SINGLE_AND_RECURRENT_PAYMENT becomes "SR".
        // A null paymentType makes this switch throw NullPointerException.
        switch (paymentType) {
            case SINGLE_PAYMENT:
                bodyMap.put("paymentType", "S");
                break;
            case RECURRENT_PAYMENT:
                bodyMap.put("paymentType", "R");
                break;
            case SINGLE_AND_RECURRENT_PAYMENT:
                bodyMap.put("paymentType", "SR");
                break;
        }
        bodyMap.put("payload", payload);
        bodyMap.put("extras", extras);
        bodyMap.put("sdkVer", sdkVer);
        bodyMap.put("os", Constants.OS);
        bodyMap.put("osVer", Constants.getOSVersion());
        // The timestamp is taken fresh on every call, so two calls to getBodyMap for the same
        // request produce different bodies and signatures.
        bodyMap.put("timestamp", TimeFormatUtils.getCurrentTimestamp());

        // Signing must come after every other field is in place and before sign is added, so the
        // signature covers all fields except itself; a field put in after this line would go
        // unsigned.
        String sign = getAuthPaymentSign(bodyMap);

        bodyMap.put("sign", sign);
        return bodyMap;
    }


    public PaymentAuthApiRequest(String appId, String apiKey, String merTradeNo, String payload, PaymentType paymentType, String extras, String sdkVer) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.merTradeNo = merTradeNo;
        this.payload = payload;
        this.paymentType = paymentType;
        this.extras = extras;
        this.sdkVer = sdkVer;
    }


    private String getAuthPaymentSign(HashMap<String, String> bodyMap) {
        SignGenerator signGenerator =
                new SignGenerator(SignGenerator.HashType.HashTypeHMACSHA512,
                        this.apiKey);
        String signStr = null;
        try {
            signStr = signGenerator.generateSignature(bodyMap);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to generate signature", e);
        }
        // When generateSignature throws, the failure reaches the caller and no body is built.
        return signStr;
    }

    public String getApiKey() {
        return this.apiKey;
    }
}
