/*
 * Holds the data for a registration request, mostly as strings plus two string lists and a
 * nullable Boolean, and makes it Parcelable so it can pass between Android components. The
 * instance initializer gives every field a non-null default before any constructor body runs. The
 * no-argument constructor therefore yields empty strings, empty lists, isEU false and genderCode
 * "3", while the fourteen-argument constructor overwrites only some of those. The Parcel
 * constructor and writeToParcel move all 26 fields in one fixed order, and CREATOR links the
 * Parcel constructor to the framework.
 */
package com.cydara.bbcmembership.model.apis.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TVBID_RegisterRequest implements Parcelable {
    private String birthYear;
    private String birthMonth;
    private String countryCode;
    private String email;
    private String gender;
    private String firstName;
    private String acceptanceOfNews;
    private String acceptanceOfAppNews;
    private String mobileCountryCode;
    private String mobileNumber;
    /**
     * Kept apart from nickName further down; each has its own accessors and its own slot in the
     * parcel, so setting one leaves the other unchanged.
     */
    private String nickname;
    private String password;
    private String lastName;
    private String socialData;
    private String userType;
    private List<String> appMC;
    private List<String> tvbMemberMC;
    /**
     * Boxed so it can also be null; the parcel format encodes null, true and false as three
     * distinct byte values.
     */
    private Boolean isEU;
    private String loginMobileCountryCode;
    private String loginMobileNumber;
    private String registerType;
    private String genderCode;
    private String nickName;
    /**
     * The fourteen-argument constructor writes its news-consent argument here, not into
     * acceptanceOfNews; appNewsCheck receives the app-news argument the same way.
     */
    private String newsCheck;
    private String appNewsCheck;
    private String staffToken;

    {
        // Runs before every constructor body, including the Parcel one, so getters return these
        // defaults rather than null unless a constructor, setter or parcel read stores null.
        birthYear = "";
        birthMonth = "";
        countryCode = "";
        email = "";
        gender = "";
        firstName = "";
        acceptanceOfNews = "";
        acceptanceOfAppNews = "";
        mobileCountryCode = "";
        mobileNumber = "";
        nickname = "";
        password = "";
        lastName = "";
        socialData = "";
        userType = "";
        // Each instance gets its own empty list, so adding to the list returned by getAppMC on a
        // default object does not affect other instances.
        appMC = new ArrayList<>();
        tvbMemberMC = new ArrayList<>();
        isEU = false;
        loginMobileCountryCode = "";
        loginMobileNumber = "";
        registerType = "";
        // The only field with a non-empty default; an object built with either public constructor
        // sends "3" unless setGenderCode changes it.
        genderCode = "3";
        nickName = "";
        newsCheck = "";
        appNewsCheck = "";
        staffToken = "";
    }

    /**
     * Relies entirely on the initializer defaults; fill the fields through the setters afterwards.
     */
    public TVBID_RegisterRequest() {
    }

    /**
     * Fields that are not parameters keep their initializer defaults, including birthYear, the
     * names, gender, registerType, genderCode and staffToken. The two lists are stored as given,
     * so later changes to the caller's lists show up in this request.
     */
    public TVBID_RegisterRequest(String countryCode, String email, String acceptanceOfNews,
                                 String acceptanceOfAppNews, String mobileCountryCode,
                                 String mobileNumber, String password, String socialData, String userType,
                                 List<String> appMC, List<String> tvbMemberMC, String loginMobileCountryCode,
                                 String loginMobileNumber, boolean isEU) {
        this.countryCode = countryCode;
        this.email = email;
        // Both consent arguments go to newsCheck and appNewsCheck, so acceptanceOfNews and
        // acceptanceOfAppNews stay empty strings for objects built this way.
        this.newsCheck = acceptanceOfNews;
        this.appNewsCheck = acceptanceOfAppNews;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.socialData = socialData;
        this.userType = userType;
        this.appMC = appMC;
        this.tvbMemberMC = tvbMemberMC;
        this.loginMobileCountryCode = loginMobileCountryCode;
        this.loginMobileNumber = loginMobileNumber;
        // The primitive parameter is autoboxed, so this path never leaves isEU null.
        this.isEU = isEU;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so adding, removing or reordering a field in one method without the other shifts every later
     * read onto the wrong value.
     */
    protected TVBID_RegisterRequest(Parcel in) {
        birthYear = in.readString();
        birthMonth = in.readString();
        countryCode = in.readString();
        email = in.readString();
        gender = in.readString();
        firstName = in.readString();
        acceptanceOfNews = in.readString();
        acceptanceOfAppNews = in.readString();
        mobileCountryCode = in.readString();
        mobileNumber = in.readString();
        nickname = in.readString();
        password = in.readString();
        lastName = in.readString();
        socialData = in.readString();
        userType = in.readString();
        // createStringArrayList returns null when the writer stored a null list, so appMC and
        // tvbMemberMC can be null after a round trip even though the initializer never leaves them
        // null.
        appMC = in.createStringArrayList();
        tvbMemberMC = in.createStringArrayList();
        byte tmpIsEU = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and any other value gives
        // false; for example isEU false is written as 2 and read back here as false.
        isEU = tmpIsEU == 0 ? null : tmpIsEU == 1;
        loginMobileCountryCode = in.readString();
        loginMobileNumber = in.readString();
        registerType = in.readString();
        genderCode = in.readString();
        nickName = in.readString();
        newsCheck = in.readString();
        appNewsCheck = in.readString();
        staffToken = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<TVBID_RegisterRequest> CREATOR = new Creator<TVBID_RegisterRequest>() {
        @Override
        public TVBID_RegisterRequest createFromParcel(Parcel in) {
            return new TVBID_RegisterRequest(in);
        }

        @Override
        public TVBID_RegisterRequest[] newArray(int size) {
            return new TVBID_RegisterRequest[size];
        }
    };

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getAcceptanceOfNews() {
        return acceptanceOfNews;
    }

    public void setAcceptanceOfNews(String acceptanceOfNews) {
        this.acceptanceOfNews = acceptanceOfNews;
    }

    public String getAcceptanceOfAppNews() {
        return acceptanceOfAppNews;
    }

    public void setAcceptanceOfAppNews(String acceptanceOfAppNews) {
        this.acceptanceOfAppNews = acceptanceOfAppNews;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSocialData() {
        return socialData;
    }

    public void setSocialData(String socialData) {
        this.socialData = socialData;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public List<String> getAppMC() {
        return appMC;
    }

    public void setAppMC(List<String> appMC) {
        this.appMC = appMC;
    }

    public List<String> getTvbMemberMC() {
        return tvbMemberMC;
    }

    public void setTvbMemberMC(List<String> tvbMemberMC) {
        this.tvbMemberMC = tvbMemberMC;
    }

    /**
     * Can return null only after setEU(null) or when a null value came back through a parcel.
     */
    public Boolean getEU() {
        return isEU;
    }

    public void setEU(Boolean EU) {
        isEU = EU;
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

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNewsCheck() {
        return newsCheck;
    }

    public void setNewsCheck(String newsCheck) {
        this.newsCheck = newsCheck;
    }

    public String getAppNewsCheck() {
        return appNewsCheck;
    }

    public void setAppNewsCheck(String appNewsCheck) {
        this.appNewsCheck = appNewsCheck;
    }

    public String getStaffToken() {
        return staffToken;
    }

    public void setStaffToken(String staffToken) {
        this.staffToken = staffToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    /**
     * Writes the same 26 fields in the same order the Parcel constructor reads them; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthYear);
        dest.writeString(birthMonth);
        dest.writeString(countryCode);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(firstName);
        dest.writeString(acceptanceOfNews);
        dest.writeString(acceptanceOfAppNews);
        dest.writeString(mobileCountryCode);
        dest.writeString(mobileNumber);
        dest.writeString(nickname);
        dest.writeString(password);
        dest.writeString(lastName);
        dest.writeString(socialData);
        dest.writeString(userType);
        // writeStringList accepts a null list and records it, so the reader gets null back.
        dest.writeStringList(appMC);
        dest.writeStringList(tvbMemberMC);
        // Maps null to 0, true to 1 and false to 2, matching the decoding in the Parcel
        // constructor.
        dest.writeByte((byte) (isEU == null ? 0 : isEU ? 1 : 2));
        dest.writeString(loginMobileCountryCode);
        dest.writeString(loginMobileNumber);
        dest.writeString(registerType);
        dest.writeString(genderCode);
        dest.writeString(nickName);
        dest.writeString(newsCheck);
        dest.writeString(appNewsCheck);
        dest.writeString(staffToken);
    }
}
