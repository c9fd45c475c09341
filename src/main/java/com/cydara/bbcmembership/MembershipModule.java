/*
 * Bridges a React Native JavaScript layer to native membership flows: many exposed methods either
 * forward a request to WebserviceManager or start a login, registration or verification screen,
 * and park the caller's Promise in mPromiseStore under a route key or a PROMISE_ constant. Results
 * come back by three routes: BC_response for web calls, the ActivityEventListener registered in
 * the constructor for activity results and deep-link intents, and lambdas passed straight to
 * Membership for flows that report through callbacks. The first two routes remove the promise by
 * the key it was stored under before settling it, so the key must be stored before the request
 * that answers it starts. While the SSO login screen is open, a local broadcast receiver relays
 * tracking data to JavaScript as "tracking" events.
 */
package com.cydara.bbcmembership;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.apiUtil.JsonToMapUtil;
import com.cydara.bbcmembership.apiUtil.WebserviceInterface;
import com.cydara.bbcmembership.apiUtil.WebserviceManager;
import com.cydara.bbcmembership.components.utils.HashMapTypeToken;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邏輯實作
 */
public class MembershipModule extends ReactContextBaseJavaModule implements WebserviceInterface {
    private static final String TAG = MembershipModule.class.getName();
    /**
     * Keys into mPromiseStore for flows answered by activity results or deep links; web calls use
     * their route path, such as "/users/login", as the key instead, so the two sets of keys must
     * stay distinct.
     */
    private static final String PROMISE_LOGIN = "bbc_showLoginPage";
    private static final String PROMISE_LINE = "bbc_register_line";
    private static final String PROMISE_MYTVSUPPER = "bbc_register_mytvsuper";

    /**
     * Name under which JavaScript looks up this module; getName returns it.
     */
    private static final String REACT_MODULE_NAME = "RNBBCMembershipManager";

    /**
     * Set by the constructor to the most recently built module, so getInstance returns null until
     * one exists.
     */
    private static MembershipModule INSTANCE;

    private static final String PROMISE_MOBILE_VERIFY  = "bbcl_mobileVerify";

    private static final String PROMISE_CHANGE_PASSWORD  = "bbcl_changePassword";

    /**
     * Scheme and host of the deep link that returns a token from the external app;
     * isMytvSuperReturnUri compares both case-insensitively against incoming intents.
     */
    private static final String MYTVSUPER_RETURN_SCHEME = "bigbigchannel";

    private static final String MYTVSUPER_RETURN_HOST = "setmyTVSUPERToken";

    public static @Nullable MembershipModule getInstance() {
        return INSTANCE;
    }

