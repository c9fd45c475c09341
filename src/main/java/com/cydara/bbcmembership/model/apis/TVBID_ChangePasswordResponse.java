/*
 * Wraps a password-change reply, letting Gson map its JSON "data" member into a nested result. It
 * moves between Android components as a Parcelable by delegating to the nested result's own parcel
 * code.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TVBID_ChangePasswordResponse implements Parcelable {
    @SerializedName("data")
    TVBID_ChangePasswordResult result;


    protected TVBID_ChangePasswordResponse(Parcel in) {
        // Uses the result class's loader to rebuild it; a null written by writeParcelable reads
        // back as null.
        result = in.readParcelable(TVBID_ChangePasswordResult.class.getClassLoader());
    }

    public static final Creator<TVBID_ChangePasswordResponse> CREATOR = new Creator<TVBID_ChangePasswordResponse>() {
        @Override
        public TVBID_ChangePasswordResponse createFromParcel(Parcel in) {
            return new TVBID_ChangePasswordResponse(in);
        }

        @Override
        public TVBID_ChangePasswordResponse[] newArray(int size) {
            return new TVBID_ChangePasswordResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor, which reads exactly this one value.
        parcel.writeParcelable(result, i);
    }

    public TVBID_ChangePasswordResult getResult() {
        return result;
    }
}
