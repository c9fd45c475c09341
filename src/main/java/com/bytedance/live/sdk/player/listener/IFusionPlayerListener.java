package com.bytedance.live.sdk.player.listener;

import com.ss.videoarch.liveplayer.log.LiveError;

/**
 * One callback set for both players: onLive* methods come from the live stream player and onVideo*
 * methods from the on-demand player.
 */
public interface IFusionPlayerListener {
    /**
     * When preparing is done
     */
    void onLivePrepared();

    /**
     * When error happened
     */
    void onLiveError(LiveError error);

    /**
     * States of rendering the first frame
     */
    void onLiveFirstFrame(boolean status);

    /**
     * Callback of the beginning of pulling rate stuttering
     */
    void onLiveStallStart();

    /**
     * Callback of the end of pulling rate stuttering
     */
    void onLiveStallEnd();

    /**
     * Callback of the end of broadcasting
     */
    void onLiveCompletion();

    /**
     * Callback of the change on video resolution
     */
    void onLiveSizeChanged(int width, int height);

    /**
     * Callback of the update of sei information
     */
    void onLiveSeiUpdate(String newSeiStr);

    /**
     * for checkout state when startPlayLiveStream
     */
    void onLiveStateResponse(int state);

    /**
     * Callback of onError
     */
    void onVideoError(com.ss.ttvideoengine.utils.Error error);

    void onVideoPrepare();

    void onVideoPrepared();

    /**
     * Callback when render first frame of [video]
     */
    void onVideoRenderStart();

    /**
     * Callback when complete playing [video]
     */
    void onVideoCompletion();

    /**
     * Callback when the playing stream changes
     */
    void onVideoStreamChanged(int index);

    /**
     * Callback of load state change
     */
    void onVideoLoadStateChanged(int state);

    void onVideoSizeChanged(int width, int height);

    void onVideoBufferingUpdate(int percent);

    /**
     * FusionPlayerListener treats state 1 as the end of loading and cancels the delayed buffering
     * indicator.
     */
    void onVideoStateChanged(int state);

    void onVideoBufferStart(int state, int afterFirstFrame, int action);

    void onVideoBufferEnd(int state);

    /**
     * FusionPlayerListener gives 1000, 1002 and 2001 their own messages. Every other status gets a
     * general one.
     */
    void onVideoStatusException(int status);

    /**
     * FusionPlayerListener treats this as milliseconds and formats it as elapsed seconds.
     */
    void onVideoUpdateCurrentTime(int currentPosition);

    /**
     * Passed straight to the model. It uses the same percent scale as the value computed in
     * onVideoRenderStart.
     */
    void onVideoUpdateProgress(int progress);
}
