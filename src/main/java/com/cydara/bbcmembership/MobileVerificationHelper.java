/*
 * The path methods ignore their type argument and return fixed paths relative to the API base. The
 * type matters only through requireSessionToken, which decides whether
 * getSessionTokenForMobileVerification reads the stored session token or returns null. The headers
 * carry just the stored device language.
 */
package com.cydara.bbcmembership;

import android.content.Context;

import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;

import java.util.HashMap;
import java.util.Map;

/** The API paths, headers and token of a mobile number verification, by its type. */
public class MobileVerificationHelper {
    /** Only a verification during login goes without a signed-in session. */
    public static boolean requireSessionToken(TVBID_MobileVerifyType type) {
        // A null type is not the login type, so it requires a session.
        return type != TVBID_MobileVerifyType.VERIFY_TYPE_LOGIN;
    }

    public static String getVerifyByWhatsappLink(TVBID_MobileVerifyType type) {
        return "/frontend/users/verify_mobile_by_whatsapp";
    }

    public static String getVerifyBySMSLink(TVBID_MobileVerifyType type) {
        return "/frontend/users/verify_mobile_by_sms";
    }

    public static String getCheckSMSVerificationCodeLink(TVBID_MobileVerifyType type) {
        return "/frontend/users/check_sms_verification_code";
    }

    public static String checkMobileStatus(TVBID_MobileVerifyType type) {
        return "/frontend/users/check_mobile_verification_status";
    }

    public static Map<String, String> getCommonMobileVerificationHeader(Context context, TVBID_MobileVerifyType type) {
        Map<String, String> header = new HashMap<>();
        // Each call builds a new StorerHelper from the context and reads the language stored at
        // that moment.
        header.put("Accept-Language", new StorerHelper(context).getDeviceLanguage());
        return header;
    }

    public static String getSessionTokenForMobileVerification(Context context, TVBID_MobileVerifyType type) {
        // Null when no session is required, even if one is stored.
        return requireSessionToken(type) ? new StorerHelper(context).getSessionToken() : null;
    }
}
