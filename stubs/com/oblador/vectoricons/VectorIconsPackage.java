package com.oblador.vectoricons;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the React Native plug-in react-native-vector-icons, which is served only as sources for a Gradle
 * build: a package that offers no modules or views, so that the app's package list builds and runs.
 */
public class VectorIconsPackage implements ReactPackage {
    /**
     * react-native-vector-icons returns its VectorIconsModule here.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
