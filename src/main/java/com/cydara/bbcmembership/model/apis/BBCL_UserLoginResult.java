/*
 * Copies a raw response map into itself, then lifts four values from its nested "data" map into
 * string fields exposed by getters.
 */
package com.cydara.bbcmembership.model.apis;

import java.util.HashMap;
import java.util.Map;

public class BBCL_UserLoginResult extends HashMap<String, Object> {
    private String sessionToken = "";
    private String userToken = "";
    private String isRegistered = "";
    private String userID = "";

    public BBCL_UserLoginResult(Map map) {
        super(map);

        // Remap the result
        Map data = (Map) map.get("data");
        // Without a "data" entry all four fields keep their empty-string defaults.
        if (data != null) {
            // String.valueOf turns a missing key into the text "null", so an absent session_token
            // yields "null", not null.
            sessionToken = String.valueOf(data.get("session_token"));
            userToken = String.valueOf(data.get("user_token"));
            isRegistered = String.valueOf(data.get("is_registered"));
            userID = String.valueOf(data.get("user_id"));
        }
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public String getUserID() {
        return userID;
    }
}
