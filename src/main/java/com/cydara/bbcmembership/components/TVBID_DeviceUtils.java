package com.cydara.bbcmembership.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.regex.Pattern;

/** Facts about the device and the checks that depend on it. */
public class TVBID_DeviceUtils {
    private static final String HK_AREA_CODE = "852";

    /** True when the build serial cannot identify the device (hidden since Android 8, or unknown). */
    public static boolean isBuildSerialInvalid() {
        String serial = Build.SERIAL;
        return TextUtils.isEmpty(serial) || Build.UNKNOWN.equalsIgnoreCase(serial);
    }

    /** A lasting id of this device: the build serial, else the Android id if allowed, else "". */
    public static String getLifeTimeId(boolean useAndroidIdIfFetchFailed, Context context) {
        if (!isBuildSerialInvalid()) return Build.SERIAL;
        // Callers get "" rather than null when no id can be had.
        if (!useAndroidIdIfFetchFailed || context == null) return "";
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** A mobile number is digits only; Hong Kong numbers have 8 digits, others 6 to 15. */
    public static boolean isValidMobile(Context context, String areaCode, String mobile) {
        // Digits only, so "+", spaces or dashes fail; the area code comes separately.
        if (TextUtils.isEmpty(mobile) || !Pattern.matches("\\d+", mobile)) return false;
        // "+852", " 852" and "852" all match; a null area code counts as outside Hong Kong.
        String area = areaCode == null ? "" : areaCode.replace("+", "").trim();
        if (HK_AREA_CODE.equals(area)) return mobile.length() == 8;
        // Example: 12345 (5 digits) fails, 123456 passes, and 16 digits fail.
        return mobile.length() >= 6 && mobile.length() <= 15;
    }

    /** SMS verification is off when the app disables it, or limits it to Hong Kong numbers. */
    public static boolean isSmsVerificationNotSupported(Activity activity, String areaCode) {
        com.cydara.bbcmembership.components.utils.Storer storer = new com.cydara.bbcmembership.components.utils.Storer(activity);
        // The disable flag wins over the Hong Kong-only flag.
        if (storer.getBoolean("disable_sms_verification")) return true;
        String area = areaCode == null ? "" : areaCode.replace("+", "").trim();
        // With the Hong Kong-only flag on, a null or empty area code disables SMS.
        return storer.getBoolean("only_support_sms_in_hk") && !HK_AREA_CODE.equals(area);
    }

    public static boolean isTablet(Context context) {
        // Large and extra-large screens both count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The number of a WhatsApp link (https://wa.me/NUMBER?text=...). */
    public static String getWhatsappNumber(String url) {
        if (url == null) return "";
        Uri uri = Uri.parse(url);
        String phone = uri.getQueryParameter("phone");
        if (!TextUtils.isEmpty(phone)) return phone;
        String path = uri.getLastPathSegment();
        return path == null ? "" : path;
    }

    /** The prefilled message of a WhatsApp link. */
    public static String getWhatsappMessageContent(String url) {
        if (url == null) return "";
        String text = Uri.parse(url).getQueryParameter("text");
        return text == null ? "" : text;
    }

    /** Opens WhatsApp on the number with the message; without WhatsApp, opens the link itself. */
    public static void sendViaWhatsapp(Context context, String number, String content, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + number + "&text=" + Uri.encode(content)));
        // NEW_TASK lets a non-Activity context start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
