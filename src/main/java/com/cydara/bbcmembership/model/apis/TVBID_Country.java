/*
 * Describes one country by code, phone prefix and display name, bound from JSON by Gson names. The
 * three strings are parcelled in that order. A lazily built Hong Kong instance is shared by every
 * caller of getCountryForHK.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TVBID_Country implements Parcelable {

    /**
     * Created once by getCountryForHK and then reused, so every caller receives the same object.
     */
    private static TVBID_Country countryForHK;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("phone_code")
    private String phoneCode;

    @SerializedName("country_name")
    private String countryName;

    protected TVBID_Country(Parcel in) {
        countryCode = in.readString();
        phoneCode = in.readString();
        countryName = in.readString();
    }

    public static final Creator<TVBID_Country> CREATOR = new Creator<TVBID_Country>() {
        @Override
        public TVBID_Country createFromParcel(Parcel in) {
            return new TVBID_Country(in);
        }

        @Override
        public TVBID_Country[] newArray(int size) {
            return new TVBID_Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(countryCode);
        parcel.writeString(phoneCode);
        parcel.writeString(countryName);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public static TVBID_Country getCountryForHK() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (countryForHK == null) {
            synchronized (TVBID_Country.class) {
                if (countryForHK == null) {
                    // Fixed values: code "hk", phone prefix "852", name "Hong Kong".
                    countryForHK = new TVBID_Country("hk", "852", "Hong Kong");
                }
            }
        }
        return countryForHK;
    }

    /**
     * Public constructor for building a country directly rather than from JSON or a Parcel, as
     * getCountryForHK does.
     */
    public TVBID_Country(String countryCode, String phoneCode, String countryName) {
        this.countryCode = countryCode;
        this.phoneCode = phoneCode;
        this.countryName = countryName;
    }
}
