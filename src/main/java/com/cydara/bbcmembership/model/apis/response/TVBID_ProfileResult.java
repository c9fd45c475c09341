/*
 * Holds a member profile parsed by Gson: identity, names, contact numbers, birth year and month,
 * verification times kept as strings, and acceptance values for terms, news, privacy and similar
 * notices. Every field has a getter and a setter, and the object can be parcelled. The reading
 * constructor and writeToParcel share one field order and one null scheme. A String is written
 * directly, while each Integer is written as a presence byte followed by its int only when
 * present. Any field that is added, removed or moved must change both methods the same way.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_ProfileResult implements Parcelable {
    /**
     * Boxed Integer, so an absent id stays null; the Parcel code gives it a presence byte.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    /**
     * Gson fills this field only from the exact key "emai"; the getter and setter keep the same
     * spelling.
     */
    @SerializedName("emai")
    @Expose
    private String emai;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile_region_code")
    @Expose
    private String mobileRegionCode;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    /**
     * Verification times are kept as the raw strings from JSON; nothing here parses them.
     */
    @SerializedName("mobile_number_verified_at")
    @Expose
    private String mobileNumberVerifiedAt;
    /**
     * Both birth fields are nullable Integers and parcel with the same presence byte as id.
     */
    @SerializedName("year_of_birth")
    @Expose
    private Integer yearOfBirth;
    @SerializedName("month_of_birth")
    @Expose
    private Integer monthOfBirth;
    /**
     * Acceptance values stay as Strings exactly as received, with no conversion here.
     */
    @SerializedName("acceptance_of_tos")
    @Expose
    private String acceptanceOfTos;
    @SerializedName("acceptance_of_news")
    @Expose
    private String acceptanceOfNews;
    @SerializedName("acceptance_of_eu_news")
    @Expose
    private String acceptanceOfEuNews;
    @SerializedName("acceptance_of_privacy_notice")
    @Expose
    private String acceptanceOfPrivacyNotice;
    @SerializedName("acceptance_of_pics")
    @Expose
    private String acceptanceOfPics;
    @SerializedName("email_verified_at")
    @Expose
    private String emailVerifiedAt;
    @SerializedName("login_mobile_country_code")
    @Expose
    private String loginMobileCountryCode;
    @SerializedName("login_mobile_number")
    @Expose
    private String loginMobileNumber;
    @SerializedName("login_mobile_number_verified_at")
    @Expose
    private String loginMobileNumberVerifiedAt;



    protected TVBID_ProfileResult(Parcel in) {
        // A zero byte means id was null and no int follows; reading an int here anyway would shift
        // every later field. Any nonzero byte means an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // Nine strings are read next, nickname through mobileNumberVerifiedAt, in the order
        // writeToParcel writes them.
        nickname = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        emai = in.readString();
        gender = in.readString();
        countryCode = in.readString();
        mobileRegionCode = in.readString();
        mobileNumber = in.readString();
        mobileNumberVerifiedAt = in.readString();
        // The same presence scheme applies to yearOfBirth and then monthOfBirth, in that order.
        if (in.readByte() == 0) {
            yearOfBirth = null;
        } else {
            yearOfBirth = in.readInt();
        }
        if (in.readByte() == 0) {
            monthOfBirth = null;
        } else {
            monthOfBirth = in.readInt();
        }
        // The remaining nine strings close the layout; their order must match the end of
        // writeToParcel.
        acceptanceOfTos = in.readString();
        acceptanceOfNews = in.readString();
        acceptanceOfEuNews = in.readString();
        acceptanceOfPrivacyNotice = in.readString();
        acceptanceOfPics = in.readString();
        emailVerifiedAt = in.readString();
        loginMobileCountryCode = in.readString();
        loginMobileNumber = in.readString();
        loginMobileNumberVerifiedAt = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * serves typed arrays of them.
     */
    public static final Creator<TVBID_ProfileResult> CREATOR = new Creator<TVBID_ProfileResult>() {
        @Override
        public TVBID_ProfileResult createFromParcel(Parcel in) {
            return new TVBID_ProfileResult(in);
        }

        @Override
        public TVBID_ProfileResult[] newArray(int size) {
            return new TVBID_ProfileResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Example: id 42 writes byte 1 then int 42; a null id writes only byte 0, which the
        // reading constructor turns back into null without reading an int.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        // Strings are written as is, null included, so they need no presence byte.
        parcel.writeString(nickname);
        parcel.writeString(lastName);
        parcel.writeString(firstName);
        parcel.writeString(emai);
        parcel.writeString(gender);
        parcel.writeString(countryCode);
        parcel.writeString(mobileRegionCode);
        parcel.writeString(mobileNumber);
        parcel.writeString(mobileNumberVerifiedAt);
        // Birth year and month follow the first strings and use the same flag-then-value pattern:
        // for yearOfBirth null and monthOfBirth 5, the Parcel gets 0, then 1 and 5.
        if (yearOfBirth == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(yearOfBirth);
        }
        if (monthOfBirth == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(monthOfBirth);
        }
        // These nine strings must keep this order, because the reading constructor consumes them
        // positionally after monthOfBirth.
        parcel.writeString(acceptanceOfTos);
        parcel.writeString(acceptanceOfNews);
        parcel.writeString(acceptanceOfEuNews);
        parcel.writeString(acceptanceOfPrivacyNotice);
        parcel.writeString(acceptanceOfPics);
        parcel.writeString(emailVerifiedAt);
        parcel.writeString(loginMobileCountryCode);
        parcel.writeString(loginMobileNumber);
        parcel.writeString(loginMobileNumberVerifiedAt);
    }

    public Integer getId() {
        return id;
    }

    /**
     * Setters change only this instance; a Parcel written earlier keeps the old values.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmai() {
        return emai;
    }

    public void setEmai(String emai) {
        this.emai = emai;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobileRegionCode() {
        return mobileRegionCode;
    }

    public void setMobileRegionCode(String mobileRegionCode) {
        this.mobileRegionCode = mobileRegionCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumberVerifiedAt() {
        return mobileNumberVerifiedAt;
    }

    public void setMobileNumberVerifiedAt(String mobileNumberVerifiedAt) {
        this.mobileNumberVerifiedAt = mobileNumberVerifiedAt;
    }

    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(Integer yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public Integer getMonthOfBirth() {
        return monthOfBirth;
    }

    public void setMonthOfBirth(Integer monthOfBirth) {
        this.monthOfBirth = monthOfBirth;
    }

    public String getAcceptanceOfTos() {
        return acceptanceOfTos;
    }

    public void setAcceptanceOfTos(String acceptanceOfTos) {
        this.acceptanceOfTos = acceptanceOfTos;
    }

    public String getAcceptanceOfNews() {
        return acceptanceOfNews;
    }

    public void setAcceptanceOfNews(String acceptanceOfNews) {
        this.acceptanceOfNews = acceptanceOfNews;
    }

    public String getAcceptanceOfEuNews() {
        return acceptanceOfEuNews;
    }

    public void setAcceptanceOfEuNews(String acceptanceOfEuNews) {
        this.acceptanceOfEuNews = acceptanceOfEuNews;
    }

    public String getAcceptanceOfPrivacyNotice() {
        return acceptanceOfPrivacyNotice;
    }

    public void setAcceptanceOfPrivacyNotice(String acceptanceOfPrivacyNotice) {
        this.acceptanceOfPrivacyNotice = acceptanceOfPrivacyNotice;
    }

    public String getAcceptanceOfPics() {
        return acceptanceOfPics;
    }

    public void setAcceptanceOfPics(String acceptanceOfPics) {
        this.acceptanceOfPics = acceptanceOfPics;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public String getLoginMobileCountryCode() {
        return loginMobileCountryCode;
    }

    public void setLoginMobileCountryCode(String loginMobileCountryCode) {
        this.loginMobileCountryCode = loginMobileCountryCode;
    }

    public String getLoginMobileNumber() {
        return loginMobileNumber;
    }

    public void setLoginMobileNumber(String loginMobileNumber) {
        this.loginMobileNumber = loginMobileNumber;
    }

    public String getLoginMobileNumberVerifiedAt() {
        return loginMobileNumberVerifiedAt;
    }

    public void setLoginMobileNumberVerifiedAt(String loginMobileNumberVerifiedAt) {
        this.loginMobileNumberVerifiedAt = loginMobileNumberVerifiedAt;
    }
}
