/*
 * Wraps the "data" object of a forgotten-password reply in a TVBID_ForgetPasswordResult and
 * parcels it by delegating to that result. Unlike the read-only responses, it can also be built
 * directly, and its result can be replaced through the constructor and the setter.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_ForgetPasswordResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private TVBID_ForgetPasswordResult data;

    public TVBID_ForgetPasswordResponse(TVBID_ForgetPasswordResult data) {
        this.data = data;
    }

    protected TVBID_ForgetPasswordResponse(Parcel in) {
        // Rebuilds the nested result with its own class loader; a null result written earlier
        // comes back null.
        data = in.readParcelable(TVBID_ForgetPasswordResult.class.getClassLoader());
    }

    public static final Creator<TVBID_ForgetPasswordResponse> CREATOR = new Creator<TVBID_ForgetPasswordResponse>() {
        @Override
        public TVBID_ForgetPasswordResponse createFromParcel(Parcel in) {
            return new TVBID_ForgetPasswordResponse(in);
        }

        @Override
        public TVBID_ForgetPasswordResponse[] newArray(int size) {
            return new TVBID_ForgetPasswordResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data, i);
    }

    public TVBID_ForgetPasswordResult getData() {
        return data;
    }

    /**
     * Replaces the result, so a later writeToParcel writes the new one.
     */
    public void setData(TVBID_ForgetPasswordResult data) {
        this.data = data;
    }
}
