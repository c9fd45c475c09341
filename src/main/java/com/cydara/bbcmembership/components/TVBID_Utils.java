/*
 * Static helpers for the membership screens: they add bold and clickable spans to TextView text,
 * pick locales and language codes, choose logos and backgrounds by app category, build API and web
 * URLs, launch browser, mail and mobile-verification activities, and read opt-in flags from JSON.
 * Most choices depend on two stored values read through Membership or StorerHelper. The app type
 * is reduced to a numeric category by getAppTypeCategory, and the device type is tested by isQA to
 * choose QA or production hosts. The membership.host system property wins over the fixed hosts in
 * the methods that check it. The stored device_language is written by goToVerifyMobile and read
 * back by getMobileVerifyIntent, so the write must happen before the intent is built.
 */
package com.cydara.bbcmembership.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerificationActivity;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.TabbedWebviewContent;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and one constant, so the methods keep no shared state of their own;
 * every value comes from the Context or Activity passed in, or from storage read through it.
 */
public class TVBID_Utils implements TVBID_UtilsI {

  /**
   * Applies the single-span overload once per entry, and each pass builds on the previous result,
   * so spans from earlier passes carry into later ones. listeners must have at least as many
   * entries as spans, because index i of both arrays is read together.
   */
  public static CharSequence createPopupSpanString(CharSequence text, String[] spans, View.OnClickListener[] listeners) {
    int count = spans.length;
    SpannableString result = SpannableString.valueOf(text);

    if (count > 0) {
      int length = spans.length;
      for (int i = 0; i < length; i++) {
        result = createPopupSpanString(result, spans[i], listeners[i]);
      }
    }
    return result;
  }

  /**
   * Marks every non-overlapping occurrence of span, not just the first; each search restarts at
   * the end of the last match. For example, "a" in "banana" gives clickable ranges 1-2, 3-4 and
   * 5-6. span must be non-empty, because for an empty string end equals start and the search would
   * not move forward.
   */
  public static SpannableString createPopupSpanString(CharSequence text, String span, final View.OnClickListener listener) {

    SpannableString result = SpannableString.valueOf(text);
    int start = text.toString().indexOf(span);
    while (-1 != start) {
      int end = start + span.length();

      // Each ClickableSpan forwards the tapped view to the caller's listener. Taps only reach it
      // if the TextView uses a movement method such as LinkMovementMethod.
      result.setSpan(new ClickableSpan() {

        @Override
        public void onClick(View view) {
          listener.onClick(view);
        }
      }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      start = text.toString().indexOf(span, end);
    }
    return result;
  }

  /**
   * Unlike createPopupSpanString, this marks only the first occurrence and writes the result
   * straight back into the TextView. If spanString is not found, the text and movement method are
   * left unchanged.
   */
  public static void popupSpan(TextView tv, String spanString, final View.OnClickListener listener) {
    CharSequence text = tv.getText();
    int start = text.toString().indexOf(spanString);
    int end = spanString.length() + start;
    if (-1 != start) {
      SpannableString result = SpannableString.valueOf(text);

      result.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View view) {
          listener.onClick(view);
        }
      }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv.setText(result);
      // LinkMovementMethod is what sends touch events to ClickableSpan. It is set only when
      // missing, so an existing instance is not replaced.
      if (!(tv.getMovementMethod() instanceof LinkMovementMethod)) {
        tv.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }
  }

  /**
   * Reads device_language from storage. A missing value is logged and treated as en-US. Known
   * codes map to platform constants: hk and zh-Hant give Locale.CHINESE, cn and zh-Hans give
   * SIMPLIFIED_CHINESE, and en-US gives ENGLISH. Any other value is used as a language code as-is,
   * so ja becomes new Locale("ja").
   */
  public static Locale getLocaleString(Context context) {
    Storer storer = new Storer(context);
    String language_string = storer.get("device_language");

    if (language_string == null) {
      ExceptionLogWrapper.log(new RuntimeException("language null"));
      language_string = "en-US";
    }
    Locale locale = new Locale(language_string);

    if ("hk".equals(language_string)) {
      locale = Locale.CHINESE;
    } else if ("cn".equals(language_string)) {
      locale = Locale.SIMPLIFIED_CHINESE;
    } else if ("zh-Hant".equals(language_string)) {
      locale = Locale.CHINESE;
    } else if ("zh-Hans".equals(language_string)) {
      locale = Locale.SIMPLIFIED_CHINESE;
    } else if ("en-US".equals(language_string)) {
      locale = Locale.ENGLISH;
    }
    return locale;
  }