    /**
     * Publishes this instance through INSTANCE and creates the promise store before registering
     * the listener, because the listener's callbacks read mPromiseStore.
     */
    MembershipModule(ReactApplicationContext context    ) {
        super(context);
        INSTANCE = this;
        mPromiseStore = new HashMap();
       context.addActivityEventListener(new ActivityEventListener() {
           @Override public void onActivityResult(Activity activity, final int requestCode, int resultCode, Intent intent) {
               // 會跟RN原有有其他邏輯作區隔，是一定行為做後續的動作
               // 例如說，取得login or skip後的資料做登入，或是到MyTVSuper的樣子
               if(Membership.INTENT_CODE == requestCode && intent != null)
               {
                   // Stops the tracking relay that showLoginPageSSO registered, so tracking
                   // broadcasts are no longer forwarded once the login screen has returned.
                   LocalBroadcastManager.getInstance(getReactApplicationContext().getCurrentActivity()).unregisterReceiver(handleTrackingSerial);

                    // Removed before parsing so the entry is cleared whatever the outcome; it is
                    // null if nothing was pending, which every settle call below checks.
                    Promise promise = mPromiseStore.remove(PROMISE_LOGIN);
                    try {
                        Bundle data = intent.getExtras();
                        String resultType = null;
                        // A "json" extra whose "type" is user_login, user_skip or jwt_login is a
                        // success: the whole JSON object is converted to a map and resolved, so
                        // {"type":"user_skip",...} reaches JavaScript with the same keys. Any
                        // other type falls through to the error checks below.
                        if(data != null && data.containsKey("json")){
                                resultType = new JSONObject(data.getString("json")).getString("type");
                            if(("user_login".equals(resultType)) || ("user_skip".equals(resultType)) ||  ("jwt_login".equals(resultType))){

                                String userinfo = data.getString("json");
                                Gson gson = new Gson();
                                HashMapTypeToken typeToken =   new HashMapTypeToken();
                               Map myMap = gson.fromJson(userinfo,typeToken.getType());
                                // Convert JSON string back to Map.
                                WritableMap  params = Arguments.makeNativeMap(myMap);

                                if (promise != null) {
                                    promise.resolve(params);
                                }
                                return;
                            }

                        }
                        // Without a success JSON, a "code" extra carries an error from the login
                        // screen, passed on as the rejection code and message; with neither extra
                        // the flow counts as cancelled and rejects with an empty code.
                        if(data != null && data.containsKey("code"))
                        {
                            //code  message  extra

                            String code = data.getString("code");
                            String message = data.getString("message");
                            if (promise != null) {
                                promise.reject(code, message, (Throwable) null);
                            }
                        }else{
                            if (promise != null) {
                                promise.reject("", "showLoginPageSSO Canceled", (Throwable) null);
                            }
                        }

                    }catch (Exception e){
                        ExceptionLogWrapper.log(e);
                    }
               }else if (requestCode == 2) {
                   //line
                   onLineActivityResult(intent);
               }else if  ( requestCode == Membership.INTENT_MOBILE_VERIFY ) {
                    //verify mobile
                    if(intent != null) {
                        // Results for Membership.INTENT_MOBILE_VERIFY: RESULT_OK resolves with
                        // {"data":{"successful_verification":true}}, built as JSON and converted
                        // to a map, and RESULT_CANCELED rejects with empty code and message.
                        Promise promise = mPromiseStore.remove(PROMISE_MOBILE_VERIFY);
                        if(resultCode == Activity.RESULT_OK) {
                            // 手機號碼驗證成功
                            try {
                                JSONObject rawJsonBody = new JSONObject();
                                rawJsonBody.put("successful_verification", true);
                                JSONObject rawJsonObj = new JSONObject();
                                rawJsonObj.put("data", rawJsonBody);
                                WritableNativeMap params = Arguments.makeNativeMap(JsonToMapUtil.toMap(rawJsonObj));
                                if (promise != null) {
                                    promise.resolve(params);
                                }
                            } catch (JSONException e) {
                                ExceptionLogWrapper.log(e);
                            }

                        }else if(resultCode == Activity.RESULT_CANCELED) {
                            // 手機號碼驗證不成功
                            if (promise != null) {
                                promise.reject("", "", new RuntimeException());
                            }


                        }


                    }

               }


           }

           // Receives deep links that reopen the activity; only a link with the token-return
           // scheme and host settles PROMISE_MYTVSUPPER, using its "token" query parameter, which
           // is null when the link has none.
           @Override public void onNewIntent(Intent intent) {

               System.out.println("============= onNewIntent =========intent: " + intent);
               Log.d(TAG, "on NEW intent, has data = " + (intent.getData() != null));

               Uri uri = intent.getData();
               if(isMytvSuperReturnUri(uri)){
                   Log.d(TAG, "onResume mytvsuper after onnewIntent, deeplink scheme: " + uri.getScheme());

                   onMytvSuperResume(uri.getQueryParameter("token"));
               }

           }
       });

        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    // WebserviceInterface：从后端获取数据
    @Override
    public void BC_response(@Nullable JSONObject jsonObject, @Nullable String urlName, @Nullable String message, int responseCode) {
        // 取得callback
        Promise promise = mPromiseStore.remove(urlName);
        // urlName is the routeKey that callApiInner passed to makeAsyanApiCall, so it finds the
        // promise stored there; a response for a key with no pending promise is dropped.
        if (promise == null) {
            return;
        }

        try {
            // A JSON body resolves as a map; otherwise the rejection code joins route and message
            // with "|", so "/users/login" with message "timeout" gives code "/users/login|timeout"
            // and message "timeout".
            if (jsonObject != null) {
                Log.d(TAG,   " BC_response: urlName= "  + urlName + "  ,jsonObject=" + jsonObject.toString() + " ,responseCode=" + responseCode);
                promise.resolve(Arguments.makeNativeMap(JsonToMapUtil.toMap(jsonObject)));
            } else {
                Log.d(TAG,  " BC_response: urlName= "  + urlName + "  ,message=" + message + " ,responseCode=" + responseCode);
                promise.reject(urlName + "|"+ message, message);
            }
        }catch (Exception e){
            // A failure while converting the body rejects in the same route|text shape, using the
            // exception's text.
            ExceptionLogWrapper.log(e);
            Log.d(TAG, " BC_response: catch exception:" + e.toString());
            promise.reject(urlName +"|"+ e.toString(), e.toString());
        }
    }


    // 以下是RN API的中介module
    private HashMap<String, Promise> mPromiseStore;

    /**
     * Pulls session_token out so it travels as a separate argument rather than in the JSON body:
     * {"id":1,"session_token":"s"} returns "s" and leaves {"id":1} in outMap. Returns null when
     * the key is absent.
     */
    private String extractSessionTokenIfExists(ReadableMap data, HashMap<String, Object> outMap) {
        String sessionToken = null;
        if (data.hasKey("session_token")) {
            sessionToken = data.getString("session_token");
            outMap.remove("session_token");
        }
        return sessionToken;
    }

    /**
     * Stores the promise before starting the call so BC_response can find it under routeKey; a
     * second call on the same route before the first answers replaces the stored promise, and the
     * first is then no longer reachable through the store.
     */
    private void callApiInner(final String routeKey, final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        mPromiseStore.put(routeKey, promise);
        HashMap<String, Object> mapObj = reactDataObjMap.toHashMap();
        String sessionToken = extractSessionTokenIfExists(reactDataObjMap, mapObj);
        WebserviceManager.sharedManager().makeAsyanApiCall(this, apiUrlString, new JSONObject(mapObj).toString(), routeKey, sessionToken);
    }

    /**
     * The eight web methods below differ only in their route key; apiUrlString and the map pass
     * through unchanged apart from session_token.
     */
    @ReactMethod
    public void device_access(final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        final String routeKey  =  "/devices/access";
       callApiInner(routeKey, apiUrlString,reactDataObjMap,  promise);
    }

    @ReactMethod
    public void device_init(final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        final String routeKey  =  "/devices/init";
        callApiInner(routeKey, apiUrlString,reactDataObjMap,  promise);
    }

    @ReactMethod
    public void device_login(final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        final String routeKey  =  "/devices/login";
        callApiInner(routeKey, apiUrlString,reactDataObjMap,  promise);
    }

    @ReactMethod
    public void user_login(final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        final String routeKey  =  "/users/login";
        callApiInner(routeKey, apiUrlString,reactDataObjMap,  promise);
    }

    @ReactMethod
    public void user_skip(final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        final String routeKey  =  "/users/skip";
        callApiInner(routeKey, apiUrlString,reactDataObjMap,  promise);
    }


    @ReactMethod
    public void usersPasswordResetRequestPost(final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        final String routeKey  =  "/users/password/reset/request";
        callApiInner(routeKey, apiUrlString,reactDataObjMap,  promise);
    }

    @ReactMethod
    public void member_register(final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        final String routeKey  =  "/users/member/register";
        callApiInner(routeKey, apiUrlString,reactDataObjMap,  promise);
    }

    @ReactMethod
    public void logout(final String apiUrlString, ReadableMap reactDataObjMap, final Promise promise) {
        final String routeKey  =  "/users/logout";
        callApiInner(routeKey, apiUrlString,reactDataObjMap,  promise);
    }

    /**
     * Starts the LINE login screen with request code 2, which onActivityResult hands to
     * onLineActivityResult to settle PROMISE_LINE.
     */
    @ReactMethod
    public void getRegisterDataWithLine(final Promise promise) {
        mPromiseStore.put(PROMISE_LINE, promise);

        Intent loginIntent = LineLoginApi.getLoginIntent(
                getReactApplicationContext(),
                "YOUR_LINE_CHANNEL_ID",
                null);
        getReactApplicationContext().getCurrentActivity().startActivityForResult(loginIntent, 2);
    }

    // 這裡的行為邏輯是
    // 1. open the mytvsuper URL -> on return, onNewIntent(Intent intent) is triggered
    // 2. onMytvSuperResume resolves the pending promise with the token for the RN side
    @ReactMethod
    public void getRegisterDataWithMyTVsuper(final Promise promise) {
        // The promise is stored first; success arrives later as a deep link handled by
        // onNewIntent.
        try {
            mPromiseStore.put(PROMISE_MYTVSUPPER, promise);
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // requestPath carries, URL-encoded, the scheme and host that isMytvSuperReturnUri
            // checks, so the external app can return the token to this app.
            intent.setData(Uri.parse("mytvsuper://requestUserToken?requestPath=bigbigchannel%3A%2F%2FsetmyTVSUPERToken&requestTokenParam=tok"));
            // resolveActivity returns null when no installed app handles the URI, and that case
            // rejects at once instead of waiting for a deep link.
            if (intent.resolveActivity(getReactApplicationContext().getPackageManager()) != null) {
                getReactApplicationContext().getCurrentActivity().startActivity(intent);
            } else {
                // 这里抛出了跳转到Mytvsupper的异常，直接抛回去。 叫它重试或是检察应用
                if (promise != null) {
                    promise.reject("getRegisterDataWithMyTVsuper| Activity not found!");
                }
            }
        } catch ( ActivityNotFoundException e) {
            //continue execution
        }
    }

    private void onMytvSuperResume(String token) {
        resolvePromise(PROMISE_MYTVSUPPER, token);
    }

    /**
     * Null-safe, so an intent without data never matches.
     */
    private static boolean isMytvSuperReturnUri(@Nullable Uri uri) {
        return uri != null
                && MYTVSUPER_RETURN_SCHEME.equalsIgnoreCase(uri.getScheme())
                && MYTVSUPER_RETURN_HOST.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Rejects with a fixed prefix joined to error as the code and error alone as the message; only
     * the PROMISE_LINE failure paths call it.
     */
    private void rejectPromise(String keyName, String error) {
        Promise promise = mPromiseStore.remove(keyName);
        if (promise != null) {
            promise.reject("getRegisterDataWithFaceBook|" + error, error);
        }
    }

    /**
     * Resolves with a plain string, possibly null, not a map; used by both the LINE profile and
     * the deep-link token paths.
     */
    private void resolvePromise(String keyName, String token) {
        Promise promise = mPromiseStore.remove(keyName);
        if (promise != null) {
            promise.resolve(token);
        }
    }

    /**
     * Maps the LINE SDK result onto the stored PROMISE_LINE: SUCCESS resolves with the profile
     * serialised to a JSON string, CANCEL rejects with a fixed message, and every other response
     * code rejects with the error data appended.
     */
    private void onLineActivityResult(Intent returnedIntent) {
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(returnedIntent);

        switch (result.getResponseCode()) {

            case SUCCESS:

                // Login successful
                Log.e(TAG, "LINE Login SUCCESS ,result : " + result.toString());

                // 这个地址需要字符串类型
                try {
                    // A serialisation failure turns the success into a rejection, so the promise
                    // is still settled.
                    String json = JsonToMapUtil.toJSON(result.getLineProfile());
                    resolvePromise(PROMISE_LINE, json);
                }catch (Exception e)
                {
                    ExceptionLogWrapper.log(e);
                    rejectPromise(PROMISE_LINE, "getRegisterDataWithLine|" + e.toString());
                }
                return;

            case CANCEL:
                // Login canceled by user
                Log.e(TAG, "LINE Login Canceled by user!!");
                rejectPromise(PROMISE_LINE, "getRegisterDataWithLine|LINE Login Canceled by user!");
                return;

            default:
                // Login canceled due to other error

                Log.e(TAG, "LINE Login FAILED! errorData: " + result.getErrorData().toString());
                rejectPromise(PROMISE_LINE, "getRegisterDataWithLine|LINE Login FAILED!" + result.getErrorData().toString());

        }
    }



    /**
     * Stores the promise under PROMISE_LOGIN, where a later INTENT_CODE activity result can settle
     * it, and also hands Membership callbacks that settle the same promise directly.
     */
    @ReactMethod
    public void loginOrSkip(final ReadableMap config, final Promise promise) {

        mPromiseStore.put(PROMISE_LOGIN, promise);

        Membership membership = new Membership(getReactApplicationContext());
        membership.loginOrSkip(getReactApplicationContext().getCurrentActivity(), (resultMap) -> {

            WritableNativeMap params = Arguments.makeNativeMap(resultMap);
            if (promise != null) {
                promise.resolve(params);
            }
    },(code,message, extra) -> {

            if (promise != null) {
                promise.reject(code, message, extra);
            }


    },config.getString("device_language"),config.getString("device_token"));


    }


    /**
     * Resolves with whatever map Membership.logout reports; no error callback is passed.
     */
    @ReactMethod
    public void userLogoutSSO(final Promise promise) {

      Membership membership = new Membership(getReactApplicationContext().getCurrentActivity());
        membership.logout ( (resultMap) ->
        {
            WritableNativeMap params = Arguments.makeNativeMap(resultMap);
            if (promise != null) {
                promise.resolve(params);
            }
        });

    }

    @ReactMethod
    public void userRegisterCountrySSO(final ReadableMap config,final Promise promise) {

      Membership membership = new Membership(getReactApplicationContext().getCurrentActivity());
      // When eu_region is absent, the country overload without it is called; when present, its
      // boolean is passed as an extra argument.
      if(!config.hasKey("eu_region")) {
          membership.country(
                  (resultMap) ->
                  {
                      WritableNativeMap params = Arguments.makeNativeMap(resultMap);
                      if (promise != null) {
                          promise.resolve(params);
                      }
                  }
                  , (code, message, extra) ->
                  {
                      if (promise != null) {
                          promise.reject(code, message, extra);
                      }
                  } , config.getString("device_language")
          );
      }else{
          membership.country(
                  (resultMap) ->
                  {
                      WritableNativeMap params = Arguments.makeNativeMap(resultMap);
                      if (promise != null) {
                          promise.resolve(params);
                      }
                  }
                  , (code, message, extra) ->
                  {
                      if (promise != null) {
                          promise.reject(code, message, extra);
                      }
                  } , config.getString("device_language"),config.getBoolean("eu_region")
          );
      }

    }




    /**
     * Opens BBCL_MebershipActivity with the url's "token" query parameter in the "soical_data"
     * extra under Membership.INTENT_CODE, whose later result reaches the INTENT_CODE branch of
     * onActivityResult; this promise itself resolves right away with the config echoed back.
     */
    @ReactMethod
    public void mytvsuperlogin(final String url, final ReadableMap config, final Promise promise) {
        try {
           Uri uri = Uri.parse(url);
            Intent intent = new Intent(getReactApplicationContext().getCurrentActivity(), BBCL_MebershipActivity.class);
            intent.putExtra("soical_data",uri.getQueryParameter("token"));
            getReactApplicationContext().getCurrentActivity().startActivityForResult( intent,Membership.INTENT_CODE);


            WritableNativeMap params = Arguments.makeNativeMap(config.toHashMap());
            if (promise != null) {
                promise.resolve(params);
            }
        }catch (Exception e){
        if (promise != null) {
            promise.reject("","",e);
        }

        }

    }




    /**
     * Relays local broadcasts on "bbcl_membershipTracking" to JavaScript: the "data" extra, a
     * HashMap, is nested under "data" and emitted as a "tracking" event. showLoginPageSSO
     * registers it, and the INTENT_CODE branch of onActivityResult unregisters it.
     */
    private BroadcastReceiver handleTrackingSerial = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            WritableMap params = Arguments.createMap();

            HashMap<String,Object> msg = (HashMap<String,Object>)intent.getSerializableExtra("data");
            WritableMap eventMap = Arguments.makeNativeMap(msg);
            params.putMap("data",eventMap);
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("tracking",params);
        }
    };

