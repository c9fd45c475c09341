/*
 * Carries whether a location is in Europe, its country code, whether access is allowed there and
 * an IP string. Gson fills these from the named JSON members, and the object moves between Android
 * components as a Parcelable. Fields are written and read in the same order: isEU, countryCode,
 * allowedInThisCountry, ip.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BBCL_IPCheckResult implements Parcelable {
    public static final String ParamKey = "BBCL_IPCheckResult";
    public static final String DEFAULT_COUNTRY = "";

    @SerializedName("is_europe")
    public Boolean isEU = false;
    @SerializedName("country")
    public String countryCode = "";
    @SerializedName("allow_in_this_country")
    public boolean allowedInThisCountry;

    public String ip;

    public BBCL_IPCheckResult() {
    }

    protected BBCL_IPCheckResult(Parcel in) {
        byte tmpIsEU = in.readByte();
        // Tri-state decode: 0 gives null, 1 gives true and any other byte gives false, matching
        // the 0/1/2 encoding in writeToParcel.
        isEU = tmpIsEU == 0 ? null : tmpIsEU == 1;
        countryCode = in.readString();
        allowedInThisCountry = in.readByte() != 0;
        ip = in.readString();
    }

    public static final Creator<BBCL_IPCheckResult> CREATOR = new Creator<BBCL_IPCheckResult>() {
        @Override
        public BBCL_IPCheckResult createFromParcel(Parcel in) {
            return new BBCL_IPCheckResult(in);
        }

        @Override
        public BBCL_IPCheckResult[] newArray(int size) {
            return new BBCL_IPCheckResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A boxed Boolean needs three states, so null is written as 0, true as 1 and false as 2.
        parcel.writeByte((byte) (isEU == null ? 0 : isEU ? 1 : 2));
        parcel.writeString(countryCode);
        parcel.writeByte((byte) (allowedInThisCountry ? 1 : 0));
        parcel.writeString(ip);
    }
}
