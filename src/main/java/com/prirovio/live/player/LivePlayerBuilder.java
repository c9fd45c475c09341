/*
 * Wraps the live player library's builder. The constructor creates the underlying builder and
 * picks an app-log engine. Each setter stores its value in a field and forwards it to that builder
 * immediately. build checks the required pieces, creates the player, sets two numbered options on
 * it and pushes any pull settings found in the global SDK parameters. The listener installed here
 * delegates every callback to the caller's listener and also copies monitor logs into the app-log
 * engine. A static initializer tries to load two native libraries on first use, logging instead of
 * failing if either is missing.
 */
package com.prirovio.live.player;

import android.content.Context;
import android.text.TextUtils;

import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.env.Env;
import com.prirovio.common.globalsettings.GlobalSdkParams;
import com.ss.videoarch.liveplayer.ILiveListener;
import com.ss.videoarch.liveplayer.ILivePlayer;
import com.ss.videoarch.liveplayer.ILiveSettingBundle;
import com.ss.videoarch.liveplayer.INetworkClient;
import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveError;
import com.ss.videoarch.liveplayer.log.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayerBuilder {
    private static String TAG = LivePlayerBuilder.class.getSimpleName();

    final Context mContext;

    ILiveListener mListener;

    INetworkClient mNetworkClient;
    String mProjectKey;
    VideoLiveManager.Builder builder;

    /**
     * These defaults are only recorded locally; they reach the underlying builder only when the
     * matching setter is called.
     */
    boolean mForceHttpDns = false;
    boolean mForceTTNetHttpDns = false;
    /**
     * One minute in milliseconds: 1 * 60 * 1000 = 60000.
     */
    int mRetryTimeout = 1 * 60 * 1000;
    int mPlayerType = 1;
    String mResolution = "origin";
    String mVideoFormat = "flv";
    boolean mEnableResolutionAutoDegrade = false;
    boolean mEnableSwitchMainAndBackupUrl = true;
    ILiveSettingBundle mSettingsBundle;

    public long mStallRetryTimeInterval = 10000;           // default 10s
    public long mUploadLogInterval = 60000;              // default 60s
    public long mSeiCheckTimeOut = 8000;                 // default 8s

    /**
     * The value sent with option 80 in setLicense.
     */
    int ENABEL = 1;

    private ILivePlayer mLivePlayer;
    private IAppLogEngine mILogMonitor;

    /**
     * Private, so callers go through newBuilder. The underlying builder exists before any setter
     * runs, which is why the setters' null checks normally pass.
     */
    private LivePlayerBuilder(Context ctx) {
        mContext = ctx;
        builder = VideoLiveManager.newBuilder(mContext);
        initMonitorLog();
    }

    static {
        // Runs once, when the class is initialized, before the first builder is created.
        loadToBLibrary();
    }

    private static void loadToBLibrary() {
        MyLog.i(TAG, TAG + ", loadToBLibrary");
        try {
            // Each library is loaded in its own try block, so a failure on the first does not stop
            // the second; the error message is logged and class loading continues.
            System.loadLibrary("ttlicense");
        } catch (UnsatisfiedLinkError e) {
            MyLog.i(TAG, TAG + ", " + e.getMessage());
        }
        try {
            System.loadLibrary("avmdl");
        } catch (UnsatisfiedLinkError e) {
            MyLog.i(TAG, TAG + ", " + e.getMessage());
        }
    }

    public static LivePlayerBuilder newBuilder(Context ctx) {
        return new LivePlayerBuilder(ctx);
    }

    private void initMonitorLog() {
        // The engine from Env is preferred. Otherwise the reflective DefaultAppLogMonitor is used,
        // so the field is non-null after this.
        mILogMonitor = Env.getAppLogClient();
        if (mILogMonitor == null) {
            mILogMonitor = new DefaultAppLogMonitor();
        }
        if (mILogMonitor != null) {
            // With the default monitor, these print empty strings unless some upload has already
            // run its reflective lookup.
            MyLog.i(TAG, TAG + ", UUID: " + mILogMonitor.getUUID());
            MyLog.i(TAG, TAG + ", DID: " + mILogMonitor.getDeviceID());
        }
    }

    public LivePlayerBuilder setListener(ILiveListener listener) {
        // A null listener is ignored and leaves any earlier one in place; build throws if none was
        // ever set.
        if (listener == null) {
            MyLog.i(TAG, TAG + ", setListener ==null ");
            return this;
        }
        // The wrapper forwards each callback unchanged to the captured listener; only onMonitorLog
        // adds work.
        mListener = new ILiveListener() {
            @Override
            public void onError(LiveError error) {
                listener.onError(error);
            }

            @Override
            public void onFirstFrame(boolean isAudio) {
                listener.onFirstFrame(isAudio);
            }

            @Override
            public void onStallStart() {
                listener.onStallStart();
            }

            @Override
            public void onStallEnd() {
                listener.onStallEnd();
            }


            @Override
            public void onVideoRenderStall(int stalledTime) {
                listener.onVideoRenderStall(stalledTime);
            }

            @Override
            public void onAudioRenderStall(int stalledTime) {
                listener.onAudioRenderStall(stalledTime);
            }

            @Override
            public void onCompletion() {
                listener.onCompletion();
            }

            @Override
            public void onPrepared() {
                listener.onPrepared();
            }

            @Override
            public void onAbrSwitch(String resolution) {
                listener.onAbrSwitch(resolution);
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                listener.onVideoSizeChanged(width, height);
            }

            @Override
            public void onSeiUpdate(String sei) {
                listener.onSeiUpdate(sei);
            }

            @Override
            public void onMonitorLog(JSONObject monitorLog, String source) {
                // The caller receives the log first. Because the same object is then mutated, any
                // reference the caller keeps will also contain module_id.
                listener.onMonitorLog(monitorLog, source);
                if (mILogMonitor != null && monitorLog != null) {

                    try {
                        // Tags the log with module_id 3. The source string becomes the event name
                        // inside the engine, for example source "live_client_monitor_log" is
                        // uploaded under that key.
                        monitorLog.put("module_id", 3);
                        mILogMonitor.onUpload(source, monitorLog);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReportALog(int level, String msg) {
                listener.onReportALog(level, msg);
            }

            @Override
            public void onCacheFileCompletion() {
                listener.onCacheFileCompletion();
            }

            @Override
            public void onResolutionDegrade(String resolution) {
                listener.onResolutionDegrade(resolution);
            }
        };
        // The wrapper is registered on the underlying builder at once; calling setListener again
        // replaces it there too.
        if (builder != null) {
            builder.setListener(mListener);
        }
        MyLog.i(TAG, TAG + ", setListener() ");

        return this;
    }

    public LivePlayerBuilder setPlayerType(int playType) {
        mPlayerType = playType;
        if (builder != null) {
            builder.setPlayerType(mPlayerType);
        }
        return this;
    }

    public LivePlayerBuilder setProjectKey(String key) {
        mProjectKey = key;
        if (builder != null) {
            builder.setProjectKey(mProjectKey);
        }

        return this;
    }

    public LivePlayerBuilder setNetworkClient(INetworkClient client) {
        mNetworkClient = client;
        if (builder != null) {
            builder.setNetworkClient(mNetworkClient);
        }
        return this;
    }

    public LivePlayerBuilder setForceHttpDns(boolean forceHttpDns) {
        mForceHttpDns = forceHttpDns;
        if (builder != null) {
            builder.setForceHttpDns(mForceHttpDns);
        }
        return this;
    }

    public LivePlayerBuilder setForceTTNetHttpDns(boolean forceTTNetHttpDns) {
        mForceTTNetHttpDns = forceTTNetHttpDns;
        if (builder != null) {
            builder.setForceTTNetHttpDns(mForceTTNetHttpDns);
        }
        return this;
    }

    public LivePlayerBuilder setRetryTimeout(int retryTimeout) {
        mRetryTimeout = retryTimeout;
        if (builder != null) {
            builder.setRetryTimeout(mRetryTimeout);
        }
        return this;
    }

    //Stall Retry间隔
    public LivePlayerBuilder setStallRetryInterval(long stallRetryInterval) {
        mStallRetryTimeInterval = stallRetryInterval;
        if (builder != null) {
            builder.setStallRetryInterval(mStallRetryTimeInterval);
        }
        return this;
    }

    public LivePlayerBuilder setResolution(String resolution) {
        mResolution = resolution;
        if (builder != null) {
            builder.setResolution(mResolution);
        }
        return this;
    }

    public LivePlayerBuilder setVideoFormat(String videoFormat) {
        mVideoFormat = videoFormat;
        if (builder != null) {
            builder.setVideoFormat(mVideoFormat);
        }
        return this;
    }

    public LivePlayerBuilder setEnableResolutionAutoDegrade(boolean enableResolutionAutoDegrade) {
        mEnableResolutionAutoDegrade = enableResolutionAutoDegrade;
        if (builder != null) {
            builder.setEnableResolutionAutoDegrade(mEnableResolutionAutoDegrade);
        }
        return this;
    }

    public LivePlayerBuilder setEnableSwitchMainAndBackUpURL(boolean enableSwitchMainAndBackUpURL) {
        mEnableSwitchMainAndBackupUrl = enableSwitchMainAndBackUpURL;
        if (builder != null) {
            builder.setEnableSwitchMainAndBackUpURL(mEnableSwitchMainAndBackupUrl);
        }
        return this;
    }

    public LivePlayerBuilder setSeiCheckTimeOut(long seiTimeOut) {
        mSeiCheckTimeOut = seiTimeOut;
        if (builder != null) {
            builder.setSeiCheckTimeOut(mSeiCheckTimeOut);
        }
        return this;
    }

    public LivePlayerBuilder setSettingsBundle(ILiveSettingBundle bundle) {
        mSettingsBundle = bundle;
        if (builder != null) {
            builder.setSettingsBundle(mSettingsBundle);
        }
        return this;
    }

    /**
     * The checks run in order, so the exception names the first missing piece. mContext and
     * builder come from the constructor, so in practice the listener and the network client are
     * what callers must supply.
     */
    public ILivePlayer build() {
        if (mContext == null) {
            throw new IllegalArgumentException("mContext should not be null");
        }
        if (mListener == null) {
            throw new IllegalArgumentException("mListener should not be null");
        }
        if (mNetworkClient == null) {
            throw new IllegalArgumentException("mNetworkClient should not be null");
        }

        if (builder == null) {
            throw new IllegalArgumentException("builder should not be null");
        }

        // Each call creates a new player and keeps it in mLivePlayer. The two configuration steps
        // below read that field, so they must follow it.
        mLivePlayer = builder.build();
        setLicense();
        setSDKParams();

        return mLivePlayer;
    }

    private void setLicense() {
        // 配置账号开通拉流SDK
        if (mLivePlayer != null) {
            mLivePlayer.setIntOption(80, ENABEL);
            mLivePlayer.setStringOption(81, "live_pull");
        }
    }

    private void setSDKParams() {
        // Reads sdk_params.live_pull_settings from the global settings. For
        // {"sdk_params":{"live_pull_settings":"abc"}} the string "abc" goes to setStreamInfo. A
        // missing key gives optString's empty string, which TextUtils.isEmpty skips.
        JSONObject dynamicSettings = GlobalSdkParams.getInstance().getSettings();
        if (dynamicSettings != null && mLivePlayer != null) {
            JSONObject sdkParams = dynamicSettings.optJSONObject("sdk_params");
            if (sdkParams != null) {
                String pullSetting = sdkParams.optString("live_pull_settings");
                MyLog.i(TAG, TAG + " pullSetting: " + pullSetting);
                if (!TextUtils.isEmpty(pullSetting)) {
                    mLivePlayer.setStreamInfo(pullSetting);
                }
            }
        }
    }
}
