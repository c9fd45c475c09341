/*
 * Translates result codes into user-facing text taken from the app's string resources. The first
 * getMessage call builds a static code-to-text map from that call's context, and every later
 * lookup reuses it. The texts therefore stay in the language active at that first call, even if
 * the locale changes later. Codes not in the map yield null.
 */
package com.qualevia.tapngosdk.constants;

import android.content.Context;

import com.qualevia.tapngosdk.R;

import java.util.HashMap;
import java.util.Map;

/*
 Get Static message for TapNGo App  (PaymentResult)
 */public class PaymentResultMessage {
    /**
     * Null until the first getMessage; afterwards it holds the resolved strings, not resource ids,
     * for the life of the process.
     */
    private static Map<String, String> paymentResultMessageMap;

    /**
     * Each key equals the name of its string resource, so "SS100" reads R.string.SS100; adding a
     * code needs both a matching resource and a line here.
     */
    private static void setupMessage(Context context) {
        // TapNGo Payment Wallet Side Result Message
        paymentResultMessageMap = new HashMap<>();
        paymentResultMessageMap.put("SS100", getStringFromResource(R.string.SS100, context));
        paymentResultMessageMap.put("SS101", getStringFromResource(R.string.SS101, context));
        paymentResultMessageMap.put("SS102", getStringFromResource(R.string.SS102, context));
        paymentResultMessageMap.put("SS103", getStringFromResource(R.string.SS103, context));
        paymentResultMessageMap.put("SS104", getStringFromResource(R.string.SS104, context));
        paymentResultMessageMap.put("SS105", getStringFromResource(R.string.SS105, context));
        paymentResultMessageMap.put("SS106", getStringFromResource(R.string.SS106, context));
        paymentResultMessageMap.put("SS107", getStringFromResource(R.string.SS107, context));
        paymentResultMessageMap.put("SS108", getStringFromResource(R.string.SS108, context));
        paymentResultMessageMap.put("SS109", getStringFromResource(R.string.SS109, context));
        paymentResultMessageMap.put("SS200", getStringFromResource(R.string.SS200, context));
        paymentResultMessageMap.put("SS300", getStringFromResource(R.string.SS300, context));
        paymentResultMessageMap.put("SS301", getStringFromResource(R.string.SS301, context));
        paymentResultMessageMap.put("SS400", getStringFromResource(R.string.SS400, context));
        paymentResultMessageMap.put("SS999", getStringFromResource(R.string.SS999, context));

        paymentResultMessageMap.put("SM100", getStringFromResource(R.string.SM100, context));
        paymentResultMessageMap.put("SM101", getStringFromResource(R.string.SM101, context));
        paymentResultMessageMap.put("SM102", getStringFromResource(R.string.SM102, context));
        paymentResultMessageMap.put("SM103", getStringFromResource(R.string.SM103, context));
        paymentResultMessageMap.put("SM999", getStringFromResource(R.string.SM999, context));

        // TapNGo Payment API Side Result Message
        paymentResultMessageMap.put("SA998", getStringFromResource(R.string.SA998, context));
        paymentResultMessageMap.put("SA999", getStringFromResource(R.string.SA999, context));

        // SDK side result message
        paymentResultMessageMap.put("SP999", getStringFromResource(R.string.SP999, context));

    }

    public static String getMessage(String code, Context context) {
        // The null check is the only guard, so once the map exists, the context passed to later
        // calls is ignored.
        if (paymentResultMessageMap == null) {
            setupMessage(context);
        }
        return paymentResultMessageMap.get(code);
    }

    private static String getStringFromResource(int resourceId, Context context) {
        // Resolves against the given context's resources, which choose the translation for that
        // context's current configuration.
        return context.getResources().getString(resourceId);
    }
}
