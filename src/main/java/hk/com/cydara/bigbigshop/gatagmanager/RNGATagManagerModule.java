/*
 * Bridges a React Native app's tracking calls to Firebase Analytics, an Emarsys helper and the
 * Facebook SDK. initializeContainer has to run before the other bridge methods, because it stores
 * the Emarsys credentials, creates the helpers and obtains the Firebase instance, all kept in
 * static fields. push turns a JS map into a Firebase event. Identity keys become user properties,
 * some screen and resource keys are saved to the default SharedPreferences and one of them is
 * merged back into each event, and the rest are sent as string parameters. Static helpers also
 * keep an in-memory table of prefixed local properties and rewrite placeholder values or decimal
 * strings in a map.
 */
package hk.com.cydara.bigbigshop.gatagmanager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * All tracking state here is static, so every instance of the module shares the same helpers and
 * property table, and the context belongs to whichever instance was constructed last.
 */
public class RNGATagManagerModule extends ReactContextBaseJavaModule {

    private final static String TAG = RNGATagManagerModule.class.getSimpleName();

    private static final long kContainerOpenTimeoutMs = 2000L;
    /**
     * Gates only info(); the Log.d calls throughout the module log whatever this flag holds.
     */
    private boolean loggingOn = false;

    /**
     * Assigned only in initializeContainer; push with dispatchNow and callFAUserProperty call it
     * directly, so they need that method to have run first.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created in initializeContainer and used directly by setPushToken, setUserId and
     * loginAsGuest, so those methods also need it to have run.
     */
    private static EmarsysTrackingHelper emarsysHelper;
    private static FacebookTrackingHelper facebookHelper;

    /**
     * Overwritten by each constructor call and read by the accumulated-param helpers, which fall
     * back to defaults while it is still null.
     */
    private static Context context;

    /**
     * Whitelist for setLocalProperties: an incoming key equal to one of these, ignoring case, is
     * stored as LOCAL_PROPERTY_PREFIX plus the spelling here. For example, "DEVICEID" becomes
     * "localUserProperty_deviceID".
     */
    private static String[] localPropertiesSuffix = {
            "ECID",
            "deviceID",
            "deviceType",
            "bossID",
            "networkType",
            "networkLabel",
            "ipAddress",
            "customerStage",
            "userLevel",
            "entry",
            "location",
            "network",
            "geoCoordinate",
            "geoLocation",
            "rdid"
    };

    /**
     * Held in memory only, so it starts empty again in a new process; getHashMap returns this same
     * instance.
     */
    private static HashMap<String, Object> localPropertiesMap = new HashMap<>();

    /**
     * Event values that start with this prefix are treated as placeholders by
     * updateLocalProperties.
     */
    public static final String LOCAL_PROPERTY_PREFIX = "localUserProperty_";

    public static final String IP_ADDRESS = "ipAddress";

    public static final String PLAY_HEAD_TIME = "playheadTime";
    public static final String VIDEO_DURATION = "videoDuration";
    public static final String VIDEO_SESSION_ID = "videoSessionId";

    public RNGATagManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    /**
     * Called only by push; the other methods log through Log.d whatever loggingOn holds.
     */
    private void info(String message) {
        if (loggingOn) {
            Log.i(TAG, message);
        }
    }

    @Override
    public String getName() {
        // The JS side reaches this module under this name.
        return "RNGATagManager";
    }

    @ReactMethod
    public void enableLogging(boolean enable)
    {
        loggingOn = enable;
    }

    @ReactMethod
    public void initializeContainer(String containerId, String appCode, String appPassword, String merchantId, final int contactFieldId, @Nullable String userId) {
        Log.d("tracking", "[TrackingManager] initializeContainer: ");

        // commit writes synchronously, so the credentials are on disk before the helpers below are
        // created.
        SharedPreferences.Editor editor = context.getSharedPreferences("emarsys", Context.MODE_PRIVATE).edit();
        editor.putString("app_code", appCode);
        editor.putString("app_password", appPassword);
        editor.putString("merchant_id", merchantId);
        editor.putInt("contact_field_id", contactFieldId);
        editor.commit();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getReactApplicationContext());

        // Each call replaces the helpers from any earlier call, because the fields are static.
        emarsysHelper = new EmarsysTrackingHelper(context, appCode, appPassword, merchantId, contactFieldId);
        facebookHelper = new FacebookTrackingHelper(context);

