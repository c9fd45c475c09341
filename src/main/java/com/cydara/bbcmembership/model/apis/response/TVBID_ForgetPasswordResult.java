/*
 * Holds the outcome of a forgotten-password request: whether it succeeded, whether a second
 * authentication step applies, the contact details involved and a message. Gson fills it from
 * JSON, setters allow building it by hand, and parcelling carries it between components. The
 * Parcel layout is two tri-state bytes followed by four strings. The reading constructor must
 * match writeToParcel in that exact order.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_ForgetPasswordResult implements Parcelable {

    /**
     * Boolean rather than boolean, so an absent key stays null; both flags rely on the tri-state
     * byte to keep that null when parcelled.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("by_second_auth")
    @Expose
    private Boolean bySecondAuth;
    @SerializedName("area_code")
    @Expose
    private String areaCode;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public TVBID_ForgetPasswordResult() {
    }

    protected TVBID_ForgetPasswordResult(Parcel in) {
        byte tmpSuccess = in.readByte();
        // 0 decodes to null and 1 to true; any other byte, including the 2 written for false,
        // decodes to false.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
        byte tmpBySecondAuth = in.readByte();
        bySecondAuth = tmpBySecondAuth == 0 ? null : tmpBySecondAuth == 1;
        // The four strings follow the two flag bytes in this order: area code, mobile number,
        // email, message.
        areaCode = in.readString();
        mobileNumber = in.readString();
        email = in.readString();
        message = in.readString();
    }

    public static final Creator<TVBID_ForgetPasswordResult> CREATOR = new Creator<TVBID_ForgetPasswordResult>() {
        @Override
        public TVBID_ForgetPasswordResult createFromParcel(Parcel in) {
            return new TVBID_ForgetPasswordResult(in);
        }

        @Override
        public TVBID_ForgetPasswordResult[] newArray(int size) {
            return new TVBID_ForgetPasswordResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Example: success true and bySecondAuth null write bytes 1 and 0, and reading them back
        // gives true and null.
        parcel.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
        parcel.writeByte((byte) (bySecondAuth == null ? 0 : bySecondAuth ? 1 : 2));
        parcel.writeString(areaCode);
        parcel.writeString(mobileNumber);
        parcel.writeString(email);
        parcel.writeString(message);
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Boolean getBySecondAuth() {
        return bySecondAuth;
    }

    public void setBySecondAuth(Boolean bySecondAuth) {
        this.bySecondAuth = bySecondAuth;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
