/*
 * A window that is neither focusable nor touchable receives a data URI, reads its query
 * parameters, finishes itself and reports success to AtomeService.onResponse. If anything fails
 * while reading the URI, for example when the intent carries no data, it finishes and reports
 * failure instead. A return from an activity started with request code 58000 also finishes and
 * reports success, whatever the result code.
 */
package com.solsanor.sdk.pay.atome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager.LayoutParams;

import java.util.Iterator;
import java.util.Set;

public class AtomePaymentActivity extends Activity {
    private static final String TAG = "AtomePaymentActivity";
    public static final int ATOME_APP_REQUEST_CODE = 58000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags keep the window from taking focus or touches, so input goes to whatever is
        // behind it.
        getWindow().addFlags(LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCHABLE
                | LayoutParams.FLAG_NOT_TOUCH_MODAL);
        try {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            Log.d(TAG, "uri:" + uri);
            Set<String> queryParameters = uri.getQueryParameterNames();
            Iterator<String> it = queryParameters.iterator();
            while (it.hasNext()) {
                String value = uri.getQueryParameter(it.next());
            }
            finish();
            // Exceptions thrown by the callback are caught here. Otherwise they would fall into
            // the outer catch, and onResponse(false) would run after onResponse(true) had already
            // been sent.
            try {
                AtomeService.onResponse(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            AtomeService.onResponse(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode:" + requestCode + ", " +
                "resultCode:" + resultCode + ", " +
                "data:" + (data == null ? "" : data.toString()));
        // resultCode and data are only logged, so any return with this request code is reported as
        // success.
        if (requestCode == ATOME_APP_REQUEST_CODE) {
            finish();
            try {
                AtomeService.onResponse(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
