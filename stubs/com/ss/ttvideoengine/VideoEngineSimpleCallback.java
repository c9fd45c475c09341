// Stand-in for the video engine's callback (com.ss.ttvideoengine, not served): every callback
// does nothing unless overridden.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public class VideoEngineSimpleCallback {
    public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
    }

    public void onLoadStateChanged(TTVideoEngine engine, int state) {
    }

    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    }

    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    public void onPrepare(TTVideoEngine engine) {
    }

    public void onPrepared(TTVideoEngine engine) {
    }

    public void onRenderStart(TTVideoEngine engine) {
    }

    public void onStreamChanged(TTVideoEngine engine, int type) {
    }

    public void onCompletion(TTVideoEngine engine) {
    }

    public void onError(Error error) {
    }

    public void onVideoStatusException(int status) {
    }

    public void onBufferEnd(int code) {
    }

    public void onBufferStart(int reason, int afterFirstFrame, int action) {
    }

    public void onSARChanged(int num, int den) {
    }

    public void onABRPredictBitrate(int mediaType, int bitrate) {
    }

    public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
    }

    public void onVideoURLRouteFailed(Error error, String url) {
    }
}
