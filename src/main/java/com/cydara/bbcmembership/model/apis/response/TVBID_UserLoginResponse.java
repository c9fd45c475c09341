/*
 * Maps the "data" object of a login reply onto a TVBID_UserLoginRequest and carries it between
 * components as a Parcel. Because writeParcelable accepts it, that type is itself Parcelable, and
 * parcelling here only nests it.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydara.bbcmembership.model.apis.requests.TVBID_UserLoginRequest;

public class TVBID_UserLoginResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private TVBID_UserLoginRequest userLoginRequest;

    protected TVBID_UserLoginResponse(Parcel in) {
        // The request class's loader lets the Parcel locate its CREATOR; a null value written
        // earlier reads back as null.
        userLoginRequest = in.readParcelable(TVBID_UserLoginRequest.class.getClassLoader());
    }

    public static final Creator<TVBID_UserLoginResponse> CREATOR = new Creator<TVBID_UserLoginResponse>() {
        @Override
        public TVBID_UserLoginResponse createFromParcel(Parcel in) {
            return new TVBID_UserLoginResponse(in);
        }

        @Override
        public TVBID_UserLoginResponse[] newArray(int size) {
            return new TVBID_UserLoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(userLoginRequest,i);
    }

    public TVBID_UserLoginRequest getUserLoginRequest() {
        return userLoginRequest;
    }

    /**
     * Replaces the held object; the next writeToParcel nests the new value.
     */
    public void setUserLoginRequest(TVBID_UserLoginRequest userLoginRequest) {
        this.userLoginRequest = userLoginRequest;
    }
}
