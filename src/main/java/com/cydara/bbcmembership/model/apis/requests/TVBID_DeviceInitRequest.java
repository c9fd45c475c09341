/*
 * Carries ten strings that describe the device and the app for a device initialisation call. Gson
 * serialises them under snake_case keys, and the object can be used where a UseCase.Param is
 * expected. Values are set only through the constructor and read through getters. The class has no
 * setters and is not Parcelable.
 */
package com.cydara.bbcmembership.model.apis.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydara.bbcmembership.domain.UseCase;

public class TVBID_DeviceInitRequest implements UseCase.Param {

    /**
     * Each SerializedName sets the JSON key apart from the Java name, so renaming a field leaves
     * the request body unchanged; Expose only matters when Gson is told to skip fields without it.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("app_type")
    @Expose
    private String appType;
    @SerializedName("device_language")
    @Expose
    private String deviceLanguage;
    @SerializedName("device_lifetime_id")
    @Expose
    private String deviceLifetimeId;
    @SerializedName("device_model")
    @Expose
    private String deviceModel;
    @SerializedName("device_os")
    @Expose
    private String deviceOs;
    @SerializedName("device_os_version")
    @Expose
    private String deviceOsVersion;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("device_type")
    @Expose
    private String deviceType;

    /**
     * Ten positional parameters of the same type, so the compiler cannot catch two swapped
     * arguments such as deviceOs and deviceOsVersion; each value is stored exactly as given, null
     * included.
     */
    public TVBID_DeviceInitRequest(String accessToken,
                                   String appVersion,
                                   String appType,
                                   String deviceLanguage,
                                   String deviceLifetimeId,
                                   String deviceModel,
                                   String deviceOs,
                                   String deviceOsVersion,
                                   String deviceToken,
                                   String deviceType) {
        this.accessToken = accessToken;
        this.appVersion = appVersion;
        this.appType = appType;
        this.deviceLanguage = deviceLanguage;
        this.deviceLifetimeId = deviceLifetimeId;
        this.deviceModel = deviceModel;
        this.deviceOs = deviceOs;
        this.deviceOsVersion = deviceOsVersion;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
    }

    /**
     * Getters return the stored references directly and put no default in place of null.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppType() {
        return appType;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public String getDeviceLifetimeId() {
        return deviceLifetimeId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

}
