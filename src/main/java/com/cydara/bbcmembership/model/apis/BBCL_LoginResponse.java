/*
 * Wraps a login reply: Gson maps the JSON "data" member into the result object, while error,
 * having no annotation, binds to a member named "error" by field name.
 */
package com.cydara.bbcmembership.model.apis;

import com.google.gson.annotations.SerializedName;

public class BBCL_LoginResponse {
    @SerializedName("data")
    private BBCL_UserLoginResult result;
    private TVBID_ErrorResponse error;

    public BBCL_UserLoginResult getResult() {
        return result;
    }

    public void setResult(BBCL_UserLoginResult result) {
        this.result = result;
    }

    public TVBID_ErrorResponse getError() {
        return error;
    }

    public void setError(TVBID_ErrorResponse error) {
        this.error = error;
    }

}