        // initEmarsys reaches the Application through the application context. When no activity
        // exists yet, it runs after 1000 ms.
        if (getCurrentActivity() != null) {
            initEmarsys();
        } else {
            // No activity yet; retry once after a short delay
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                initEmarsys();
            }, 1000);
        }
    }

    private void initEmarsys() {
        emarsysHelper.initEmarsysSdk((Application) getReactApplicationContext().getApplicationContext());
    }

    @ReactMethod
    public void push(ReadableMap kvs, @Nullable boolean dispatchNow) {
        // When dispatchNow is false, nothing is sent; the map is only logged, and only while
        // logging is on.
        Map<String,Object> map = fromJSMap(kvs);
        if (loggingOn) {
            info("GTM.push, kvs = " + new JSONObject(map));
            info("GTM.push, dispatchNow = " + dispatchNow);
        }

        if (dispatchNow) {
            Bundle bundle = getTrackingBundleFromMap(map);

            // Events without an "event" key, or with a null one, are logged under the literal name
            // "eventName".
            String eventName = "eventName";
            // The "event" entry stays in the bundle, so it is also sent as a parameter of the
            // event it names.
            if (bundle.containsKey("event")) {
                eventName = bundle.getString("event", "");
            }

            Log.d("tracking", "[TrackingManager] customEvent: " + eventName);

            for (String key: bundle.keySet())
            {
                Log.d("tracking", "[TrackingManager] Bundle Debug: " + key + " = \"" + bundle.get(key) + "\"");
            }

            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    @ReactMethod
    public void setPushToken(String pushToken, String userId) {
        Log.d("tracking", "[TrackingManager] setPushToken: " + pushToken + "; userId: " + userId);

        // Reaches the Application through the application context, as in initEmarsys.
        emarsysHelper.setPushToken(pushToken, userId, (Application) getReactApplicationContext().getApplicationContext());
    }

    @ReactMethod
    public void setUserId(String userId) {
        Log.d("tracking", "[TrackingManager] setUserId: " + userId);

        emarsysHelper.setUserId(userId);
    }

    @ReactMethod
    public void loginAsGuest() {
        Log.d("tracking", "[TrackingManager] loginAsGuest");

        emarsysHelper.loginAsGuest();
    }

    @ReactMethod
    public void setFBBridgeForWebView(final int tag) {

        Log.d("tracking", "[TrackingManager] setFBBridgeForWebView init");

        UIManagerModule uiManager = getReactApplicationContext().getNativeModule(UIManagerModule.class);

        Log.d("tracking", "[TrackingManager] setFBBridgeForWebView uimanager");

        // The block runs on the UI thread in order with the queued UI operations, so the view for
        // the tag can be resolved; the tag must belong to a WebView, or the cast fails.
        uiManager.addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                View view = nativeViewHierarchyManager.resolveView(tag);

                Log.d("tracking", "[TrackingManager] setFBBridgeForWebView");

                AppEventsLogger.augmentWebView((WebView) view, getReactApplicationContext());
            }
        });

    }

    // Utils

    private Map<String, Object> fromJSMap(ReadableMap readableMap) {
        // Copies the converted values from toHashMap key by key, following the key iterator, into
        // a new mutable HashMap.
        Map<String,Object> newMap = new HashMap<>();
        Map<String,Object> values = readableMap.toHashMap();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            newMap.put(key, values.get(key));
        }

        return newMap;
    }

    /**
     * The steps run in order: identity keys are taken out first, then the screen params are saved
     * and merged, and last every non-null value becomes a string parameter, so null values never
     * reach Firebase.
     */
    private static Bundle getTrackingBundleFromMap(Map<String, Object> dataMap) {

        Bundle b = new Bundle();

        Map<String, Object> updatedDataMap = callFAUserProperty(dataMap);
        updatedDataMap = storeAndAccumulateSpecificParams(updatedDataMap);
        for (Map.Entry<String, Object> entry : updatedDataMap.entrySet()) {

            String n = entry.getKey();
            Object value = entry.getValue();

            if (value != null) b.putString(n, value.toString());
        }
        return b;
    }

    /**
     * Moves deviceID, deviceType and userID out of the event and sets them as Firebase user
     * properties instead, so they never appear as event parameters. A null value clears the user
     * property, and is kept as null among the event's values.
     */
    private static Map<String, Object> callFAUserProperty(Map<String, Object> dataMap) {

        Map<String, Object> updatedDataMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            String n = entry.getKey();
            Object value = entry.getValue();

            if (n.equals("deviceID") ||
                    n.equals("deviceType") ||
                    n.equals("userID")) {

                Log.d("tracking", "[TrackingManager] UserProperty Debug: " + n + " = \"" + value + "\"");
                mFirebaseAnalytics.setUserProperty(n, value == null ? null : value.toString());
            } else {
                // Remaining values are turned into strings here, so the later steps see only
                // String or null.
                updatedDataMap.put(n, value == null ? null : value.toString());
            }
        }
        return updatedDataMap;
    }

    /**
     * Each non-null value under scnName, scnID, resID, type, label or ID is saved, replacing the
     * value saved before. videoSessionId passes the check but matches no branch, so it is only
     * logged. Every entry, nulls included, is copied through unchanged.
     */
    public static Map<String, Object> storeAndAccumulateSpecificParams(Map<String, Object> dataMap) {
        Map<String, Object> updatedDataMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            String n = entry.getKey();
            Object value = entry.getValue();

            if (value != null && (n.equals("scnName") ||
                n.equals("scnID") ||
                n.equals("resID") ||
                n.equals("type") ||
                n.equals("label") ||
                n.equals("ID") ||
                n.equals("videoSessionId"))) {

                Log.d("tracking", "[TrackingManager] storeAndAccumulateSpecificParams store: " + n + " = \"" + value.toString() + "\"");

                if (n.equals("scnName")) {
                    setAccumulatedParam("scnName", value.toString());
                } else if (n.equals("scnID")) {
                    setAccumulatedParam("scnID", value.toString());
                } else if (n.equals("resID")) {
                    setAccumulatedParam("resID", value.toString());
                } else if (n.equals("type")) {
                    setAccumulatedParam("type", value.toString());
                } else if (n.equals("label")) {
                    setAccumulatedParam("label", value.toString());
                } else if (n.equals("ID")) {
                    setAccumulatedParam("ID", value.toString());
                }
            }

            updatedDataMap.put(n, value);
        }

        // At most one saved param is written back: the first in this order whose stored value is
        // non-null, and it replaces the event's own value for that key. For example, a push with
        // scnName "Home" followed by a push of {price: "10"} yields {price: "10", scnName:
        // "Home"}.
        if (getAccumulatedParam("scnName") != null) {
            updatedDataMap.put("scnName", getAccumulatedParam("scnName"));
        } else if (getAccumulatedParam("scnID") != null) {
            updatedDataMap.put("scnID", getAccumulatedParam("scnID"));
        } else if (getAccumulatedParam("resID") != null) {
            updatedDataMap.put("resID", getAccumulatedParam("resID"));
        } else if (getAccumulatedParam("type") != null) {
            updatedDataMap.put("type", getAccumulatedParam("type"));
        } else if (getAccumulatedParam("label") != null) {
            updatedDataMap.put("label", getAccumulatedParam("label"));
        } else if (getAccumulatedParam("ID") != null) {
            updatedDataMap.put("ID", getAccumulatedParam("ID"));
        }

        return updatedDataMap;
    }

    /**
     * Reads from the default SharedPreferences, so values last across launches. An unset key, or a
     * call made before any context exists, yields "x" rather than null.
     */
    private static String getAccumulatedParam(String key) {
        if (context != null) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            return prefs.getString(key, "x");
        }
        return "x";
    }

    /**
     * commit writes synchronously; with no context yet, the value is not stored at all.
     */
    private static void setAccumulatedParam(String key, String value) {
        if (context != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * Matches the whole string: optional leading and trailing characters up to 0x20, an optional
     * sign, then NaN, Infinity, a decimal such as "1.", ".5" or "2e3", or a hex float with a p
     * exponent, each with an optional f, F, d or D suffix. The pattern is compiled again on every
     * call.
     */
    public static boolean isFloat(String value) {
        String regex = "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)"
                + "([eE][+-]?(\\p{Digit}+))?)|(\\.((\\p{Digit}+))([eE][+-]?(\\p{Digit}+))?)|"
                + "(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))"
                + "[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean hasDecimal(String value) {
        // Accepts only unsigned digits around a single dot: "3.7" and "." match, while "3", "-3.7"
        // and "1e2" do not.
        return Pattern.matches("([0-9]*)\\.([0-9]*)", value);
    }

    /**
     * Truncates toward zero through a float, so "3.7" becomes "3"; "-3.7" is kept as it is because
     * hasDecimal rejects the sign. Every value comes back as a string. Each value must be
     * non-null, since toString is called on it; a null map returns null.
     */
    public static Map<String, Object> updateFloatToInt(Map<String, Object> dataMap) {
        if (dataMap == null) return null;

        Map<String, Object> updatedDataMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            String n = entry.getKey();

            if (isFloat(entry.getValue().toString()) && hasDecimal(entry.getValue().toString())) {
                updatedDataMap.put(n, String.valueOf((int)Float.parseFloat(entry.getValue().toString())));

                Log.d("tracking", "[TrackingManager] updateFloatToInt: " + n + " = \"" + (int)Float.parseFloat(entry.getValue().toString())+ "\"");
            } else {
                updatedDataMap.put(n, entry.getValue().toString());
            }
        }
        return updatedDataMap;
    }

    /**
     * Each value is compared, ignoring case, with the keys of the local property table, and on a
     * match the stored object replaces it. For example, "LOCALUSERPROPERTY_ECID" takes the value
     * stored under "localUserProperty_ECID". An unmatched value that starts with the prefix,
     * checked case-sensitively, becomes "x"; any other value becomes its string form. Values must
     * be non-null.
     */
    public static Map<String, Object> updateLocalProperties(Map<String, Object> dataMap) {
        Map<String, Object> updatedDataMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            String n = entry.getKey();

            boolean match = false;

            for (Map.Entry<String, Object> localPropertyEntry : getLocalProperties().entrySet()) {
                if (entry.getValue().toString().equalsIgnoreCase(localPropertyEntry.getKey())) {
                    updatedDataMap.put(n, localPropertyEntry.getValue());

                    match = true;

                    Log.d("tracking", "[TrackingManager] updateLocalProperty: " + n + " = \"" + localPropertyEntry.getValue() + "\"");
                    break;
                }
            }

            if (!match) {
                if (entry.getValue().toString().startsWith(LOCAL_PROPERTY_PREFIX)) {
                    updatedDataMap.put(n, "x");

                    Log.d("tracking", "[TrackingManager] updateLocalProperty: " + n + " = \"" + "x" + "\"");
                } else {
                    updatedDataMap.put(n, entry.getValue().toString());
                }

            }

        }
        return updatedDataMap;
    }

    /**
     * Returns the live static map, not a copy, so changes a caller makes show up in later lookups.
     */
    public static HashMap<String, Object> getLocalProperties() {
        return getHashMap();
    }

    /**
     * Wraps one pair in a map so it goes through the same whitelist as a batch.
     */
    public static void setLocalProperty(String key, Object value) {
        Map<String, Object> localProperty = new HashMap<>();
        localProperty.put(key, value);

        setLocalProperties(localProperty);
    }

    /**
     * Keys not in localPropertiesSuffix are dropped, and a null value is stored as null. The local
     * variable is the static map itself, so entries are added in place and saveHashMap then
     * assigns the field to the same object.
     */
    public static void setLocalProperties(Map<String, Object> propertyList) {
        HashMap<String, Object> localPropertiesMap = getLocalProperties();
        for (Map.Entry<String, Object> entry : propertyList.entrySet()) {
            for (int i = 0; i < localPropertiesSuffix.length; i++) {
                if (localPropertiesSuffix[i].equalsIgnoreCase(entry.getKey())) {
                    Log.d("tracking", "[TrackingManager] setLocalProperties key: " + entry.getKey() + " = \"" + entry.getValue() + "\"");
                    localPropertiesMap.put(LOCAL_PROPERTY_PREFIX + localPropertiesSuffix[i], entry.getValue());
                }
            }
        }

        saveHashMap(localPropertiesMap);
    }

    /**
     * Replaces the static table in memory; nothing is written to disk.
     */
    public static void saveHashMap(HashMap<String, Object> localPropertiesMap) {
        RNGATagManagerModule.localPropertiesMap = localPropertiesMap;
    }

    public static HashMap<String, Object> getHashMap() {
        return localPropertiesMap;
    }

    private static final String LOCAL_PROPERTIES_MAP = "localPropertiesMap";
    private static final String USER_ID = "userID";
    private static final String ECID = "ECID";
    private static final String DEVICE_ID = "deviceID";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String BOSS_ID = "bossID";
    private static final String NETWORK_TYPE = "networkType";
    private static final String NETWORK_LABEL = "networkLabel";
    private static final String CUSTOMER_STAGE = "customerStage";
    private static final String USER_LEVEL = "userLevel";
    private static final String ENTRY = "entry";
    private static final String LOCATION = "location";
    private static final String NETWORK = "network";
    private static final String GEO_COORDINATE = "geoCoordinate";
    private static final String GEO_LOCATION = "geoLocation";
    private static final String RDID = "rdid";
    private static final String SCN_NAME = "scnName";
    private static final String SCN_ID = "scnID";
    private static final String RES_ID = "resID";
    private static final String TYPE = "type";
    private static final String LABEL = "label";
    private static final String ID = "ID";
}
