/*
 * Models a login response made of a "type" string and a nested data object, which holds session
 * and device tokens, user identifiers and nullable consent flags. Gson maps JSON keys to fields
 * through the @SerializedName names, and the @Expose marks matter when Gson is set to skip
 * unmarked fields. Both classes implement Parcelable so an instance can travel between Android
 * components. Each writeToParcel writes fields in a fixed order, and the matching Parcel
 * constructor reads them back in exactly that order. fromSKipResult and newInstance are the public
 * ways to build a response in code, and both go through the private constructor that pre-creates
 * the data object.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydara.bbcmembership.model.apis.response.TVBID_UserSkipResult;

/**
 * Outer wrapper pairing a payload with a type string; the payload carries everything the rest of
 * the app reads after login.
 */
public class TVBID_LoginResponseToApp implements Parcelable{

    @SerializedName("data")
    @Expose
    TVBID_LoginResponseToAppData data;

    @SerializedName("type")
    @Expose
    String type;

    /**
     * Pre-creating the data object lets callers fill fields through getData() without a null
     * check, which is exactly what fromSKipResult relies on.
     */
    private TVBID_LoginResponseToApp(){
        this.data = new TVBID_LoginResponseToAppData();
    }

    /**
     * Must read in the same order writeToParcel writes: data first, then type. The nested class
     * loader lets the parcel resolve the nested Parcelable type by name.
     */
    protected TVBID_LoginResponseToApp(Parcel in) {
        data = in.readParcelable(TVBID_LoginResponseToAppData.class.getClassLoader());
        type = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<TVBID_LoginResponseToApp> CREATOR = new Creator<TVBID_LoginResponseToApp>() {
        @Override
        public TVBID_LoginResponseToApp createFromParcel(Parcel in) {
            return new TVBID_LoginResponseToApp(in);
        }

        @Override
        public TVBID_LoginResponseToApp[] newArray(int size) {
            return new TVBID_LoginResponseToApp[size];
        }
    };

    public TVBID_LoginResponseToAppData getData() {
        return data;
    }

    public void setData(TVBID_LoginResponseToAppData data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero because neither class writes file descriptors into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested class name before its contents, so a null data field
        // is written as null and read back as null.
        dest.writeParcelable(data, flags);
        dest.writeString(type);
    }

    /**
     * Copies only the session token and device hash; every other data field keeps its default
     * (userHash "", the rest null) and type stays null. A null skipResult throws
     * NullPointerException at the first getter.
     */
    public static final TVBID_LoginResponseToApp fromSKipResult(TVBID_UserSkipResult skipResult){
        TVBID_LoginResponseToApp result = new TVBID_LoginResponseToApp();

        TVBID_LoginResponseToAppData data = result.getData();
        data.setSessionToken(skipResult.getSessionToken());
        data.setDeviceHash(skipResult.getDeviceHash());

        return result;
    }

    /**
     * Returns a response whose data object is empty and whose type is null.
     */
    public static final TVBID_LoginResponseToApp newInstance(){
        return new TVBID_LoginResponseToApp();
    }

    /**
     * Flat holder for the login payload. Boolean and Integer wrappers are used so that "absent"
     * (null) stays distinct from false or 0, both in JSON and across a parcel.
     */
    public static class TVBID_LoginResponseToAppData implements Parcelable{

        @SerializedName("user_hash")
        @Expose
        private String userHash = "";

        @SerializedName("acceptance_of_app_news")
        @Expose
        private Boolean acceptanceOfAppNews;

        @SerializedName("acceptance_of_app_privacy_notice")
        @Expose
        private Boolean acceptanceOfAppPrivacyNotice;

        @SerializedName("acceptance_of_app_tos")
        @Expose
        private Boolean acceptanceOfAppTos;

        @SerializedName("acceptance_of_news")
        @Expose
        private Boolean acceptanceOfNews;

        /**
         * Unlike the plain acceptance flags this is an Integer, so the parcel encodes it with a
         * presence byte followed by an int rather than a single tri-state byte.
         */
        @SerializedName("acceptance_of_news_with_skip")
        @Expose
        private Integer acceptanceOfNewsWithSkip;

        @SerializedName("acceptance_of_pics")
        @Expose
        private Boolean acceptanceOfPics;

        @SerializedName("acceptance_of_privacy_notice")
        @Expose
        private Boolean acceptanceOfPrivacyNotice;

        @SerializedName("acceptance_of_tos")
        @Expose
        private Boolean acceptanceOfTos;

        @SerializedName("acceptance_of_tos_with_skip")
        @Expose
        private Integer acceptanceOfTosWithSkip;

        @SerializedName("access_token")
        @Expose
        private String accessToken;

        @SerializedName("device_hash")
        @Expose
        private String deviceHash;

        @SerializedName("device_id")
        @Expose
        private String deviceId;

        @SerializedName("email_verified")
        @Expose
        private Boolean emailVerified;

        @SerializedName("isEU")
        @Expose
        private Boolean isEU;

        @SerializedName("performer_registration_request")
        @Expose
        private Boolean performerRegistrationRequest;

        @SerializedName("session_token")
        @Expose
        private String sessionToken;

        @SerializedName("soft_update_message")
        @Expose
        private String softUpdateMessage;

        @SerializedName("user_id")
        @Expose
        private String userId;

        /**
         * Private, so in this file only the outer class creates empty instances; external code
         * gets them through the outer class or CREATOR.
         */
        private TVBID_LoginResponseToAppData(){

        }

        protected TVBID_LoginResponseToAppData(Parcel in) {
            // Each Boolean is decoded from one byte: 0 means null, 1 means true, anything else
            // false. For example, false is written as 2, read back as 2, which is neither 0 nor 1,
            // so it yields false.
            byte tmpAcceptanceOfAppNews = in.readByte();
            acceptanceOfAppNews = tmpAcceptanceOfAppNews == 0 ? null : tmpAcceptanceOfAppNews == 1;
            byte tmpAcceptanceOfAppPrivacyNotice = in.readByte();
            acceptanceOfAppPrivacyNotice = tmpAcceptanceOfAppPrivacyNotice == 0 ? null : tmpAcceptanceOfAppPrivacyNotice == 1;
            byte tmpAcceptanceOfAppTos = in.readByte();
            acceptanceOfAppTos = tmpAcceptanceOfAppTos == 0 ? null : tmpAcceptanceOfAppTos == 1;
            byte tmpAcceptanceOfNews = in.readByte();
            acceptanceOfNews = tmpAcceptanceOfNews == 0 ? null : tmpAcceptanceOfNews == 1;
            // A presence byte precedes the int; 0 means the value was null and no int follows, so
            // the int must not be read.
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
            // readString returns null for strings written as null, so absent tokens and ids
            // survive the round trip.
            accessToken = in.readString();
            deviceHash = in.readString();
            deviceId = in.readString();
            byte tmpEmailVerified = in.readByte();
            emailVerified = tmpEmailVerified == 0 ? null : tmpEmailVerified == 1;
            byte tmpIsEU = in.readByte();
            isEU = tmpIsEU == 0 ? null : tmpIsEU == 1;
            byte tmpPerformerRegistrationRequest = in.readByte();
            performerRegistrationRequest = tmpPerformerRegistrationRequest == 0 ? null : tmpPerformerRegistrationRequest == 1;
            sessionToken = in.readString();
            softUpdateMessage = in.readString();
            userId = in.readString();
            // Read last because writeToParcel writes it last; moving any read or write without its
            // partner shifts every later field.
            userHash = in.readString();
        }

        /**
         * Used by the outer class's readParcelable and by any component that unparcels this type
         * directly.
         */
        public static final Creator<TVBID_LoginResponseToAppData> CREATOR = new Creator<TVBID_LoginResponseToAppData>() {
            @Override
            public TVBID_LoginResponseToAppData createFromParcel(Parcel in) {
                return new TVBID_LoginResponseToAppData(in);
            }

            @Override
            public TVBID_LoginResponseToAppData[] newArray(int size) {
                return new TVBID_LoginResponseToAppData[size];
            }
        };

        public String getUserHash() {
            return userHash;
        }

        public void setUserHash(String userHash) {
            this.userHash = userHash;
        }

        public Boolean getAcceptanceOfAppNews() {
            return acceptanceOfAppNews;
        }

        public void setAcceptanceOfAppNews(Boolean acceptanceOfAppNews) {
            this.acceptanceOfAppNews = acceptanceOfAppNews;
        }

        public Boolean getAcceptanceOfAppPrivacyNotice() {
            return acceptanceOfAppPrivacyNotice;
        }

        public void setAcceptanceOfAppPrivacyNotice(Boolean acceptanceOfAppPrivacyNotice) {
            this.acceptanceOfAppPrivacyNotice = acceptanceOfAppPrivacyNotice;
        }

        public Boolean getAcceptanceOfAppTos() {
            return acceptanceOfAppTos;
        }

        public void setAcceptanceOfAppTos(Boolean acceptanceOfAppTos) {
            this.acceptanceOfAppTos = acceptanceOfAppTos;
        }

        public Boolean getAcceptanceOfNews() {
            return acceptanceOfNews;
        }

        public void setAcceptanceOfNews(Boolean acceptanceOfNews) {
            this.acceptanceOfNews = acceptanceOfNews;
        }

        public Integer getAcceptanceOfNewsWithSkip() {
            return acceptanceOfNewsWithSkip;
        }

        public void setAcceptanceOfNewsWithSkip(Integer acceptanceOfNewsWithSkip) {
            this.acceptanceOfNewsWithSkip = acceptanceOfNewsWithSkip;
        }

        public Boolean getAcceptanceOfPics() {
            return acceptanceOfPics;
        }

        public void setAcceptanceOfPics(Boolean acceptanceOfPics) {
            this.acceptanceOfPics = acceptanceOfPics;
        }

        public Boolean getAcceptanceOfPrivacyNotice() {
            return acceptanceOfPrivacyNotice;
        }

        public void setAcceptanceOfPrivacyNotice(Boolean acceptanceOfPrivacyNotice) {
            this.acceptanceOfPrivacyNotice = acceptanceOfPrivacyNotice;
        }

        public Boolean getAcceptanceOfTos() {
            return acceptanceOfTos;
        }

        public void setAcceptanceOfTos(Boolean acceptanceOfTos) {
            this.acceptanceOfTos = acceptanceOfTos;
        }

        public Integer getAcceptanceOfTosWithSkip() {
            return acceptanceOfTosWithSkip;
        }

        public void setAcceptanceOfTosWithSkip(Integer acceptanceOfTosWithSkip) {
            this.acceptanceOfTosWithSkip = acceptanceOfTosWithSkip;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getDeviceHash() {
            return deviceHash;
        }

        public void setDeviceHash(String deviceHash) {
            this.deviceHash = deviceHash;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public Boolean getEmailVerified() {
            return emailVerified;
        }

        public void setEmailVerified(Boolean emailVerified) {
            this.emailVerified = emailVerified;
        }

        /**
         * Getter and setter names drop the "is" prefix, but they read and write the isEU field
         * serialized as "isEU".
         */
        public Boolean getEU() {
            return isEU;
        }

        public void setEU(Boolean EU) {
            isEU = EU;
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

        public String getSoftUpdateMessage() {
            return softUpdateMessage;
        }

        public void setSoftUpdateMessage(String softUpdateMessage) {
            this.softUpdateMessage = softUpdateMessage;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each Boolean becomes one byte: null to 0, true to 1, false to 2. The matching
            // constructor lines turn 0 back into null, so the three states stay distinct.
            dest.writeByte((byte) (acceptanceOfAppNews == null ? 0 : acceptanceOfAppNews ? 1 : 2));
            dest.writeByte((byte) (acceptanceOfAppPrivacyNotice == null ? 0 : acceptanceOfAppPrivacyNotice ? 1 : 2));
            dest.writeByte((byte) (acceptanceOfAppTos == null ? 0 : acceptanceOfAppTos ? 1 : 2));
            dest.writeByte((byte) (acceptanceOfNews == null ? 0 : acceptanceOfNews ? 1 : 2));
            // Writes 0 for null, or 1 followed by the int value; an Integer of 5 becomes bytes for
            // 1 then the int 5.
            if (acceptanceOfNewsWithSkip == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(acceptanceOfNewsWithSkip);
            }
            dest.writeByte((byte) (acceptanceOfPics == null ? 0 : acceptanceOfPics ? 1 : 2));
            dest.writeByte((byte) (acceptanceOfPrivacyNotice == null ? 0 : acceptanceOfPrivacyNotice ? 1 : 2));
            dest.writeByte((byte) (acceptanceOfTos == null ? 0 : acceptanceOfTos ? 1 : 2));
            // Same presence-byte scheme as acceptanceOfNewsWithSkip, placed after acceptanceOfTos
            // to match the read order.
            if (acceptanceOfTosWithSkip == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(acceptanceOfTosWithSkip);
            }
            // The three strings are written in the order accessToken, deviceHash, deviceId, which
            // the constructor reads back in the same sequence.
            dest.writeString(accessToken);
            dest.writeString(deviceHash);
            dest.writeString(deviceId);
            // These three flags sit between the string groups, so adding a field here means adding
            // the matching read at the same position in the constructor.
            dest.writeByte((byte) (emailVerified == null ? 0 : emailVerified ? 1 : 2));
            dest.writeByte((byte) (isEU == null ? 0 : isEU ? 1 : 2));
            dest.writeByte((byte) (performerRegistrationRequest == null ? 0 : performerRegistrationRequest ? 1 : 2));
            dest.writeString(sessionToken);
            dest.writeString(softUpdateMessage);
            dest.writeString(userId);
            // userHash closes the parcel. It is written even when it still holds its "" default.
            dest.writeString(userHash);
        }
    }

}
