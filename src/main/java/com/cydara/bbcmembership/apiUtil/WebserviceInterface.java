package com.cydara.bbcmembership.apiUtil;

import org.json.JSONObject;

/** Receives an API answer: the JSON on success, else null and a message; urlName is the route key. */
public interface WebserviceInterface {
    /**
     * WebserviceManager calls this on the main thread; responseCode 0 means no HTTP answer came.
     */
    void BC_response(JSONObject jsonObject, String urlName, String message, int responseCode);
}
