package hk.com.cydara.bigbigshop.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The native module that NativeBridgePackage registers with React Native. */
public class NativeBridgeModule extends ReactContextBaseJavaModule {
    public NativeBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this name, so renaming it breaks every caller.
        return "NativeBridge";
    }
}
