/*
 * Hosts the React Native screen, showing the boot splash over it, locking the orientation to
 * portrait and laying content out under the status bar. A local broadcast receiver for the
 * "bbcl_membershipTracking" action is registered in onCreate and removed in onDestroy, so it
 * listens only while the activity exists. Permission results go to an optional listener before the
 * default handling. Activity results go to the application's callback manager after it.
 */
package hk.com.cydara.bigbigshop;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.PermissionListener;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.zoontek.rnbootsplash.RNBootSplash;

public class MainActivity extends ReactActivity {
  private static final String TAG = MainActivity.class.getName();
  private Uri deeplink;
  /**
   * A single receiver instance is created per activity. The same object must be registered in
   * onCreate and unregistered in onDestroy; unregistering any other instance would leave this one
   * registered.
   */
  private membershipBroadcastReceiver membershipBroadcastReceiver = new membershipBroadcastReceiver();
  private Handler mHandler;
  private PermissionListener listener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RNBootSplash.init(R.drawable.bootsplash, this); // <- display the generated bootsplash.xml drawable over our MainActivity
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets content draw behind the status bar while the bar
    // itself stays visible.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("bbcl_membershipTracking") ;
    LocalBroadcastManager.getInstance(this).registerReceiver(membershipBroadcastReceiver, intentFilter);
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "Main";
  }

  /**
   * Returns the {@link ReactActivityDelegate}, passing the build flavor as launch option and
   * using a gesture-handler-enabled root view.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName()) {
      @Override
      protected Bundle getLaunchOptions () {
        Bundle bundle = new Bundle();
        // The React app receives this bundle as its initial props. With the BuildConfig shown,
        // envName is "ProductionBbs".
        bundle.putString("envName", BuildConfig.FLAVOR);
        return bundle;
      }

      @Override
      protected ReactRootView createRootView() {
        // Wrapping the root in RNGestureHandlerEnabledRootView lets the gesture handler library
        // receive touches across the whole React tree.
        return new RNGestureHandlerEnabledRootView(MainActivity.this);
      }
    };
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The listener is called only when it has been set. super runs afterwards in every case, so
    // the default permission handling is never skipped.
    if (listener != null) {
      listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
    super.onActivityResult(requestCode, resultCode, data);
    // Every result, whatever its request code, goes to the application-wide callback manager once
    // the default handling has run.
    MainApplication.getCallbackManager().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(membershipBroadcastReceiver);
  }
}
