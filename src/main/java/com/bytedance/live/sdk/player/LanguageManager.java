/*
 * Holds the current UI language and a string table per language, and notifies listeners when the
 * language changes. The constructor loads four property sets keyed by the LANGUAGE enum.
 * setLanguageList supplies the allowed enum value numbers and picks the starting language from the
 * system locale or the list's first entry. setCurLanguage switches only to a listed, different
 * language, logs it and notifies, and initComponent sends the first notification once.
 * setLanguageList must run before any of these, since each reads the list.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageManager {

    private static final String TAG = LanguageManager.class.getSimpleName();

    /**
     * Default for the one-argument constructor; the enum keeps its own copy for fromString.
     */
    public static final LANGUAGE DEFAULT_LANGUAGE = LANGUAGE.ZH_HANS;
    private LANGUAGE mCurrentLanguage;
    private final Context mContext;

    /**
     * Called in registration order with no duplicate check, so a listener added twice is called
     * twice.
     */
    private final List<LanguageManagerListener> mListeners;

    private Properties mHansProperties;
    private Properties mHantProperties;
    private Properties mEnProperties;
    private Properties mJaProperties;
    private Map<LANGUAGE, Properties> mLanguageMap;

    /**
     * Ignored unless the value is in the allowed list and differs from the current one. Example:
     * current ZH_HANS, lang EN, list [0,1] logs from simplified_chinese to english, switches and
     * notifies.
     */
    public void setCurLanguage(LANGUAGE lang) {
        if (mLanguageList.contains(lang.value)) {
            if (mCurrentLanguage != lang) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The logger names are indexed by enum value, so their order must match the
                    // values 0 to 3.
                    jsonObject.put("from", mToLoggerArray[mCurrentLanguage.value]);
                    jsonObject.put("to", mToLoggerArray[lang.value]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.onEvent("sdk_change_language", jsonObject);
                mCurrentLanguage = lang;
                notifyAllListeners();
            }
        }
    }

    /**
     * Allowed languages as enum value numbers; their order sets the index listeners receive.
     */
    private ArrayList<Integer> mLanguageList;
    /**
     * Lets initComponent notify only on its first call.
     */
    private boolean mIsInit = true;
    private String[] mToLoggerArray = {"simplified_chinese", "english", "japanese", "traditional_chinese"};

    /**
     * Replaces the list and picks the current language again without notifying listeners.
     */
    public void setLanguageList(ArrayList<Integer> languageList) {
        mLanguageList = languageList;
        setSystemLanguage();
    }

    public LanguageManager(Context context) {
        this(context, DEFAULT_LANGUAGE);
    }

    /**
     * Loads all four property sets eagerly; the language given here stands until setLanguageList
     * picks another.
     */
    public LanguageManager(Context context, LANGUAGE currentLanguage) {
        mContext = context;
        mCurrentLanguage = currentLanguage;
        mListeners = new ArrayList<>();
        initProperties(context);
    }

    /**
     * Most lines only log the system locale; only its language tag drives the choice. Example:
     * zh-Hant-TW contains hant and maps to ZH_HANT (3). With list [0,1] that value is absent, so
     * the first entry, 0, gives ZH_HANS. The fallback needs a non-empty list.
     */
    public void setSystemLanguage() {
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayLanguage() = "
                + Resources.getSystem().getConfiguration().locale.getDisplayLanguage());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getCountry() = "
                + Resources.getSystem().getConfiguration().locale.getCountry());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayCountry() = "
                + Resources.getSystem().getConfiguration().locale.getDisplayCountry());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayName() = "
                + Resources.getSystem().getConfiguration().locale.getDisplayName());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayScript() = "
                + Resources.getSystem().getConfiguration().locale.getDisplayScript());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayVariant() = "
                + Resources.getSystem().getConfiguration().locale.getDisplayVariant());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getISO3Country() = "
                + Resources.getSystem().getConfiguration().locale.getISO3Country());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getISO3Language() = "
                + Resources.getSystem().getConfiguration().locale.getISO3Language());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getLanguage() = "
                + Resources.getSystem().getConfiguration().locale.getLanguage());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getScript() = "
                + Resources.getSystem().getConfiguration().locale.getScript());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getVariant() = "
                + Resources.getSystem().getConfiguration().locale.getVariant());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.toLanguageTag() = "
                + Resources.getSystem().getConfiguration().locale.toLanguageTag());
        Log.d(TAG, "Before set language: " + mCurrentLanguage);
        LANGUAGE systemLanguage = LANGUAGE.fromString(Resources.getSystem().getConfiguration().locale.toLanguageTag());
        Log.d(TAG, "systemLanguage.value: " + systemLanguage.value);
        // 如果SDK提供的语言列表不包含系统语言则将语言设置为第一项
        if (mLanguageList.contains(systemLanguage.value)) {
            mCurrentLanguage = systemLanguage;
        } else {
            // fromInteger gives null for a value outside 0 to 3.
            mCurrentLanguage = LANGUAGE.fromInteger(mLanguageList.get(0));
        }
        Log.d(TAG, "After set language: " + mCurrentLanguage);
    }

    /**
     * Loads one property set per supported language by its tag name and maps each enum constant to
     * it.
     */
    private void initProperties(Context context) {
        mHansProperties = PropertiesUtil.loadProperties(context, "zh-Hans");
        mHantProperties = PropertiesUtil.loadProperties(context, "zh-Hant");
        mEnProperties = PropertiesUtil.loadProperties(context, "en-US");
        mJaProperties = PropertiesUtil.loadProperties(context, "ja-JP");
        mLanguageMap = new HashMap<LANGUAGE, Properties>() {{
            put(LANGUAGE.ZH_HANS, mHansProperties);
            put(LANGUAGE.ZH_HANT, mHantProperties);
            put(LANGUAGE.EN, mEnProperties);
            put(LANGUAGE.JA, mJaProperties);
        }};
    }

    public LANGUAGE getCurrentLanguage() {
        return mCurrentLanguage;
    }

    public void addListener(LanguageManagerListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(LanguageManagerListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Sends the current language, its position in the allowed list and its property set. A
     * language missing from the list gets index 0: with list [1,3], EN gives 0 and ZH_HANT gives
     * 1.
     */
    private void notifyAllListeners() {
        Properties currentProperties = mLanguageMap.get(mCurrentLanguage);
        int selectedLanguage = mLanguageList.indexOf(mCurrentLanguage.value);
        if (selectedLanguage == -1) {
            selectedLanguage = 0;
        }
        for (LanguageManagerListener listener : mListeners) {
            listener.onLanguageChanged(mCurrentLanguage, selectedLanguage, currentProperties);
        }
    }

    public interface LanguageManagerListener {
        /**
         * @param language 当前语言
         * @param index    选择语言下标
         * @param p        各语言的对应properties
         */
        void onLanguageChanged(LANGUAGE language, int index, Properties p);
    }

    /**
     * Only the first call notifies, so listeners added before it receive the initial language.
     */
    public void initComponent() {
        if (mIsInit) {
            notifyAllListeners();
            mIsInit = false;
        }
    }

    /**
     * Values index the logger names and are what the allowed list holds; tags are substrings
     * matched against a locale tag.
     */
    public enum LANGUAGE {
        ZH_HANS(0, new String[]{"hans"}),
        EN(1, new String[]{"en"}),
        JA(2, new String[]{"ja"}),
        ZH_HANT(3, new String[]{"hant", "zh-tw", "zh-hk", "zh-mo"});

        public final int value;
        public final String[] languageTags;

        LANGUAGE(int value, String[] languageTags) {
            this.value = value;
            this.languageTags = languageTags;
        }

        /**
         * Linear scan by value; returns null for an unknown number.
         */
        public static LANGUAGE fromInteger(int x) {
            for (LANGUAGE language : LANGUAGE.values()) {
                if (language.value == x) {
                    return language;
                }
            }
            return null;
        }

        /**
         * Public and non-final, so reassigning it changes what fromString falls back to.
         */
        public static LANGUAGE DEFAULT_LANGUAGE = ZH_HANS;

        /**
         * Lowercases the name and checks whether it contains any tag, trying constants in
         * declaration order so the first match wins. No match gives the default, and only a null
         * name gives null. Example: zh-CN matches no tag and yields ZH_HANS.
         */
        public static LANGUAGE fromString(String languageName) {
            if (languageName == null) {
                return null;
            }
            for (LANGUAGE language : LANGUAGE.values()) {
                for (String languageTag : language.languageTags) {
                    if (languageName.toLowerCase().contains(languageTag.toLowerCase())) {
                        return language;
                    }
                }
            }
            return DEFAULT_LANGUAGE;
        }
    }
}
