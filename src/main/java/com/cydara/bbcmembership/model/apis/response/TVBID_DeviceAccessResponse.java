/*
 * Holds the "data" object of a device access reply as a nested result parsed by Gson, and lets it
 * travel between Android components as a Parcel. The nested result is written with writeParcelable
 * and read back with readParcelable, so both objects flatten and rebuild together.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_DeviceAccessResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private TVBID_DeviceAccessResult data;

    protected TVBID_DeviceAccessResponse(Parcel in) {
        // Passing the result class's loader lets the Parcel locate its CREATOR; a null data field
        // written earlier reads back as null.
        data = in.readParcelable(TVBID_DeviceAccessResult.class.getClassLoader());
    }

    public static final Creator<TVBID_DeviceAccessResponse> CREATOR = new Creator<TVBID_DeviceAccessResponse>() {
        @Override
        public TVBID_DeviceAccessResponse createFromParcel(Parcel in) {
            return new TVBID_DeviceAccessResponse(in);
        }

        @Override
        public TVBID_DeviceAccessResponse[] newArray(int size) {
            return new TVBID_DeviceAccessResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data,i);
    }

    public TVBID_DeviceAccessResult getData() {
        return data;
    }
}
