/*
 * Runs WebserviceManager.post on its own cached pool and settles the callbacks on the main thread.
 * The three shorter overloads fill in null for what they lack and pass rejectOnError as true. An
 * answer that is a JSON object is turned into a map by JsonToMapUtil and resolved; any other
 * answer rejects with the server's error code and message.
 */
package com.cydara.bbcmembership.components;

import android.content.Context;

import com.cydara.bbcmembership.apiUtil.JsonToMapUtil;
import com.cydara.bbcmembership.apiUtil.WebserviceManager;
import com.cydara.bbcmembership.components.utils.RejectCallback;
import com.cydara.bbcmembership.components.utils.ResolveCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

/** POSTs JSON to a membership API path and settles the callbacks with the answer as a map. */
public class TVBID_HTTPConnectionHelper {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void post(Context context, String url, JSONObject json, ResolveCallback<Map> resolve, RejectCallback reject) {
        post(context, url, json, null, resolve, reject, null, true);
    }

    public static void post(Context context, String url, JSONObject json, ResolveCallback<Map> resolve, RejectCallback reject, String userToken) {
        post(context, url, json, null, resolve, reject, userToken, true);
    }

    public static void post(Context context, String url, JSONObject json, Map header, ResolveCallback<Map> resolve, RejectCallback reject, String sessionToken) {
        post(context, url, json, header, resolve, reject, sessionToken, true);
    }

    /** rejectOnError false hands an error answer to resolve too (a status poll reads it). */
    @SuppressWarnings("unchecked")
    public static void post(Context context, String url, JSONObject json, Map header, ResolveCallback<Map> resolve, RejectCallback reject, String sessionToken, boolean rejectOnError) {
        // Made for each call on the main looper, so resolve and reject always run on the UI
        // thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            // A blocking call, so it runs on the pool thread; json must be non-null because its
            // text becomes the body.
            WebserviceManager.Answer answer = WebserviceManager.post(url, json.toString(), header, sessionToken);
            main.post(() -> {
                JSONObject body = answer.json();
                // Example: a 409 whose body is a JSON object resolves when rejectOnError is false
                // but rejects when it is true; a 200 whose body is not an object rejects either
                // way.
                if ((answer.isSuccessful() || !rejectOnError) && body != null) {
                    try {
                        resolve.resolve(JsonToMapUtil.toMap(body));
                        return;
                    } catch (JSONException e) {
                        // A failed map conversion rejects with the HTTP status as the code, e.g.
                        // "200".
                        if (reject != null) reject.reject(String.valueOf(answer.code), e.getMessage(), e);
                        return;
                    }
                }
                // reject may be null, and a failure then reaches no callback; resolve has no such
                // check and must be non-null.
                if (reject != null) reject.reject(answer.errorCode(), answer.errorMessage(), null);
            });
        });
    }
}
