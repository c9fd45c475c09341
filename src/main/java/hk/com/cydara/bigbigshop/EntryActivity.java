/*
 * Acts as a pass-through launch activity. It hands its incoming intent to MainActivity and closes
 * itself, or it simply closes when the app already has a running task and the intent has either no
 * data or a link matching the checked patterns.
 */
package hk.com.cydara.bigbigshop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EntryActivity extends AppCompatActivity {
    private static final String TAG = EntryActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forward the launch intent to MainActivity, except for "?w" links opened while the app is already running.
        Intent intent = this.getIntent();
        if (intent != null) {
            // isTaskRoot is true when this activity is the first in its task. In that case a fresh
            // launch is always forwarded, whatever its data.
            if (isTaskRoot()) {
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Uri data = intent.getData();
                if (data != null) {
                    String url = intent.getData().toString();
                    if (url.contains("bigbigshop.com?w") || url.contains("bigbigshop.com/?w")) {
                        finish();
                    } else {
                        intent.setClass(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    // The app is already running and there is no data URI, so nothing is forwarded
                    // and the existing screens stay as they are.
                    finish();
                }
            }
        }


    }
}
