/*
 * Carries the success flag and session token returned by a language update. They are parceled as
 * one tri-state byte followed by one string, and the constructor reads them back in that order.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_UpdateLanguageResult implements Parcelable {
    @Expose
    @SerializedName("session_token")
    private String sessionToken;
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Reads the success byte first and the string second, mirroring writeToParcel; swapping either
     * side would misread both fields.
     */
    protected TVBID_UpdateLanguageResult(Parcel in) {
        byte tmpSuccess = in.readByte();
        // Byte 0 gives null, 1 gives true, and 2 gives false, so a null success stays null after a
        // round trip rather than turning into false.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
        sessionToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
        dest.writeString(sessionToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TVBID_UpdateLanguageResult> CREATOR = new Creator<TVBID_UpdateLanguageResult>() {
        @Override
        public TVBID_UpdateLanguageResult createFromParcel(Parcel in) {
            return new TVBID_UpdateLanguageResult(in);
        }

        @Override
        public TVBID_UpdateLanguageResult[] newArray(int size) {
            return new TVBID_UpdateLanguageResult[size];
        }
    };

    public String getSessionToken() {
        return sessionToken;
    }

    public Boolean getSuccess() {
        return success;
    }
}
