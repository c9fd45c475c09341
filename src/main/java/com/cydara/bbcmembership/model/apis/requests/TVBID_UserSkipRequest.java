/*
 * Carries a device id and device language under the JSON keys device_id and device_language, and
 * makes the pair Parcelable; the Parcel constructor and writeToParcel move the two strings in the
 * same order.
 */
package com.cydara.bbcmembership.model.apis.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_UserSkipRequest implements Parcelable {
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_language")
    @Expose
    private String deviceLanguage;

    /**
     * Reads deviceId then deviceLanguage, mirroring writeToParcel; swapping either order would
     * exchange the two values.
     */
    protected TVBID_UserSkipRequest(Parcel in) {
        deviceId = in.readString();
        deviceLanguage = in.readString();
    }

    /**
     * Values are stored as given, with no null check.
     */
    public TVBID_UserSkipRequest(String deviceId, String deviceLanguage) {
        this.deviceId = deviceId;
        this.deviceLanguage = deviceLanguage;
    }

    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Creator<TVBID_UserSkipRequest> CREATOR = new Creator<TVBID_UserSkipRequest>() {
        @Override
        public TVBID_UserSkipRequest createFromParcel(Parcel in) {
            return new TVBID_UserSkipRequest(in);
        }

        @Override
        public TVBID_UserSkipRequest[] newArray(int size) {
            return new TVBID_UserSkipRequest[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor; the flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deviceId);
        parcel.writeString(deviceLanguage);
    }
}
