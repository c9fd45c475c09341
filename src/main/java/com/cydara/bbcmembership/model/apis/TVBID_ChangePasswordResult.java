/*
 * Holds the account email and a flag saying whether the password changed, bound from JSON by Gson
 * names. Both are parcelled in the order email, then flag.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TVBID_ChangePasswordResult implements Parcelable{

    @SerializedName("email")
    String email;

    @SerializedName("changed_password")
    boolean changedPassword;


    protected TVBID_ChangePasswordResult(Parcel in) {
        email = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        changedPassword = in.readByte() != 0;
    }

    public static final Creator<TVBID_ChangePasswordResult> CREATOR = new Creator<TVBID_ChangePasswordResult>() {
        @Override
        public TVBID_ChangePasswordResult createFromParcel(Parcel in) {
            return new TVBID_ChangePasswordResult(in);
        }

        @Override
        public TVBID_ChangePasswordResult[] newArray(int size) {
            return new TVBID_ChangePasswordResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(email);
        // A boolean is stored as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (changedPassword ? 1 : 0));
    }

    public String getEmail() {
        return email;
    }

    public boolean isChangedPassword() {
        return changedPassword;
    }
}
