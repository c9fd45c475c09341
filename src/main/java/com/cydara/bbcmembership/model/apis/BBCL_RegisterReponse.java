/*
 * Holds a registration reply as an untyped result map plus an error object, and can pass between
 * Android components as a Parcelable.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class BBCL_RegisterReponse implements Parcelable {
    private Map result;
    private TVBID_ErrorResponse error;

    public BBCL_RegisterReponse() {
    }

    protected BBCL_RegisterReponse(Parcel in) {
        // Only the error is read back; result is not parcelled, so it is null on any copy rebuilt
        // from a Parcel.
        error = in.readParcelable(TVBID_ErrorResponse.class.getClassLoader());
    }

    public static final Creator<BBCL_RegisterReponse> CREATOR = new Creator<BBCL_RegisterReponse>() {
        @Override
        public BBCL_RegisterReponse createFromParcel(Parcel in) {
            return new BBCL_RegisterReponse(in);
        }

        @Override
        public BBCL_RegisterReponse[] newArray(int size) {
            return new BBCL_RegisterReponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes just the error, matching the single read in the Parcel constructor; both sides
        // must change together if fields are added.
        parcel.writeParcelable(error, i);
    }

    public Map getResult() {
        return result;
    }

    public void setResult(Map result) {
        this.result = result;
    }

    public TVBID_ErrorResponse getError() {
        return error;
    }

    public void setError(TVBID_ErrorResponse error) {
        this.error = error;
    }
}
