// Stand-in for the Tap & Go SDK's payment type (the SDK is not served by any registry).
package com.qualevia.tapngosdk.elements;

public enum PaymentType {
    SINGLE_PAYMENT,
    RECURRENT_PAYMENT,
    SINGLE_AND_RECURRENT_PAYMENT
}
