/*
 * Holds the fields of a login result as Gson maps them from JSON keys through @SerializedName, and
 * lets the object be passed between Android components as a Parcelable. Gson fills the private
 * fields directly. The parcel constructor and writeToParcel then rebuild and flatten the parcelled
 * fields in one fixed sequence, so the two must move in step, field by field. A nullable Boolean
 * travels as a single byte and a nullable Integer as a presence byte plus an int, so null survives
 * the round trip. Getters and setters expose each field with no checks.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_UserLoginResult implements Parcelable{
	/**
	 * Android finds this static CREATOR field by name when it unparcels the class. It must stay
	 * public static final, and it delegates to the protected Parcel constructor.
	 */
	public static final Creator<TVBID_UserLoginResult> CREATOR = new Creator<TVBID_UserLoginResult>() {
		@Override
		public TVBID_UserLoginResult createFromParcel(Parcel in) {
			return new TVBID_UserLoginResult(in);
		}

		@Override
		public TVBID_UserLoginResult[] newArray(int size) {
			return new TVBID_UserLoginResult[size];
		}
	};

    @SerializedName("device_hash")
    @Expose
    private String deviceHash;
    @SerializedName("performer_registration_request")
    @Expose
    private Boolean performerRegistrationRequest;
    @SerializedName("session_token")
    @Expose
    private String sessionToken;
    @SerializedName("user_hash")
    @Expose
    private String userHash;
    @SerializedName("user_token")
    @Expose
    private String userToken;
    @SerializedName("soft_update_message")
    @Expose
    private String softUpdateMessage;
    @SerializedName("acceptance_of_tos")
    @Expose
    private Boolean acceptanceOfTos;
    @SerializedName("acceptance_of_news")
    @Expose
    private Boolean acceptanceOfNews;
    @SerializedName("acceptance_of_privacy_notice")
    @Expose
    private Boolean acceptanceOfPrivacyNotice;
    @SerializedName("acceptance_of_pics")
    @Expose
    private Boolean acceptanceOfPics;
    /**
     * These two are Integer, not Boolean, so the parcel code gives them a presence byte followed
     * by a full int rather than the one-byte Boolean form.
     */
    @SerializedName("acceptance_of_tos_with_skip")
    @Expose
    private Integer acceptanceOfTosWithSkip;
    @SerializedName("acceptance_of_news_with_skip")
    @Expose
    private Integer acceptanceOfNewsWithSkip;
    @SerializedName("with_lifetime_id")
    @Expose
    private Boolean withLifetimeId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("acceptance_of_app_tos")
    @Expose
    private Boolean acceptanceOfAppTos;
    @SerializedName("acceptance_of_app_news")
    @Expose
    private Boolean acceptanceOfAppNews;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives here, such as a boolean, number,
     * string, map or list. Callers must check the runtime type before they use it.
     */
    @SerializedName("acceptance_of_app_eu_news")
    @Expose
    private Object acceptanceOfAppEuNews;
    @SerializedName("acceptance_of_app_privacy_notice")
    @Expose
    private Boolean acceptanceOfAppPrivacyNotice;
    @SerializedName("acceptance_of_app_pics")
    @Expose
    private Object acceptanceOfAppPics;
    @SerializedName("email_verified")
    @Expose
    private Boolean emailVerified;
    @SerializedName("profile_mobile_number_verified")
    @Expose
    private Boolean profileMobileNumberVerified;
    @SerializedName("login_mobile_number_verified")
    @Expose
    private Boolean loginMobileNumberVerified;
    @SerializedName("tvb_staff")
    @Expose
    private Boolean tvbStaff;

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering one read without the matching write shifts every later field onto the wrong
     * bytes.
     */
    protected TVBID_UserLoginResult(Parcel in) {
        deviceHash = in.readString();
        byte tmpPerformerRegistrationRequest = in.readByte();
        // Decodes the one-byte Boolean form: 0 gives null, and any other byte gives true only if
        // it is 1. For example, false is written as 2, and 2 == 1 is false, so it reads back as
        // false.
        performerRegistrationRequest = tmpPerformerRegistrationRequest == 0 ? null : tmpPerformerRegistrationRequest == 1;
        sessionToken = in.readString();
        userHash = in.readString();
        userToken = in.readString();
        softUpdateMessage = in.readString();
        byte tmpAcceptanceOfTos = in.readByte();
        acceptanceOfTos = tmpAcceptanceOfTos == 0 ? null : tmpAcceptanceOfTos == 1;
        byte tmpAcceptanceOfNews = in.readByte();
        acceptanceOfNews = tmpAcceptanceOfNews == 0 ? null : tmpAcceptanceOfNews == 1;
        byte tmpAcceptanceOfPrivacyNotice = in.readByte();
        acceptanceOfPrivacyNotice = tmpAcceptanceOfPrivacyNotice == 0 ? null : tmpAcceptanceOfPrivacyNotice == 1;
        byte tmpAcceptanceOfPics = in.readByte();
        acceptanceOfPics = tmpAcceptanceOfPics == 0 ? null : tmpAcceptanceOfPics == 1;
        // The presence byte decides whether an int follows. If the byte is 0, no int is read,
        // which keeps the following reads aligned with what was written.
        if (in.readByte() == 0) {
            acceptanceOfTosWithSkip = null;
        } else {
            acceptanceOfTosWithSkip = in.readInt();
        }
        if (in.readByte() == 0) {
            acceptanceOfNewsWithSkip = null;
        } else {
            acceptanceOfNewsWithSkip = in.readInt();
        }
        byte tmpWithLifetimeId = in.readByte();
        withLifetimeId = tmpWithLifetimeId == 0 ? null : tmpWithLifetimeId == 1;
        // userId is read at this point, between the lifetime flag and the app acceptance flags,
        // because that is where writeToParcel puts it.
        userId = in.readString();
        byte tmpAcceptanceOfAppTos = in.readByte();
        acceptanceOfAppTos = tmpAcceptanceOfAppTos == 0 ? null : tmpAcceptanceOfAppTos == 1;
        byte tmpAcceptanceOfAppNews = in.readByte();
        acceptanceOfAppNews = tmpAcceptanceOfAppNews == 0 ? null : tmpAcceptanceOfAppNews == 1;
        byte tmpAcceptanceOfAppPrivacyNotice = in.readByte();
        acceptanceOfAppPrivacyNotice = tmpAcceptanceOfAppPrivacyNotice == 0 ? null : tmpAcceptanceOfAppPrivacyNotice == 1;
        byte tmpEmailVerified = in.readByte();
        emailVerified = tmpEmailVerified == 0 ? null : tmpEmailVerified == 1;
        byte tmpProfileMobileNumberVerified = in.readByte();
        profileMobileNumberVerified = tmpProfileMobileNumberVerified == 0 ? null : tmpProfileMobileNumberVerified == 1;
        byte tmpLoginMobileNumberVerified = in.readByte();
        loginMobileNumberVerified = tmpLoginMobileNumberVerified == 0 ? null : tmpLoginMobileNumberVerified == 1;
        byte tmpTvbStaff = in.readByte();
        tvbStaff = tmpTvbStaff == 0 ? null : tmpTvbStaff == 1;
    }

    /**
     * Writes the fields in the sequence the Parcel constructor reads them. The flags argument is
     * not used, because every value here is a String or a primitive byte or int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceHash);
        // Encodes a nullable Boolean as one byte: null becomes 0, true becomes 1 and false becomes
        // 2. The reader needs the 0 to tell null apart from false, so a plain boolean write would
        // lose the null case.
        dest.writeByte((byte) (this.performerRegistrationRequest == null ? 0 : this.performerRegistrationRequest ? 1 : 2));
        dest.writeString(sessionToken);
        dest.writeString(userHash);
        dest.writeString(userToken);
        dest.writeString(softUpdateMessage);
        dest.writeByte((byte) (this.acceptanceOfTos == null ? 0 : this.acceptanceOfTos ? 1 : 2));
        dest.writeByte((byte) (this.acceptanceOfNews == null ? 0 : this.acceptanceOfNews ? 1 : 2));
        dest.writeByte((byte) (this.acceptanceOfPrivacyNotice == null ? 0 : this.acceptanceOfPrivacyNotice ? 1 : 2));
        dest.writeByte((byte) (this.acceptanceOfPics == null ? 0 : this.acceptanceOfPics ? 1 : 2));
        // A null Integer becomes a single 0 byte. A value becomes 1 followed by the int, so 3 is
        // written as byte 1, then int 3.
        if (acceptanceOfTosWithSkip == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(acceptanceOfTosWithSkip);
        }
        if (acceptanceOfNewsWithSkip == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(acceptanceOfNewsWithSkip);
        }
        // Uses the same 0/1/2 byte form as the earlier Boolean flags, and the constructor decodes
        // it the same way.
        dest.writeByte((byte) (this.withLifetimeId == null ? 0 : this.withLifetimeId ? 1 : 2));
        dest.writeString(userId);
        dest.writeByte((byte) (this.acceptanceOfAppTos == null ? 0 : this.acceptanceOfAppTos ? 1 : 2));
        dest.writeByte((byte) (this.acceptanceOfAppNews == null ? 0 : this.acceptanceOfAppNews ? 1 : 2));
        dest.writeByte((byte) (this.acceptanceOfAppPrivacyNotice == null ? 0 : this.acceptanceOfAppPrivacyNotice ? 1 : 2));
        dest.writeByte((byte) (this.emailVerified == null ? 0 : this.emailVerified ? 1 : 2));
        dest.writeByte((byte) (this.profileMobileNumberVerified == null ? 0 : this.profileMobileNumberVerified ? 1 : 2));
        dest.writeByte((byte) (this.loginMobileNumberVerified == null ? 0 : this.loginMobileNumberVerified ? 1 : 2));
        dest.writeByte((byte) (this.tvbStaff == null ? 0 : this.tvbStaff ? 1 : 2));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The accessors below return or replace the stored reference as it is and do not validate it.
     * Any wrapper value may be null when the JSON key was absent or when 0 was read from a parcel.
     */
    public String getDeviceHash() {
        return deviceHash;
    }

    public void setDeviceHash(String deviceHash) {
        this.deviceHash = deviceHash;
    }

    public Boolean getPerformerRegistrationRequest() {
        return performerRegistrationRequest;
    }

    public void setPerformerRegistrationRequest(Boolean performerRegistrationRequest) {
        this.performerRegistrationRequest = performerRegistrationRequest;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getUserHash() {
        return userHash;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getSoftUpdateMessage() {
        return softUpdateMessage;
    }

    public void setSoftUpdateMessage(String softUpdateMessage) {
        this.softUpdateMessage = softUpdateMessage;
    }

    /**
     * Returns null, not false, when the acceptance flag was absent, so callers should compare with
     * Boolean.TRUE rather than unbox it.
     */
    public Boolean getAcceptanceOfTos() {
        return acceptanceOfTos;
    }

    public void setAcceptanceOfTos(Boolean acceptanceOfTos) {
        this.acceptanceOfTos = acceptanceOfTos;
    }

    public Boolean getAcceptanceOfNews() {
        return acceptanceOfNews;
    }

    public void setAcceptanceOfNews(Boolean acceptanceOfNews) {
        this.acceptanceOfNews = acceptanceOfNews;
    }

    public Boolean getAcceptanceOfPrivacyNotice() {
        return acceptanceOfPrivacyNotice;
    }

    public void setAcceptanceOfPrivacyNotice(Boolean acceptanceOfPrivacyNotice) {
        this.acceptanceOfPrivacyNotice = acceptanceOfPrivacyNotice;
    }

    public Boolean getAcceptanceOfPics() {
        return acceptanceOfPics;
    }

    public void setAcceptanceOfPics(Boolean acceptanceOfPics) {
        this.acceptanceOfPics = acceptanceOfPics;
    }

    /**
     * This is a count-like Integer, not a flag, and it may be null. Unboxing a null value into an
     * int throws NullPointerException.
     */
    public Integer getAcceptanceOfTosWithSkip() {
        return acceptanceOfTosWithSkip;
    }

    public void setAcceptanceOfTosWithSkip(Integer acceptanceOfTosWithSkip) {
        this.acceptanceOfTosWithSkip = acceptanceOfTosWithSkip;
    }

    public Integer getAcceptanceOfNewsWithSkip() {
        return acceptanceOfNewsWithSkip;
    }

    public void setAcceptanceOfNewsWithSkip(Integer acceptanceOfNewsWithSkip) {
        this.acceptanceOfNewsWithSkip = acceptanceOfNewsWithSkip;
    }

    public Boolean getWithLifetimeId() {
        return withLifetimeId;
    }

    public void setWithLifetimeId(Boolean withLifetimeId) {
        this.withLifetimeId = withLifetimeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getAcceptanceOfAppTos() {
        return acceptanceOfAppTos;
    }

    public void setAcceptanceOfAppTos(Boolean acceptanceOfAppTos) {
        this.acceptanceOfAppTos = acceptanceOfAppTos;
    }

    public Boolean getAcceptanceOfAppNews() {
        return acceptanceOfAppNews;
    }

    public void setAcceptanceOfAppNews(Boolean acceptanceOfAppNews) {
        this.acceptanceOfAppNews = acceptanceOfAppNews;
    }

    /**
     * Returns the raw Gson value, whose runtime type depends on the JSON that was received.
     */
    public Object getAcceptanceOfAppEuNews() {
        return acceptanceOfAppEuNews;
    }

    public void setAcceptanceOfAppEuNews(Object acceptanceOfAppEuNews) {
        this.acceptanceOfAppEuNews = acceptanceOfAppEuNews;
    }

    public Boolean getAcceptanceOfAppPrivacyNotice() {
        return acceptanceOfAppPrivacyNotice;
    }

    public void setAcceptanceOfAppPrivacyNotice(Boolean acceptanceOfAppPrivacyNotice) {
        this.acceptanceOfAppPrivacyNotice = acceptanceOfAppPrivacyNotice;
    }

    public Object getAcceptanceOfAppPics() {
        return acceptanceOfAppPics;
    }

    public void setAcceptanceOfAppPics(Object acceptanceOfAppPics) {
        this.acceptanceOfAppPics = acceptanceOfAppPics;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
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

    /**
     * Like the other flags, this may be null, so callers should compare with Boolean.TRUE.
     */
    public Boolean getTvbStaff() {
        return tvbStaff;
    }

    public void setTvbStaff(Boolean tvbStaff) {
        this.tvbStaff = tvbStaff;
    }
}
