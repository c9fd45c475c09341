/*
 * Wraps the live-room HTTP API. Static methods serve calls made before a room is known. Instances
 * add the room's ActivityId and exchanged token to each body, and hold the viewer's nickname, user
 * ids and the latest room data. init must have run first, or every request fails with code -1.
 * Instances talk to the page only through the EventBus given by setEventBus: comment refreshes,
 * the nickname dialog and comment-list visibility. One OkHttpClient is built lazily and shared by
 * all calls.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.live.sdk.player.dialog.InputNicknameDialog;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.bytedance.live.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The live-room server's API. Every call is a JSON POST to the server named by the application's
 * meta-data {@value #BASE_URL_KEY} (read by {@link #init}); the answer's text goes to the
 * ResultCallback on the main thread, onFailed carrying the HTTP status (or -1 when no answer came).
 * <ul>
 * <li>authentication / authentication/v2 {ActivityId, Token} → {"Result":{"status","token",
 * "Nickname","UserId","ExternalUserId"}}</li>
 * <li>room {ActivityId, Token} → {"Result": room data}; vod/token {Vid} → {"Result":{"PlayAuthToken"}}</li>
 * <li>comments {ActivityId, Token, MsgId, Count, Direction "newer"|"older"} → {"Result":{"Data",…}}</li>
 * <li>comment/like {…, MsgId, Type 1 like / 0 unlike}; comment {…, Content, Nickname, UserId,
 * ExternalUserId}; nickname {…, Nickname}; event {…, Event, IsPlaying, Status}</li>
 * </ul>
 */
public class ServiceApi implements LanguageManager.LanguageManagerListener {
    public static final String BASE_URL_KEY = "com.bytedance.live.sdk.API_BASE_URL";
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /** The comment menu's type in the room's Menus. */
    private static final int COMMENT_MENU_TYPE = 3;
    /** Seconds between comment polls when the room data gives no TTL. */
    private static final int DEFAULT_TTL = 5;

