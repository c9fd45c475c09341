/*
 * Tag Manager custom tag that turns normalised parameters into a Facebook app event for a product.
 * A scnOpen event logs a content view and a btnClick event logs an add-to-cart, each valued by the
 * code parameter in HKD. Without an ID nothing is logged, and other event names are ignored.
 */
package hk.com.cydara.bigbigshop.gatagmanager.functionCall;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tagmanager.CustomTagProvider;

import hk.com.cydara.bigbigshop.gatagmanager.FacebookTrackingHelper;
import hk.com.cydara.bigbigshop.gatagmanager.RNGATagManagerModule;

import java.util.Map;

public class facebookTag implements CustomTagProvider {
    @Override
    public void execute(Map<String, Object> rawParameters) {
        String ID = null;
        // Stays 0 when no code parameter arrives, so events are still logged with value 0.
        double totalPrice = 0;
        String event = null;

        Map<String, Object> myMap = RNGATagManagerModule.updateFloatToInt(RNGATagManagerModule.updateLocalProperties(rawParameters));
        for (Map.Entry<String, Object> entry : myMap.entrySet()) {
            Log.d("tracking", "[TrackingManager] facebookTag Debug: " + entry.getKey() + " = \"" + entry.getValue() + "\"");

            if (entry.getKey().equalsIgnoreCase("ID")) {
                ID = entry.getValue().toString();
            } else if (entry.getKey().equalsIgnoreCase("event")) {
                event = entry.getValue().toString();
            } else if (entry.getKey().equalsIgnoreCase("code")) {
                // The code value is parsed as the price, so "12.5" gives 12.5, while a non-numeric
                // value throws NumberFormatException out of execute.
                totalPrice = Double.parseDouble(entry.getValue().toString());
            }

        }

        Log.d("tracking", "[TrackingManager] facebookTag Debug\uff1a id " + ID + "; event: " + event + "; totalPrice: " + totalPrice);

        if (ID != null) {
            Bundle params = new Bundle();
            params.putString("fb_content_id", ID);
            params.putString("fb_content_type", "product");
            params.putString("fb_currency", "HKD");

            if ("scnOpen".equals(event)) {
                FacebookTrackingHelper.logger.logEvent("fb_mobile_content_view", totalPrice, params);
            } else if ("btnClick".equals(event)) {
                FacebookTrackingHelper.logger.logEvent("fb_mobile_add_to_cart", totalPrice, params);
            }

        }
    }


}