  public static String getLocaleStringResource(Context context, int resourceId) {

    // Locale.setDefault changes the default locale for the whole process, not just this lookup, so
    // later locale-sensitive formatting is affected too.
    Locale locale = TVBID_Utils.getLocaleString(context);
    Locale.setDefault(locale);
    // The configuration is copied before setLocale, so the context's own resources keep their
    // locale. Only the temporary context from createConfigurationContext resolves resourceId in
    // the stored language.
    Configuration config = new Configuration(context.getResources().getConfiguration());

    config.setLocale(locale);
    return context.createConfigurationContext(config).getText(resourceId).toString();
  }

  /**
   * Maps the stored app type to a category number by exact, case-sensitive string match. Any type
   * not listed, including null, falls through to 1. For example, VN gives 1 and corp gives 6. A
   * new Membership is built on each call, and the logo, background, URL and isXxx helpers all call
   * this again.
   */
  public static int getAppTypeCategory(Context context) {
    Membership membership = new Membership(context);
    String appType = membership.getAppType();
    //1:Anywhere, 2: BBS, 3:BBC, 4: Karaoke, 5: Anywhere Plus, 6: MyTVB

    if ("HK".equals(appType)) {
      return 3;
    } else if ("SG".equals(appType) || "GLOBAL".equals(appType) ||
        "VN".equals(appType)) {
      return 1;
    } else if ("BIGBIGK".equals(appType)) {
      return 4;
    } else if ("bigbigshop".equals(appType)) {
      return 2;
    } else if ("SG".equals(appType)) {
      return 5;
    } else if ("corp".equals(appType)) {
      return 6;
    }
    return 1;
  }

  /**
   * Picks the first logo variant for the current category. 0 means no resource, returned for a
   * category not listed here.
   */
  public static int getIcon1(Context context) {
    int appcat = TVBID_Utils.getAppTypeCategory(context);
    if (appcat == 3) {
      return R.drawable.tvbid_bbc_logo_01;
    } else if (appcat == 1) {
      return R.drawable.tvbid_anywhere_logo_01;
    } else if (appcat == 4) {
      return R.drawable.tvbid_karaoke_logo01;
    } else if (appcat == 2) {
      return R.drawable.tvbid_bbs_logo_01;
    } else if (appcat == 5) {
      return R.drawable.anywhere_plus_logo_white;
    } else if (appcat == 6) {
      return R.drawable.tvbid_tvb_logo_white;
    }
    return 0;
  }

  /**
   * Same category switch as getIcon1, but returns the second logo variant for each category, with
   * 0 for a category not listed.
   */
  public static int getIcon2(Activity activity) {
    int appcat = TVBID_Utils.getAppTypeCategory(activity);
    if (appcat == 3) {
      return R.drawable.tvbid_bbc_logo_02;
    } else if (appcat == 1) {
      return R.drawable.tvbid_anywhere_logo_04;
    } else if (appcat == 4) {
      return R.drawable.tvbid_karaoke_logo02;
    } else if (appcat == 2) {
      return R.drawable.tvbid_bbs_logo_02;
    } else if (appcat == 5) {
      return R.drawable.anywhere_plus_logo_black;
    } else if (appcat == 6) {
      return R.drawable.tvbid_tvb_logo_black;
    }

    return 0;
  }

  /**
   * Categories 1 and 5 share one background drawable. Every other listed category has its own, and
   * any other value gives 0.
   */
  public static int getBackground(Activity activity) {
    int appcat = TVBID_Utils.getAppTypeCategory(activity);
    if (appcat == 3) {
      return R.drawable.tvbid_bg;
    } else if (appcat == 1 || appcat == 5) {
      return R.drawable.tvbid_anywhere_sg_bg;
    } else if (appcat == 4) {
      return R.drawable.tvbid_bg01;
    } else if (appcat == 2) {
      return R.drawable.tvbid_bbs_background;
    } else if (appcat == 6) {
      return R.drawable.tvbid_background_mytvb;
    }
    return 0;
  }

  /** Set (system property membership.host, e.g. http://127.0.0.1:8080), it replaces the fixed hosts below. */
  public static final String HOST_OVERRIDE_PROPERTY = "membership.host";

