/*
 * A window that is neither focusable nor touchable reads the "octopusuri" string extra, opens it
 * with ACTION_VIEW through startActivityForResult using code 27000, and reports success through
 * OctopusService.onResponse(true) when that activity returns. If parsing or starting fails, for
 * example because no activity can handle the URI, it finishes and reports false.
 */
package com.solsanor.sdk.pay.octopus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager.LayoutParams;

public class OctopusPaymentActivity extends Activity {
    private static final String TAG = "OctopusPaymentActivity";
    public static final int OCTOPUS_APP_REQUEST_CODE = 27000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCHABLE
                | LayoutParams.FLAG_NOT_TOUCH_MODAL);
        try {
            Intent intent = getIntent();
            String octopusUri = intent.getStringExtra("octopusuri");
            // Start Octopus app
            Intent octopusIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(octopusUri));
            // The request code is what lets onActivityResult recognise this launch.
            startActivityForResult(octopusIntent, OCTOPUS_APP_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            OctopusService.onResponse(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode:" + requestCode + ", " +
                "resultCode:" + resultCode + ", " +
                "data:" + (data == null ? "" : data.toString()));
        // resultCode is ignored, so any return from the launched app is reported as success.
        if (requestCode == OCTOPUS_APP_REQUEST_CODE) {
            finish();
            try {
                OctopusService.onResponse(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
