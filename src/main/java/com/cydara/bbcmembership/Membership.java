/*
 * Membership is the public entry point for account features such as country lookup, login, mobile
 * verification, password and language changes and logout. The constructor sets up dependency
 * injection so that the Storer, StorerHelper and MembershipPrivate fields are filled before any
 * other call. Many public methods just forward their arguments to MembershipPrivate. Token and
 * device getters read through StorerHelper. config is checked by TVBIDConfig before it is stored.
 * The static userID is shared by every instance and decides the logged-in check and what getUser
 * returns. The nested enums map constants to the strings the library sends or reads.
 */
package com.cydara.bbcmembership;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.TVBIDConfig;
import com.cydara.bbcmembership.components.utils.RejectCallback;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.BBCL_UserObject;

import java.util.Map;

import javax.inject.Inject;

public class Membership {

    public static final String DEVICE_TYPE_DEV = "dev";
    public static final String DEVICE_TYPE_QA = "qa";
    public static final String DEVICE_TYPE_STAGING = "Staging";
    public static final String DEVICE_TYPE_PROD = "prod";
    public static final String DEVICE_TYPE_PRODUCTION = "Production";

    public static final String DEVICE_LANGUAGE_EN = "en";
    public static final String DEVICE_LANGUAGE_HK = "hk";
    public static final String DEVICE_LANGUAGE_CN = "cn";
    public static final String DEVICE_LANGUAGE_IN = "in";
    public static final String DEVICE_LANGUAGE_TH = "th";
    public static final String DEVICE_LANGUAGE_VI = "vi";
    public static final String APP_TYPE_BBK = "BIGBIGK";
    public static final String APP_TYPE_BBS = "bigbigshop";
    public static final String APP_TYPE_MY_TVB = "corp";
    public static final String APP_TYPE_GLOBAL = "GLOBAL";
    public static final String APP_TYPE_SG = "SG";
    public static final String APP_TYPE_VN = "VN";
    public static final String APP_TYPE_HK = "HK";
    public static final String MEMBERSHIP_REGISTER_EMAIL = "bbcl_membershipRegisterEmail";
    public static final  String MEMBERSHIP_REGISTER_MODE_NORMAL = "bbcl_membershipRegisterNormal";
    public static final  String MEMBERSHIP_REGISTER_SIMPLIFY = "bbcl_membershipRegisterSimplify";
    public static final int INTENT_MOBILE_VERIFY = 4322;

    @Inject
    Storer storer;

    @Inject
    StorerHelper storerHelper;

    /**
     * Static, so every Membership instance sees the same value. An empty string means no user is
     * logged in. isLoggedIn and getUser read it, but nothing in this class assigns it.
     */
    public static String userID = "";

    public static final int INTENT_CODE = 4321;
    public static final String RESULT_USER_SKIP = "user_skip";
    public static final String RESULT_USER_LOGIN = "user_login";
    public static final String RESULT_JWT_LOGIN = "jwt_login";
    public static final  String TRACKER = "bbcl_membershipTracking";
    public static final String[] CONTENT_APP_PACKAGES ={"content://com.cydara.dev_android.dev_android/",
                                                        "content://hk.com.cydara.bigbigchannel/",
                                                        "content://com.cydara.ott.overseas.sg/",
                                                        "content://hk.com.cydara.bigbigsing/",
                                                        "content://com.cydara.ott.overseas.global/",
                                                        "content://com.cydara.ott.overseas.viet/",
                                                        "content://hk.com.cydara.bigbigshop/",
                                                        "content://com.cydara.mytvbapp/"};
    private final Context context;
    @Inject
    MembershipPrivate membershipPrivate;

    /**
     * init must run with the context before getInstance().inject(this). Every forwarding method
     * dereferences the injected fields, so a Membership built without this injection would fail on
     * its first call.
     */
    public Membership(Context context) {
        this.context = context;
        TVBIDDIHelper.init(context);
        TVBIDDIHelper.getInstance().inject(this);
    }
    public void country(ResolveCallback<Map> resolve, RejectCallback reject, String forceCountryCode, Boolean recountry) {
        membershipPrivate.country(resolve, reject,  forceCountryCode, recountry);
    }

    /**
     * The overload without recountry calls the matching three-argument overload on
     * MembershipPrivate rather than supplying a default value here.
     */
    public void country(ResolveCallback<Map> resolve, RejectCallback reject, String forceCountryCode) {
        membershipPrivate.country(resolve, reject, forceCountryCode);
    }

    public void changePassword(ResolveCallback<Map> resolve, RejectCallback reject, String oldPassword, String newPassword) {
        membershipPrivate.changePassword(resolve, reject,  oldPassword, newPassword);
    }

    public void updateLanguage(ResolveCallback<Map> resolve, RejectCallback reject, String language) {
        membershipPrivate.updateLanguage(resolve, reject, language);
    }

