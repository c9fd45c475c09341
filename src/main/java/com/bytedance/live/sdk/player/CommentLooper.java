/*
 * Polls the comment service for new live-room comments and turns comment JSON into display models.
 * The constructor starts a self-rescheduling task on the main-thread Handler, and each run asks
 * ServiceApi for up to mPullCommentCount comments after mNewestCommentId, then waits getTTL()
 * seconds before the next run. Results arrive in mPollCallback, which advances the cursor, records
 * the first id seen and forwards the Result object on the EventBus unless polling was stopped. The
 * static parse methods clean each text field and build SingleCommentModel or SingleHotCommentModel
 * objects, skipping deleted entries.
 */
package com.bytedance.live.sdk.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.model.SingleHotCommentModel;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.vdurmont.emoji.EmojiParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentLooper {
    private static final String TAG = "PlayStateManager";
    private volatile boolean mStopPolling;

    private volatile ServiceApi mServiceApi;
    private final int mPullCommentCount;
    /**
     * Cursor passed to each request. It starts at 0 and becomes the MsgId of the last element in
     * the most recent non-empty batch.
     */
    private long mNewestCommentId;
    // id of the first comment retrieved for this room, -1 until known
    private long mOldestCommentId = -1;

    private EventBus mEventBus;
    private final Handler mHandler;

    public CommentLooper(ServiceApi serviceApi) {
        mServiceApi = serviceApi;
        int count = CustomSettings.Holder.mSettings.getPullCommentCount();
        // A setting of 0 falls back to 20 comments per request.
        mPullCommentCount = count == 0 ? 20 : count;
        mHandler = new Handler(Looper.getMainLooper());
        // Polling begins inside the constructor, so the first request is already queued before
        // setEventBus can be called.
        startPollingComment();
    }

    /**
     * Runs on the main looper and reposts itself after getTTL() seconds. For example, a TTL of 3
     * gives a 3000 ms delay, and a TTL of 0 reposts it with no delay.
     */
    private Runnable pollCommentRunnable = new Runnable() {
        @Override
        public void run() {
            mServiceApi.requestComments(mNewestCommentId, mPullCommentCount, mPollCallback);
            int ttl = mServiceApi.getTTL();
            mHandler.postDelayed(this, 1000 * ttl);
        }
    };

    public void startPollingComment() {
        mStopPolling = false;
        // Removing the task first keeps a repeated call from leaving two copies of it scheduled.
        mHandler.removeCallbacks(pollCommentRunnable);
        mHandler.post(pollCommentRunnable);
    }

    /**
     * Alternative loop on its own thread that also ends once isCommentOpened() turns false. It
     * shares the cursor and callback with the Handler task, and an interrupt only cuts one sleep
     * short.
     */
    public void startPolling() {
        mStopPolling = false;
        new Thread() {
            @Override
            public void run() {
                while (!mStopPolling && mServiceApi.isCommentOpened()) {
                    mServiceApi.requestComments(mNewestCommentId, mPullCommentCount, mPollCallback);
                    try {
                        int ttl = mServiceApi.getTTL();
                        sleep(1000 * ttl);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * The volatile flag also ends the startPolling loop at its next check and stops the callback
     * from posting events.
     */
    public void stopPolling() {
        mStopPolling = true;
        mHandler.removeCallbacks(pollCommentRunnable);
        pollCommentRunnable = null;
    }

    /**
     * One-off request through the same callback, so its result also moves the cursor.
     */
    public void requestComment() {
        mServiceApi.requestComments(mNewestCommentId, mPullCommentCount, mPollCallback);
    }

    /**
     * Returns -1 until a non-empty batch has been received.
     */
    public long firstCommentId() {
        return mOldestCommentId;
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    /**
     * Returns null, not an empty list, when the array is null or empty. Each element is expected
     * to hold Extra and Common objects, and Extra is expected to hold User. A JSONException ends
     * the loop and returns the comments parsed so far.
     */
    public static List<SingleCommentModel> parseCommonCommentModel(JSONArray comments, ServiceApi serviceApi) {
        if (comments == null || comments.length() == 0) {
            return null;
        }
        List<SingleCommentModel> list = new ArrayList<>();
        try {
            for (int i = 0; i < comments.length(); i++) {
                JSONObject comment = comments.getJSONObject(i);
                JSONObject extra = comment.optJSONObject("Extra");
                JSONObject common = comment.optJSONObject("Common");
                long msgid = common.optLong("MsgId");
                boolean isDel = extra.optBoolean("IsDelete");
                if (isDel) {
                    // this comment has been deleted
                    continue;
                }
                String textContent = handleContentString(extra.optString("TextContent"));
                String textContentCn = handleContentString(extra.optString("TextContentCn"));
                String textContentEn = handleContentString(extra.optString("TextContentEn"));
                String textContentJp = handleContentString(extra.optString("TextContentJp"));
                boolean isSelfLike = extra.optBoolean("IsSelfLike");
                boolean isPresenter = extra.optBoolean("IsPresenter");
                JSONObject user = extra.optJSONObject("User");
                String nickname = handleContentString(user.optString("Nickname"));
                list.add(new SingleCommentModel(textContent, textContentCn, textContentEn, textContentJp, nickname, isSelfLike, isPresenter, msgid, serviceApi));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<SingleHotCommentModel> parseHotCommentModel(JSONArray comments, ServiceApi serviceApi) {
        if (comments == null || comments.length() == 0) {
            return null;
        }
        List<SingleHotCommentModel> list = new ArrayList<>();
        try {
            for (int i = 0; i < comments.length(); i++) {
                JSONObject comment = comments.getJSONObject(i);
                JSONObject extra = comment.optJSONObject("Extra");
                boolean isDel = extra.optBoolean("IsDelete");
                if (isDel) {
                    // this comment has been deleted
                    continue;
                }
                String textContent = handleContentString(extra.optString("TextContent"));
                String textContentCn = handleContentString(extra.optString("TextContentCn"));
                String textContentEn = handleContentString(extra.optString("TextContentEn"));
                String textContentJp = handleContentString(extra.optString("TextContentJp"));
                boolean isSelfLike = extra.optBoolean("IsSelfLike");
                boolean isPresenter = extra.optBoolean("IsPresenter");
                int likeCount = extra.optInt("LikeCount");
                JSONObject user = extra.optJSONObject("User");
                String nickname = handleContentString(user.optString("Nickname"));
                long msgId = comment.optJSONObject("Common").optLong("MsgId");
                // The last argument is i + 1, the 1-based position in the input array counting
                // deleted entries. If the second of three entries is deleted, the list holds 1 and
                // 3.
                list.add(new SingleHotCommentModel(textContent, textContentCn, textContentEn, textContentJp, nickname, isSelfLike, isPresenter, msgId, serviceApi, likeCount, i + 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads only the first TopData element and returns null when it or its Extra object is absent.
     * The result is a SingleHotCommentModel built with id 0 and position 0.
     */
    public static SingleCommentModel parseTopComment(JSONObject result, ServiceApi serviceApi) {
        JSONArray data = result.optJSONArray("TopData");
        JSONObject extra = data.optJSONObject(0);
        if (extra == null) {
            return null;
        }

        extra = extra.optJSONObject("Extra");
        if (extra == null) {
            return null;
        }
        String textContent = handleContentString(extra.optString("TextContent"));
        String textContentCn = handleContentString(extra.optString("TextContentCn"));
        String textContentEn = handleContentString(extra.optString("TextContentEn"));
        String textContentJp = handleContentString(extra.optString("TextContentJp"));
        boolean isSelfLike = extra.optBoolean("IsSelfLike");
        boolean isPresenter = extra.optBoolean("IsPresenter");
        int likeCount = extra.optInt("LikeCount");
        JSONObject user = extra.optJSONObject("User");
        String nickname = handleContentString(user.optString("Nickname"));
        return new SingleHotCommentModel(textContent, textContentCn, textContentEn, textContentJp, nickname, isSelfLike, isPresenter, 0, serviceApi, likeCount, 0);
    }

    /**
     * Line breaks are normalised before emoji aliases such as :smile: are turned into Unicode
     * characters.
     */
    private static String handleContentString(String str) {

        return handleHtmlEmoji(handleNewLine(str));
    }

    private static String handleNewLine(String str) {
        // Trailing whitespace is dropped first, then inner runs of line breaks become one space,
        // e.g. "a\n\nb\n" becomes "a b".
        return str.replaceAll("(?<!\\s)\\s++$", "").replaceAll("[\n\r]+", " ").trim();
    }

    private static String handleHtmlEmoji(String str) {
        return EmojiParser.parseToUnicode(str);
    }

    private final ServiceApi.ResultCallback<String> mPollCallback = new ServiceApi.ResultCallback<String>() {
        @Override
        public void onSuccess(String data) {
            try {
                // A response without a Result object is dropped without moving the cursor or
                // posting an event.
                JSONObject result = new JSONObject(data).optJSONObject("Result");
                if (result == null) {
                    return;
                }
                JSONArray comments = result.optJSONArray("Data");
                if (comments != null && comments.length() > 0) {
                    JSONObject last = comments.getJSONObject(comments.length() - 1).optJSONObject("Common");
                    if (last != null) {
                        mNewestCommentId = last.optLong("MsgId");
                    }

                    // Set only once, from the first element of the first non-empty batch.
                    if (mOldestCommentId == -1) {
                        JSONObject first = comments.getJSONObject(0).optJSONObject("Common");
                        if (first != null) {
                            mOldestCommentId = first.optLong("MsgId");
                        }
                    }
                }
                // mEventBus must already be set here, since it is used without a null check. An
                // empty batch still posts its Result.
                if (!mStopPolling) {
                    mEventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_COMMENT, result));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            Log.d(TAG, "pull comment fail: errCode: " + errorCode + ", errMsg: " + msg);
        }
    };
}
