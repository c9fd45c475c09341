/*
 * Starts the app process and hosts the React Native runtime, whose bundle comes from CodePush and
 * whose native packages are listed in the host. On creation it loads native libraries, activates
 * Facebook app events, configures Emarsys from stored preferences or bundled resources, sets up
 * the SDK environment and loads a license from assets. As the Emarsys in-app and push handler, it
 * forwards each event payload to JavaScript as a notification bundle through
 * PushNotificationJsDelivery. As its own activity-lifecycle listener, it keeps the most recently
 * resumed activity in a static field that LivePlayerModule reads through getActivity.
 */
package hk.com.cydara.bigbigshop;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.ashideas.rnrangeslider.RangeSliderPackage;
import com.devfd.RNGeocoder.RNGeocoderPackage;
import com.dieam.reactnativepushnotification.ReactNativePushNotificationPackage;
import com.dooboolab.RNIap.RNIapPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.emarsys.Emarsys;
import com.emarsys.config.EmarsysConfig;
import com.emarsys.mobileengage.api.event.EventHandler;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.facebook.soloader.SoLoader;
import com.jy.rn.octopus.RCTOctopusPackage;
import com.jy.rn.unionpay.RCTUnionpayPackage;
import com.kaimoo.autoswiper.AutoScrollViewPagerDFPackage;
import com.kaimoo.locationstate.RNLocationStateCheckPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.microsoft.codepush.react.CodePush;
import com.oblador.vectoricons.VectorIconsPackage;
import com.prirovio.common.env.Env;
import com.prirovio.ttlicense2.LicenseManager;
import com.psykar.cookiemanager.CookieManagerPackage;
import com.react.rnspinkit.RNSpinkitPackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rpt.reactnativecheckpackageinstallation.CheckPackageInstallationPackage;
import com.sayem.keepawake.KCKeepAwakePackage;
import com.sbugert.rnadmob.RNAdMobPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.cydara.AppIndexingPackage;
import com.cydara.bbcmembership.MembershipPackage;
import com.cydara.emarsysinlinemessage.EmarsysInlineMessagePackage;
import com.zoontek.rnbootsplash.RNBootSplashPackage;

import hk.com.cydara.bigbigshop.LivePlayer.LivePlayerPackage;
import hk.com.cydara.bigbigshop.bridge.NativeBridgePackage;
import hk.com.cydara.bigbigshop.gatagmanager.RNGATagManagerPackage;
import hk.com.cydara.bigbigshop.pushnotification.PushNotificationJsDelivery;

import io.invertase.firebase.app.ReactNativeFirebaseAppPackage;
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsPackage;
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestorePackage;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tvb.org.symmetric.SymmetricPackage;

/**
 * Besides being the Application, it acts as React host provider, Emarsys event handler and
 * activity-lifecycle listener. The last two roles are registered on itself in onCreate.
 */
public class MainApplication extends MultiDexApplication implements ReactApplication, EventHandler, Application.ActivityLifecycleCallbacks {
    private static final String TAG = MainApplication.class.getName();
    private static CallbackManager mCallbackManager = CallbackManager.Factory.create();
    /**
     * Static, so LivePlayerModule can read it without a reference to the application. It holds
     * whichever activity was resumed most recently.
     */
    private static Activity activity;

    /**
     * Returns the single manager created when the class loads, so every caller shares the same
     * instance.
     */
    protected static CallbackManager getCallbackManager() {
        return mCallbackManager;
    }