    /**
     * Passes the configuration to Membership and resolves with the same config map without waiting
     * for any result from Membership.config.
     */
    @ReactMethod
    public void configMembership(final ReadableMap config, final String appId,final String appLanguage,final String superApiHost,final Promise promise) {
        Membership membership = new Membership(getReactApplicationContext().getCurrentActivity());
        membership.config(config.toHashMap(), appId,  appLanguage, superApiHost);


            WritableNativeMap params = Arguments.makeNativeMap(config.toHashMap());
            if (promise != null) {
                promise.resolve(params);
            }

    }

    /**
     * Stores the promise under PROMISE_LOGIN and starts the tracking relay before opening the
     * login screen, so tracking events sent while it is open reach JavaScript; the INTENT_CODE
     * branch of onActivityResult releases both.
     */
    @ReactMethod
    public void showLoginPageSSO(final ReadableMap config, final Promise promise) {

        mPromiseStore.put(PROMISE_LOGIN, promise);
        LocalBroadcastManager.getInstance(getReactApplicationContext().getCurrentActivity()).registerReceiver( handleTrackingSerial,  new IntentFilter("bbcl_membershipTracking"));

        Membership membership = new Membership(getReactApplicationContext().getCurrentActivity());
        membership.login(getReactApplicationContext().getCurrentActivity(), config.getString("device_language"),config.getString("device_token"));

                    }


