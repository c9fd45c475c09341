package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the React Native plug-in react-native-code-push, which is served only as sources for a
 * Gradle build: a package with no modules or views, and no update ever installed.
 */
public class CodePush implements ReactPackage {
    /**
     * Ignores its arguments, which react-native-code-push keeps for updates.
     */
    public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
    }

    /** No update is installed: null, so React Native loads the bundle packaged with the app. */
    public static String getJSBundleFile() {
        return null;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
