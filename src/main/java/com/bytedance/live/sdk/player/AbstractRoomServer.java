/*
 * Base for one live room session. start authenticates with the activity id and token, choosing the
 * v2 call for CUSTOM mode, then fetches room data with the returned token. On success it stores
 * the data and exchanged token, hands off to the subclass through requestRoomDataSuccess,
 * registers a public nickname and logs a ready event; failures reach the listener and are logged
 * as player errors. The class also owns the EventBus and LanguageManager that ServiceApi and views
 * attach to, receives network changes as a NetEvent, and requests or releases audio focus.
 * closeRoom marks a pending room-data reply to be dropped and tears down audio and floating-player
 * state.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.live.sdk.log.Events;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.listener.ITVULiveRoomServerListener;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.net.NetBroadcastReceiver;
import com.bytedance.live.sdk.player.net.NetEvent;
import com.bytedance.live.sdk.player.view.FloatingShoppingCardView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRoomServer implements NetEvent {

    protected static final String TAG = "RoomService";
    protected ServiceApi mServiceApi;
    protected long mActivityId;
    protected String mToken;
    protected long mUserId;
    protected String mUserName;
    protected long mExternalUserId;
    protected Context mContext;
    protected ITVULiveRoomServerListener mListener;
    protected FloatingShoppingCardView mFloatingShoppingCardView;
    protected NetBroadcastReceiver mNetBroadcastReceiver;
    protected JSONObject mRoomData;
    protected RoomDataLooper mRoomDataLooper;
    /**
     * Set by closeRoom. A room-data reply that arrives while this is true is dropped and clears
     * the flag, so only one pending reply is swallowed.
     */
    protected boolean mIsCloseRoom;
    protected EventBus mEventBus;
    protected LanguageManager mLanguageManager;
    /**
     * Defaults to PUBLIC. Only PUBLIC rooms register a comment nickname, and only CUSTOM uses the
     * v2 authentication call.
     */
    public TVULiveRoom.TVURoomAuthMode mRoomAuthMode = TVULiveRoom.TVURoomAuthMode.PUBLIC;
    protected LanguageModel mLanguageModel;
    /**
     * Token returned by authentication and used for the room-data request. It is stored on
     * room-data success or set directly through setExchangedToken.
     */
    protected String mExchangedToken;
    protected AudioManager mAudioManager;
    protected AudioManager.OnAudioFocusChangeListener mAudioFocusListener;
    protected AudioFocusRequest mAudioFocusRequest;//audiofocus
    protected boolean mIsFromFloatWindow;
    /**
     * Set by the host. The focus listener reacts to a loss only while this flag or
     * FloatManager.sIsFloating is true, and clears this flag after acting.
     */
    protected boolean mIsBackGround;

    public AbstractRoomServer(Context context, long videoId, String token) {
        mContext = context;
        mActivityId = videoId;
        mToken = token;
        mEventBus = new EventBus();
        mLanguageManager = new LanguageManager(mContext);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        //audio focus change listeners
        mAudioFocusListener = focusChange -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.d(TAG, "RoomServer focusChange: " + focusChange);
                    if (FloatManager.sIsFloating || mIsBackGround) {
                        lostAudioFocus();
                        mIsBackGround = false;
                    }
                    break;
                default:
                    break;
            }
        };
        // Analytics is initialised here, before any path in this class sends an event.
        Logger.init(context);

        Log.d("RoomService", "SDK = 1.3.0");
    }

    /**
     * setListener should be called first, because the error branches of the authentication-success
     * callback call mListener without a null check.
     */
    public void start() {
        ServiceApi.ResultCallback<String> loginResultCallback = new ServiceApi.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response).optJSONObject("Result");
                    // A missing "Result" object makes jsonObject null, which is reported like a
                    // failed authentication.
                    if (jsonObject != null && jsonObject.optBoolean("status")) {
                        // A login that is accepted but carries an empty token still counts as
                        // failure. For example, {"Result":{"status":true,"token":""}} logs
                        // PLAYER_ERROR with error_code 1 and reports ERR_BAD_DATA.
                        String token = jsonObject.optString("token");
                        if (TextUtils.isEmpty(token)) {
                            JSONObject json = new JSONObject();
                            json.put(Events.Key.ACTIVITY_ID, mActivityId);
                            json.put(Events.Key.ERROR_CODE, 1);
                            Logger.onEvent(Events.PLAYER_ERROR, json);
                            mListener.onGetRoomDataFailed(ITVULiveRoomServerListener.ERR_BAD_DATA, null);
                            return;
                        }
                        // User fields are stored before the room request so that initServiceApi
                        // can copy them later. Missing numbers read as 0 and a missing nickname
                        // reads as an empty string.
                        mUserName = jsonObject.optString("Nickname");
                        mExternalUserId = jsonObject.optLong("ExternalUserId");
                        mUserId = jsonObject.optLong("UserId");
                        Log.d(TAG, "onSuccess: custom mode " + "mExternalUserId：" + mExternalUserId + " mUserName: " + mUserName + " UserId：" + mUserId);
                        getRoomData(token);
                    } else {
                        //获取token失败
                        JSONObject json = new JSONObject();
                        json.put(Events.Key.ACTIVITY_ID, mActivityId);
                        json.put(Events.Key.ERROR_CODE, 1);
                        Logger.onEvent(Events.PLAYER_ERROR, json);
                        mListener.onGetRoomDataFailed(ITVULiveRoomServerListener.ERR_BAD_DATA, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Log.i(TAG, "onFailed: ");
                removeAndHideLoading();
                if (mListener != null) {
                    mListener.onGetRoomDataFailed(code, message);
                }
                JSONObject json = new JSONObject();
                try {
                    json.put(Events.Key.ACTIVITY_ID, mActivityId);
                    json.put(Events.Key.ERROR_CODE, 1);
                    json.put(Events.Key.SUB_CODE, -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.onEvent(Events.PLAYER_ERROR, json);
            }
        };


        // A null mode takes the standard authentication call, the same as PUBLIC.
        if (mRoomAuthMode != null && mRoomAuthMode == TVULiveRoom.TVURoomAuthMode.CUSTOM) {
            ServiceApi.authenticationV2(mActivityId, mToken, loginResultCallback);
        } else {
            ServiceApi.authentication(mActivityId, mToken, loginResultCallback);
        }
    }


    /**
     * @param exchangeToken 授权接口返回的token
     */
    public void getRoomData(String exchangeToken) {
        // The token passed in is stored only after the room data is accepted, so a rejected or
        // limited room leaves mExchangedToken unchanged.
        ServiceApi.getRoomData(mActivityId, exchangeToken, new ServiceApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response).optJSONObject("Result");
                    if (jsonObject != null) {
                        JSONObject basic = jsonObject.optJSONObject("Basic");
                        if (basic != null) {
                            // Rooms limited to PC pages are rejected. IsPageLimitEnable 1 with
                            // PageLimitType "pc" gives ERR_LIMITED_ROOM and keeps no data, while
                            // "pc" with the switch at 0 goes ahead.
                            if (basic.optInt("IsPageLimitEnable") == 1 && "pc".equals(basic.optString("PageLimitType"))) {
                                if (mListener != null) {
                                    mListener.onGetRoomDataFailed(ITVULiveRoomServerListener.ERR_LIMITED_ROOM, "room limit only pc!");
                                }
                                return;
                            } else {
                                Log.e(TAG, "get room data success!");
                                // The data and token are kept even when the room was closed in the
                                // meantime.
                                mRoomData = jsonObject;
                                mExchangedToken = exchangeToken;
                                // registerIfNeed calls mServiceApi, so initServiceApi must have
                                // run by this point, either from requestRoomDataSuccess or
                                // earlier.
                                if (!mIsCloseRoom) {
                                    requestRoomDataSuccess();
                                    registerIfNeed();

                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put(Events.Key.ACTIVITY_ID, mActivityId);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Logger.onEvent(Events.PLAYER_READY, json);
                                } else {
                                    // A closed room consumes the flag instead of starting, so the
                                    // next room-data reply is handled normally.
                                    mIsCloseRoom = false;
                                }
                                return;
                            }
                        }
                    }
                    Log.e(TAG, "error: get room data failed!");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is reported with code 1 and the parser's message; no
                    // analytics event is sent on this path.
                    if (mListener != null) {
                        mListener.onGetRoomDataFailed(1, e.getLocalizedMessage());
                    }

                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.e(TAG, "error: get room data failed!");
                if (mListener != null) {
                    mListener.onGetRoomDataFailed(code, msg);
                }
                Logger.onEvent(Events.PLAYER_ERROR);
            }
        });
    }

    /**
     * Registers only in PUBLIC mode with a nickname that is non-blank after trimming, so "  " is
     * skipped. Other modes, including null, only log. Requires mServiceApi to be set.
     */
    private void registerIfNeed() {
        String commentNickName = CustomSettings.Holder.mSettings.getPublicCommentNickName();
        Log.d(TAG, "registerIfNeed: " + commentNickName);
        if (mRoomAuthMode == TVULiveRoom.TVURoomAuthMode.PUBLIC &&
                commentNickName != null &&
                !TextUtils.isEmpty(commentNickName.trim())) {
            mServiceApi.registerNickName(CustomSettings.Holder.mSettings.getPublicCommentNickName(), mContext);
        } else if (mRoomAuthMode != TVULiveRoom.TVURoomAuthMode.PUBLIC) {
            Log.d(TAG, "registerIfNeed: mRoomAuthModeValidateFail");
        }
    }

    /**
     * The null check makes registration happen at most once per instance; this object then
     * receives changes through NetEvent.
     */
    protected void startNetworkListen() {
        //监听网络变化
        if (mNetBroadcastReceiver == null) {
            mNetBroadcastReceiver = new NetBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            mContext.registerReceiver(mNetBroadcastReceiver, filter);
            mNetBroadcastReceiver.setNetEvent(this);
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false if the service or the
     * network list is missing.
     */
    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Needs mRoomData and mExchangedToken from a room-data success, plus the user fields from
     * authentication. Each call creates a new ServiceApi, wires it to this room's EventBus and
     * adds it as a language listener.
     */
    protected void initServiceApi() {
        mServiceApi = new ServiceApi(mRoomData, mActivityId, mExchangedToken);
        mServiceApi.setNickname(mUserName);
        mServiceApi.setUserId(mUserId);
        mServiceApi.setExternalUserId(mExternalUserId);
        mServiceApi.setEventBus(mEventBus);
        mLanguageManager.addListener(mServiceApi);
    }

    public ServiceApi getServiceApi() {
        return mServiceApi;
    }

    /**
     * Polling pauses and resumes with the host lifecycle; both calls do nothing until a looper is
     * assigned.
     */
    public void onResume() {
        if (mRoomDataLooper != null)
            mRoomDataLooper.continuePolling();
    }

    public void onPause() {
        if (mRoomDataLooper != null)
            mRoomDataLooper.stopPolling();
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setListener(ITVULiveRoomServerListener listener) {
        mListener = listener;
    }

    protected abstract void lostAudioFocus();

    /**
     * Marks the room closed so that a room-data reply still in flight is dropped, then tears down
     * audio and the floating player.
     */
    public void closeRoom() {
        mIsCloseRoom = true;
        // This must run before the fields below are cleared, because abandoning focus needs the
        // same listener or request used to gain it. Once they are nulled, releaseAudioFocus finds
        // no listener and abandons nothing.
        releaseAudioFocus();

        mAudioFocusListener = null;
        mAudioFocusRequest = null;
        mAudioManager = null;
        if (FloatManager.getInstance() != null) {
            FloatManager.getInstance().setContextNull();
            FloatManager.getInstance().destroyPlayer();
        }
        // After this, releaseAudioFocus cannot recreate mAudioManager, and it returns 0 if
        // mAudioManager was null.
        mContext = null;
    }

    /**
     * A null mode leaves CustomSettings unchanged. start and registerIfNeed then treat it as
     * neither CUSTOM nor PUBLIC.
     */
    public void setRoomAuthMode(TVULiveRoom.TVURoomAuthMode authMode) {
        mRoomAuthMode = authMode;
        if (mRoomAuthMode != null) {
            CustomSettings.Holder.mSettings.setMode(authMode.value);
        }
    }

    public LanguageManager getLanguageManager() {
        return mLanguageManager;
    }

    /**
     * languageModel must be non-null; it is attached to this room's EventBus.
     */
    public void setLanguageModel(LanguageModel languageModel) {
        mLanguageModel = languageModel;
        mLanguageModel.setEventBus(mEventBus);
    }

    public void addLanguageManagerListener(LanguageManager.LanguageManagerListener listener) {
        mLanguageManager.addListener(listener);
    }

    public long getActivityId() {
        return mActivityId;
    }

    public String getExchangedToken() {
        return mExchangedToken;
    }

    /**
     * Setting the token this way also marks the room as coming from the float window.
     */
    public void setExchangedToken(String mExchangedToken) {
        this.mExchangedToken = mExchangedToken;
        mIsFromFloatWindow = true;
    }

    public void setIsBackGround(boolean isBackGround) {
        mIsBackGround = isBackGround;
    }

    protected abstract void removeAndHideLoading();

    protected abstract void requestRoomDataSuccess();

    /**
     * The card view is also registered to follow language changes.
     */
    public void setFloatingShoppingCardView(FloatingShoppingCardView floatingShoppingCardView) {
        mFloatingShoppingCardView = floatingShoppingCardView;
        mLanguageManager.addListener(floatingShoppingCardView);
    }

    /**
     * Returns 0 after closeRoom has nulled the manager. Below API 26 it asks for transient gain on
     * the music stream. From 26 it builds one request for full gain and keeps it, so
     * releaseAudioFocus can abandon that same object. Otherwise the AudioManager result is
     * returned, e.g. 1 for granted or 2 for delayed, since delayed gain is accepted.
     */
    public int requestAudioFocus() {
        if (mAudioManager == null) return 0;
        int result;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Request audio focus for play back
            result = mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            Log.d(TAG, "requestAudioFocus: SDK_INT < 26 =" + result);
        } else {
            if (mAudioFocusRequest == null) {
                mAudioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setAcceptsDelayedFocusGain(true)
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(mAudioFocusListener)
                        .build();
            }
            result = mAudioManager.requestAudioFocus(mAudioFocusRequest);
            Log.d(TAG, "requestAudioFocus: SDK_INT >= 26 =" + result);
        }

        return result;
    }

    /**
     * Recreates the manager from mContext when only the manager was cleared. Returns 0 when there
     * is nothing to abandon, for example when there is no listener, or on API 26+ when no request
     * has been built yet.
     */
    public int releaseAudioFocus() {
        Log.d(TAG, "releaseAudioFocus: ");
        if (mAudioManager == null && mContext != null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }

        int result = 0;
        if (mAudioManager != null && mAudioFocusListener != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                result = mAudioManager.abandonAudioFocus(mAudioFocusListener);
                Log.d(TAG, "releaseAudioFocus: SDK_INT < 26 =" + result);
            } else {
                if (mAudioFocusRequest != null) {
                    result = mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                    Log.d(TAG, "releaseAudioFocus: SDK_INT >= 26 =" + result);
                }
            }
        }

        return result;
    }
}
