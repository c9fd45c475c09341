/*
 * Gathers the membership data persisted on the device: tokens, device and app info, and config
 * flags, read through Storer, while user tokens go through BBCL_ContentProviderHelper instead.
 * Several keys come in a plain form and a "new_field_"-prefixed form, chosen by a
 * shouldUseNewToken flag. Access token, device ID and session token are also mirrored under older
 * BC_ key names, which the backup getters fall back to. shouldUseNewToken picks the active
 * user-token form from the build serial state and whether a prefixed user token exists.
 */
package com.cydara.bbcmembership.components.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.components.BBCL_ContentProviderHelper;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.di.TVBIDDIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StorerHelper {
    Context context;

    @Inject
    Storer storer;

    @Inject
    public StorerHelper(Context context) {
        this.context = context;

        // Injection runs inside the constructor, so storer is set before any method runs, even
        // when an instance is created with new.
        TVBIDDIHelper.init(context);
        TVBIDDIHelper.getInstance().inject(this);
    }

    /**
     * Logical key names; Storer maps each one through TVBID_StorageKeys before it reaches
     * SharedPreferences.
     */
    public static class StoreKey {
        public static final String SESSION_TOKEN = "session_token";
        public static final String SESSION_TOKEN_OLD = "BC_session_token";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String ACCESS_TOKEN_OLD = "BC_Access_token";
        public static final String DEVICE_ID = "device_id";
        public static final String DEVICE_ID_OLD = "BC_device_id";
        public static final String PAIRED_OLD_USER_TOKEN = "paired_old_user_token";
        public static final String IS_SKIPPED = "is_skipped";
    }

    /**
     * Example: (true, "access_token") yields "new_field_access_token", and (false, "access_token")
     * yields "access_token" unchanged.
     */
    private String getStorageKey(boolean shouldUseNewToken, String storeKey) {
        String newFieldsPrefixKey = "new_field_";
        String finalKey = "";

        if (shouldUseNewToken) {
            finalKey += newFieldsPrefixKey;
        }
        finalKey += storeKey;

        return finalKey;
    }

    public String getAccessToken(boolean shouldUseNewToken) {
        String tokenKey = getStorageKey(shouldUseNewToken, StoreKey.ACCESS_TOKEN);
        return storer.get(tokenKey);
    }

    public String getDeviceId(boolean shouldUseNewToken) {
        String tokenKey = getStorageKey(shouldUseNewToken, StoreKey.DEVICE_ID);
        return storer.get(tokenKey);
    }

    public String getSessionToken() {
        return storer.get(StoreKey.SESSION_TOKEN);
    }

    /**
     * Blanks both session token keys in preferences, then clears the copy held by the content
     * provider.
     */
    public void clearSessionToken() {
        setSessionToken("");
        BBCL_ContentProviderHelper.clearSessionToken(context);
    }

    public String getDeviceLanguage() {
        return storer.get("device_language");
    }

    public String getAppType() {
        return storer.get("app_type");
    }

    public String getDeviceType() {
        return storer.get("device_type");
    }

    public String getAppVersion() {
        return storer.get("app_version");
    }

    public String getDeviceToken() {
        return storer.get("device_token");
    }

    public String getDeviceLifeTimeId(boolean useAndroidIdIfFetchFailed) {
        return TVBID_DeviceUtils.getLifeTimeId(useAndroidIdIfFetchFailed, context);
    }

    /**
     * Returns the manufacturer string, not the model name.
     */
    public String getDeviceModel() {
        return Build.MANUFACTURER;
    }

    public String getDeviceOS() {
        return "android";
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Tries the flag-selected key first, then the unprefixed BC_Access_token key; if both are null
     * or empty the result is an empty string, so callers never get null.
     */
    public String getAccessTokenWithBackup(boolean shouldUseNewToken) {
        String token = getAccessToken(shouldUseNewToken);
        if (TextUtils.isEmpty(token)) {
            token = storer.get(StoreKey.ACCESS_TOKEN_OLD);
        }

        if (TextUtils.isEmpty(token)) {
            return "";
        }

        return token;
    }

    /**
     * Same fallback as the access token: the flag-selected key, then BC_device_id, otherwise an
     * empty string.
     */
    public String getDeviceIdWithBackup(boolean shouldUseNewToken) {
        String deviceId = getDeviceId(shouldUseNewToken);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = storer.get(StoreKey.DEVICE_ID_OLD);
        }

        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }

        return deviceId;
    }

    public void clearCurrentUserToken() {
        clearUserToken();
    }

    public void set(String key, Object value) {
        storer.set(key, value);
    }

    /**
     * Writes the token twice: with the flag true the keys are new_field_access_token and
     * new_field_BC_Access_token; with false they are access_token and BC_Access_token.
     */
    public void setAccessToken(boolean shouldUseNewToken, String token) {
        String tokenKey = getStorageKey(shouldUseNewToken, StoreKey.ACCESS_TOKEN);

        String oldTokenKey = StoreKey.ACCESS_TOKEN_OLD;
        oldTokenKey = getStorageKey(shouldUseNewToken, oldTokenKey);

        storer.set(tokenKey, token);
        storer.set(oldTokenKey, token);
    }

    public void setDeviceId(boolean shouldUseNewToken, String token) {
        String tokenKey = getStorageKey(shouldUseNewToken, StoreKey.DEVICE_ID);

        String oldTokenKey = StoreKey.DEVICE_ID_OLD;
        oldTokenKey = getStorageKey(shouldUseNewToken, oldTokenKey);

        storer.set(tokenKey, token);
        storer.set(oldTokenKey, token);
    }

    /**
     * The session token has no prefixed form; it is written under both the current name and the
     * BC_ name.
     */
    public void setSessionToken(String token) {
        storer.set(StoreKey.SESSION_TOKEN, token);
        storer.set(StoreKey.SESSION_TOKEN_OLD, token);
    }

    /**
     * True only when TVBID_DeviceUtils reports the build serial invalid and a non-empty
     * new_field_user_token exists in the content provider; a valid serial always gives false.
     */
    public boolean shouldUseNewToken() {
        if (!TVBID_DeviceUtils.isBuildSerialInvalid()) {
            return false;
        }

        String userToken = getUserToken(true);
        return !TextUtils.isEmpty(userToken);
    }

    public boolean shouldDisableEU() {
        return storer.getBoolean(Membership.ConfigKeys.DISABLE_EU.toString());
    }

    /**
     * Each stored entry is compared with every token in the list, so an entry is blanked if it
     * equals any of them; an empty list clears nothing.
     */
    public void clearUserTokens(List<String> userTokens) {
        List<Pair<String, String>> storedTokenInfoList = getStoredTokenInfoList();

        // handle each token to be cleared
        for (String currentTokenToClear : userTokens) {
            for (Pair<String, String> storedTokenInfo : storedTokenInfoList) {
                clearUserTokenIfSame(storedTokenInfo, currentTokenToClear);
            }
        }
    }

    /**
     * Returns (storage key, token) pairs for user_token and then new_field_user_token, leaving out
     * any key whose token is null or empty, so the list holds zero to two pairs.
     */
    public List<Pair<String, String>> getStoredTokenInfoList() {

        List<Pair<String, String>> storedTokenList = new ArrayList<>();

        // add old token info
        List<String> storageKeys = new ArrayList<>();
        storageKeys.add("user_token");

        // add new token info
        storageKeys.add(getStorageKey(true, "user_token"));

        for (String storageKey : storageKeys) {
            String storedToken = BBCL_ContentProviderHelper.get(context, storageKey);

            if (TextUtils.isEmpty(storedToken)) {
                continue;
            }

            Pair<String, String> info = new Pair<>(storageKey, storedToken);
            storedTokenList.add(info);
        }

        return storedTokenList;
    }

    public void clearToken(String tokenToClear) {

        List<Pair<String, String>> oldTokenList = getStoredTokenInfoList();

        for (Pair<String, String> oldTokenInfo : oldTokenList) {
            clearUserTokenIfSame(oldTokenInfo, tokenToClear);
        }
    }

    /**
     * tokenToClear must not be null, because equals is called on it. A match sets the entry to an
     * empty string rather than removing the key.
     */
    public void clearUserTokenIfSame(Pair<String, String> oldTokenInfo, String tokenToClear) {
        String oldTokenKey = oldTokenInfo.first;
        String oldToken = oldTokenInfo.second;

        boolean shouldRemove = false;

        if (tokenToClear.equals(oldToken)) {
            shouldRemove = true;
        }

        if (shouldRemove) {
            BBCL_ContentProviderHelper.set(context, oldTokenKey, "");
        }
    }

    public boolean isMobileRegistrationMajor() {
        return storer.getBoolean(Membership.ConfigKeys.USE_MOBILE_REGISTRATION_AS_MAJOR.toString());
    }

    public Membership.TwoFAOption getTwoFAOption() {
        String raw = storer.get(Membership.ConfigKeys.TWO_FA_OPTION.toString());
        // raw is null when the option was never stored or the context is null.
        return Membership.TwoFAOption.fromString(raw);
    }

    /**
     * Get the current used user token
     */
    public String getUserToken(boolean shouldUseNewToken) {
        String tokenKey = getStorageKey(shouldUseNewToken, "user_token");

        // Unlike most values here, user tokens are read from the content provider, not from
        // Storer.
        return BBCL_ContentProviderHelper.get(context, tokenKey);
    }

    /**
     * Set the current used user token
     */
    public void setUserToken(boolean shouldUseNewToken, String token) {
        String tokenKey = getStorageKey(shouldUseNewToken, "user_token");
        BBCL_ContentProviderHelper.set(context, tokenKey, token);
    }

    public void storePairedOldUserToken(String token) {
        storer.set(StoreKey.PAIRED_OLD_USER_TOKEN, token);
    }

    public String getPairedBuildSerialUserToken() {
        return storer.get(StoreKey.PAIRED_OLD_USER_TOKEN, "");
    }

    /**
     * Blanks both user token forms, whichever one is in use.
     */
    public void clearUserToken() {
        setUserToken(false, "");
        setUserToken(true, "");
    }

    /**
     * True if the given token matches the stored build serial user token,
     * or if no such token is stored and the user has skipped
     */
    public boolean verifyWithBuildSerialUserToken(String userToken) {
        // Traces: no stored token and skipped gives true for any userToken; stored "abc" with
        // userToken "abc" gives true; an empty userToken otherwise gives false; in every other
        // case, equality with the plain user_token decides.
        String oldUserToken = getUserToken(false);
        boolean isSkipped = isSkipped();
        if (TextUtils.isEmpty(oldUserToken) && isSkipped) {
            return true;
        }

        if (TextUtils.isEmpty(userToken)) {
            return false;
        }

        return userToken.equals(oldUserToken);
    }


    public boolean isSkipped() {
        return storer.getBoolean(StoreKey.IS_SKIPPED);
    }

    public void markSkipped(boolean isSkipped) {
        // Passed as a Boolean so Storer keeps its type and isSkipped can read it back with
        // getBoolean.
        storer.set(StoreKey.IS_SKIPPED, isSkipped);
    }

    public boolean shouldShowSingTelLogin() {
        return storer.getBoolean(Membership.ConfigKeys.SHOW_SINGTEL_LOGIN.toString());
    }

    public boolean shouldShowAstroLogin() {
        return storer.getBoolean(Membership.ConfigKeys.SHOW_ASTRO_LOGIN.toString());
    }

    public String getDefaultCountryRegion() {
        // Returns an empty string, not null, when no region code is stored.
        return storer.get("default_region_code", "");
    }
}
