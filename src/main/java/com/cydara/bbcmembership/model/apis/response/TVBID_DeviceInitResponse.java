/*
 * Wraps the "data" object of a device init reply as a TVBID_DeviceInitResult. It is also a
 * UseCase.Response, so the same object can be handed back as a use-case result and parcelled
 * between components. Parcelling delegates wholly to the nested result.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cydara.bbcmembership.domain.UseCase;

public class TVBID_DeviceInitResponse implements Parcelable, UseCase.Response {

    @SerializedName("data")
    TVBID_DeviceInitResult deviceInitResult;

    /**
     * Leaves deviceInitResult null until something fills it.
     */
    public TVBID_DeviceInitResponse() {
    }

    protected TVBID_DeviceInitResponse(Parcel in) {
        // The nested class's loader lets the Parcel find its CREATOR; a null result comes back
        // null.
        deviceInitResult = in.readParcelable(TVBID_DeviceInitResult.class.getClassLoader());
    }

    public static final Creator<TVBID_DeviceInitResponse> CREATOR = new Creator<TVBID_DeviceInitResponse>() {
        @Override
        public TVBID_DeviceInitResponse createFromParcel(Parcel in) {
            return new TVBID_DeviceInitResponse(in);
        }

        @Override
        public TVBID_DeviceInitResponse[] newArray(int size) {
            return new TVBID_DeviceInitResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(deviceInitResult,i);
    }

    public TVBID_DeviceInitResult getDeviceInitResult() {
        return deviceInitResult;
    }
}
