package hk.com.cydara.bigbigshop.pushnotification;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a notification to JavaScript as the "remoteNotificationReceived" device event that the push
 * notification library listens for, with the bundle as JSON text under "dataJSON".
 */
public class PushNotificationJsDelivery {
    private final ReactApplicationContext context;

    public PushNotificationJsDelivery(ReactApplicationContext context) {
        this.context = context;
    }

    public void notifyNotification(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                // A value that wrap cannot convert comes back null, and put with null drops the
                // key, so such entries vanish rather than fail.
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // a key that JSON cannot hold is left out
            }
        }
        WritableMap params = Arguments.createMap();
        // The data goes as one JSON string, not a nested map, so listeners must parse dataJSON
        // themselves.
        params.putString("dataJSON", json.toString());
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("remoteNotificationReceived", params);
    }
}
