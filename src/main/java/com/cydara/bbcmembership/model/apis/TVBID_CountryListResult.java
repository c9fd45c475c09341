/*
 * Holds the countries from a country-list reply, bound by Gson from "countries" and parcelled as a
 * typed list of TVBID_Country.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TVBID_CountryListResult implements Parcelable {

    @SerializedName("countries")
    private List<TVBID_Country> countries;

    public TVBID_CountryListResult() {
        // Starts with an empty mutable list so callers can add entries at once, as
        // getHKCountryListResponse does.
        countries = new ArrayList<>();
    }

    protected TVBID_CountryListResult(Parcel in) {
        // Rebuilds each entry through TVBID_Country.CREATOR; a null list written by writeTypedList
        // reads back as null.
        countries = in.createTypedArrayList(TVBID_Country.CREATOR);
    }

    public static final Creator<TVBID_CountryListResult> CREATOR = new Creator<TVBID_CountryListResult>() {
        @Override
        public TVBID_CountryListResult createFromParcel(Parcel in) {
            return new TVBID_CountryListResult(in);
        }

        @Override
        public TVBID_CountryListResult[] newArray(int size) {
            return new TVBID_CountryListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(countries);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter this result.
     */
    public List<TVBID_Country> getCountries() {
        return countries;
    }
}