    /**
     * A missing verify_type becomes an empty string before TVBID_MobileVerifyType.fromString,
     * while mobileNumber, areaCode and language are read without a presence check. The
     * INTENT_MOBILE_VERIFY branch of onActivityResult settles the stored promise.
     */
    @ReactMethod
    public void verifyMobile(final ReadableMap config, final Promise promise){

        mPromiseStore.put(PROMISE_MOBILE_VERIFY, promise);
        String verifyTypeStr = config.hasKey("verify_type") ? config.getString("verify_type") : "";
        TVBID_MobileVerifyType verifyType = TVBID_MobileVerifyType.fromString(verifyTypeStr);
        Membership membership = new Membership(getReactApplicationContext().getCurrentActivity());
        membership.verifyMobile(
                getReactApplicationContext().getCurrentActivity(),
                config.getString("mobileNumber"),
                config.getString("areaCode"),
                config.getString("language"),
                verifyType);
    }

    @ReactMethod
    public void closeMobileVerification(){
        final Activity myActivity = getReactApplicationContext().getCurrentActivity();
        Membership membership = new Membership(myActivity);
        membership.closeMobileVerification(myActivity);
    }

    /**
     * Resolves with the boolean returned by Membership.shouldCallLogin.
     */
    @ReactMethod
    public void shouldCallLoginOnResume(final Promise promise){


        Membership membership = new Membership(getReactApplicationContext().getCurrentActivity());
        boolean result = membership.shouldCallLogin();
        promise.resolve(result);
    }

