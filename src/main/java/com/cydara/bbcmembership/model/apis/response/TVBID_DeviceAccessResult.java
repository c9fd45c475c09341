/*
 * Carries the access token that Gson reads from the "access_token" key, and parcels it as a single
 * string.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_DeviceAccessResult implements Parcelable {
    @SerializedName("access_token")
    @Expose
    private String accessToken;



    protected TVBID_DeviceAccessResult(Parcel in) {
        // Must read exactly what writeToParcel writes: one string, which may be null.
        accessToken = in.readString();
    }

    public static final Creator<TVBID_DeviceAccessResult> CREATOR = new Creator<TVBID_DeviceAccessResult>() {
        @Override
        public TVBID_DeviceAccessResult createFromParcel(Parcel in) {
            return new TVBID_DeviceAccessResult(in);
        }

        @Override
        public TVBID_DeviceAccessResult[] newArray(int size) {
            return new TVBID_DeviceAccessResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero flags, because the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }
}