  public static String getCheckIPApiHost(Context context) {
    if (System.getProperty(HOST_OVERRIDE_PROPERTY) != null) {
      return System.getProperty(HOST_OVERRIDE_PROPERTY) + "/geoip/check/platform/android";
    }
    Membership membership = new Membership(context);
    String checkAuthHost;
    // isQA compares the stored device type against a fixed set of strings, so any other value,
    // including null, selects the production host.
    if (TVBID_Utils.isQA(membership.getDeviceType())) {
      checkAuthHost = "https://uapisfm.qa.streaming-sg.example/geoip/check/platform/android";
    } else {
      checkAuthHost = "https://uapisfm.streaming-sg.example/geoip/check/platform/android";
    }
    return checkAuthHost;
  }

  /**
   * Returns the ID API base with no trailing slash, so getApiHost expects path to start with a
   * slash.
   */
  public static String getTVBIDDomain(Context context) {
    if (System.getProperty(HOST_OVERRIDE_PROPERTY) != null) {
      return System.getProperty(HOST_OVERRIDE_PROPERTY);
    }
    Membership membership = new Membership(context);
    String apiHost;
    if (TVBID_Utils.isQA(membership.getDeviceType())) {
      apiHost = "https://qa-id-api.broadcaster.example";
    } else {
      apiHost = "https://id-api.broadcaster.example";
    }
    return apiHost;
  }

  /**
   * Plain concatenation with no separator added, so the caller's path must begin with a slash. It
   * also inherits the override property from getTVBIDDomain.
   */
  public static String getApiHost(Context context, String path) {
    String apiHost = TVBID_Utils.getTVBIDDomain(context) + path;

    return apiHost;
  }

  /**
   * Reads the device type through StorerHelper rather than Membership, then applies the same isQA
   * test as the host selectors.
   */
  public static boolean checkIsQA(Context context) {
    StorerHelper storer = new StorerHelper(context);
    String deviceType = storer.getDeviceType();
    return TVBID_Utils.isQA(deviceType);
  }

  /**
   * Later assignments win. For category 2 the host is fixed. Otherwise the production host is
   * chosen by app type, the QA host replaces it when isQA holds, and category 6 replaces both. An
   * app type matching none of these leaves the host empty, so only the path is returned. The
   * override property is not consulted here.
   */
  public static String getLocalAppApiHost(Activity activity, String path) {
    String api;
    String appTypeLocalApp = "";
    int appCat = getAppTypeCategory(activity);
    if (appCat == 2) {
      appTypeLocalApp = "https://promo.channel-hk.example";
    } else {
      if ("SG".equals(new Membership(activity).getAppType()) ||
          "GLOBAL".equals(new Membership(activity).getAppType())) {
        appTypeLocalApp = "https://staticsfm.streaming-sg.example";
      }
      if ("VN".equals(new Membership(activity).getAppType())) {
        appTypeLocalApp = "https://staticsfm.vn.streaming.example";
      }
      // Checked after the production choice on purpose, so that for a QA device the QA host
      // overwrites the production host picked above.
      if (TVBID_Utils.isQA(new Membership(activity).getDeviceType())) {
        if ("SG".equals(new Membership(activity).getAppType()) ||
            "GLOBAL".equals(new Membership(activity).getAppType())) {
          appTypeLocalApp = "https://staticsfm.qa.streaming-sg.example";
        }
        if ("VN".equals(new Membership(activity).getAppType())) {
          appTypeLocalApp = "https://staticsfm.qa.vn.streaming.example";
        }
      }
      // Applied last, so category 6 always gets this host whatever the app type or device type
      // checks set earlier.
      if (6 == appCat) {
        appTypeLocalApp = "http://www.broadcaster.example";
      }
    }

    api = appTypeLocalApp + path;

    return api;
  }

  /**
   * Converts the app's language codes to the API form: zh-Hant becomes hk, zh-Hans becomes cn and
   * en-US becomes en. Any other value, including null or an already converted code, is returned
   * unchanged.
   */
  public static String getDeviceLanguageToAPI(String lang) {
    if ("zh-Hant".equals(lang)) {
      lang = "hk";
    } else if ("zh-Hans".equals(lang)) {
      lang = "cn";
    } else if ("en-US".equals(lang)) {
      lang = "en";
    }
    return lang;
  }

  /**
   * Returns the web host with a trailing slash, so callers append the language segment directly,
   * giving host plus tc/... for example.
   */
  public static String getWebHost(Activity activity) {
    Membership membership = new Membership(activity);

    String webHost;
    if (TVBID_Utils.isQA(membership.getDeviceType())) {
      webHost = "https://qa-id.broadcaster.example/";
    } else {
      webHost = "https://id.broadcaster.example/";
    }
    return webHost;
  }

