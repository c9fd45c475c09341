// Stand-in for the Tap & Go SDK's HTTP request shape (the SDK is not served by any registry).
package com.qualevia.tapngosdk.api.request;

import java.util.HashMap;

public interface IHttpRequest {
    String getUrl();

    HashMap<String, String> getBodyMap();
}
