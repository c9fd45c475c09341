// Stand-in for Atome's Android SDK (com.briretia.sdk.AtomeSDK), which no registry serves: it opens
// the payment URL that the mPay gateway answered, for the Atome app or a browser to handle.
package com.briretia.sdk;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

public class AtomeSDK {
    private Application application;

    public void init(Application application) {
        this.application = application;
    }

    public void setPaymentUrl(String paymentUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