    /**
     * The bundle path comes from CodePush and developer support is off, so the JavaScript is
     * loaded from the CodePush-managed file. The same false flag is passed into the CodePush
     * package below.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected String getJSBundleFile() {
            return CodePush.getJSBundleFile();
        }

        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Each package's native modules become available to JavaScript. LivePlayerPackage,
            // last in the list, supplies the RNLivePlayer module.
            return Arrays.asList(
                    new MainReactPackage(),
                    new RNSpinkitPackage(),
                    new RNFetchBlobPackage(),
                    new RNGATagManagerPackage(),
                    new RNAdMobPackage(),
                    new NativeBridgePackage(),
                    new RNDeviceInfo(),
                    new PickerPackage(),
                    new SymmetricPackage(),
                    new MembershipPackage(),
                    new AutoScrollViewPagerDFPackage(),
                    new RNGeocoderPackage(),
                    new RNLocationStateCheckPackage(),
                    new CodePush("", MainApplication.this,
                            getUseDeveloperSupport()),
                    new RNIapPackage(),
                    new ReactNativePushNotificationPackage(),
                    new CheckPackageInstallationPackage(),
                    new FBSDKPackage(),
                    new RNCWebViewPackage(),
                    new CookieManagerPackage(),
                    new VectorIconsPackage(),
                    new RNScreensPackage(),
                    new RangeSliderPackage(),
                    new RNGestureHandlerPackage(),
                    new ReanimatedPackage(),
                    new NetInfoPackage(),
                    new AsyncStoragePackage(),
                    new GeolocationPackage(),
                    new RNCViewPagerPackage(),
                    new ReactNativeFirebaseAppPackage(),
                    new ReactNativeFirebaseFirestorePackage(),
                    new ReactNativeFirebaseCrashlyticsPackage(),
                    new FastImageViewPackage(),
                    new RNBootSplashPackage(),
                    new RCTUnionpayPackage(),
                    new AppIndexingPackage(),
                    new RCTOctopusPackage(),
                    new KCKeepAwakePackage(),
                    new EmarsysInlineMessagePackage(),
                    new LivePlayerPackage()
            );
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SoLoader must be initialised before React Native or other packages load their native
        // libraries.
        SoLoader.init(this, /* native exopackage */ false);
        MultiDex.install(this);

        // Set up callback for event logging
        AppEventsLogger.activateApp(this);

        // setup Emarsys
        SharedPreferences emarsysPrefs = getSharedPreferences("emarsys", MODE_PRIVATE);

        // Emarsys credentials
        String emarsysAppCode = emarsysPrefs.getString("app_code", getResources().getString(R.string.emarsysAppCode));
        // Each Emarsys setting is looked up in the private "emarsys" preferences first and falls
        // back to the bundled resource when that key is absent. For example, with no stored
        // "contact_field_id" the R.integer.emarsysContactFieldId value is used.
        String emarsysAppPassword = emarsysPrefs.getString("app_password", getResources().getString(R.string.emarsysAppPassword));
        String emarsysMerchantId = emarsysPrefs.getString("merchant_id", getResources().getString(R.string.emarsysMerchantId));
        int emarsysContactFieldId = emarsysPrefs.getInt("contact_field_id", getResources().getInteger(R.integer.emarsysContactFieldId));

        EmarsysConfig config = new EmarsysConfig.Builder()
                .application(this)
                .mobileEngageApplicationCode(emarsysAppCode)
                .contactFieldId(emarsysContactFieldId)
                .predictMerchantId(emarsysMerchantId)
                .build();
        // Setup runs before the in-app and push handlers are attached, so those calls act on the
        // configured SDK. Both handlers are this object, so every such event ends in handleEvent.
        Emarsys.setup(config);
        Emarsys.getInApp().setEventHandler(this);

        Emarsys.getPush().setNotificationEventHandler(this);

        // The SDK environment is configured first, then the license manager is initialised, and
        // only then is the asset license added through getInstance.
        initTTsdkEnv(this);
        // init once in Application
        LicenseManager.init(this);
        // The license file is read from the app's assets. Every callback only writes a debug log,
        // so neither a load failure nor an update changes start-up.
        LicenseManager.getInstance().addLicense("assets:///lic/l-100207-ch-vod-a-234673.lic", new LicenseManager.Callback() {
            @Override
            public void onLicenseLoadSuccess(String id, String filePath) {
                Log.d(TAG, "onLicenseLoadSuccess");
            }

            @Override
            public void onLicenseLoadError(String id, Exception e, boolean isRetrying) {
                Log.d(TAG, "onLicenseLoadError");
            }

            @Override
            public void onLicenseLoadRetry(String id) {
                Log.d(TAG, "onLicenseLoadRetry");
            }

            @Override
            public void onLicenseUpdateSuccess(String id, String filePath) {
                Log.d(TAG, "onLicenseUpdateSuccess");
            }

            @Override
            public void onLicenseUpdateError(String id, Exception e, boolean isRetrying) {
                Log.d(TAG, "onLicenseUpdateError");
            }

            @Override
            public void onLicenseUpdateRetry(String id) {
                Log.d(TAG, "onLicenseUpdateRetry");
            }
        });

        // This registration is what lets onActivityResumed keep the static activity field current.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Hands the SDK a fixed environment: the application context derived from the given context,
     * so passing an Activity still yields the application context, plus the app name "bigbigshop",
     * the region "hk" and an exception handler that logs at info level and ignores the thread.
     */
    public void initTTsdkEnv(final Context context) {

        Env.setupSDKEnv(new Env.SdkContextEnv() {

            @Override
            public Context getApplicationContext() {
                // return Application context
                return context.getApplicationContext();
            }

            @Override
            public Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
                // only logs the uncaught exception
                return (t, e) -> Log.i(TAG, "uncaughtException: " + e);
            }

            @Override
            public String getAppID() {
                return "YOUR_APP_ID";
            }

            @Override
            public String getAppName() {
                return "bigbigshop";
            }

            @Override
            public String getAppRegion() {
                return "hk";
            }
        });
    }

    /**
     * Both environment checks always return false.
     */
    static boolean isInDevEnvironment() {
        return false;
    }

    static boolean isInStagingEnvironment() {
        return false;
    }

    /**
     * Turns an Emarsys in-app or push event into a push-notification bundle for JavaScript. If
     * React has no current context yet, the event is dropped without logging.
     */
    @Override
    public void handleEvent(Context context, String eventName, JSONObject payload) {
        ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();

        if (reactContext != null) {
            try {
                Bundle bundle = new Bundle();

                // Every payload value is stored as its string form, so a number 5 becomes "5" and
                // a nested object becomes its JSON text.
                for (Iterator<String> iter = payload.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    Object value = payload.get(key);
                    bundle.putString(key, value.toString());
                }
                // Foreground state is sampled when the event arrives, and userInteraction is set
                // to true for every event.
                Boolean isForeground = isApplicationInForeground();
                // The cast assumes the current context is a ReactApplicationContext.
                PushNotificationJsDelivery delivery = new PushNotificationJsDelivery((ReactApplicationContext) reactContext);
                bundle.putBoolean("foreground", isForeground);
                bundle.putBoolean("userInteraction", true);
                delivery.notifyNotification(bundle);
            } catch (JSONException e) {
                Log.e("PushNotification", e.getMessage());
            }
        }
    }

    /**
     * Returns true when a running process has this app's package name, foreground importance and
     * at least one entry in pkgList. The inner loop returns on its first element, so an empty
     * pkgList falls through to the next process. For example, a foreground process named after the
     * package with a one-name pkgList gives true, while a null process list, or only background
     * processes, gives false.
     */
    private boolean isApplicationInForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.processName.equals(getPackageName()) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String d : processInfo.pkgList) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Every call also publishes the host to membershipBroadcastReceiver.selfReactHost. That
        // static therefore stays null until something first asks for the host, such as
        // handleEvent.
        membershipBroadcastReceiver.selfReactHost = mReactNativeHost;
        return mReactNativeHost;
    }

    /**
     * Null until an activity has been resumed, and afterwards the most recently resumed one, since
     * onActivityResumed is its only writer.
     */
    public static Activity getActivity() {
        return activity;
    }


    /**
     * Only the resume callback does anything; the other lifecycle callbacks are empty.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onActivityDestroyed(Activity activity) {
    }
}
