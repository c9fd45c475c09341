/*
 * Builds RNGATagManagerModule through RNGATagManagerPackage under Robolectric, after the Facebook
 * init provider has run and Emarsys has been set up, as an app start would do. A shadow of
 * FirebaseAnalytics turns each logged event and user property into a string and keeps the last
 * event Bundle. Assertions then read those strings, the "emarsys_sdk" shared preferences and the
 * Facebook App Events log. The tags test loads tag classes by name and calls them with a parameter
 * map, the way Tag Manager does.
 */
package hk.com.cydara.bigbigshop.gatagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.emarsys.Emarsys;
import com.emarsys.config.EmarsysConfig;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.android.gms.tagmanager.CustomTagProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testsupport.ReactTestContext;

/**
 * RNGATagManager as its package lists it, and the Tag Manager tags it serves. Android's part: the
 * Facebook SDK's init provider runs at start; MainApplication's part: Emarsys is set up at start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RNGATagManagerPackageTest.ShadowFirebaseAnalytics.class,
        instrumentedPackages = "com.google.firebase.analytics")
public class RNGATagManagerPackageTest {
    /** Firebase Analytics' service: records the events and user properties it is handed. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        /**
         * Static, so it gathers entries from every shadow instance; tests check it with contains,
         * never by position or size.
         */
        static final List<String> received = new ArrayList<>();
        /**
         * Kept so a test can inspect how individual parameter values were typed in the last event.
         */
        static Bundle lastEvent;

        @Implementation
        protected void logEvent(String name, Bundle params) {
            lastEvent = params;
            // Only scnName and userID are read back; a missing key yields null, which
            // concatenation writes as "null".
            received.add(name + " scnName=" + params.getString("scnName") + " userID=" + params.getString("userID"));
        }

        @Implementation
        protected void setUserProperty(String name, String value) {
            // A user property is recorded as "name=value", for example "userID=u1".
            received.add(name + "=" + value);
        }
    }

    private Application app;
    private RNGATagManagerModule module;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // Runs the Facebook SDK's init provider under the app's authority, as Android does at
        // start.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "hk.com.cydara.bigbigshop.FacebookInitProvider");
        // Emarsys must be set up before the module is created, so the module's calls find a
        // configured SDK.
        Emarsys.setup(new EmarsysConfig.Builder().application(app).contactFieldId(3).build());
        ReactTestContext react = new ReactTestContext(app);
        // Takes the package's first native module; the cast fails if RNGATagManagerModule is not
        // listed first.
        module = (RNGATagManagerModule) new RNGATagManagerPackage().createNativeModules(react.context).get(0);
        module.initializeContainer("GTM-T", "code", "password", "merchant", 3, null);
    }

    @Test
    public void pushAndUserIdReachFirebaseAndEmarsys() {
        module.push(JavaOnlyMap.of("event", "scnOpen", "scnName", "Home", "userID", "u1"), true);
        module.setUserId("u1");

        // The userID reaches Firebase as a user property. The event itself is expected to carry
        // userID=null, meaning no userID string is left in its Bundle.
        assertTrue(ShadowFirebaseAnalytics.received.contains("userID=u1"));
        assertTrue(ShadowFirebaseAnalytics.received.contains("scnOpen scnName=Home userID=null"));
        // The same userID becomes the Emarsys contact.
        assertEquals("u1", emarsys().getString("contact", null));
    }

    @Test
    public void pushTakesNumbersTruthValuesAndNulls() {
        module.push(JavaOnlyMap.of("event", "addToCart", "scnName", "Cart", "price", 12.5, "member", true, "label", null, "userID", null), true);

        // A null userID is still passed on as the user property "userID=null".
        assertTrue(ShadowFirebaseAnalytics.received.contains("userID=null"));
        assertTrue(ShadowFirebaseAnalytics.received.contains("addToCart scnName=Cart userID=null"));
        // The number 12.5 and the boolean true are stored as the strings "12.5" and "true".
        assertEquals("12.5", ShadowFirebaseAnalytics.lastEvent.getString("price"));
        assertEquals("true", ShadowFirebaseAnalytics.lastEvent.getString("member"));
        // A null value leaves its key out of the event Bundle entirely.
        assertFalse(ShadowFirebaseAnalytics.lastEvent.containsKey("label"));
    }

    @Test
    public void emarsysStartsAndTakesThePushTokenWithNoActivityOnScreen() {
        // Runs the main looper for a second, so Emarsys start-up work posted there completes with
        // no activity open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        module.setPushToken("token-1", "u3");

        assertEquals("token-1", emarsys().getString("push_token", null));
        assertEquals("u3", emarsys().getString("contact", null));
    }

    @Test
    public void eachTagReachesItsHelper() throws Exception {
        // Debug mode plus APP_EVENTS logging makes Facebook write each event to the log that
        // facebookLog reads.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        tag("emarsysLoginTag", "userID", "u2");
        assertEquals("u2", emarsys().getString("contact", null));
        tag("emarsysTag", "ID", "order-1", "code", "[{\"item\":\"sku1\",\"price\":12.5,\"quantity\":2}]");
        assertEquals("[{\"item\":\"sku1\",\"price\":12.5,\"quantity\":2}]", emarsys().getString("cart", null));
        tag("facebookTag", "ID", "sku1", "event", "btnClick", "code", "99.5");
        // A btnClick with ID sku1 is expected to become an add-to-cart event for content sku1.
        assertTrue(facebookLog().contains("\"_eventName\":\"fb_mobile_add_to_cart\""));
        assertTrue(facebookLog().contains("\"fb_content_id\":\"sku1\""));
        tag("emarsysLogoutTag");
        // Logging out removes the stored contact.
        assertFalse(emarsys().contains("contact"));
    }

    /** Tag Manager's part: it creates the tag class its container names and hands it the parameters. */
    private static void tag(String name, String... keysAndValues) throws Exception {
        // Builds the map from alternating key and value arguments, then loads the class
        // functionCall.name and runs it. For example, ("ID","sku1") gives {ID=sku1}, no arguments
        // give an empty map, and an odd count throws.
        Map<String, Object> parameters = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) parameters.put(keysAndValues[i], keysAndValues[i + 1]);
        ((CustomTagProvider) Class.forName("hk.com.cydara.bigbigshop.gatagmanager.functionCall." + name)
                .getDeclaredConstructor().newInstance()).execute(parameters);
    }

    /**
     * The Emarsys SDK's own preference file, which holds the contact, cart and push_token entries
     * the tests check.
     */
    private SharedPreferences emarsys() {
        return app.getSharedPreferences("emarsys_sdk", Context.MODE_PRIVATE);
    }

    private static String facebookLog() {
        StringBuilder log = new StringBuilder();
        // Joins all App Events messages into one string, so a contains check can match text from
        // any entry.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) log.append(item.msg);
        return log.toString();
    }
}
