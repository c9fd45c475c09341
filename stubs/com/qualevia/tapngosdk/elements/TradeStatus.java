// Stand-in for the Tap & Go SDK's trade status (the SDK is not served by any registry).
package com.qualevia.tapngosdk.elements;

public enum TradeStatus {
    TRADE_FINISHED,
    WAIT_TO_PAY
}
