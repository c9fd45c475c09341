/*
 * Models an API error as a Throwable that can also be parcelled and read or written as JSON. Code
 * and message are kept in their own fields as well as in the Throwable's message and cause.
 * Parcelling and the Gson adapter carry only code and message, so the cause comes back null after
 * either round trip.
 */
package com.cydara.bbcmembership.model.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** An error answer of the membership API ({"error":{"code","message"}}), or a failed call's cause. */
@JsonAdapter(TVBID_ErrorResponse.GsonAdapter.class)
public class TVBID_ErrorResponse extends Throwable implements Parcelable {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    /**
     * Transient and left out of the parcel, so it exists only on the instance that was constructed
     * with it.
     */
    private transient Throwable exception;

    public TVBID_ErrorResponse(String code, String message, Throwable exception) {
        // Also passes message and cause to Throwable, so getCause and stack traces show them.
        super(message, exception);
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    protected TVBID_ErrorResponse(Parcel in) {
        // Reads code and then message, the same order writeToParcel writes them.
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

    /** As JSON only its code and message count, not the Throwable's own fields. */
    static class GsonAdapter extends TypeAdapter<TVBID_ErrorResponse> {
        @Override
        public void write(JsonWriter out, TVBID_ErrorResponse value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // JsonWriter writes a null code or message as JSON null, so {"code":null,...} can
            // appear.
            out.beginObject().name("code").value(value.code).name("message").value(value.message).endObject();
        }

        @Override
        public TVBID_ErrorResponse read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Parses the whole object, so extra keys are skipped. A value that is not an object
            // makes getAsJsonObject throw.
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            // Missing keys become "". For example, {"code":"401"} gives code "401" and message "".
            // A key present with JSON null makes getAsString throw.
            return new TVBID_ErrorResponse(json.has("code") ? json.get("code").getAsString() : "",
                    json.has("message") ? json.get("message").getAsString() : "", null);
        }
    }
}
