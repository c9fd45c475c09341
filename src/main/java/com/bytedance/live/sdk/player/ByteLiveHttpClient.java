/*
 * Performs blocking HTTP calls for the live player through one shared OkHttp client with 10-second
 * connect, read and write timeouts, and turns each outcome into an INetworkClient.Result.
 * doRequest sends a GET and doPost sends a JSON body. Both read a successful response as a string
 * and parse it as a JSON object. Each call goes through execute(), so it blocks the calling thread
 * until a response arrives or a timeout fires.
 */
package com.bytedance.live.sdk.player;

import com.ss.videoarch.liveplayer.INetworkClient;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ByteLiveHttpClient implements LivePlayerNetworkClient {
    private final OkHttpClient mClient;

    public ByteLiveHttpClient() {
        mClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public INetworkClient.Result doRequest(String url, String hostIP) {
        INetworkClient.Result.Builder builder = INetworkClient.Result.newBuilder();
        String body = null;
        String header = null;
        JSONObject response = null;
        try {
            // The hostIP argument is sent as the value of the host header.
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("host", hostIP)
                    .build();
            Response resp = mClient.newCall(request).execute();
            // A non-2xx status raises nothing here: the method falls through and returns a result
            // whose response and body are both null.
            if (resp.isSuccessful()) {
                body = resp.body().string();
                header = resp.headers().toString();
                response = new JSONObject(body);
            }
        } catch (JSONException e) {
            // A parse failure keeps the raw body and headers so the caller can see what the server
            // sent, while other exceptions (I/O errors, timeouts, a malformed URL) carry only the
            // exception.
            return builder.setException(e)
                    .setBody(body)
                    .setHeader(header).build();
        } catch (Exception e) {
            return builder.setException(e).build();
        }

        return builder.setResponse(response).setBody(body).build();
    }

    @Override
    public INetworkClient.Result doPost(String url, String postData) {
        INetworkClient.Result.Builder builder = INetworkClient.Result.newBuilder();
        String body = null;
        String header = null;
        JSONObject response = null;
        try {
            // The body is declared as UTF-8 JSON, and postData is sent as given without being
            // checked as JSON.
            Request request = new Request.Builder()
                    .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), postData))
                    .url(url)
                    .build();
            Response resp = mClient.newCall(request).execute();
            if (resp.isSuccessful()) {
                body = resp.body().string();
                header = resp.headers().toString();
                response = new JSONObject(body);
            }
        }catch (JSONException e) {
            return builder.setException(e)
                    .setBody(body)
                    .setHeader(header).build();
        } catch (Exception e) {
            return builder.setException(e).build();
        }

        return builder.setResponse(response).setBody(body).build();
    }
}
