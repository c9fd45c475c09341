/*
 * Wraps a country-list reply, with Gson mapping the JSON "data" member into a list result. Only
 * that result is parcelled between Android components. getHKCountryListResponse hands out a cached
 * response that is built without any reply, holds only the shared Hong Kong country and has a null
 * error.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TVBID_CountryListResponse implements Parcelable {

    private static TVBID_CountryListResponse hkCountryListResponse;

    @SerializedName("data")
    private TVBID_CountryListResult countryListResult;

    /**
     * Not parcelled, so it is null on copies rebuilt from a Parcel.
     */
    private TVBID_ErrorResponse errorResponse;

    /**
     * Private; used only by getHKCountryListResponse to build the cached instance.
     */
    private TVBID_CountryListResponse(TVBID_CountryListResult countryListResult) {
        this.countryListResult = countryListResult;
    }

    protected TVBID_CountryListResponse(Parcel in) {
        countryListResult = in.readParcelable(TVBID_CountryListResult.class.getClassLoader());
    }

    public static final Creator<TVBID_CountryListResponse> CREATOR = new Creator<TVBID_CountryListResponse>() {
        @Override
        public TVBID_CountryListResponse createFromParcel(Parcel in) {
            return new TVBID_CountryListResponse(in);
        }

        @Override
        public TVBID_CountryListResponse[] newArray(int size) {
            return new TVBID_CountryListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(countryListResult, i);
    }

    public TVBID_CountryListResult getCountryListResult() {
        return countryListResult;
    }

    public TVBID_ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public static TVBID_CountryListResponse getHKCountryListResponse() {
        if (hkCountryListResponse == null) {
            // The same double-checked pattern as getCountryForHK, so only one cached response is
            // ever built.
            synchronized (TVBID_CountryListResponse.class) {
                if (hkCountryListResponse == null) {
                    TVBID_Country hk = TVBID_Country.getCountryForHK();
                    TVBID_CountryListResult result = new TVBID_CountryListResult();
                    // The new list starts empty, so the cached response holds exactly one country.
                    // getCountries returns the live list, so anything a caller adds later is seen
                    // by every later caller.
                    result.getCountries().add(hk);
                    hkCountryListResponse = new TVBID_CountryListResponse(result);
                }
            }
        }
        return hkCountryListResponse;
    }
}