  /**
   * Maps both short and long language codes to the web form: hk and zh-Hant become tc, cn and
   * zh-Hans become sc, and en-US becomes en. Anything else, such as en, is passed through
   * unchanged. Each comparison reads the language again through a fresh Membership.
   */
  public static String getDeviceLanguageToWeb(Context context) {
    Membership membership = new Membership(context);
    String deviceLanguage = membership.getDeviceLanguage();
    if ("hk".equals(new Membership(context).getDeviceLanguage())) {
      deviceLanguage = "tc";
    } else if ("cn".equals(new Membership(context).getDeviceLanguage())) {
      deviceLanguage = "sc";
    } else if ("zh-Hant".equals(new Membership(context).getDeviceLanguage())) {
      deviceLanguage = "tc";
    } else if ("zh-Hans".equals(new Membership(context).getDeviceLanguage())) {
      deviceLanguage = "sc";
    } else if ("en-US".equals(new Membership(context).getDeviceLanguage())) {
      deviceLanguage = "en";
    }
    return deviceLanguage;
  }

  /**
   * applyDimension scales by the screen density and the int cast truncates. At a density of 2.625,
   * 10 dp gives 26.25, which becomes 26 px.
   */
  public static int dp2px(Context context, int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context
        .getResources().getDisplayMetrics());
  }

  /**
   * Only the first occurrence of target in the view's current text is bolded.
   */
  public static void boldSpan(TextView tv, String target) {
    CharSequence text = TVBID_Utils.createBoldSpan(tv.getText(), target);
    if (text != null) {
      tv.setText(text);
    }
  }

  public static CharSequence createBoldSpan(CharSequence text, String target) {
    int start = text.toString().indexOf(target);
    int end = start + target.length();
    SpannableString result = SpannableString.valueOf(text);

    if (-1 != start) {
      // Only the first occurrence of target is bolded, and a target that is not found returns the
      // text unchanged with no spans added.
      result.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return result;
  }

  /**
   * Bold spans are applied first, then clickable spans, and both carry into the returned text. A
   * null boldString skips bolding. A null or empty clickableString skips click handling, and
   * listeners is then not read.
   */
  public static CharSequence createBoldAndClickableSpan(CharSequence text, String[] boldString, String[] clickableString, View.OnClickListener[] listeners) {
    CharSequence result = text;
    if (boldString != null) {
      for (String bold : boldString) {
        result = TVBID_Utils.createBoldSpan(result, bold);
      }
    }
    if (clickableString != null && clickableString.length > 0) {
      result = TVBID_Utils.createPopupSpanString(result, clickableString, listeners);
    }
    return result;
  }

  /**
   * The movement method is set only when clickable spans were requested and none is present,
   * because without it ClickableSpan taps are not delivered.
   */
  public static void addBoldAndClickableSpan(TextView textView, CharSequence text, String[] boldString, String[] clickableString, View.OnClickListener[] listeners) {
    CharSequence newText = createBoldAndClickableSpan(text, boldString, clickableString, listeners);
    if (clickableString != null && clickableString.length > 0 && !(textView.getMovementMethod() instanceof LinkMovementMethod)) {
      textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    textView.setText(newText);
  }

  // ----------------------url cookies---------------------------------

  public static String getTVBMemberCookiesPolicy(Activity activity) {
    // Built from the web host, the web language code and a fixed path. For a zh-Hant device this
    // gives the host followed by tc/webview/cookie_policy.
    return TVBID_Utils.getWebHost(activity) + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/webview/cookie_policy";
  }

  /**
   * Category 2 gets a fixed absolute URL. Category 6 picks the English file when the device
   * language equals en in any case, otherwise the default file. Every other category gets
   * html/<web language>/cookies-policy.html. The last two are joined to getLocalAppApiHost with a
   * leading slash.
   */
  public static String getLocalAppCookiesPolicy(Activity activity) {
    String cookieUrl;
    int cat = TVBID_Utils.getAppTypeCategory(activity);
    if (cat == 2) {
      cookieUrl = "https://api.channel-hk.example/web/cookies/policy/hk";
    } else if (cat == 6) {
      cookieUrl = "mytvb/terms/cookies_policy.html";
      if ("en".equalsIgnoreCase(new Membership(activity).getDeviceLanguage())) {
        cookieUrl = "mytvb/terms/e_cookies_policy.html";
      }
      cookieUrl = TVBID_Utils.getLocalAppApiHost(activity, "/" + cookieUrl);
    } else {
      cookieUrl = "html/" + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/cookies-policy.html";
      cookieUrl = TVBID_Utils.getLocalAppApiHost(activity, "/" + cookieUrl);
    }
    return cookieUrl;
  }

  /**
   * Category 2 uses a language folder followed by eupn_overview, with no html prefix. Other
   * categories use html/<web language>/privacy-notice-overview.html. Both are passed to
   * getLocalAppApiHost with a leading slash.
   */
  public static String getLocalAppPNOverview(Activity activity) {
    String pnUrl;
    int cat = TVBID_Utils.getAppTypeCategory(activity);
    if (cat == 2) {
      pnUrl = TVBID_Utils.getDeviceLanguageToWeb(activity) + "/eupn_overview";
      pnUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + pnUrl);
    } else {
      pnUrl = "html/" + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/privacy-notice-overview.html";
      pnUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + pnUrl);
    }
    return pnUrl;
  }

  /**
   * Same branching as the overview URL. Category 2 ends in a trailing slash after eupn, while
   * other categories point at privacy-notice-full.html under the html folder.
   */
  public static String getLocalAppPNFull(Activity activity) {
    String pnUrl;
    int cat = TVBID_Utils.getAppTypeCategory(activity);
    if (cat == 2) {
      pnUrl = TVBID_Utils.getDeviceLanguageToWeb(activity) + "/eupn/";
      pnUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + pnUrl);
    } else {
      pnUrl = "html/" + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/privacy-notice-full.html";
      pnUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + pnUrl);
    }
    return pnUrl;
  }

  /**
   * Both branches build the same path, html/<web language>/privacy-notice.pdf, on the local app
   * host.
   */
  public static String getLocalAppPNPdf(Activity activity) {
    String pnUrl;
    int cat = TVBID_Utils.getAppTypeCategory(activity);
    if (cat == 2) {
      pnUrl = "html/" + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/privacy-notice.pdf";
      pnUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + pnUrl);
    } else {
      pnUrl = "html/" + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/privacy-notice.pdf";
      pnUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + pnUrl);
    }
    return pnUrl;
  }

  /**
   * Joins the web host, the web language code and webview/pics. The host already ends with a
   * slash, so none is added here.
   */
  public static String getTVBMemberPIC(Activity activity) {
    return TVBID_Utils.getWebHost(activity) + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/webview/pics";
  }

  /**
   * Category 2 uses <web language>/pic. Category 6 chooses between two fixed terms pages by an en
   * device language. Any other category uses html/<web language>/pics.html. Each result is placed
   * on getLocalAppApiHost.
   */
  public static String getLocalAppPic(Activity activity) {
    String picUrl;
    int cat = TVBID_Utils.getAppTypeCategory(activity);
    if (cat == 2) {
      picUrl = TVBID_Utils.getDeviceLanguageToWeb(activity) + "/pic";
      picUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + picUrl);
    } else if (cat == 6) {
      picUrl = "mytvb/terms/pics.html";
      if ("en".equalsIgnoreCase(new Membership(activity).getDeviceLanguage())) {
        picUrl = "mytvb/terms/e_pics.html";
      }
      picUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + picUrl);
    } else {
      picUrl = "html/" + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/pics.html";
      picUrl = TVBID_Utils.getLocalAppApiHost(activity,  "/" + picUrl);
    }
    return picUrl;
  }

  public static String getGeneralTnc(Activity activity) {
    return TVBID_Utils.getWebHost(activity) + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/webview/tnc";
  }

  public static String getTVBMemberPNFull(Activity activity) {
    return TVBID_Utils.getWebHost(activity) + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/webview/eu_privacy_notice";
  }

  /**
   * Wraps the member privacy-notice URL with its title string. It differs from
   * getLocalAppPNContent only in title, URL, the fourth string argument and the final flag.
   */
  public static TabbedWebviewContent getTVBPNContent(Activity activity) {
    return new TabbedWebviewContent(R.string.bbcl_tvb_member, TVBID_Utils.getTVBMemberWebviewPN(activity), "tvbawpn", "tvbmember", true);
  }

  public static TabbedWebviewContent getLocalAppPNContent(Activity activity) {
    return new TabbedWebviewContent(R.string.bbcl_tvb_anywhere, TVBID_Utils.getLocalAppWebviewPN(activity), "tvbawpn", "tvbaw",
        false);
  }

  /**
   * The explicit indexes fix the tab order: the member content is at 0 and the local app content
   * is at 1.
   */
  public static List<TabbedWebviewContent> getPNContents(Activity activity) {
    List<TabbedWebviewContent> contents = new ArrayList<>();
    contents.add(0, TVBID_Utils.getTVBPNContent(activity));
    contents.add(1, TVBID_Utils.getLocalAppPNContent(activity));
    return contents;
  }


  //send to the website that assigned
  public static void goToWebsite(Activity activity, String website) {
    if (TextUtils.isEmpty(website)) {
      return;
    }
    if (!website.startsWith("https://") && !website.startsWith("http://")) {
      website = "https://" + website;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(website));
    // Starting the activity only when something can handle the intent avoids the exception
    // startActivity throws when no browser is installed. In that case the call simply does
    // nothing.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(intent);
    }
  }

  //send email that assigned
  public static void sendEmail(Activity activity, String emailAddress) {
    // A mailto URI with ACTION_SENDTO limits the chooser to mail apps. If none is installed the
    // call does nothing, as with goToWebsite.
    Intent Email = new Intent(Intent.ACTION_SENDTO);
    Email.setData(Uri.parse("mailto:" + emailAddress));
    Email.putExtra(Intent.EXTRA_EMAIL, emailAddress);
    Email.putExtra(Intent.EXTRA_SUBJECT, "");

    if (Email.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(Email);
    }
  }

  public static void goToVerifyMobile(Activity activity, String mobileNumber, String areaCode, String language, TVBID_MobileVerifyType type) {
    // The caller's language is converted to API form and saved before delegating. The saved value
    // matters because getMobileVerifyIntent reads device_language from storage rather than taking
    // it as a parameter. This overwrites the stored language for later screens too.
    language = TVBID_Utils.getDeviceLanguageToAPI(language);

    //save language:: for mobile verify,the language is changed
    Storer storer = new Storer(activity);
    storer.set("device_language", language);

    TVBID_Utils.goToVerifyMobile(activity, mobileNumber, areaCode, type);
  }

  public static void goToVerifyMobile(Activity activity, String mobileNumber, String areaCode, TVBID_MobileVerifyType type) {
    // Passes empty strings for device ID and credentials, so the verification screen gets empty
    // extras rather than missing ones.
    TVBID_Utils.goToVerifyMobileWithCredentials(activity, mobileNumber, areaCode, type, "", "");
  }

  public static void goToVerifyMobileWithCredentials(Activity activity, String mobileNumber, String areaCode, TVBID_MobileVerifyType type, String deviceID, String credentials) {
    Intent intent = getMobileVerifyIntent(activity, mobileNumber, areaCode, type, deviceID, credentials, "");
    // The result comes back to this activity's onActivityResult under request code INTENT_MOBILE_VERIFY. Callers
    // must match on that value.
    activity.startActivityForResult(intent, Membership.INTENT_MOBILE_VERIFY);
  }

  public static void goToVerifyMobileWithUserToken(Activity activity, String mobileNumber, String areaCode, TVBID_MobileVerifyType type, String deviceID, String userToken) {
    // Same as the credentials variant, except that credentials is left empty and the user token is
    // filled in. The result is delivered under the same request code.
    Intent intent = getMobileVerifyIntent(activity, mobileNumber, areaCode, type, deviceID, "", userToken);
    activity.startActivityForResult(intent, Membership.INTENT_MOBILE_VERIFY);
  }

  /**
   * Packs all arguments into named extras for the verification activity, with the language read
   * from storage. type must be non-null, since toString is called on it.
   */
  public static Intent getMobileVerifyIntent(Activity activity, String mobileNumber, String areaCode, TVBID_MobileVerifyType type, String deviceID, String credentials, String userTOken) {
    Storer storer = new Storer(activity);
    String language = storer.get("device_language");

    Intent intent = new Intent(activity, TVBID_MobileVerificationActivity.class);
    intent.putExtra("area_code", areaCode);
    intent.putExtra("mobile_number", mobileNumber);
    intent.putExtra("language", language);
    intent.putExtra("mobile_verify_type", type.toString());
    intent.putExtra("device_id", deviceID);
    intent.putExtra("credentials", credentials);
    intent.putExtra("user_token", userTOken);
    // With FLAG_ACTIVITY_CLEAR_TOP, if the verification activity is already in the task, the
    // activities above it are finished instead of stacking a second copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  /**
   * Treats an absent key and an explicit JSON null the same way, so callers need only this one
   * check before reading the value.
   */
  public static boolean isNull(JSONObject json, String key) {
    return !json.has(key) || json.isNull(key);
  }

  /**
   * A missing or null key counts as not opted in. Otherwise getBoolean must succeed, and a value
   * that is not a boolean or its string form throws JSONException to the caller.
   */
  public static boolean notOptedIn(JSONObject json, String key) throws JSONException {
    boolean _null = TVBID_Utils.isNull(json, key);

    return _null || !json.getBoolean(key);
  }

  /**
   * Only a value whose string form is 1 counts as opted in. So {"k":1} and {"k":"1"} return false,
   * while {"k":"0"}, {"k":true} or a missing key return true.
   */
  public static boolean requestNotOptedIn(JSONObject json, String key) throws JSONException {

    boolean _null = TVBID_Utils.isNull(json, key);

    return _null || !json.getString(key).equalsIgnoreCase("1");
  }

  /**
   * Checks that the URL's host ends with the member domain. A malformed URI is logged and treated
   * as not matching.
   */
  public static boolean isTVBWebDomain(Activity activity, String uri) {
    boolean result = false;
    try {
      result = new URL(uri).getHost().endsWith("broadcaster.example");
    } catch (MalformedURLException e) {
      ExceptionLogWrapper.log(e);
    }
    return result;
  }

  /**
   * Uses a substring test on the host rather than a suffix test. Malformed input is logged and
   * gives false.
   */
  public static boolean isLocalAppDomain(Activity activity, String uri) {
    boolean result = false;
    try {
      result = new URL(uri).getHost().contains("channel-hk.example");
    } catch (MalformedURLException e) {
      ExceptionLogWrapper.log(e);
    }
    return result;
  }

  /**
   * Matches when the host is the member domain and the URI contains <web language>/cookiespolicy
   * anywhere, for example en/cookiespolicy for an English device.
   */
  public static boolean isTVBMemberCookiePolicy(Activity activity, String uri) {
    if (TextUtils.isEmpty(uri)) {
      return false;
    }
    String policyPath = TVBID_Utils.getDeviceLanguageToWeb(activity) + "/cookiespolicy";
    return TVBID_Utils.isTVBWebDomain(activity,uri) && uri.contains(policyPath);
  }

  /**
   * Needs both the local app host check and the exact html/<web language>/cookies-policy.html
   * path, so the same page in another language does not match.
   */
  public static boolean isLocalAppCookiePolicy(Activity activity, String uri) {
    if (TextUtils.isEmpty(uri)) {
      return false;
    }
    String policyPath = "/html/" + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/cookies-policy.html";
    return TVBID_Utils.isLocalAppDomain(activity, uri) && uri.contains(policyPath);
  }

  /**
   * Privacy-notice page for the local app's webview tab, joined to getLocalAppApiHost like the
   * other html pages.
   */
  public static String getLocalAppWebviewPN(Activity activity) {
    String webviewPN = "html/" + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/privacy-notice-webview.html";
    webviewPN = TVBID_Utils.getLocalAppApiHost(activity, "/" + webviewPN);
    return webviewPN;
  }

  /**
   * Member privacy notice on the web host, in the form host plus <web language>/privacynotice.
   */
  public static String getTVBMemberWebviewPN(Activity activity) {
    String url = TVBID_Utils.getWebHost(activity) + TVBID_Utils.getDeviceLanguageToWeb(activity) + "/privacynotice";
    return url;
  }

  /**
   * Like getTVBIDDomain, the override property wins over both fixed hosts.
   */
  public static String getCorpAppDomain(Context ctx) {
    if (System.getProperty(HOST_OVERRIDE_PROPERTY) != null) {
      return System.getProperty(HOST_OVERRIDE_PROPERTY);
    }
    String domain;
    Membership membership = new Membership(ctx);
    if (TVBID_Utils.isQA(membership.getDeviceType())) {
      domain = "https://api.corpadmin.qa.broadcaster.example";
    } else {
      domain = "https://api.corpadmin.broadcaster.example";
    }
    return domain;
  }

  /**
   * Only hk, in any case, maps to traditional Chinese. Every other input, including cn, en and
   * null, maps to English.
   */
  public static Membership.Languages localeToMembershipLanguage(String language){
    if ("hk".equalsIgnoreCase(language)){
      return Membership.Languages.TRADITIONAL_CHINESE;
    }
    else {
      return Membership.Languages.ENGLISH;
    }
  }

  /**
   * Inverse of localeToMembershipLanguage for the two values it produces, so hk and en round-trip.
   */
  public static String membershipLanguageToLocale(Membership.Languages language){
    if (language == Membership.Languages.TRADITIONAL_CHINESE ){
     return "hk";
    } else {
      return "en";
    }
  }

  /**
   * Returns the text between the first opening and the first closing parenthesis, so "Hong Kong
   * (852)" gives "852". The input must contain a '(' before a ')'; otherwise substring throws
   * StringIndexOutOfBoundsException.
   */
  public static String getStringBetweenC(String str) {
    int start = str.indexOf('(');
    int end = str.indexOf(')');
    String result = str.substring(start + 1, end);
    return result;
  }



  /**
   * Compares exactly with en, case-sensitive, unlike the equalsIgnoreCase checks elsewhere. Every
   * other language, including null, gives zh-HK.
   */
  public static String getLangugeForCorpApi(Context ctx) {
    String lang = "zh-HK";
    if ("en".equals(new Membership(ctx).getDeviceLanguage())) {
      lang = "en";
    }
    return lang;
  }

  /**
   * The session ID is a 14-digit timestamp of year, month, day, hour, minute and second. It is
   * substituted for the [session_id] placeholder, and the callback URL is appended after
   * callback_url= as it is.
   */
  public static String getSingTelLoginUrl(Context ctx) {
    SimpleDateFormat formatter = new SimpleDateFormat();
    formatter.applyPattern("yyyyMMddHHmmss");
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("HKT"));
    String session_id = formatter.format(calendar.getTime());
    Membership membership = new Membership(ctx);
    final String url;
    if (TVBID_Utils.isQA(membership.getDeviceType())) {
      final String url_before = "http://staging-sso.partner.example/SSOLogin/#/SingtelLogin/?sessionid=[session_id]&cp=tvb&callback_url=";
      url = url_before.replace("[session_id]", session_id);
    } else {
      final String url_before = "https://play.singtel.com/castid/#/SingtelLogin/?sessionid=[session_id]&cp=tvb&callback_url=";
      url = url_before.replace("[session_id]", session_id);
    }

    final String callback_url;

    if (TVBID_Utils.isQA(membership.getDeviceType())) {
      callback_url = "http://www.streaming-sg.example";
    } else {
      callback_url = "http://www.streaming-sg.example";
    }

    return url + callback_url;
  }

  /**
   * Returns the same callback URL that getSingTelLoginUrl appends, whichever device type is
   * stored.
   */
  public static String getSingTelCallbackUrl(Context ctx) {
    final String callback_url;

    Membership membership = new Membership(ctx);
    if (TVBID_Utils.isQA(membership.getDeviceType())) {
      callback_url = "http://www.streaming-sg.example";
    } else {
      callback_url = "http://www.streaming-sg.example";
    }

    return callback_url;
  }

  /**
   * Recognises exactly four spellings of the QA and dev types. Other spellings, such as DEV, and
   * null all count as production.
   */
  public static boolean isQA(String deviceType) {

    return "qa".equals(deviceType) || "QA".equals(deviceType) || "dev".equals(deviceType) || "Dev".equals(deviceType);

  }

  /**
   * True for category 6, or for categories 3 and 2 via isBBC_BBS. Each check reads the app type
   * again.
   */
  public static boolean isHKCentric(Context context) {
    return TVBID_Utils.isMyTVB(context) || TVBID_Utils.isBBC_BBS(context);
  }

  public static boolean isMyTVB(Context context) {

    int cat = TVBID_Utils.getAppTypeCategory(context);
    return cat == 6;
  }

  public static boolean isBBC_BBS(Context context) {
    int cat = TVBID_Utils.getAppTypeCategory(context);
    return cat == 3 || cat == 2;
  }

  /**
   * Plain concatenation, so a null area code or mobile number appears as the text null in the
   * result.
   */
  public static String getMobileSocialData(String areacode, String mobile) {
    String mobileData = "";
    //convert mobile and areacode
    //001_@@@_456789
    mobileData += areacode + "_@@@_" + mobile;
    return mobileData;
  }

  /**
   * Reads the app type through StorerHelper and matches VN in any case, unlike the case-sensitive
   * checks in getAppTypeCategory.
   */
  public static boolean loginWithISPMobile(Context context) {
    StorerHelper storerHelper = new StorerHelper(context);
    boolean loginWithISPMobile = "VN".equalsIgnoreCase(storerHelper.getAppType());
    return loginWithISPMobile;
  }

}
