/*
 * Wraps a nullable success flag read from JSON under the key success, and parcels it as a single
 * byte so that null survives the round trip.
 */
package com.cydara.bbcmembership.model.apis.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_AddLoginEmailResponse implements Parcelable {

    @SerializedName("success")
    @Expose
    private Boolean success;

    protected TVBID_AddLoginEmailResponse(Parcel in) {
        byte tmpSuccess = in.readByte();
        // Decodes the byte written in writeToParcel: 0 gives null, 1 gives true, and any other
        // value, such as 2, gives false.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
// Encodes null as 0, true as 1 and false as 2, so a single byte keeps all three states apart.
dest.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static final Parcelable.Creator<TVBID_AddLoginEmailResponse> CREATOR = new Parcelable.Creator<TVBID_AddLoginEmailResponse>() {
        @Override
        public TVBID_AddLoginEmailResponse createFromParcel(Parcel in) {
            return new TVBID_AddLoginEmailResponse(in);
        }

        @Override
        public TVBID_AddLoginEmailResponse[] newArray(int size) {
            return new TVBID_AddLoginEmailResponse[size];
        }
    };
}
