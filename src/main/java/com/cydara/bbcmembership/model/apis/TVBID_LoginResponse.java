/*
 * Wraps a login result taken from the JSON "data" member. It implements UseCase.Response, so it
 * can serve as a use-case response and also be passed between Android components as a Parcelable.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cydara.bbcmembership.domain.UseCase;

public class TVBID_LoginResponse implements Parcelable,UseCase.Response {
    @SerializedName("data")
    TVBID_LoginResult tvbid_loginResult;

    protected TVBID_LoginResponse(Parcel in) {
        // Uses the result class's loader to rebuild it; a null written by writeToParcel reads back
        // as null.
        tvbid_loginResult = in.readParcelable(TVBID_LoginResult.class.getClassLoader());
    }

    /**
     * Lets code build a response directly from an existing result instead of from JSON or a
     * Parcel.
     */
    public TVBID_LoginResponse(TVBID_LoginResult tvbid_loginResult) {
        this.tvbid_loginResult = tvbid_loginResult;
    }

    public static final Creator<TVBID_LoginResponse> CREATOR = new Creator<TVBID_LoginResponse>() {
        @Override
        public TVBID_LoginResponse createFromParcel(Parcel in) {
            return new TVBID_LoginResponse(in);
        }

        @Override
        public TVBID_LoginResponse[] newArray(int size) {
            return new TVBID_LoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(tvbid_loginResult, i);
    }

    public TVBID_LoginResult getLoginResult() {
        return tvbid_loginResult;
    }

}
