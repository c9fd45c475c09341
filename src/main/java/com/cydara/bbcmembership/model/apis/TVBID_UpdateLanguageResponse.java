/*
 * Wraps the "data" object of a language-update response. Parceling hands the nested
 * TVBID_UpdateLanguageResult to that class's own Parcelable methods, so this class stores nothing
 * else.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_UpdateLanguageResponse implements Parcelable {

    @Expose
    @SerializedName("data")
    private TVBID_UpdateLanguageResult data;


    protected TVBID_UpdateLanguageResponse(Parcel in) {
        // The result class's loader lets Android locate its CREATOR; a null written by
        // writeParcelable reads back as null.
        data = in.readParcelable(TVBID_UpdateLanguageResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, which readParcelable needs
        // in order to rebuild the nested object.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TVBID_UpdateLanguageResponse> CREATOR = new Creator<TVBID_UpdateLanguageResponse>() {
        @Override
        public TVBID_UpdateLanguageResponse createFromParcel(Parcel in) {
            return new TVBID_UpdateLanguageResponse(in);
        }

        @Override
        public TVBID_UpdateLanguageResponse[] newArray(int size) {
            return new TVBID_UpdateLanguageResponse[size];
        }
    };

    public TVBID_UpdateLanguageResult getData() {
        return data;
    }
}