    public void logout(ResolveCallback<Map> resolve) {
        membershipPrivate.logout(resolve);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a null userID also counts as logged out.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(userID);
    }

    /**
     * Only region and deviceType are checked; configMap and appType pass straight through. When
     * verifyConfig returns "" (length 0), the config is stored. Any non-empty result makes the
     * call do nothing, and the caller gets no return value or callback to detect this.
     */
    public void config(Map configMap, String appType, String region, String deviceType) {
        TVBIDConfig tvbidConfig = TVBIDConfig.getInstance();
        String verifyResult = tvbidConfig.verifyConfig(region, deviceType);
        if (!(verifyResult.length() > 0)) {
            tvbidConfig.storeConfig(configMap, appType, region, deviceType);
        }
    }

    /**
     * Plain login is loginOrGoToPage with NO_REDIRECT, so both paths reach the same
     * MembershipPrivate.login.
     */
    public void login(Activity activity, String appType, String region) {
        loginOrGoToPage(activity, appType, region, RedirectPage.NO_REDIRECT);
    }

    public void loginOrGoToPage(Activity activity, String appType, String region, RedirectPage redirectPage) {
        membershipPrivate.login(( activity), appType, region, redirectPage);
    }

    public void loginOrSkip(Activity activity, ResolveCallback<Map> resolve, RejectCallback reject, String appType, String region) {
        membershipPrivate.loginOrSkip(activity,  resolve,  reject, appType, region);
    }

    /**
     * This guard applies only to verify types for which MobileVerificationHelper reports that a
     * session token is required. With no userID, a RuntimeException is created and passed to
     * ExceptionLogWrapper but never thrown. The method then returns without starting verification,
     * so the caller is not told.
     */
    public void verifyMobile(Activity activity, String appType, String region, String deviceType, TVBID_MobileVerifyType verifyType) {
        if (MobileVerificationHelper.requireSessionToken(verifyType) && !isLoggedIn()) {
            ExceptionLogWrapper.log(new RuntimeException("Trying to verify profile phone number without logging in!"));
            return;
        }
        membershipPrivate.verifyMobile(activity, appType, region, deviceType, verifyType);
    }

    /**
     * Uses TVBID_MobileVerifyType.VERIFY_TYPE_DEFAULT, so the session-token guard depends on how
     * that default type is classified.
     */
    public void verifyMobile(Activity activity, String appType, String region, String deviceType) {
        verifyMobile(activity, appType, region,  deviceType, TVBID_MobileVerifyType.VERIFY_TYPE_DEFAULT);
    }

    public void loginWithJwt(Activity activity, String jwt, JwtType jwtType, String appType, String region) {
        membershipPrivate.loginWithJwt(activity, jwt, jwtType, appType, region);
    }

    /**
     * Reuses the JWT login path, with the one-time token passed as the jwt argument and the type
     * fixed to ONE_TIME_TOKEN.
     */
    public void loginByOneTimeToken(Activity activity, ResolveCallback<Map> resolve, RejectCallback reject, String oneTimeToken, String appType, String region) {
        membershipPrivate.loginWithJwt(activity, oneTimeToken, JwtType.ONE_TIME_TOKEN, appType, region);
    }

    /**
     * Builds a new object from the current static userID on each call. When logged out, it wraps
     * the empty string rather than returning null.
     */
    public BBCL_UserObject getUser() {
        return  new BBCL_UserObject(userID);
    }

    /**
     * First asks StorerHelper whether the new token storage applies, then reads the access token
     * for that choice. getDeviceId follows the same two-step lookup.
     */
    public String getAccessToken() {
        boolean shouldUseNewToken = storerHelper.shouldUseNewToken();
        return storerHelper.getAccessToken(shouldUseNewToken);
    }

    public String getDeviceId() {
        boolean shouldUseNewToken = storerHelper.shouldUseNewToken();
        return storerHelper.getDeviceId(shouldUseNewToken);
    }

    public String getSessionToken() {
        return membershipPrivate.getSessionToken();
    }

    public String getDeviceLanguage() {
        return storerHelper.getDeviceLanguage();
    }

    public String getAppType() {
        return storerHelper.getAppType();
    }

    public String getDeviceType() {
        return storerHelper.getDeviceType();
    }

    public String getAppVersion() {
        return storerHelper.getAppVersion();
    }

    public String getDeviceToken() {
        return storerHelper.getDeviceToken();
    }

    /**
     * Sends a local broadcast with this action string. Only receivers registered for it through
     * LocalBroadcastManager in the same process get it; with none registered, the call has no
     * effect.
     */
    public void closeMobileVerification(Activity activity) {
        LocalBroadcastManager
                .getInstance(activity)
                .sendBroadcast(new Intent("TVBID_MobileVerification_Action_Close"));
    }

