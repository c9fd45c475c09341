/*
 * Registers the membership bridge with React Native: each createNativeModules call builds a new
 * MembershipModule, which also replaces MembershipModule's static instance, and no view managers
 * are supplied.
 */
package com.cydara.bbcmembership;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 管理module and components
 */
public class MembershipPackage implements ReactPackage {

    LineAndMyTvSuperCallback mLineCallbackManager;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new MembershipModule(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.asList();
    }
}
