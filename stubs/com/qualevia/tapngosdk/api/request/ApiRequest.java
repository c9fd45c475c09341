// Stand-in for the Tap & Go SDK's API request base (the SDK is not served by any registry): posts
// the body as a form and reads the JSON answer.
package com.qualevia.tapngosdk.api.request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.StringJoiner;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest implements IHttpRequest {

    public JSONObject post(String url) throws IOException, JSONException {
        StringJoiner form = new StringJoiner("&");
        for (Map.Entry<String, String> field : getBodyMap().entrySet()) {
            if (field.getValue() != null) {
                form.add(field.getKey() + "=" + URLEncoder.encode(field.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.hasNext() ? in.next() : "");
        }
    }
}
