// Stand-in for the on-demand video engine (com.ss.ttvideoengine, not served). The engine needs the
// video licence that MainApplication adds, and LicenseManager (stubs/com/prirovio/ttlicense2)
// refuses every licence, so none is loaded: play() plays nothing and reports a licence error
// through VideoEngineSimpleCallback.onError, and the players' error paths run.
// Playback states: 0 stopped, 3 error.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.utils.Error;

public class TTVideoEngine {
    private static final int PLAYBACK_STATE_STOPPED = 0;
    private static final int PLAYBACK_STATE_ERROR = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoEngineSimpleCallback mCallback = new VideoEngineSimpleCallback();
    private Resolution mResolution = Resolution.Standard;
    private int mState = PLAYBACK_STATE_STOPPED;

    public TTVideoEngine(Context context, int type) {
    }

    public void setIntOption(int key, int value) {
    }

    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) {
        mCallback = callback != null ? callback : new VideoEngineSimpleCallback();
    }

    public void setPlaybackParams(PlaybackParams params) {
    }

    public void setLooping(boolean looping) {
    }

    public void setVideoID(String videoId) {
    }

    public void setPlayAuthToken(String token) {
    }

    public void setSurface(Surface surface) {
    }

    /** No licence is loaded, so nothing plays: the engine reports a licence error. */
    public void play() {
        mState = PLAYBACK_STATE_ERROR;
        Error error = new Error("kTTVideoErrorDomainLicense", -1, "no video licence is loaded");
        mHandler.post(() -> mCallback.onError(error));
    }

    public void pause() {
    }

    public void stop() {
        mState = PLAYBACK_STATE_STOPPED;
    }

    public void release() {
        mState = PLAYBACK_STATE_STOPPED;
        mHandler.removeCallbacksAndMessages(null);
    }

    public int getPlaybackState() {
        return mState;
    }

    public int getLoadState() {
        return 0;
    }

    public int getCurrentPlaybackTime() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /** Nothing is loaded, so a seek fails. */
    public void seekTo(int msec, SeekCompletionListener listener) {
        if (listener != null) {
            mHandler.post(() -> listener.onCompletion(false));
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
