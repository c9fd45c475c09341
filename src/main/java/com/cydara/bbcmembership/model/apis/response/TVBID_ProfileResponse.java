/*
 * Gson wrapper that holds a profile reply's "data" object as a TVBID_ProfileResult; unlike the
 * sibling responses, it is not parcelable.
 */
package com.cydara.bbcmembership.model.apis.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_ProfileResponse {

    @SerializedName("data")
    @Expose
    private TVBID_ProfileResult data;

    public TVBID_ProfileResult getData() {
        return data;
    }

    public void setData(TVBID_ProfileResult data) {
        this.data = data;
    }
}
