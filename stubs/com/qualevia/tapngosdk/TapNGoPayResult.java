// Stand-in for the Tap & Go SDK's payment result (the SDK is not served by any registry).
package com.qualevia.tapngosdk;

import com.qualevia.tapngosdk.elements.TradeStatus;

public class TapNGoPayResult {
    private final String resultCode;
    private final String recurrentToken;
    private final String merTradeNo;
    private final TradeStatus tradeStatus;
    private final String tradeNo;
    private final String message;

    TapNGoPayResult(String resultCode, String recurrentToken, String merTradeNo, TradeStatus tradeStatus,
                    String tradeNo, String message) {
        this.resultCode = resultCode;
        this.recurrentToken = recurrentToken;
        this.merTradeNo = merTradeNo;
        this.tradeStatus = tradeStatus;
        this.tradeNo = tradeNo;
        this.message = message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getRecurrentToken() {
        return recurrentToken;
    }

    public String getMerTradeNo() {
        return merTradeNo;
    }

    public TradeStatus getTradeStatus() {
        return tradeStatus;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMessage() {
        return message;
    }
}
