/*
 * Holds the login request fields as strings, mapped to snake_case JSON keys through Gson
 * annotations, and makes them Parcelable so a request can pass between Android components. The
 * only public constructor takes all ten values positionally. The Parcel constructor and
 * writeToParcel then move the same ten strings in one fixed order, and CREATOR links the Parcel
 * constructor to the framework.
 */
package com.cydara.bbcmembership.model.apis.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_UserLoginRequest implements Parcelable {
    /**
     * SerializedName sets the JSON key for each field; Expose only has an effect when the Gson
     * instance is built to exclude fields without it.
     */
    @SerializedName("confirm_login")
    @Expose
    private String confirmLogin;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_language")
    @Expose
    private String deviceLanguage;
    @SerializedName("given_name")
    @Expose
    private String givenName;
    /**
     * Kept as a string rather than a boolean, so whatever text the caller supplies is sent as is.
     */
    @SerializedName("is_subscribed")
    @Expose
    private String isSubscribed;
    @SerializedName("new_email")
    @Expose
    private String newEmail;
    @SerializedName("new_nickname")
    @Expose
    private String newNickname;
    @SerializedName("surname")
    @Expose
    private String surname;
    @SerializedName("user_credentials")
    @Expose
    private String userCredentials;
    @SerializedName("login_country_code")
    @Expose
    private String loginCountryCode;

    /**
     * All ten parameters are strings, so passing two of them in swapped order compiles without
     * error; match the order of the field assignments below. There is no no-argument constructor,
     * so every field starts as whatever the caller passes, including null.
     */
    public TVBID_UserLoginRequest(String confirmLogin, String deviceId, String deviceLanguage, String givenName, String isSubscribed,
                                  String newEmail, String newNickname, String surname, String userCredentials, String loginCountryCode) {
        this.confirmLogin = confirmLogin;
        this.deviceId = deviceId;
        this.deviceLanguage = deviceLanguage;
        this.givenName = givenName;
        this.isSubscribed = isSubscribed;
        this.newEmail = newEmail;
        this.newNickname = newNickname;
        this.surname = surname;
        this.userCredentials = userCredentials;
        this.loginCountryCode = loginCountryCode;
    }

    /**
     * Reads the ten strings in the order writeToParcel writes them; a change to one method must be
     * mirrored in the other, or every later field shifts.
     */
    protected TVBID_UserLoginRequest(Parcel in) {
        confirmLogin = in.readString();
        deviceId = in.readString();
        deviceLanguage = in.readString();
        givenName = in.readString();
        isSubscribed = in.readString();
        newEmail = in.readString();
        newNickname = in.readString();
        surname = in.readString();
        userCredentials = in.readString();
        loginCountryCode = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate arrays of this type.
     */
    public static final Creator<TVBID_UserLoginRequest> CREATOR = new Creator<TVBID_UserLoginRequest>() {
        @Override
        public TVBID_UserLoginRequest createFromParcel(Parcel in) {
            return new TVBID_UserLoginRequest(in);
        }

        @Override
        public TVBID_UserLoginRequest[] newArray(int size) {
            return new TVBID_UserLoginRequest[size];
        }
    };

    public String getConfirmLogin() {
        return confirmLogin;
    }

    public void setConfirmLogin(String confirmLogin) {
        this.confirmLogin = confirmLogin;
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

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public String getNewNickname() {
        return newNickname;
    }

    public void setNewNickname(String newNickname) {
        this.newNickname = newNickname;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getUserCredentials() {
        return userCredentials;
    }

    public void setUserCredentials(String userCredentials) {
        this.userCredentials = userCredentials;
    }

    public String getLoginCountryCode() {
        return loginCountryCode;
    }

    public void setLoginCountryCode(String loginCountryCode) {
        this.loginCountryCode = loginCountryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads; the flags argument is ignored, and
     * null strings are written so they read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(confirmLogin);
        parcel.writeString(deviceId);
        parcel.writeString(deviceLanguage);
        parcel.writeString(givenName);
        parcel.writeString(isSubscribed);
        parcel.writeString(newEmail);
        parcel.writeString(newNickname);
        parcel.writeString(surname);
        parcel.writeString(userCredentials);
        parcel.writeString(loginCountryCode);
    }
}
