/*
 * Registers NativeBridgeModule as the single native module React Native gets from this package,
 * built with the given context; the package adds no view managers.
 */
package hk.com.cydara.bigbigshop.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class NativeBridgePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.asList(new NativeModule [] {
                new NativeBridgeModule(reactContext)
        });
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list means no native UI components come from this package.
        return Arrays.asList();
    }

}
