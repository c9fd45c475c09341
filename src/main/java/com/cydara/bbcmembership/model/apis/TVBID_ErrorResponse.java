package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** An error answer of the membership API ({"error":{"code","message"}}), or a failed call's cause. */
public class TVBID_ErrorResponse extends Throwable implements Parcelable {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    private transient Throwable exception;

    public TVBID_ErrorResponse(String code, String message, Throwable exception) {
        super(message, exception);
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    protected TVBID_ErrorResponse(Parcel in) {
        this(in.readString(), in.readString(), null);
    }

    public static final Creator<TVBID_ErrorResponse> CREATOR = new Creator<TVBID_ErrorResponse>() {
        @Override
        public TVBID_ErrorResponse createFromParcel(Parcel in) {
            return new TVBID_ErrorResponse(in);
        }

        @Override
        public TVBID_ErrorResponse[] newArray(int size) {
            return new TVBID_ErrorResponse[size];
        }
    };

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(code);
        parcel.writeString(message);
    }
}
