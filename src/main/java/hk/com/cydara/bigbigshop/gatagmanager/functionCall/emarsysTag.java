/*
 * Tag Manager custom tag that collects an ID and a code from the normalised parameters and
 * forwards them together to the Emarsys Predict transaction helper.
 */
package hk.com.cydara.bigbigshop.gatagmanager.functionCall;

import android.util.Log;

import com.google.android.gms.tagmanager.CustomTagProvider;

import hk.com.cydara.bigbigshop.gatagmanager.EmarsysTrackingHelper;
import hk.com.cydara.bigbigshop.gatagmanager.RNGATagManagerModule;

import java.util.Map;

public class emarsysTag implements CustomTagProvider {
    @Override
    public void execute(Map<String, Object> rawParameters) {
        String ID = null;
        String code = null;

        Map<String, Object> myMap = RNGATagManagerModule.updateFloatToInt(RNGATagManagerModule.updateLocalProperties(rawParameters));
        for (Map.Entry<String, Object> entry : myMap.entrySet()) {
            Log.d("tracking", "[TrackingManager] emarsysTag Debug: " + entry.getKey() + " = \"" + entry.getValue() + "\"");

            // Keys match in any case, so if the same key arrives in two casings, whichever the map
            // iterates last wins.
            if (entry.getKey().equalsIgnoreCase("ID")) {
                ID = entry.getValue().toString();
            } else if (entry.getKey().equalsIgnoreCase("code")) {
                code = entry.getValue().toString();
            }

        }

        // Nothing is sent unless both values were found.
        if (ID != null && code != null) {
            EmarsysTrackingHelper.sendEmarsysPredictTransaction(ID, code);
        }

    }


}
