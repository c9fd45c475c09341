/*
 * Holds the fields of a login response, which Gson fills from the JSON keys named in each
 * @SerializedName, and lets the result be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. That order is not the order in which the fields are
 * declared. Nullable Booleans take one byte each, nullable Integers take a presence byte followed
 * by an int, and Strings go through writeString. Most values can only be read after parsing, but
 * five of them have setters.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_LoginResult implements Parcelable {
    @Expose
    @SerializedName("user_id")
    private String userId; //user_id
    @Expose
    @SerializedName("device_hash")
    private String deviceHash;
    @Expose
    @SerializedName("user_token")
    private String userToken;
    @Expose
    @SerializedName("session_token")
    private String sessionToken;


    @Expose
    @SerializedName("performer_registration_request")
    private Boolean performerRegistrationRequest;

    /**
     * Unlike the Boolean acceptance flags, the two "with skip" values are Integers, so they are
     * parceled with a presence byte and an int rather than a single byte.
     */
    @Expose
    @SerializedName("acceptance_of_tos_with_skip")
    private Integer acceptanceOfTosWithSkip;
    @Expose
    @SerializedName("acceptance_of_news_with_skip")
    private Integer acceptanceOfNewsWithSkip;
    @Expose
    @SerializedName("acceptance_of_app_privacy_notice")
    private Boolean acceptanceOfAppPrivacyNotice;
    @Expose
    @SerializedName("acceptance_of_app_eu_news")
    private Boolean acceptanceOfAppEuNews;
    @Expose
    @SerializedName("acceptance_of_app_tos")
    private Boolean acceptanceOfAppTos;
    @Expose
    @SerializedName("acceptance_of_app_pics")
    private Boolean acceptanceOfAppPics;
    @Expose
    @SerializedName("acceptance_of_app_news")
    private Boolean acceptanceOfAppNews;
    @Expose
    @SerializedName("acceptance_of_tos")
    private Boolean acceptanceOfTos;
    @Expose
    @SerializedName("acceptance_of_privacy_notice")
    private Boolean acceptanceOfPrivacyNotice;
    @Expose
    @SerializedName("acceptance_of_pics")
    private Boolean acceptanceOfPics;
    @Expose
    @SerializedName("acceptance_of_news")
    private Boolean acceptanceOfNews;
    @Expose
    @SerializedName("acceptance_of_eu_news")
    private Boolean acceptanceOfEuNews;

    @Expose
    @SerializedName("email_verified")
    private Boolean emailVerified;

    @Expose
    @SerializedName("soft_update_message")
    private String softUpdateMessage;

    @Expose
    @SerializedName("profile_mobile_number_verified")
    private Boolean profileMobileNumberVerified;

    @Expose
    @SerializedName("login_mobile_number_verified")
    private Boolean loginMobileNumberVerified;

    @Expose
    @SerializedName("tvb_staff")
    private Boolean tvbStaff;

    @Expose
    @SerializedName("update_contact_email")
    private Boolean updateContactEmail;

    @Expose
    @SerializedName("with_lifetime_id")
    private Boolean withLifetimeId;

    /**
     * A new instance made this way has every field null until Gson or a setter fills it; Gson uses
     * a no-argument constructor when one exists.
     */
    public TVBID_LoginResult() {
    }

    /**
     * Reads must follow writeToParcel exactly, field by field. A field added to one method without
     * being added at the same position in the other shifts every later read and corrupts the rest
     * of the object.
     */
    protected TVBID_LoginResult(Parcel in) {
        // Decodes a nullable Boolean from one byte. 0 gives null, 1 gives true, and 2 gives false.
        // Any other nonzero byte also gives false, because the test is only "== 1".
        byte tmpAcceptanceOfAppEuNews = in.readByte();
        acceptanceOfAppEuNews = tmpAcceptanceOfAppEuNews == 0 ? null : tmpAcceptanceOfAppEuNews == 1;
        byte tmpAcceptanceOfAppNews = in.readByte();
        acceptanceOfAppNews = tmpAcceptanceOfAppNews == 0 ? null : tmpAcceptanceOfAppNews == 1;
        byte tmpAcceptanceOfAppPics = in.readByte();
        acceptanceOfAppPics = tmpAcceptanceOfAppPics == 0 ? null : tmpAcceptanceOfAppPics == 1;
        byte tmpAcceptanceOfAppPrivacyNotice = in.readByte();
        acceptanceOfAppPrivacyNotice = tmpAcceptanceOfAppPrivacyNotice == 0 ? null : tmpAcceptanceOfAppPrivacyNotice == 1;
        byte tmpAcceptanceOfAppTos = in.readByte();
        acceptanceOfAppTos = tmpAcceptanceOfAppTos == 0 ? null : tmpAcceptanceOfAppTos == 1;
        byte tmpAcceptanceOfEuNews = in.readByte();
        acceptanceOfEuNews = tmpAcceptanceOfEuNews == 0 ? null : tmpAcceptanceOfEuNews == 1;
        byte tmpAcceptanceOfNews = in.readByte();
        acceptanceOfNews = tmpAcceptanceOfNews == 0 ? null : tmpAcceptanceOfNews == 1;
        // The presence byte decides whether an int follows. If it is 0, nothing more is read for
        // this field. Otherwise exactly one int is read, so a stored value of 3 arrives as the
        // byte 1 followed by the int 3.
        if (in.readByte() == 0) {
            acceptanceOfNewsWithSkip = null;
        } else {
            acceptanceOfNewsWithSkip = in.readInt();
        }
        byte tmpAcceptanceOfPics = in.readByte();
        acceptanceOfPics = tmpAcceptanceOfPics == 0 ? null : tmpAcceptanceOfPics == 1;
        byte tmpAcceptanceOfPrivacyNotice = in.readByte();
        acceptanceOfPrivacyNotice = tmpAcceptanceOfPrivacyNotice == 0 ? null : tmpAcceptanceOfPrivacyNotice == 1;
        byte tmpAcceptanceOfTos = in.readByte();
        acceptanceOfTos = tmpAcceptanceOfTos == 0 ? null : tmpAcceptanceOfTos == 1;
        if (in.readByte() == 0) {
            acceptanceOfTosWithSkip = null;
        } else {
            acceptanceOfTosWithSkip = in.readInt();
        }
        // readString gives back null when null was written, so absent strings survive the round
        // trip.
        deviceHash = in.readString();
        byte tmpEmailVerified = in.readByte();
        emailVerified = tmpEmailVerified == 0 ? null : tmpEmailVerified == 1;
        byte tmpPerformerRegistrationRequest = in.readByte();
        performerRegistrationRequest = tmpPerformerRegistrationRequest == 0 ? null : tmpPerformerRegistrationRequest == 1;
        sessionToken = in.readString();
        softUpdateMessage = in.readString();
        userToken = in.readString();
        userId = in.readString();
        byte tmpProfileMobileNumberVerified = in.readByte();
        profileMobileNumberVerified = tmpProfileMobileNumberVerified == 0 ? null : tmpProfileMobileNumberVerified == 1;
        byte tmpLoginMobileNumberVerified = in.readByte();
        loginMobileNumberVerified = tmpLoginMobileNumberVerified == 0 ? null : tmpLoginMobileNumberVerified == 1;
        byte tmpTvbStaff = in.readByte();
        tvbStaff = tmpTvbStaff == 0 ? null : tmpTvbStaff == 1;
        byte tmpUpdateContactEmail = in.readByte();
        updateContactEmail = tmpUpdateContactEmail == 0 ? null : tmpUpdateContactEmail == 1;
        // withLifetimeId is the last value in the stream, matching the final write in
        // writeToParcel.
        byte tmpWithLifetimeId = in.readByte();
        withLifetimeId = tmpWithLifetimeId == 0 ? null : tmpWithLifetimeId == 1;
    }

    /**
     * flags is not consulted, since no nested Parcelable is written here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes a Boolean as null→0, true→1, false→2, so a missing value stays distinct from
        // false after unparceling.
        dest.writeByte((byte) (acceptanceOfAppEuNews == null ? 0 : acceptanceOfAppEuNews ? 1 : 2));
        dest.writeByte((byte) (acceptanceOfAppNews == null ? 0 : acceptanceOfAppNews ? 1 : 2));
        dest.writeByte((byte) (acceptanceOfAppPics == null ? 0 : acceptanceOfAppPics ? 1 : 2));
        dest.writeByte((byte) (acceptanceOfAppPrivacyNotice == null ? 0 : acceptanceOfAppPrivacyNotice ? 1 : 2));
        dest.writeByte((byte) (acceptanceOfAppTos == null ? 0 : acceptanceOfAppTos ? 1 : 2));
        dest.writeByte((byte) (acceptanceOfEuNews == null ? 0 : acceptanceOfEuNews ? 1 : 2));
        dest.writeByte((byte) (acceptanceOfNews == null ? 0 : acceptanceOfNews ? 1 : 2));
        // Writes only the flag byte 0 for null; otherwise it writes the flag 1 and then the int,
        // which is the shape the constructor expects at the same position.
        if (acceptanceOfNewsWithSkip == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(acceptanceOfNewsWithSkip);
        }
        dest.writeByte((byte) (acceptanceOfPics == null ? 0 : acceptanceOfPics ? 1 : 2));
        dest.writeByte((byte) (acceptanceOfPrivacyNotice == null ? 0 : acceptanceOfPrivacyNotice ? 1 : 2));
        dest.writeByte((byte) (acceptanceOfTos == null ? 0 : acceptanceOfTos ? 1 : 2));
        if (acceptanceOfTosWithSkip == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(acceptanceOfTosWithSkip);
        }
        // The strings and the remaining flags follow the same sequence as the reads in the
        // constructor, from deviceHash through withLifetimeId.
        dest.writeString(deviceHash);
        dest.writeByte((byte) (emailVerified == null ? 0 : emailVerified ? 1 : 2));
        dest.writeByte((byte) (performerRegistrationRequest == null ? 0 : performerRegistrationRequest ? 1 : 2));
        dest.writeString(sessionToken);
        dest.writeString(softUpdateMessage);
        dest.writeString(userToken);
        dest.writeString(userId);
        dest.writeByte((byte) (profileMobileNumberVerified == null ? 0 : profileMobileNumberVerified ? 1 : 2));
        dest.writeByte((byte) (loginMobileNumberVerified == null ? 0 : loginMobileNumberVerified ? 1 : 2));
        dest.writeByte((byte) (tvbStaff == null ? 0 : tvbStaff ? 1 : 2));
        dest.writeByte((byte) (updateContactEmail == null ? 0 : updateContactEmail ? 1 : 2));
        dest.writeByte((byte) (withLifetimeId == null ? 0 : withLifetimeId ? 1 : 2));
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance from parceled data, and calls newArray
     * when it needs a typed array of this class.
     */
    public static final Creator<TVBID_LoginResult> CREATOR = new Creator<TVBID_LoginResult>() {
        @Override
        public TVBID_LoginResult createFromParcel(Parcel in) {
            return new TVBID_LoginResult(in);
        }

        @Override
        public TVBID_LoginResult[] newArray(int size) {
            return new TVBID_LoginResult[size];
        }
    };

    /**
     * Boolean getters may return null when the key was absent from the JSON. Assigning the result
     * to a primitive boolean then throws a NullPointerException on unboxing.
     */
    public Boolean getAcceptanceOfAppEuNews() {
        return acceptanceOfAppEuNews;
    }

    public Boolean getAcceptanceOfAppNews() {
        return acceptanceOfAppNews;
    }

    public Boolean getAcceptanceOfAppPics() {
        return acceptanceOfAppPics;
    }

    public Boolean getAcceptanceOfAppPrivacyNotice() {
        return acceptanceOfAppPrivacyNotice;
    }

    public Boolean getAcceptanceOfAppTos() {
        return acceptanceOfAppTos;
    }

    public Boolean getAcceptanceOfEuNews() {
        return acceptanceOfEuNews;
    }

    public Boolean getAcceptanceOfNews() {
        return acceptanceOfNews;
    }

    /**
     * May return null, both when the JSON omitted the key and after unparceling a null that was
     * written with presence byte 0.
     */
    public Integer getAcceptanceOfNewsWithSkip() {
        return acceptanceOfNewsWithSkip;
    }

    public Boolean getAcceptanceOfPics() {
        return acceptanceOfPics;
    }

    public Boolean getAcceptanceOfPrivacyNotice() {
        return acceptanceOfPrivacyNotice;
    }

    public Boolean getAcceptanceOfTos() {
        return acceptanceOfTos;
    }

    public Integer getAcceptanceOfTosWithSkip() {
        return acceptanceOfTosWithSkip;
    }

    public String getDeviceHash() {
        return deviceHash;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public Boolean getPerformerRegistrationRequest() {
        return performerRegistrationRequest;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSoftUpdateMessage() {
        return softUpdateMessage;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters change only this object; a copy that was already parceled keeps the old value.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getProfileMobileNumberVerified() {
        return profileMobileNumberVerified;
    }

    public void setProfileMobileNumberVerified(Boolean profileMobileNumberVerified) {
        this.profileMobileNumberVerified = profileMobileNumberVerified;
    }

    public Boolean getLoginMobileNumberVerified() {
        return loginMobileNumberVerified;
    }

    public void setLoginMobileNumberVerified(Boolean loginMobileNumberVerified) {
        this.loginMobileNumberVerified = loginMobileNumberVerified;
    }

    public Boolean getTvbStaff() {
        return tvbStaff;
    }

    public void setTvbStaff(Boolean tvbStaff) {
        this.tvbStaff = tvbStaff;
    }

    public Boolean getUpdateContactEmail() {
        return updateContactEmail;
    }

    public void setUpdateContactEmail(Boolean updateContactEmail) {
        this.updateContactEmail = updateContactEmail;
    }
}
