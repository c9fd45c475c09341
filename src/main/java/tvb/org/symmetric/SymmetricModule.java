/*
 * React Native module, exposed to JavaScript as RNBBCSymmetricManager, that encrypts and decrypts
 * strings with a caller-supplied key by delegating to AESHelper. Each method resolves its promise
 * with the result, and on any exception it resolves with an empty string instead of rejecting, so
 * JavaScript callers must treat empty output as failure.
 */
package tvb.org.symmetric;

import com.cydara.bbcmembership.components.utils.AESHelper;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SymmetricModule extends ReactContextBaseJavaModule {
    private static final String REACT_MODULE_NAME = "RNBBCSymmetricManager";
    private static final String TAG = SymmetricModule.class.getName();
    private static SymmetricModule INSTANCE = null;

    public SymmetricModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void encrypt(String key, String data, Promise promise) {
        String message = "";
        try {
            // Key bytes use the platform default charset, so non-ASCII keys depend on device
            // encoding.
            message = AESHelper.encrypt(key.getBytes(), data);
            promise.resolve(message);
        } catch (Exception e) {
            e.printStackTrace();
            promise.resolve(message);
        }
    }

    @ReactMethod
    public void decrypt(String key, String data, Promise promise) {
        String message = "";
        try {
            // Uses the same default-charset key bytes as encrypt, so both sides need the same key
            // string.
            message = AESHelper.decrypt(key.getBytes(), data);
            promise.resolve(message);
        } catch (Exception e) {
            e.printStackTrace();
            promise.resolve(message);
        }
    }

    @Override
    public String getName() {
        return REACT_MODULE_NAME;
    }
}
