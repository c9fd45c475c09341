/*
 * Pauses and resumes a FusionPlayerModel's playback around audio focus. requestAudioFocus clears
 * the loss flags and lazily creates the AudioManager, the change listener and, on API 26+, one
 * reusable focus request, then asks for focus. The listener pauses on any loss if the player is
 * playing and records that it did so; on a gain it resumes only when it had paused the player and
 * the player is not playing. releaseAudioFocus abandons with that same listener or request, so it
 * releases nothing until requestAudioFocus has built them.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.bytedance.live.sdk.player.model.FusionPlayerModel;

public class AudioFocusManager {
    private static final String TAG = "AudioFocusManager";
    private Context mContext;
    private FusionPlayerModel mPlayerModel;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    private AudioManager mAudioManager;
    private AudioFocusRequest mAudioFocusRequest;//audiofocus
    /**
     * True only when this class paused a playing player. It stops a gain from starting playback
     * the user had paused: if the user pauses and a loss then arrives, the flag stays false and
     * the gain leaves the player paused.
     */
    private boolean mPausedByFocusLoss;



    public AudioFocusManager(Context context, FusionPlayerModel playerModel) {
        mContext = context;
        mPlayerModel = playerModel;
    }


    /**
     * Returns 0 when there is no player model. Otherwise it returns the AudioManager result, e.g.
     * 1 for granted or 2 for delayed on API 26+, where delayed gain is accepted.
     */
    public int requestAudioFocus() {
        int result = 0;
        if (mPlayerModel != null) {
            // Each new request resets both flags, so a pause caused by an earlier loss is
            // forgotten and a later gain will not resume it.
            mPlayerModel.setAudioFocusLoss(false);
            mPausedByFocusLoss = false;
            if (mAudioManager == null) {
                mAudioManager = ((AudioManager) (mContext.getSystemService(Context.AUDIO_SERVICE)));
            }

            if (mAudioFocusChangeListener == null) {
                // The listener is created once and reused, so the pre-26 abandon call and the 26+
                // request both refer to the same object. playOrPauseVideo(null) serves as a
                // toggle: it is called only while playing to pause and only while not playing to
                // resume.
                mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        Log.d(TAG, "onAudioFocusChange: " + focusChange);
                        switch (focusChange) {
                            // Both kinds of loss mark focus as lost and pause only when playing,
                            // showing the control bar so the user sees it paused. On API 26+
                            // setWillPauseWhenDucked stops the system from ducking, so a duckable
                            // loss pauses like a transient loss.
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                Log.d(TAG, "onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                                mPlayerModel.setAudioFocusLoss(true);
                                if (mPlayerModel.isIsPlaying()) {
                                    mPausedByFocusLoss = true;
                                    mPlayerModel.setControlBarVisible(true);
                                    mPlayerModel.playOrPauseVideo(null);
                                }
                                break;
                            // A permanent loss takes the same steps as a transient one. Nothing
                            // here abandons focus or clears the flag, so a later gain still
                            // resumes the player.
                            case AudioManager.AUDIOFOCUS_LOSS:
                                Log.d(TAG, "onAudioFocusChange: AUDIOFOCUS_LOSS");
                                mPlayerModel.setAudioFocusLoss(true);
                                if (mPlayerModel.isIsPlaying()) {
                                    mPausedByFocusLoss = true;
                                    mPlayerModel.setControlBarVisible(true);
                                    mPlayerModel.playOrPauseVideo(null);
                                }
                                break;
                            case AudioManager.AUDIOFOCUS_GAIN:
                                Log.d(TAG, "onAudioFocusChange: AUDIOFOCUS_GAIN");
                                // Both gain kinds resume only when this class caused the pause and
                                // the player is still stopped, then clear the flag so a second
                                // gain does nothing.
                                if (mPausedByFocusLoss && !mPlayerModel.isIsPlaying()) {
                                    mPlayerModel.playOrPauseVideo(null);
                                }
                                mPausedByFocusLoss = false;
                                break;
                            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                                Log.d(TAG, "onAudioFocusChange: AUDIOFOCUS_GAIN_TRANSIENT");
                                if (mPausedByFocusLoss && !mPlayerModel.isIsPlaying()) {
                                    mPlayerModel.playOrPauseVideo(null);
                                }
                                mPausedByFocusLoss = false;
                                break;
                        }
                    }
                };
            }

            if (mAudioManager != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Request audio focus for play back
                    result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    Log.d(TAG, "requestAudioFocus: SDK_INT < 26 =" + result);
                } else {
                    // The request is built once so that releaseAudioFocus can pass the identical
                    // object to abandonAudioFocusRequest.
                    if (mAudioFocusRequest == null) {
                        mAudioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_MEDIA)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .build())
                                .setAcceptsDelayedFocusGain(true)
                                .setWillPauseWhenDucked(true)
                                .setOnAudioFocusChangeListener(mAudioFocusChangeListener)
                                .build();
                    }

                    result = mAudioManager.requestAudioFocus(mAudioFocusRequest);
                    Log.d(TAG, "requestAudioFocus: SDK_INT >= 26 =" + result);
                }

            }
        }
        return result;
    }


    /**
     * Returns 0 when requestAudioFocus has never built the listener, or on API 26+ the request.
     * The manager is fetched from mContext if it is not set yet.
     */
    public int releaseAudioFocus() {
        Log.d(TAG, "releaseAudioFocus: ");
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }


        int result = 0;
        if (mAudioManager != null && mAudioFocusChangeListener != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                result = mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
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
