/*
 * Holds the portrait comment bar's state: whether sending comments is on, the localized input
 * hint, the thumb-up image URL, the background color and a light-theme flag. setConfigData reads
 * the Basic and CommentConfig sections. Hint texts are '|'-separated per language, and the current
 * language index picks one, falling back to the first. onLanguageChanged updates that index and
 * the text shown when sending is off, then picks the hint again; only the hint and the URL notify
 * the binding.
 */
package com.bytedance.live.sdk.player.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.LanguageManager.LANGUAGE;

import java.util.Properties;

import org.json.JSONObject;

public class PortraitCommentModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    private boolean mIsSendCommentEnable;
    @Bindable
    private String mThumbUpUrl;
    @Bindable private String mHintText;
    private int mBackGroundColor;
    private boolean mLightTheme;
    /**
     * Hint shown when sending is off; onLanguageChanged replaces it with the localized property.
     */
    private String mSendCommentNoEnableText = "主持人暂未开启互动聊天";
    private int mCurLanguageIdx;
    /**
     * All language variants of the last hint; it is set together with mIsSendCommentEnable in
     * setConfigData, so it exists whenever onLanguageChanged reads it.
     */
    private String[] mHintTexts;
    private LANGUAGE mLanguage;

    public String getThumbUpUrl() {
        return mThumbUpUrl;
    }

    public void setThumbUpUrl(String thumbUpUrl) {
        // The argument must not be null, since equals is called on it.
        if (!thumbUpUrl.equals(mThumbUpUrl)) {
            mThumbUpUrl = thumbUpUrl;
            notifyPropertyChanged(BR.thumbUpUrl);
        }
    }

    public int getBackGroundColor() {
        return mBackGroundColor;
    }

    public void setBackGroundColor(int backGroundColor) {
        if (mBackGroundColor != backGroundColor) {
            mBackGroundColor = backGroundColor;
        }
    }

    public boolean isLightTheme() {
        return mLightTheme;
    }

    public void setLightTheme(boolean lightTheme) {
        mLightTheme = lightTheme;
    }

    public String getHintText() {
        return mHintText;
    }

    public void setHintText(String hintText) {
        // e.g. "Say hi|Hello" with language index 1 gives "Hello"; an index past the end uses the
        // first part.
        mHintTexts = hintText.split("\\|");

        String tmp;
        if (mCurLanguageIdx < mHintTexts.length) {
            tmp = mHintTexts[mCurLanguageIdx];
        } else {
            tmp = mHintTexts[0];
        }
        if (!tmp.equals(mHintText)) {
            // A part equal to the literal text "null" is shown as an empty hint.
            if (tmp.equals("null")) {
                tmp = "";
            }
            mHintText = tmp;
            notifyPropertyChanged(BR.hintText);
        }
    }

    public void setSendCommentNoEnableText(String sendCommentNoEnableText) {
        mSendCommentNoEnableText = sendCommentNoEnableText;
    }

    public void setConfigData(JSONObject data) {
        JSONObject basic = data.optJSONObject("Basic");
        JSONObject commentConfig = data.optJSONObject("CommentConfig");

        // Without "Basic" nothing is applied. "CommentConfig" is applied only when present.
        if (basic == null) {
            return;
        }

        if (commentConfig != null) {
            // Sending state picks the hint source: InputBoxPrompt when on, otherwise the disabled
            // text.
            mIsSendCommentEnable = commentConfig.optInt("IsSendCommentEnable") == 1;
            setHintText(mIsSendCommentEnable ? commentConfig.optString("InputBoxPrompt")
                    : mSendCommentNoEnableText
            );
        }

        boolean showThumbUp = basic.optInt("IsThumbUpEnable") == 1 ? true : false;
        // An empty string rather than null marks thumb-up off, as setThumbUpUrl calls equals on
        // its argument.
        setThumbUpUrl(showThumbUp
                ? basic.optString("ThumbUpUrl")
                : "");
        // An empty or missing BackgroundColor falls back to opaque black.
        setBackGroundColor(parseColor(basic.optString("BackgroundColor"), 0xff000000));

        // A missing ColorThemeIndex counts as custom, and both custom and light give the light
        // theme; any other value gives the dark one.
        String colorThemeIndex = basic.optString("ColorThemeIndex", "custom");
        setLightTheme(colorThemeIndex.equals("custom") || colorThemeIndex.equals("light"));
    }

    private int parseColor(String color, int defColor) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        if (TextUtils.isEmpty(color)) {
            return defColor;
        }

        return Color.parseColor(color) - 16777216;
    }

    @Override
    public void onLanguageChanged(LANGUAGE language, int languageIndex, Properties p) {
        // Writes mHintText directly and always notifies; the disabled text is used whole here, not
        // split by language as in setHintText, and a missing property makes it null.
        mCurLanguageIdx = languageIndex;
        mLanguage = language;

        setSendCommentNoEnableText(p.getProperty("send_comment_no_enable"));
        if (!mIsSendCommentEnable) {
            mHintText = mSendCommentNoEnableText;
        } else {
            if (mCurLanguageIdx < mHintTexts.length) {
                mHintText = mHintTexts[mCurLanguageIdx];
            } else {
                mHintText = mHintTexts[0];
            }
        }
        notifyPropertyChanged(BR.hintText);
    }
}
