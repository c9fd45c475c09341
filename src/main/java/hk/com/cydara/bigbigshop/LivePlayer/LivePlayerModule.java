/*
 * Bridges React Native to the live-room SDK. JavaScript calls startPlay with a config map, which
 * becomes a room id, token, auth mode and orientation for TVULiveRoom.joinLiveRoom. The
 * constructor registers a redirect listener on the SDK's shared settings. When the SDK redirects,
 * that listener closes the activity MainApplication last saw resumed and sends the target URL back
 * to JavaScript.
 */
package hk.com.cydara.bigbigshop.LivePlayer;

import android.util.Log;

import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import hk.com.cydara.bigbigshop.MainApplication;

import javax.annotation.Nonnull;

public class LivePlayerModule extends ReactContextBaseJavaModule {

    private final String TAG = "RNLivePlayer";

    /**
     * Kept so that startPlay and the redirect listener can reach the React context after
     * construction.
     */
    private ReactApplicationContext reactContext;

    public LivePlayerModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        CustomSettings.Holder.mSettings.setRedirectPageListener((pageName, url, enableFloating) -> {
            if (MainApplication.getActivity() != null) {

                // Nothing happens if no activity has been resumed yet. Otherwise the close flag is
                // set before that activity is finished and the URL is emitted.
                FloatManager.sIsCloseLiveRoom = true;
                MainApplication.getActivity().finish();
                // JS receives the URL through the "LivePlayerResponse" device event.
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("LivePlayerResponse", url);
            }
        });

    }


    @ReactMethod
    public void startPlay(final ReadableMap config) {
        String activityId = config.hasKey("activityId") ? config.getString("activityId") : "";
        String token = config.hasKey("token") ? config.getString("token") : "";
        // Missing "public" or "portrait" keys default to true. For example, {activityId: "42",
        // public: false} joins room 42 with CUSTOM auth, an empty token and a portrait layout.
        boolean isPublic = config.hasKey("public") ? config.getBoolean("public") : true;
        boolean isPortrait = config.hasKey("portrait") ? config.getBoolean("portrait") : true;

        TVULiveRoom.TVURoomAuthMode authMode = TVULiveRoom.TVURoomAuthMode.PUBLIC;

        if (!isPublic) {
            authMode = TVULiveRoom.TVURoomAuthMode.CUSTOM;
        }

        // A missing or non-numeric activityId is logged and no room is opened. The
        // default "" is also non-numeric, so a missing key is treated the same way.
        long roomId;
        try {
            roomId = Long.parseLong(activityId);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Invalid activityId: " + activityId, e);
            return;
        }
        TVULiveRoom.joinLiveRoom(reactContext, roomId, token, authMode, isPortrait);

    }

    @Nonnull
    @androidx.annotation.NonNull
    @Override
    public String getName() {
        return TAG;
    }
}
