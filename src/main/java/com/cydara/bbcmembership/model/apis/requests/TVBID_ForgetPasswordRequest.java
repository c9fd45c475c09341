/*
 * Holds a password reset request made of a device id, an email and a nullable trialRun flag, keyed
 * for Gson by snake_case names. It is Parcelable so it can be passed between Android components.
 * Instances start empty and are filled through setters.
 */
package com.cydara.bbcmembership.model.apis.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_ForgetPasswordRequest implements Parcelable {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("trial_run")
    @Expose
    private Boolean trialRun;

    public TVBID_ForgetPasswordRequest(){}

    /**
     * Reads deviceId, then email, then one flag byte, the same order in which writeToParcel writes
     * them.
     */
    protected TVBID_ForgetPasswordRequest(Parcel in) {
        deviceId = in.readString();
        email = in.readString();
        byte tmpTrialRun = in.readByte();
        // A byte of 0 yields null, 1 yields true, and any other byte, normally 2, yields false.
        trialRun = tmpTrialRun == 0 ? null : tmpTrialRun == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(deviceId);
        dest.writeString(email);
        // The byte codes 0, 1 and 2 keep null distinct from false after the round trip.
        dest.writeByte((byte) (trialRun == null ? 0 : trialRun ? 1 : 2));
    }

    public static final Creator<TVBID_ForgetPasswordRequest> CREATOR = new Creator<TVBID_ForgetPasswordRequest>() {
        @Override
        public TVBID_ForgetPasswordRequest createFromParcel(Parcel in) {
            return new TVBID_ForgetPasswordRequest(in);
        }

        @Override
        public TVBID_ForgetPasswordRequest[] newArray(int size) {
            return new TVBID_ForgetPasswordRequest[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getTrialRun() {
        return trialRun;
    }

    public void setTrialRun(Boolean trialRun) {
        this.trialRun = trialRun;
    }


}
