/*
 * Adapts OkHttp to Picasso's Downloader. load runs one blocking request per URI and hands back the
 * response body as a stream, and shutdown stops the OkHttp client's dispatcher threads.
 */
package com.bytedance.live.sdk.util;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picasso's downloader over an OkHttp client: fetches each image over the network.
 */
public class ImageDownLoader implements Downloader {
    private final OkHttpClient mClient;

    public ImageDownLoader(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        // execute() blocks the calling thread until the headers arrive.
        okhttp3.Response response = mClient.newCall(new Request.Builder().url(uri.toString()).build()).execute();
        // A non-2xx status or a missing body closes the response first, then reports its status
        // code (for example 404).
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            throw new ResponseException("HTTP " + response.code() + " for " + uri, networkPolicy, response.code());
        }
        // The cache flag is true only when OkHttp served the response from its cache;
        // contentLength is -1 when the length is unknown.
        return new Response(response.body().byteStream(), response.cacheResponse() != null,
                response.body().contentLength());
    }

    @Override
    public void shutdown() {
        mClient.dispatcher().executorService().shutdown();
    }
}
