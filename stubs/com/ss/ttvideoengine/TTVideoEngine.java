// Stand-in for the on-demand video engine (com.ss.ttvideoengine, not served). It decodes
// nothing: it takes the video id and the surface, keeps a playback clock, and reports through
// VideoEngineSimpleCallback the states a real engine goes through (prepare, prepared, render
// start, playing, paused, stopped), so the callers' paths run. Every video it plays lasts
// DURATION_MS; at its end the engine stops and reports completion (or starts over when looping).
// Playback states: 0 stopped, 1 playing, 2 paused, 3 error; load state 1 playable.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.utils.Error;

import java.util.HashMap;
import java.util.Map;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    /** The nominal length of every video. */
    public static final int DURATION_MS = 60_000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> mOptions = new HashMap<>();
    private VideoEngineSimpleCallback mCallback = new VideoEngineSimpleCallback();
    private PlaybackParams mParams = new PlaybackParams();
    private Resolution mResolution = Resolution.Standard;
    private String mVideoId;
    private String mPlayAuthToken;
    private Surface mSurface;
    private boolean mLooping;
    private boolean mPrepared;
    private int mState = PLAYBACK_STATE_STOPPED;
    private long mPositionMs;
    private long mStartedAt;
    private final Runnable mEnd = this::reachEnd;

    public TTVideoEngine(Context context, int type) {
    }

    public void setIntOption(int key, int value) {
        mOptions.put(key, value);
    }

    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) {
        mCallback = callback != null ? callback : new VideoEngineSimpleCallback();
    }

    public void setPlaybackParams(PlaybackParams params) {
        mPositionMs = currentPosition();
        mStartedAt = SystemClock.elapsedRealtime();
        mParams = params;
        scheduleEnd();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoID(String videoId) {
        mVideoId = videoId;
        mPrepared = false;
        mPositionMs = 0;
    }

    public void setPlayAuthToken(String token) {
        mPlayAuthToken = token;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    /** Without a video id the engine reports an error; otherwise it prepares once and plays. */
    public void play() {
        if (mState == PLAYBACK_STATE_PLAYING) {
            return;
        }
        if (mVideoId == null || mVideoId.isEmpty()) {
            mState = PLAYBACK_STATE_ERROR;
            Error error = new Error("kTTVideoErrorDomainFetchingInfo", -9997, "no video id");
            mHandler.post(() -> mCallback.onError(error));
            return;
        }
        boolean firstPlay = !mPrepared;
        mPrepared = true;
        mState = PLAYBACK_STATE_PLAYING;
        mStartedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
        mHandler.post(() -> {
            if (firstPlay) {
                mCallback.onPrepare(this);
                mCallback.onPrepared(this);
                mCallback.onLoadStateChanged(this, 1);
                if (mSurface != null) {
                    mCallback.onRenderStart(this);
                }
            }
            mCallback.onPlaybackStateChanged(this, mState);
        });
    }

    public void pause() {
        changeState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        changeState(PLAYBACK_STATE_STOPPED);
        mPositionMs = 0;
    }

    public void release() {
        mState = PLAYBACK_STATE_STOPPED;
        mSurface = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    private void changeState(int state) {
        if (mState == state) {
            return;
        }
        mPositionMs = currentPosition();
        mState = state;
        scheduleEnd();
        mHandler.post(() -> mCallback.onPlaybackStateChanged(this, state));
    }

    private long currentPosition() {
        if (mState != PLAYBACK_STATE_PLAYING) {
            return mPositionMs;
        }
        return Math.min(DURATION_MS, mPositionMs + (long) ((SystemClock.elapsedRealtime() - mStartedAt) * mParams.getSpeed()));
    }

    /** Plans the end of the video from the position and speed; only a playing engine reaches it. */
    private void scheduleEnd() {
        mHandler.removeCallbacks(mEnd);
        if (mState == PLAYBACK_STATE_PLAYING) {
            mHandler.postDelayed(mEnd, (long) ((DURATION_MS - currentPosition()) / mParams.getSpeed()));
        }
    }

    private void reachEnd() {
        mPositionMs = 0;
        mStartedAt = SystemClock.elapsedRealtime();
        if (mLooping) {
            scheduleEnd();
        } else {
            mState = PLAYBACK_STATE_STOPPED;
            mCallback.onPlaybackStateChanged(this, mState);
        }
        mCallback.onCompletion(this);
    }

    public int getPlaybackState() {
        return mState;
    }

    public int getLoadState() {
        return mPrepared ? 1 : 0;
    }

    public int getCurrentPlaybackTime() {
        return (int) currentPosition();
    }

    public int getDuration() {
        return mPrepared ? DURATION_MS : 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        mPositionMs = Math.min(msec, DURATION_MS);
        mStartedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
        if (listener != null) {
            mHandler.post(() -> listener.onCompletion(mPrepared));
        }
    }

    public Resolution[] supportedResolutionTypes() {
        return Resolution.values();
    }

    public void configResolution(Resolution resolution) {
        mResolution = resolution;
    }

    public Resolution getCurrentResolution() {
        return mResolution;
    }
}