    public boolean shouldCallLogin() {
        return membershipPrivate.shouldCallLogin();
    }

    /**
     * value holds a language tag, and toString returns it, for example TRADITIONAL_CHINESE gives
     * "zh-Hant".
     */
    public enum Languages {
        ENGLISH("en"),
        TRADITIONAL_CHINESE("zh-Hant");

        private String value;

        Languages(String s) {
             this.value = s;
        }

        public String toString() {
            return this.value;
        }
        /**
         * Matching ignores case, so "ZH-HANT" gives TRADITIONAL_CHINESE. Unlike TwoFAOption and
         * RedirectPage, an unknown or null input returns null, so callers must check for it.
         */
        public static Languages fromString(String value) {
            for (Languages type : Languages.values()) {
                if (type.value.equalsIgnoreCase(value)) {
                    return type;
                }
            }

            return null;
        }
    }

    /**
     * Values match the DEVICE_LANGUAGE_* constants above: TC is "hk", SC is "cn" and BAHASA is
     * "in". There is no fromString for parsing them back.
     */
    public enum DeviceLanguage {
        EN("en"),
        TC("hk"),
        SC("cn"),
        VI("vi"),
        THAI("th"),
        BAHASA("in");

        private String value;

        DeviceLanguage(String s) {
            this.value = s;
        }

        public String toString() {
            return this.value;
        }
    }

    /**
     * toString gives the lowercase value, for example ONE_TIME_TOKEN becomes "one_time_token", not
     * the constant name.
     */
    public enum JwtType {
        SINGTEL("singtel"),
        ONE_TIME_TOKEN("one_time_token"),
        ASTRO("astro");

        private final String value;

        JwtType(String s) {
            this.value = s;
        }

        public String toString() {
            return this.value;
        }
    }

    public enum TwoFAOption {
        NONE("none"),
        OPTIONAL("optional"),
        REQUIRED("required");

        private String value;

        TwoFAOption(String s) {
             this.value = s;
        }

        public String toString() {
            return this.value;
        }

        /**
         * Case-insensitive match. Any unknown input falls back to NONE, and so does null, because
         * equalsIgnoreCase(null) is false. For example "Required" gives REQUIRED and "maybe" gives
         * NONE.
         */
        public static TwoFAOption fromString(String value) {
            for (TwoFAOption option : TwoFAOption.values()) {
                if (option.value.equalsIgnoreCase(value)) {
                    return option;
                }
            }

            return NONE;
        }
    }

    /**
     * No toString override here, so toString returns the constant name, such as "REGISTRATION",
     * not the lowercase value used by fromString.
     */
    public enum RedirectPage {
        REGISTRATION("registration"),
        NO_REDIRECT("no_redirect");

        private String value;

        RedirectPage(String s) {
             this.value = s;
        }

        public static RedirectPage fromString(String value) {
            for (RedirectPage type : RedirectPage.values()) {
                if (type.value.equalsIgnoreCase(value)) {
                    return type;
                }
            }

            // Unknown or null input falls back to NO_REDIRECT, the same page that login uses.
            return NO_REDIRECT;
        }
    }

    /**
     * Each constant's toString returns its config map key. DEFAULT_COUNTRY_CODE and
     * DEFAULT_REGION_CODE share the key "default_region_code", so either one reads the same entry.
     */
    public enum ConfigKeys {
        DISABLE_EU("disable_eu"),
        LANGUAGE_LIST("language_list"),
        DEFAULT_COUNTRY_CODE("default_region_code"),
        SHOW_BEE_CLUB_DIALOG("show_bee_club_dialog"),
        HIDE_USER_SKIP("hide_user_skip"),
        HIDE_RESET_PW("hide_reset_pw"),
        HIDE_MYTVSUPER_LOGIN("hide_mytvsuperlogin"),
        HIDE_LINE_LOGIN("hide_linelogin"),
        SHOW_SINGTEL_LOGIN("show_singtel_login"),
        SHOW_ASTRO_LOGIN("show_astro_login"),
        HIDE_USER_REGISTER("hide_user_register"),
        HIDE_MOBILE_LOGIN("hide_mobile_login"),
        SELECT_MOBILE_LOGIN_TAB("select_mobile_login_tab"),
        DEFAULT_REGION_CODE("default_region_code"),
        REGISTER_MODE("register_mode"),
        LINE_CHANNEL_ID("LINE_CHANNEL_ID"),
        BYPASS_SIM_DETECTION("bypass_sim_detection"),
        USE_MOBILE_REGISTRATION_AS_MAJOR("use_mobile_registration_as_major"),
        TWO_FA_OPTION("2fa_option");

        private final String value;

        ConfigKeys(String s) {
            this.value = s;
        }

        public String toString() {
            return this.value;
        }
    }
}
