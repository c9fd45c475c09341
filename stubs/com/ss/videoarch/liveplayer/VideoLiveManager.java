// Stand-in for the live player engine (com.ss.videoarch.liveplayer, not served). It renders
// nothing: it takes the stream URLs and the surface and reports through the ILiveListener the
// states a real player goes through (prepared, first frame once it plays onto a surface, stop), so
// the callers' paths run.
package com.ss.videoarch.liveplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.videoarch.liveplayer.log.LiveError;
import com.ss.videoarch.liveplayer.model.LiveURL;

import java.util.HashMap;
import java.util.Map;

public class VideoLiveManager implements ILivePlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ILiveListener mListener;
    private final Map<Integer, Object> mOptions = new HashMap<>();
    private LiveURL[] mUrls;
    private Surface mSurface;
    private boolean mPlaying;
    private boolean mPrepared;
    private boolean mFrameShown;
    private boolean mReleased;

    private VideoLiveManager(Builder builder) {
        mListener = builder.mListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public void setPlayURLs(LiveURL[] urls) {
        mUrls = urls;
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        mHandler.post(this::showFirstFrame);
    }

    /** A holder stands for its surface; null clears it. */
    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        setSurface(holder == null ? null : holder.getSurface());
    }

    private void showFirstFrame() {
        if (mPrepared && mSurface != null && !mFrameShown) {
            mFrameShown = true;
            mListener.onFirstFrame(false);
        }
    }

    /** Without a URL the player reports an error; otherwise it prepares and shows a first frame. */
    @Override
    public void play() {
        if (mReleased || mPlaying) {
            return;
        }
        if (mUrls == null || mUrls.length == 0 || mUrls[0] == null) {
            mHandler.post(() -> mListener.onError(new LiveError(-100002, "no play url", null)));
            return;
        }
        mPlaying = true;
        mHandler.post(() -> {
            if (!mPlaying) {
                return;
            }
            mPrepared = true;
            mListener.onPrepared();
            showFirstFrame();
        });
    }

    @Override
    public void stop() {
        mPlaying = false;
        mPrepared = false;
        mFrameShown = false;
    }

    @Override
    public void release() {
        stop();
        mReleased = true;
        mSurface = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void setIntOption(int key, int value) {
        mOptions.put(key, value);
    }

    @Override
    public void setStringOption(int key, String value) {
        mOptions.put(key, value);
    }

    @Override
    public void setStreamInfo(String streamInfo) {
    }

    public static class Builder {
        private ILiveListener mListener;

        public Builder setListener(ILiveListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setPlayerType(int type) {
            return this;
        }

        public Builder setProjectKey(String key) {
            return this;
        }

        public Builder setNetworkClient(INetworkClient client) {
            return this;
        }

        public Builder setForceHttpDns(boolean force) {
            return this;
        }

        public Builder setForceTTNetHttpDns(boolean force) {
            return this;
        }

        public Builder setRetryTimeout(int timeout) {
            return this;
        }

        public Builder setStallRetryInterval(long interval) {
            return this;
        }

        public Builder setVideoFormat(String format) {
            return this;
        }

        public Builder setResolution(String resolution) {
            return this;
        }

        public Builder setEnableResolutionAutoDegrade(boolean enable) {
            return this;
        }

        public Builder setEnableSwitchMainAndBackUpURL(boolean enable) {
            return this;
        }

        public Builder setSeiCheckTimeOut(long timeout) {
            return this;
        }

        public Builder setSettingsBundle(ILiveSettingBundle bundle) {
            return this;
        }

        public VideoLiveManager build() {
            return new VideoLiveManager(this);
        }
    }
}