    /**
     * Public and mutable, but client() builds from it only once. Changes must therefore be made
     * before the first request.
     */
    public static final OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS);
    /**
     * Created and read only inside the synchronized client().
     */
    private static OkHttpClient sClient;
    /**
     * Written under the class lock in init and read under it in post, so a value set on one thread
     * is seen on others.
     */
    private static String sBaseUrl;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final long mActivityId;
    private final String mToken;
    private JSONObject mConfig;
    /**
     * Whether the last room data had a comment menu. setConfig compares against it so it posts
     * only on a change.
     */
    private boolean mCommentOpened;
    /**
     * Null or empty means not registered yet, which makes checkHasRegistered ask for the dialog.
     */
    private String mNickname;
    private long mUserId;
    private long mExternalUserId;
    private EventBus mEventBus;
    /**
     * Default toast text for failed sends and registrations. onLanguageChanged replaces it.
     */
    private String mNetAbnormalText = "网络异常";

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailed(int code, String message);
    }

    /** Reads the server's address from the application's meta-data. */
    public static synchronized void init(Context context) {
        Bundle metaData = context.getApplicationContext().getApplicationInfo().metaData;
        // A manifest without meta-data leaves the address null. Calling init again re-reads it.
        sBaseUrl = metaData == null ? null : metaData.getString(BASE_URL_KEY);
    }

    public ServiceApi(JSONObject roomData, long activityId, String exchangedToken) {
        mActivityId = activityId;
        mToken = exchangedToken;
        mConfig = roomData;
        // Nothing is posted here: no bus is set yet, so the starting comment state is taken
        // silently.
        mCommentOpened = hasCommentMenu(roomData);
    }

    public static void authentication(long activityId, String token, ResultCallback<String> callback) {
        post("authentication", roomBody(activityId, token), callback);
    }

    public static void authenticationV2(long activityId, String token, ResultCallback<String> callback) {
        post("authentication/v2", roomBody(activityId, token), callback);
    }

    public static void getRoomData(long activityId, String token, ResultCallback<String> callback) {
        post("room", roomBody(activityId, token), callback);
    }

    public static void requestAuthToken(String vid, ResultCallback<String> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("Vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("vod/token", body, callback);
    }

    public void requestComments(long newestMsgId, int count, ResultCallback<String> callback) {
        post("comments", commentsBody(newestMsgId, count, "newer"), callback);
    }

    public void requestOldComments(long oldestMsgId, int count, ResultCallback<String> callback) {
        post("comments", commentsBody(oldestMsgId, count, "older"), callback);
    }

    public void likeComment(long msgId, int type, ResultCallback<String> callback) {
        JSONObject body = roomBody(mActivityId, mToken);
        try {
            body.put("MsgId", msgId);
            body.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("comment/like", body, callback);
    }

    /** Sends a comment once the viewer has a nickname; a sent comment makes the room fetch new ones. */
    public void sendComment(String content, Context context) {
        // Without a nickname the content is not kept. After registering, the viewer has to send
        // again.
        if (!checkHasRegistered(context)) {
            return;
        }
        JSONObject body = roomBody(mActivityId, mToken);
        try {
            body.put("Content", content);
            body.put("Nickname", mNickname);
            body.put("UserId", mUserId);
            body.put("ExternalUserId", mExternalUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("comment", body, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (mEventBus != null) {
                    // Asks the page to fetch comments so the new one shows; there is no payload.
                    mEventBus.post(new MessageWrapper(MessageWrapper.Code.REQUEST_COMMENT, null));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Callbacks run on the main thread, so a toast can be shown here directly.
                ToastUtil.displayToastCenter(context, mNetAbnormalText);
            }
        });
    }

    public void registerNickName(String nickname, Context context) {
        JSONObject body = roomBody(mActivityId, mToken);
        try {
            body.put("Nickname", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("nickname", body, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The nickname is stored only once the server accepts it. A failure leaves it
                // empty, so the next check shows the dialog again.
                mNickname = nickname;
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtil.displayToastCenter(context, mNetAbnormalText);
            }
        });
    }

    /**
     * True when the viewer has a nickname. Otherwise asks the page to show the nickname dialog,
     * whose confirmation registers the nickname, and returns false.
     */
    public boolean checkHasRegistered(Context context) {
        if (!TextUtils.isEmpty(mNickname)) {
            return true;
        }
        if (mEventBus != null) {
            // The dialog's confirmation goes through registerNickName with this same context for
            // its failure toast.
            InputNicknameDialog.ConfirmCallback callback = nickname -> registerNickName(nickname, context);
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_REGISTER_DIALOG, callback));
        }
        return false;
    }

    public void eventLog(String event, int isPlaying, int status) {
        JSONObject body = roomBody(mActivityId, mToken);
        try {
            body.put("Event", event);
            body.put("IsPlaying", isPlaying);
            body.put("Status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With a null callback, post and deliverFailure drop both the result and any failure.
        post("event", body, null);
    }

    /** Takes newer room data; a comment menu that appears or goes shows or hides the comment list. */
    public void setConfig(JSONObject config) {
        mConfig = config;
        boolean opened = hasCommentMenu(config);
        // mCommentOpened is updated even when no bus is set. A change that happens before
        // setEventBus is therefore never posted later.
        if (opened != mCommentOpened && mEventBus != null) {
            mEventBus.post(new MessageWrapper(opened ? MessageWrapper.Code.SHOW_COMMENT_LIST
                    : MessageWrapper.Code.HIDE_COMMENT_LIST, null));
        }
        mCommentOpened = opened;
    }

    public boolean isCommentEnabled() {
        JSONObject commentConfig = mConfig == null ? null : mConfig.optJSONObject("CommentConfig");
        // optInt gives 0 for a missing or non-numeric field, so missing config means sending is
        // disabled.
        return commentConfig != null && commentConfig.optInt("IsSendCommentEnable") == 1;
    }

    public boolean isCommentOpened() {
        return mCommentOpened;
    }

    public int getTTL() {
        // Example: TTL missing gives 0, so DEFAULT_TTL 5 is used; TTL 8 gives 8.
        int ttl = mConfig == null ? 0 : mConfig.optInt("TTL");
        return ttl > 0 ? ttl : DEFAULT_TTL;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public void setExternalUserId(long externalUserId) {
        mExternalUserId = externalUserId;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int index, Properties p) {
        // If the language file lacks net_abnormal, the current text is kept.
        mNetAbnormalText = p.getProperty("net_abnormal", mNetAbnormalText);
    }

    private static boolean hasCommentMenu(JSONObject roomData) {
        // Looks in Menus.Menus[i].Type. Any missing level yields false, and non-object entries are
        // skipped.
        JSONObject menus = roomData == null ? null : roomData.optJSONObject("Menus");
        JSONArray list = menus == null ? null : menus.optJSONArray("Menus");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject menu = list.optJSONObject(i);
            if (menu != null && menu.optInt("Type") == COMMENT_MENU_TYPE) {
                return true;
            }
        }
        return false;
    }

    private JSONObject commentsBody(long msgId, int count, String direction) {
        JSONObject body = roomBody(mActivityId, mToken);
        try {
            body.put("MsgId", msgId);
            body.put("Count", count);
            body.put("Direction", direction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private static JSONObject roomBody(long activityId, String token) {
        JSONObject body = new JSONObject();
        try {
            body.put("ActivityId", activityId);
            body.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Synchronized so that concurrent first requests build only one client.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = builder.build();
        }
        return sClient;
    }

    private static void post(String path, JSONObject body, ResultCallback<String> callback) {
        String baseUrl;
        // Reading under the class lock pairs with init's synchronized write.
        synchronized (ServiceApi.class) {
            baseUrl = sBaseUrl;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            deliverFailure(callback, -1, "no live-room server is set (" + BASE_URL_KEY + ")");
            return;
        }
        // Trailing slashes are stripped before joining, so a base ending "v1//" plus "room" gives
        // "v1/room".
        Request request = new Request.Builder()
                .url(baseUrl.replaceAll("/+$", "") + "/" + path)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No HTTP answer came (connection, timeout or cancel), so the code is -1.
                deliverFailure(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    // Runs on OkHttp's thread. A missing body is treated as "", and reading
                    // consumes the body once.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverFailure(callback, -1, e.getMessage());
                    return;
                }
                // A non-2xx status passes the HTTP code and the body text to onFailed. Both
                // outcomes hop to the main thread.
                if (!response.isSuccessful()) {
                    deliverFailure(callback, response.code(), text);
                } else if (callback != null) {
                    sMainHandler.post(() -> callback.onSuccess(text));
                }
            }
        });
    }

    private static void deliverFailure(ResultCallback<String> callback, int code, String message) {
        if (callback != null) {
            sMainHandler.post(() -> callback.onFailed(code, message));
        }
    }
}
