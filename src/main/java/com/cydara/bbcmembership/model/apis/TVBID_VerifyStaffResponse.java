/*
 * Holds the staff token and its expiry time, which Gson fills from JSON keys; both are kept as raw
 * strings.
 */
package com.cydara.bbcmembership.model.apis;

import com.google.gson.annotations.SerializedName;

public class TVBID_VerifyStaffResponse {
    @SerializedName("staff_token")
    private String staffToken;

    @SerializedName("expire_time")
    private String expireTime;

    public String getStaffToken() {
        return staffToken;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