    /**
     * Converts redirect_page with Membership.RedirectPage.fromString and parks the promise under
     * PROMISE_LOGIN as showLoginPageSSO does, but registers no tracking relay.
     */
    @ReactMethod
    public void loginOrGoToPage(final ReadableMap config, final Promise promise){
        mPromiseStore.put(PROMISE_LOGIN, promise);
        final String deviceLanguage = config.getString("device_language");

        final String deviceToken = config.getString("device_token");
        final String redirectPageString = config.getString("redirect_page");
        final Membership.RedirectPage redirectPage = Membership.RedirectPage.fromString(redirectPageString);

        final Activity myActivity = getReactApplicationContext().getCurrentActivity();
        Membership membership = new Membership(myActivity);
        membership.loginOrGoToPage(myActivity, deviceLanguage, deviceToken, redirectPage);
    }

    /**
     * Settled only through the callbacks given to Membership.changePassword; nothing is put in
     * mPromiseStore.
     */
    @ReactMethod
    public void changePassword(final ReadableMap config, final Promise promise) {
        final String oldPassword = config.getString("old_password");
        final String newPassword = config.getString("new_password");
        final Activity myActivity = getReactApplicationContext().getCurrentActivity();
        Membership membership = new Membership(myActivity);
        membership.changePassword(
            (resultMap) -> {
                WritableNativeMap params = Arguments.makeNativeMap(resultMap);
                if (promise != null) {
                    promise.resolve(params);
                }
            },
            (code, message, extra) -> {
                if (promise != null) {
                    promise.reject(code, message, extra);
                }
            },
            oldPassword, newPassword
        );
    }

    @Override
    public String getName() {
        return REACT_MODULE_NAME;
    }
}
