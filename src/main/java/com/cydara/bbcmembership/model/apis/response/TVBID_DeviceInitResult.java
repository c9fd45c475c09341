/*
 * Holds device init data parsed by Gson: device and user identifiers, an optional soft update
 * message and a nullable pre-login flag. The Parcel constructor and writeToParcel must stay in
 * lockstep, four strings then one byte. Parcel values carry no names, so changing the order in
 * only one method misreads every later value.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVBID_DeviceInitResult implements Parcelable {
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_hash")
    @Expose
    private String deviceHash;
    @SerializedName("user_hash")
    @Expose
    private String userHash;
    @SerializedName("soft_update_message")
    @Expose
    private String softUpdateMessage;
    /**
     * Boxed so that an absent key stays null instead of becoming false.
     */
    @SerializedName("pre_login")
    @Expose
    private Boolean preLogin;



    protected TVBID_DeviceInitResult(Parcel in) {
        deviceId = in.readString();
        deviceHash = in.readString();
        userHash = in.readString();
        softUpdateMessage = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value, such as the
        // 2 written for false, gives false.
        byte tmpPreLogin = in.readByte();
        preLogin = tmpPreLogin == 0 ? null : tmpPreLogin == 1;
    }

    public static final Creator<TVBID_DeviceInitResult> CREATOR = new Creator<TVBID_DeviceInitResult>() {
        @Override
        public TVBID_DeviceInitResult createFromParcel(Parcel in) {
            return new TVBID_DeviceInitResult(in);
        }

        @Override
        public TVBID_DeviceInitResult[] newArray(int size) {
            return new TVBID_DeviceInitResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deviceId);
        parcel.writeString(deviceHash);
        parcel.writeString(userHash);
        parcel.writeString(softUpdateMessage);
        // Encodes null as 0, true as 1 and false as 2, so null survives the round trip instead of
        // collapsing to false.
        parcel.writeByte((byte) (preLogin == null ? 0 : preLogin ? 1 : 2));
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceHash() {
        return deviceHash;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getSoftUpdateMessage() {
        return softUpdateMessage;
    }

    public Boolean getPreLogin() {
        return preLogin;
    }
}
