/*
 * Registers a React Native package with no native modules and one view manager,
 * EmarsysInlineMessageManager. A new manager is created each time the view managers are requested.
 */
package com.cydara.emarsysinlinemessage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EmarsysInlineMessagePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Arrays.<ViewManager>asList(new EmarsysInlineMessageManager());
  }
}
