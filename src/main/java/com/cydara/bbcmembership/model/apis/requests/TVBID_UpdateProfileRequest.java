/*
 * Wraps a single JSONObject that Gson writes under the key "account"; it stays null until setParam
 * is called.
 */
package com.cydara.bbcmembership.model.apis.requests;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class TVBID_UpdateProfileRequest {
    @SerializedName("account")
    private JSONObject param;

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }
}
