package com.cydara.bbcmembership.components;

import android.content.Context;
import android.text.TextUtils;

import com.cydara.bbcmembership.components.utils.HashMapTypeToken;
import com.cydara.bbcmembership.model.apis.TVBID_Country;
import com.cydara.bbcmembership.model.apis.TVBID_ErrorResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/** Conversions between the membership API's answers, errors and the SDK's objects. */
public class TVBID_NetworkUtils {
    public static final String NETWORK_ERROR = "network_error";

    /** The object's fields as a map, named as the API names them. */
    public static Map parcelableToMap(Object value) {
        // Gson round trip: keys follow Gson's field naming, numbers come back as Double, and null
        // fields are left out.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(value), new HashMapTypeToken().getType());
    }

    /**
     * An error answer ({"error":{"code","message"}}) keeps the server's code and message; a call that
     * never got an answer becomes NETWORK_ERROR.
     */
    public static TVBID_ErrorResponse throwable2TVBIDErrorResponse(Context context, Throwable throwable) {
        // An error already converted passes through unchanged.
        if (throwable instanceof TVBID_ErrorResponse) return (TVBID_ErrorResponse) throwable;
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            try {
                // errorBody().string() consumes the body, so it can be read only once; a missing
                // body gives "", which fails to parse and reaches the catch.
                String body = http.response() == null || http.response().errorBody() == null ? "" : http.response().errorBody().string();
                JSONObject json = new JSONObject(body);
                // Without an "error" wrapper, the code and message are read from the top level.
                JSONObject error = json.has("error") ? json.getJSONObject("error") : json;
                return new TVBID_ErrorResponse(error.optString("code", String.valueOf(http.code())), error.optString("message", http.message()), throwable);
            } catch (IOException | JSONException e) {
                // An unreadable or non-JSON body keeps the HTTP status and reason phrase.
                return new TVBID_ErrorResponse(String.valueOf(http.code()), http.message(), throwable);
            }
        }
        if (throwable instanceof IOException) {
            // HttpException is checked first; other IOExceptions are failures without any answer.
            return new TVBID_ErrorResponse(NETWORK_ERROR, String.valueOf(throwable.getMessage()), throwable);
        }
        // Any other throwable gets an empty code; a null one also gets an empty message.
        return new TVBID_ErrorResponse("", String.valueOf(throwable == null ? "" : throwable.getMessage()), throwable);
    }

    public static TVBID_ErrorResponse errorResult2Throwable(String code, String message, Throwable throwable) {
        return new TVBID_ErrorResponse(code, message, throwable);
    }

    /** The login credentials as the API takes them: a JSON text of account, password, type and token. */
    public static String createUserCredentials(String account, String password, String loginType, String accessToken) {
        try {
            // A null value removes the key, so null fields are left out of the JSON.
            return new JSONObject().put("account", account).put("password", password)
                    .put("login_type", loginType).put("access_token", accessToken).toString();
        } catch (JSONException e) {
            // "" rather than null on failure.
            return "";
        }
    }

    /** The countries that have a phone code, the only ones a mobile number can be given for. */
    public static List<TVBID_Country> filterContryList(Context context, List<TVBID_Country> countryList) {
        List<TVBID_Country> result = new ArrayList<>();
        // Keeps the list's order.
        for (TVBID_Country country : countryList) {
            if (!TextUtils.isEmpty(country.getPhoneCode())) result.add(country);
        }
        return result;
    }
}
