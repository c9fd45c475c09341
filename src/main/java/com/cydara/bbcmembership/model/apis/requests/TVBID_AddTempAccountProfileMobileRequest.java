/*
 * Holds a request that adds a mobile number to a temporary account profile: seven strings plus a
 * nullable confirmOverride flag, keyed for Gson by snake_case names. It is built through the
 * eight-argument constructor and changed through setters. writeToParcel stores it in one fixed
 * field order, with the Boolean kept as a three-state byte, and the Parcel constructor, reached
 * via CREATOR, reads it back in that order.
 */
package com.cydara.bbcmembership.model.apis.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_AddTempAccountProfileMobileRequest implements Parcelable {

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
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("area_code")
    @Expose
    private String areaCode;
    @SerializedName("mobile_verify_type")
    @Expose
    private String mobileVerifyType;
    /**
     * A boxed Boolean, so the value can be absent; by default Gson leaves null fields out of the
     * JSON it writes.
     */
    @SerializedName("confirm_override")
    @Expose
    private Boolean confirmOverride;

    /**
     * The parameters put areaCode before mobileNumber, unlike the field and parcel order, so
     * callers must follow this signature. For example, passing ("d","l","c","t","a","m","v",true)
     * stores "a" as areaCode and "m" as mobileNumber.
     */
    public TVBID_AddTempAccountProfileMobileRequest(String deviceId,
                                                    String deviceLanguage,
                                                    String userCredentials,
                                                    String userToken,
                                                    String areaCode,
                                                    String mobileNumber,
                                                    String mobileVerifyType,
                                                    Boolean confirmOverride) {
        this.deviceId = deviceId;
        this.deviceLanguage = deviceLanguage;
        this.userCredentials = userCredentials;
        this.userToken = userToken;
        this.mobileNumber = mobileNumber;
        this.areaCode = areaCode;
        this.mobileVerifyType = mobileVerifyType;
        this.confirmOverride = confirmOverride;
    }

    /**
     * Strings are read in field order with mobileNumber before areaCode, which matches
     * writeToParcel rather than the constructor's argument order.
     */
    protected TVBID_AddTempAccountProfileMobileRequest(Parcel in) {
        deviceId = in.readString();
        deviceLanguage = in.readString();
        userCredentials = in.readString();
        userToken = in.readString();
        mobileNumber = in.readString();
        areaCode = in.readString();
        mobileVerifyType = in.readString();
        // One byte decodes the flag: 0 becomes null, 1 becomes true, and anything else becomes
        // false.
        byte tmpConfirmOverride = in.readByte();
        confirmOverride = tmpConfirmOverride == 0 ? null : tmpConfirmOverride == 1;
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
        dest.writeString(mobileNumber);
        dest.writeString(areaCode);
        dest.writeString(mobileVerifyType);
        // Writes null as 0, true as 1 and false as 2, the inverse of the decoding in the Parcel
        // constructor; this write has to stay last because the byte is read last.
        dest.writeByte((byte) (confirmOverride == null ? 0 : confirmOverride ? 1 : 2));
    }

    /**
     * Android finds this field by name to rebuild instances; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<TVBID_AddTempAccountProfileMobileRequest> CREATOR = new Creator<TVBID_AddTempAccountProfileMobileRequest>() {
        @Override
        public TVBID_AddTempAccountProfileMobileRequest createFromParcel(Parcel in) {
            return new TVBID_AddTempAccountProfileMobileRequest(in);
        }

        @Override
        public TVBID_AddTempAccountProfileMobileRequest[] newArray(int size) {
            return new TVBID_AddTempAccountProfileMobileRequest[size];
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMobileVerifyType() {
        return mobileVerifyType;
    }

    public void setMobileVerifyType(String mobileVerifyType) {
        this.mobileVerifyType = mobileVerifyType;
    }

    public Boolean getConfirmOverride() {
        return confirmOverride;
    }

    public void setConfirmOverride(Boolean confirmOverride) {
        this.confirmOverride = confirmOverride;
    }
}
