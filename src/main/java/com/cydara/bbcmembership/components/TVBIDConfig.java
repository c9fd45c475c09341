/*
 * Holds the SDK's setup flags. verifyConfig checks the app and device types against accepted lists
 * and initialises storage keys. storeConfig copies a config map into Storer so the getters below
 * can read those flags later, which means storeConfig must run before the getters reflect the
 * map's values. One lazily created instance is shared, and its Storer and StorerHelper come from
 * TVBIDDIHelper during construction.
 */
package com.cydara.bbcmembership.components;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydara.bbcmembership.Membership.ConfigKeys;
import com.cydara.bbcmembership.Membership.TwoFAOption;
import com.cydara.bbcmembership.TVBID_StorageKeys;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.model.Constants;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TVBIDConfig {

    @Inject
    Storer storer;

    @Inject
    StorerHelper storerHelper;

    /**
     * Injection runs in the private constructor, so both fields are set before getInstance hands
     * the object out.
     */
    private TVBIDConfig() {
        TVBIDDIHelper.getInstance().inject(this);
    }

    private static TVBIDConfig instance;

    /**
     * Double-checked locking creates the single instance on the first call.
     */
    public static TVBIDConfig getInstance() {
        if (instance == null) {
            synchronized (TVBIDConfig.class) {
                if (instance == null) {
                    instance = new TVBIDConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty string when both types are accepted, and only then calls
     * TVBID_StorageKeys.init. Otherwise it returns one line per failure: a valid device type with
     * an empty app type gives "Wrong app type! \n" and skips init.
     */
    public String verifyConfig(String appType, String deviceType) {
        StringBuffer stringBuffer = new StringBuffer();
        if (TextUtils.isEmpty(deviceType) || !Constants.ACCEPTED_DEVICE_TYPES.contains(deviceType)) {
            stringBuffer.append("Wrong device type! \n");
        }
        if (TextUtils.isEmpty(appType) || !Constants.ACCEPTED_APP_TYPES.contains(appType)) {
            stringBuffer.append("Wrong app type! \n");
        }

        if (stringBuffer.length() == 0) {
            TVBID_StorageKeys.init(deviceType);
        }

        return stringBuffer.toString();
    }

    /**
     * Each entry is copied as is, so a key absent from resultMap passes null to storer.set.
     */
    public void storeConfig(Map resultMap, String appVersion, String appType, String deviceType) {
        storer.set(ConfigKeys.HIDE_USER_SKIP.toString(), resultMap.get(ConfigKeys.HIDE_USER_SKIP.toString()));
        storer.set(ConfigKeys.HIDE_RESET_PW.toString(), resultMap.get(ConfigKeys.HIDE_RESET_PW.toString()));
        storer.set(ConfigKeys.HIDE_MYTVSUPER_LOGIN.toString(), resultMap.get(ConfigKeys.HIDE_MYTVSUPER_LOGIN.toString()));
        storer.set(ConfigKeys.HIDE_LINE_LOGIN.toString(), resultMap.get(ConfigKeys.HIDE_LINE_LOGIN.toString()));
        storer.set(ConfigKeys.SHOW_SINGTEL_LOGIN.toString(), resultMap.get(ConfigKeys.SHOW_SINGTEL_LOGIN.toString()));
        storer.set(ConfigKeys.SHOW_ASTRO_LOGIN.toString(), resultMap.get(ConfigKeys.SHOW_ASTRO_LOGIN.toString()));
        storer.set(ConfigKeys.HIDE_USER_REGISTER.toString(), resultMap.get(ConfigKeys.HIDE_USER_REGISTER.toString()));
        storer.set(ConfigKeys.HIDE_MOBILE_LOGIN.toString(), resultMap.get(ConfigKeys.HIDE_MOBILE_LOGIN.toString()));
        storer.set(ConfigKeys.SELECT_MOBILE_LOGIN_TAB.toString(), resultMap.get(ConfigKeys.SELECT_MOBILE_LOGIN_TAB.toString()));
        storer.set(ConfigKeys.DEFAULT_REGION_CODE.toString(), resultMap.get(ConfigKeys.DEFAULT_REGION_CODE.toString()));
        storer.set(ConfigKeys.REGISTER_MODE.toString(), resultMap.get(ConfigKeys.REGISTER_MODE.toString()));
        storer.set(ConfigKeys.BYPASS_SIM_DETECTION.toString(), resultMap.get(ConfigKeys.BYPASS_SIM_DETECTION.toString()));
        storer.set("app_version", appVersion);
        storer.set("app_type", appType);
        storer.set("device_type", deviceType);
        storer.set("LINE_CHANNEL_ID", resultMap.get("LINE_CHANNEL_ID"));
        storer.set("disable_sms_verification", resultMap.get("disable_sms_verification"));
        storer.set("disable_whatsapp_verification", resultMap.get("disable_whatsapp_verification"));
        storer.set("only_support_sms_in_hk", resultMap.get("only_support_sms_in_hk"));
        storer.set(ConfigKeys.DISABLE_EU.toString(), resultMap.get(ConfigKeys.DISABLE_EU.toString()));
        try {
            Gson g = new Gson();
            // The language list is written as a JSON string only when the value is a List. For any
            // other type, or a serialization error (which is logged), nothing is written for this
            // key.
            Object languageList = resultMap.get(ConfigKeys.LANGUAGE_LIST.toString());

            if (languageList instanceof List) {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                String languageListString = g.toJson(languageList, type);
                storer.set(ConfigKeys.LANGUAGE_LIST.toString(), languageListString);
            }
        } catch (Exception ex) {
            ExceptionLogWrapper.log(ex);
        }
        // The channel id is written a second time, under the enum's key text, in addition to the
        // literal key written above.
        storer.set(ConfigKeys.LINE_CHANNEL_ID.toString(), resultMap.get(ConfigKeys.LINE_CHANNEL_ID.toString()));
        Object bee_club_dialog = resultMap.get(ConfigKeys.SHOW_BEE_CLUB_DIALOG.toString());
        // Written only when the value is a Boolean; otherwise this call does not touch the stored
        // setting.
        if (bee_club_dialog instanceof Boolean) {
            storer.set(ConfigKeys.SHOW_BEE_CLUB_DIALOG.toString(), bee_club_dialog);
        }

        storer.set(ConfigKeys.USE_MOBILE_REGISTRATION_AS_MAJOR.toString(), resultMap.get(ConfigKeys.USE_MOBILE_REGISTRATION_AS_MAJOR.toString()));
        storer.set(ConfigKeys.TWO_FA_OPTION.toString(), resultMap.get(ConfigKeys.TWO_FA_OPTION.toString()));
    }

    public boolean shouldHideRegister() {
        return storer.getBoolean(ConfigKeys.HIDE_USER_REGISTER.toString());
    }

    public boolean isMobileLoginEnabled() {
        // Reads the literal key "hide_mobile_login" and inverts it, so mobile login counts as
        // enabled whenever getBoolean returns false for that key.
        return !storer.getBoolean("hide_mobile_login");
    }

    public boolean isTwoFARequired(){
        // True only when StorerHelper reports REQUIRED; any other option means 2FA is not
        // required.
        return storerHelper.getTwoFAOption() == TwoFAOption.REQUIRED;
    }

}
