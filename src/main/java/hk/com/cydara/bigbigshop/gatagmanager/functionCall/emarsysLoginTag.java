/*
 * Google Tag Manager custom tag that looks for a pushed parameter named userID (matched in any
 * case), sets up the Emarsys SDK with the shared contact field id and registers that value as the
 * current contact. Parameters first pass through the module's local-property and float-to-int
 * helpers, and every entry is logged.
 */
package hk.com.cydara.bigbigshop.gatagmanager.functionCall;

import android.util.Log;

import com.emarsys.Emarsys;
import com.emarsys.config.EmarsysConfig;
import com.google.android.gms.tagmanager.CustomTagProvider;

import hk.com.cydara.bigbigshop.gatagmanager.EmarsysTrackingHelper;
import hk.com.cydara.bigbigshop.gatagmanager.RNGATagManagerModule;

import java.util.Map;

public class emarsysLoginTag implements CustomTagProvider {
    @Override
    public void execute(Map<String, Object> rawParameters) {
        Map<String, Object> myMap = RNGATagManagerModule.updateFloatToInt(RNGATagManagerModule.updateLocalProperties(rawParameters));
        for (Map.Entry<String, Object> entry : myMap.entrySet()) {
            Log.d("tracking", "[TrackingManager] emarsysLoginTag Debug: " + entry.getKey() + " = \"" + entry.getValue() + "\"");

            // Setup runs before setContact on each matching entry; any exception, such as a null
            // value reaching toString, is only printed to the stack trace.
            if (entry.getKey().equalsIgnoreCase("userID")) {
                try {
                    String userID = entry.getValue().toString();

                    // Configure Emarsys SDK

                    EmarsysConfig config = new EmarsysConfig.Builder()
                            .contactFieldId(EmarsysTrackingHelper.contactFieldId)
                            .build();
                    // Initialize SDK

                    Emarsys.setup(config);
                    Emarsys.setContact(userID);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }
}
