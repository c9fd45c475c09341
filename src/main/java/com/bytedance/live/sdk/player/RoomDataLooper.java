/*
 * Runs a repeating room-data request on a main-thread Handler. It first fires one TTL after
 * construction, then re-arms itself each time a request is sent rather than when the answer
 * arrives. Answers reach the bus only while polling is on and after setEventBus has given one;
 * failures are only logged.
 */
package com.bytedance.live.sdk.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.live.sdk.player.wrapper.MessageWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Polls the room data every TTL seconds from its creation and posts each answer, the response
 * text {"Result":…}, as POLLING_DATA on the room's EventBus. stopPolling pauses it and
 * continuePolling resumes it.
 */
public class RoomDataLooper {
    private static final String TAG = "RoomDataLooper";
    /** Used when the room data gives no TTL. */
    private static final int DEFAULT_TTL = 10;

    private final int mTtl;
    private final long mActivityId;
    private final String mToken;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private EventBus mEventBus;
    private boolean mPolling;

    private final Runnable mPollRunnable = new Runnable() {
        @Override
        public void run() {
            ServiceApi.getRoomData(mActivityId, mToken, new ServiceApi.ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // removeCallbacks cannot cancel a request already in flight, so an answer
                    // landing after stopPolling is dropped here.
                    if (mPolling && mEventBus != null) {
                        mEventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_DATA, data));
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    Log.d(TAG, "poll room data failed: " + code + " " + message);
                }
            });
            // Rescheduled whatever the outcome. With a TTL of 10, the next request goes out 10000
            // ms after this one was sent.
            mHandler.postDelayed(this, mTtl * 1000L);
        }
    };

    public RoomDataLooper(int ttl, long activityId, String token) {
        // A zero or negative ttl falls back to DEFAULT_TTL.
        mTtl = ttl > 0 ? ttl : DEFAULT_TTL;
        mActivityId = activityId;
        mToken = token;
        continuePolling();
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public void continuePolling() {
        mPolling = true;
        // Removing first keeps a single pending poll when continuePolling is called repeatedly,
        // and restarts the full wait.
        mHandler.removeCallbacks(mPollRunnable);
        mHandler.postDelayed(mPollRunnable, mTtl * 1000L);
    }

    public void stopPolling() {
        mPolling = false;
        mHandler.removeCallbacks(mPollRunnable);
    }
}
