package com.solsanor.sdk;

import android.app.Activity;

import java.util.Map;

/**
 * A payment channel that takes the mPay gateway's answer for one pay method and runs the payment.
 */
public interface PaymentService {

    /**
     * Do payment with the data answered by the mPay gateway.
     *
     * @param activity    activity
     * @param paymentData mPay gateway response data
     * @param callback    callback
     */
    void pay(Activity activity, Map<String, String> paymentData, MpayPay.Callback callback);

    /**
     * Set environment.
     *
     * @param sandbox true for the testing environment
     */
    void setEnv(boolean sandbox);
}
