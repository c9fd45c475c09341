/*
 * Collects registration details as strings under snake_case JSON keys for Gson serialization. The
 * class offers setters only, so nothing in it reads the values back; Gson reaches the private
 * fields through its field-based serialization. Any field left unset stays null.
 */
package com.cydara.bbcmembership.model.apis.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so every field starts as null.
 */
public class TVBID_UserRegisterRequest {

    /**
     * Each SerializedName value is the JSON key for the field below; Expose matters only to a Gson
     * instance built to exclude fields lacking it.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_language")
    @Expose
    private String deviceLanguage;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * The acceptance fields are strings, so the exact text the caller sets is what gets
     * serialized.
     */
    @SerializedName("acceptance_of_tos")
    @Expose
    private String acceptanceOfTos;
    @SerializedName("acceptance_of_news")
    @Expose
    private String acceptanceOfNews;
    @SerializedName("acceptance_of_app_news")
    @Expose
    private String acceptanceOfAppNews;
    @SerializedName("acceptance_of_pics")
    @Expose
    private String acceptanceOfPics;
    @SerializedName("acceptance_of_app_pics")
    @Expose
    private String acceptanceOfAppPics;
    /**
     * Month and year of birth are separate strings with no format check here.
     */
    @SerializedName("month_of_birth")
    @Expose
    private String monthOfBirth;
    @SerializedName("year_of_birth")
    @Expose
    private String yearOfBirth;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Each setter stores its argument unchanged, null included; by default Gson leaves null-valued
     * fields out of its output.
     */
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setDeviceLanguage(String deviceLanguage) { this.deviceLanguage = deviceLanguage; }
    public void setEmail(String email) { this.email = email; }
    public void setGender(String gender) { this.gender = gender; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setAcceptanceOfTos(String acceptanceOfTos) { this.acceptanceOfTos = acceptanceOfTos; }
    public void setAcceptanceOfNews(String acceptanceOfNews) { this.acceptanceOfNews = acceptanceOfNews; }
    public void setAcceptanceOfAppNews(String acceptanceOfAppNews) { this.acceptanceOfAppNews = acceptanceOfAppNews; }
    public void setAcceptanceOfPics(String acceptanceOfPics) { this.acceptanceOfPics = acceptanceOfPics; }
    public void setAcceptanceOfAppPics(String acceptanceOfAppPics) { this.acceptanceOfAppPics = acceptanceOfAppPics; }
    public void setMonthOfBirth(String monthOfBirth) { this.monthOfBirth = monthOfBirth; }
    public void setYearOfBirth(String yearOfBirth) { this.yearOfBirth = yearOfBirth; }
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public void setPassword(String password) { this.password = password; }

}
