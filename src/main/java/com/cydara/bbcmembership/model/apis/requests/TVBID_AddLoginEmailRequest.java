/*
 * Holds the five string values for a request that adds a login email, keyed for Gson by snake_case
 * names. It is Parcelable, so it can cross Android component boundaries. Instances start empty
 * through the no-argument constructor and are filled with setters. writeToParcel and the Parcel
 * constructor, reached via CREATOR, must keep the same field order.
 */
package com.cydara.bbcmembership.model.apis.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_AddLoginEmailRequest implements Parcelable {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_language")
    @Expose
    private String deviceLanguage;
    @SerializedName("user_credentials")
    @Expose
    private String userCredentials;
    @SerializedName("user_token")
    @Expose
    private String userToken;
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Every field starts as null until its setter is called; a null string is written to the
     * parcel and read back as null.
     */
    public TVBID_AddLoginEmailRequest(){}

    /**
     * Reads deviceId, deviceLanguage, userCredentials, userToken and email in that order, matching
     * writeToParcel; a new field has to be added at the same position in both methods.
     */
    protected TVBID_AddLoginEmailRequest(Parcel in) {
        deviceId = in.readString();
        deviceLanguage = in.readString();
        userCredentials = in.readString();
        userToken = in.readString();
        email = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(deviceId);
        dest.writeString(deviceLanguage);
        dest.writeString(userCredentials);
        dest.writeString(userToken);
        dest.writeString(email);
    }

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

    public String getUserCredentials() {
        return userCredentials;
    }

    public void setUserCredentials(String userCredentials) {
        this.userCredentials = userCredentials;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Android requires this field under this exact name to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<TVBID_AddLoginEmailRequest> CREATOR = new Parcelable.Creator<TVBID_AddLoginEmailRequest>() {
        @Override
        public TVBID_AddLoginEmailRequest createFromParcel(Parcel in) {
            return new TVBID_AddLoginEmailRequest(in);
        }

        @Override
        public TVBID_AddLoginEmailRequest[] newArray(int size) {
            return new TVBID_AddLoginEmailRequest[size];
        }
    };
}
