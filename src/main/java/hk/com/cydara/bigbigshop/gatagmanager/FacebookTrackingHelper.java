/*
 * Holds a Facebook AppEventsLogger in a static field, created from the context passed to the
 * constructor; each new instance replaces both static values.
 */
package hk.com.cydara.bigbigshop.gatagmanager;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class FacebookTrackingHelper {
    public static AppEventsLogger logger;
    private static final String TAG = FacebookTrackingHelper.class.getSimpleName();
    protected static Context context;

    public FacebookTrackingHelper(Context context) {
        this.context = context;
        logger = AppEventsLogger.newLogger(this.context);
    }


}
