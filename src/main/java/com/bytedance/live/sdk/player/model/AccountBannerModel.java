/*
 * Holds the business-account banner state (display name, avatar image, avatar redirect address and
 * an enable flag) for data binding. setData reads these from the "Market" object of a room JSON
 * and routes each value through its setter, and the setters notify the bound views. The name may
 * hold several language variants separated by "|". The index saved by onLanguageChanged picks
 * which variant is shown, so the language index should be set before setAccountName for the right
 * variant to appear on first load.
 */
package com.bytedance.live.sdk.player.model;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.LanguageManager;

import java.util.Properties;

import org.json.JSONObject;

public class AccountBannerModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    @Bindable
    private String mAccountName;
    /**
     * Every "|"-separated variant from the last setAccountName call, kept so a later language
     * change can switch variants without re-reading the JSON.
     */
    private String[] mAccountNames;
    @Bindable
    private String mAccountHeadImage;
    private String mAccountHeadRedirectUrl;

    @Bindable
    private boolean mBusinessAccountEnable;
    /**
     * Index into the language variants; it starts at 0 and is changed only by onLanguageChanged.
     */
    private int mCurLanguageIdx;

    public String getAccountName() {
        return mAccountName;
    }

    /**
     * A missing JSON key reaches here as the empty string from optString, which splits into one
     * empty element, so mAccountNames[0] always exists. If the index is past the last variant, the
     * first variant is used. Names longer than 11 characters keep their first 12 characters and
     * get "..." appended, so a 15-character name becomes 12 characters plus "...". Views are
     * notified only when the shown text actually changes.
     */
    public void setAccountName(String accountName) {
        mAccountNames = accountName.split("\\|");
        String tmpAccountName = mCurLanguageIdx < mAccountNames.length ? mAccountNames[mCurLanguageIdx] : mAccountNames[0];
        if (tmpAccountName.length() > 11) {
            tmpAccountName = tmpAccountName.substring(0, 12) + "...";
        }
        if (!tmpAccountName.equals(mAccountName)) {
            this.mAccountName = tmpAccountName;
            notifyPropertyChanged(BR.accountName);
        }
    }

    public String getAccountHeadImage() {
        return mAccountHeadImage;
    }

    public void setAccountHeadImage(String mAccountHeadImage) {
        this.mAccountHeadImage = mAccountHeadImage;
        notifyPropertyChanged(BR.accountHeadImage);
    }

    public String getAccountHeadRedirectUrl() {
        return mAccountHeadRedirectUrl;
    }

    /**
     * Not bindable and sends no notification; readers fetch the value through the getter.
     */
    public void setAccountHeadRedirectUrl(String mAccountHeadRedirectUrl) {
        this.mAccountHeadRedirectUrl = mAccountHeadRedirectUrl;
    }

    public boolean isBusinessAccountEnable() {
        return mBusinessAccountEnable;
    }

    public void setBusinessAccountEnable(boolean mBusinessAccountEnable) {
        this.mBusinessAccountEnable = mBusinessAccountEnable;
        Log.d("TAG", "setBusinessAccountEnable: " + mBusinessAccountEnable);
        notifyPropertyChanged(BR.businessAccountEnable);
    }

    /**
     * Returns without changing anything if the payload or "Market" is absent. The enable flag is
     * applied before the account info is checked, so a payload without "BusinessAccountInfo" still
     * updates the flag but leaves the previous name and images in place.
     */
    public void setData(JSONObject jData) {
        if (jData == null) {
            return;
        }
        JSONObject jMarket = jData.optJSONObject("Market");
        if (jMarket == null) {
            return;
        }
        setBusinessAccountEnable(parseBoolean(jMarket.optInt("IsBusinessAccountEnable")));
        JSONObject jAccountInfo = jMarket.optJSONObject("BusinessAccountInfo");
        if (jAccountInfo == null)
            return;
        setAccountName(jAccountInfo.optString("AccountName"));
        setAccountHeadImage(jAccountInfo.optString("AccountHeadImage"));
        setAccountHeadRedirectUrl(jAccountInfo.optString("AccountHeadRedirectUrl"));

    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        mCurLanguageIdx = languageIdx;
        if (mAccountNames != null && mCurLanguageIdx < mAccountNames.length) {
            mAccountName = mAccountNames[mCurLanguageIdx];
            notifyPropertyChanged(BR.accountName);
        }
    }

    /**
     * Only 1 counts as true; 0, 2, or a missing key (optInt yields 0) all give false.
     */
    private boolean parseBoolean(int val) {
        return val == 1;
    }



}
