/*
 * Broadcast receiver whose onReceive does nothing. Its static selfReactHost is filled by
 * MainApplication.getReactNativeHost.
 */
package hk.com.cydara.bigbigshop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.ReactNativeHost;

public class membershipBroadcastReceiver extends BroadcastReceiver {

  public static ReactNativeHost selfReactHost;

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
