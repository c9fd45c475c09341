package com.qualevia.tapngosdk.exception;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;

/*
Exception thrown when a payment cannot be started
*/public class DoPaymentException extends Exception {
    /**
     * String
     * When the "TapNGoPayment" Object is not set before doPayment
     */
    public final static String EXCEPTION_PAYMENT_NOT_SET = "You should payment for TapNGoPayment Object before call doPayment";

    /**
     * String
     * When no Wallet is installed or the installed Wallet does not support this SDK version
     */
    public final static String EXCEPTION_WALLET_NOT_FOUND = "Cannot find Wallet on this device, or the installed Wallet do not support this SDK version";

    /**
     * Used together with payStateValidationResult, which carries the details of the failed check.
     */
    public final static String EXCEPTION_PAY_STATE_INVALID = "PayStatement info not valid";

    /**
     * Only set by the (String, PayStateValidationResult) constructor; null for every other
     * constructor.
     */
    public PayStateValidationResult payStateValidationResult;

    public DoPaymentException() {
    }


    public DoPaymentException(String message) {
        super(message);
    }

    public DoPaymentException(String message, PayStateValidationResult payStateValidationResult) {
        super(message);
        this.payStateValidationResult = payStateValidationResult;
    }

    public DoPaymentException(String message, Throwable cause) {
        super(message, cause);
    }

    public DoPaymentException(Throwable cause) {
        super(cause);
    }
}
