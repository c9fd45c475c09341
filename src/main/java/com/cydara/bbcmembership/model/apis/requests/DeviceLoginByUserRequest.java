/*
 * Holds the seven string values sent for a device login tied to a user token, under the snake_case
 * JSON keys set by the Gson annotations. It can be passed where a UseCase.Param is expected and
 * moved between Android components as a Parcelable. writeToParcel writes the seven strings in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Fields can be changed through setters, so a parcel holds whatever values the fields
 * have when writeToParcel runs.
 */
package com.cydara.bbcmembership.model.apis.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydara.bbcmembership.domain.UseCase;

public class DeviceLoginByUserRequest implements Parcelable, UseCase.Param {

    /**
     * SerializedName fixes the JSON key, so renaming a field does not change the request body;
     * Expose only has an effect if the Gson instance is built to exclude fields without it.
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_language")
    @Expose
    private String deviceLanguage;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("user_token")
    @Expose
    private String userToken;
    @SerializedName("login_country_code")
    @Expose
    private String loginCountryCode;

    /**
     * Arguments map one to one onto fields in the listed order, and any of them may be null
     * because nothing here checks them.
     */
    public DeviceLoginByUserRequest(String appVersion,
                                    String deviceId,
                                    String deviceLanguage,
                                    String deviceToken,
                                    String deviceType,
                                    String userToken,
                                    String loginCountryCode) {
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.deviceLanguage = deviceLanguage;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.userToken = userToken;
        this.loginCountryCode = loginCountryCode;
    }

    /**
     * Reads must stay in the exact order writeToParcel writes, because parcelled strings carry no
     * names; swapping two lines, for example deviceId and deviceLanguage, would silently swap
     * those values.
     */
    protected DeviceLoginByUserRequest(Parcel in) {
        appVersion = in.readString();
        deviceId = in.readString();
        deviceLanguage = in.readString();
        deviceToken = in.readString();
        deviceType = in.readString();
        userToken = in.readString();
        loginCountryCode = in.readString();

    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors, which holds here because
        // only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appVersion);
        dest.writeString(deviceId);
        dest.writeString(deviceLanguage);
        dest.writeString(deviceToken);
        dest.writeString(deviceType);
        dest.writeString(userToken);
        dest.writeString(loginCountryCode);
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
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

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLoginCountryCode() {
        return loginCountryCode;
    }

    public void setLoginCountryCode(String loginCountryCode) {
        this.loginCountryCode = loginCountryCode;
    }



    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Creator<DeviceLoginByUserRequest> CREATOR = new Creator<DeviceLoginByUserRequest>() {
        @Override
        public DeviceLoginByUserRequest createFromParcel(Parcel in) {
            return new DeviceLoginByUserRequest(in);
        }

        @Override
        public DeviceLoginByUserRequest[] newArray(int size) {
            return new DeviceLoginByUserRequest[size];
        }
    };
}
