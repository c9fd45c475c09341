/*
 * Holds the session token, device hash and soft-update message from a skip call, filled by Gson
 * from the JSON keys named in @SerializedName. It can also be flattened to a Parcel and rebuilt
 * from one. The three strings are written and read in the same order, and a null string
 * round-trips as null.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_UserSkipResult implements Parcelable{
	/**
	 * Android finds this CREATOR by name when it unparcels the object, so it must stay public
	 * static final.
	 */
	public static final Creator<TVBID_UserSkipResult> CREATOR = new Creator<TVBID_UserSkipResult>() {
		@Override
		public TVBID_UserSkipResult createFromParcel(Parcel in) {
			return new TVBID_UserSkipResult(in);
		}

		@Override
		public TVBID_UserSkipResult[] newArray(int size) {
			return new TVBID_UserSkipResult[size];
		}
	};




    @SerializedName("session_token")
    @Expose
    private String sessionToken;
    @SerializedName("device_hash")
    @Expose
    private String deviceHash;
    @SerializedName("soft_update_message")
    @Expose
    private String softUpdateMessage;


	/**
	 * The read order must match writeToParcel exactly. Swapping two lines would put the device
	 * hash into the session token without any error, because both fields are strings.
	 */
	protected TVBID_UserSkipResult(Parcel in) {
		sessionToken = in.readString();
		deviceHash = in.readString();
		softUpdateMessage = in.readString();
	}

	/**
	 * Returns 0 because the object holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sessionToken);
		dest.writeString(deviceHash);
		dest.writeString(softUpdateMessage);
	}

	/**
	 * Returns the stored string as it is, which may be null if the JSON key was absent.
	 */
	public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getDeviceHash() {
        return deviceHash;
    }

    public void setDeviceHash(String deviceHash) {
        this.deviceHash = deviceHash;
    }

    public String getSoftUpdateMessage() {
        return softUpdateMessage;
    }

    public void setSoftUpdateMessage(String softUpdateMessage) {
        this.softUpdateMessage = softUpdateMessage;
    }
}
