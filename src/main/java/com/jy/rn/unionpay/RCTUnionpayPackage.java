/*
 * Satisfies the ReactPackage contract while registering nothing: both factories return
 * Collections.emptyList(), an immutable shared list, so React Native gets no modules or views and
 * the reactContext argument goes unused.
 */
package com.jy.rn.unionpay;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** Listed by MainApplication; it offers no native modules or views. */
public class RCTUnionpayPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
