package com.cydara.bbcmembership.apiUtil;

import com.cydara.bbcmembership.model.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Puts the marketing channels a user opted into, and the news flags they imply, into a request. */
public class TermsUtils {
    public static final String APP_MC_CHANNELS = "app_mc_channels";
    public static final String MC_CHANNELS = "mc_channels";

    /** Adds the app's and the member's channel lists, each when its flag is set. */
    public static void getMCChannels(boolean includeApp, boolean includeMember, List<String> appMCChannels,
                                     List<String> memberMCChannels, JSONObject json) throws JSONException {
        // A null list is sent as an empty array, so the key is always present when its flag is
        // set.
        if (includeApp) json.put(APP_MC_CHANNELS, new JSONArray(appMCChannels == null ? new ArrayList<>() : appMCChannels));
        if (includeMember) json.put(MC_CHANNELS, new JSONArray(memberMCChannels == null ? new ArrayList<>() : memberMCChannels));
    }

    /**
     * For each channel group shown, lists its ticked channels ("1") and sets its news flag: "1" when
     * any channel is ticked, else "0".
     */
    public static void updateParamForMCChannels(JSONObject param, boolean appMCShown, boolean memberMCShown) {
        // The channel lists and flags overwrite any keys of the same names already in param.
        try {
            if (appMCShown) {
                List<String> app = ticked(param, Constants.APP_MC_CHANNELS);
                getMCChannels(true, false, app, null, param);
                param.put("acceptance_of_app_news", app.isEmpty() ? "0" : "1");
            }
            if (memberMCShown) {
                List<String> member = ticked(param, Constants.TVB_MEMBER_MC_CHANNELS);
                getMCChannels(false, true, null, member, param);
                param.put("acceptance_of_news", member.isEmpty() ? "0" : "1");
            }
        } catch (JSONException e) {
            // The error is logged and swallowed; any group not yet written is then left out.
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Keys keep their listed order. A key counts only when its value reads "1", so a number 1
     * counts but true or a missing key does not.
     */
    private static List<String> ticked(JSONObject param, List<String> keys) {
        List<String> result = new ArrayList<>();
        for (String key : keys) {
            if ("1".equals(param.optString(key))) result.add(key);
        }
        return result;
    }
}
