/*
 * Wraps the JSON "data" object of a skip call in a TVBID_UserSkipResult and is used where a
 * UseCase.Response is expected. It parcels only that nested object, which delegates its own
 * fields.
 */
package com.cydara.bbcmembership.model.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cydara.bbcmembership.domain.UseCase;

public class TVBID_UserSkipResponse implements Parcelable, UseCase.Response {
	public static final Creator<TVBID_UserSkipResponse> CREATOR = new Creator<TVBID_UserSkipResponse>() {
		@Override
		public TVBID_UserSkipResponse createFromParcel(Parcel in) {
			return new TVBID_UserSkipResponse(in);
		}

		@Override
		public TVBID_UserSkipResponse[] newArray(int size) {
			return new TVBID_UserSkipResponse[size];
		}
	};
	@SerializedName("data")
	TVBID_UserSkipResult userSkipResult;

	protected TVBID_UserSkipResponse(Parcel in) {
		// Uses the nested class's loader so Android can instantiate the type whose class name
		// writeParcelable stored.
		userSkipResult = in.readParcelable(TVBID_UserSkipResult.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the nested object's class name and then its contents. A null result is written as
		// null and read back as null.
		dest.writeParcelable(userSkipResult, flags);
	}

	public TVBID_UserSkipResult getUserSkipResult() {
		return userSkipResult;
	}
}
