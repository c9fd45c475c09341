/*
 * Sends JSON POST requests with HttpURLConnection on a cached thread pool and reports the outcome
 * on Android's main thread. makeAsyanApiCall runs post on EXECUTOR, which wraps the status and
 * body in an Answer. It then posts to MAIN, where a 2xx answer whose body is a JSON object reaches
 * the delegate as JSON, and any other answer reaches it as null JSON plus errorMessage. post never
 * throws an IOException: a failed request becomes an Answer with code 0 and the exception's
 * message as its body. EXECUTOR and MAIN are static, so every caller of the single INSTANCE shares
 * them.
 */
package com.cydara.bbcmembership.apiUtil;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Posts JSON to the membership API off the main thread and answers on the main thread. */
public class WebserviceManager {
    private static final WebserviceManager INSTANCE = new WebserviceManager();

    /**
     * A cached pool creates threads as needed and reuses idle ones, so calls made at the same time
     * do not queue behind each other.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so whatever it runs lands on the UI thread whichever thread posted
     * it.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** An HTTP answer: its status (0 when none came) and its body or the failure's message. */
    public static class Answer {
        public final int code;
        public final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }

        /**
         * Only the 2xx range counts, e.g. 204 is a success while 304, 404 and the code 0 of a
         * failed connection are not.
         */
        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }

        /** The answer as JSON, or null when it is not a JSON object. */
        public JSONObject json() {
            // An empty body, a JSON array or plain text throws here, so null tells the caller the
            // answer cannot be read as an object.
            try {
                return new JSONObject(body);
            } catch (JSONException e) {
                return null;
            }
        }

        /** The error's message as the server gives it ({"error":{"message"}}), else the body. */
        public String errorMessage() {
            // Falls back to the whole body, so for code 0 the message is the IOException's text.
            JSONObject json = json();
            JSONObject error = json == null ? null : json.optJSONObject("error");
            return error != null ? error.optString("message", body) : body;
        }

        public String errorCode() {
            JSONObject json = json();
            JSONObject error = json == null ? null : json.optJSONObject("error");
            // Without an error.code the HTTP status is used as text, e.g. "404", or "0" when no
            // answer came.
            return error != null ? error.optString("code", String.valueOf(code)) : String.valueOf(code);
        }
    }

    public static WebserviceManager sharedManager() {
        return INSTANCE;
    }

    /** POSTs body to url; the answer reaches delegate.BC_response under routeKey. */
    public void makeAsyanApiCall(WebserviceInterface delegate, String url, String body, String routeKey, String sessionToken) {
        EXECUTOR.execute(() -> {
            Answer answer = post(url, body, null, sessionToken);
            MAIN.post(() -> {
                // A 2xx answer that is not a JSON object is also handed over as a failure, so the
                // delegate gets either JSON or a message, never both.
                JSONObject json = answer.isSuccessful() ? answer.json() : null;
                delegate.BC_response(json, routeKey, json == null ? answer.errorMessage() : null, answer.code);
            });
        });
    }

    /** A blocking POST of a JSON body, with the session token as Authorization when given. */
    public static Answer post(String url, String body, Map<String, String> headers, String sessionToken) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // 15 s to connect and 30 s to read; passing either throws a SocketTimeoutException, an
            // IOException, which yields code 0.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The token goes out as given, with no scheme prefix; a null or empty token leaves the
            // header off. Headers applied below replace any value of the same name, including this
            // one and Content-Type.
            if (!TextUtils.isEmpty(sessionToken)) connection.setRequestProperty("Authorization", sessionToken);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Writing the body sends the request; body must be non-null, since getBytes on null
            // throws a NullPointerException, which the catch below does not handle.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // From 400 up getInputStream throws, so the error stream is read instead; it can be
            // null when the server sent no body, which gives "".
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new Answer(code, in == null ? "" : read(in));
        } catch (IOException e) {
            // String.valueOf turns a null message into the text "null", so body is never null.
            return new Answer(0, String.valueOf(e.getMessage()));
        } finally {
            // Runs after the body has been read, on success and on failure alike.
            if (connection != null) connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096 bytes at a time until read returns -1 at the end of the stream.
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        }
    }
}
