/*
 * Holds the observable state behind a resolution picker: whether the picker window and its button
 * are shown, the resolution keys the player offers, and the selected key with a localized label.
 * refreshResolutions pulls the list and the current key from the player. A pick goes through the
 * listener object, which updates the selection, calls setResolution on the player, and calls play
 * when the player's isVideo returns false. A language change swaps the label strings and, if a
 * list is loaded, forces a refresh through mIsLanguageChange so the label is rebuilt even though
 * the key is unchanged.
 */
package com.bytedance.live.sdk.player.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.LanguageManager;

import java.util.Properties;

/**
 * 播放器简单的缓清晰度切换UI
 */
public class SettingResolutionModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    @Bindable
    private boolean mResolutionSettingVisibility = false; // 清晰度窗口显示
    @Bindable
    private boolean mResolutionVisibility = true; // 清晰度 按钮显示
    @Bindable
    private String mSelectedResolution;  // 当前选中的清晰度
    @Bindable
    private String mSelectedReadableResolution;

    @Bindable
    private String[] mResolutions; // 所有可选清晰度列表

    @Bindable
    private String mResolutionTitle = "清晰度选择";

    /**
     * Display labels returned by readableResolutionString; onLanguageChanged overwrites them with
     * property values, which are null for keys missing from the Properties.
     */
    public String mCurSD = "标清";
    public String mCurHD = "高清";
    public String mCurFHD = "超清";
    public String mCurBD = "蓝光";
    public String mCurOrigin = "原画";
    public String mCurAuto = "智能";

    private final FusionPlayer mPlayer;

    public SettingResolutionModel(FusionPlayer player) {
        mPlayer = player;
    }

    public void onClickSettingResolution(View view) {
        setResolutionSettingVisibility(!mResolutionSettingVisibility);
    }

    /**
     * 刷新可选清晰度列表及当前清晰度
     */
    public void refreshResolutions() {
        // The list is published before the selection. mIsLanguageChange is cleared only after
        // setSelectedResolution has used it, so a forced label update applies to this one refresh.
        mResolutions = mPlayer.getResolutions();
        notifyPropertyChanged(BR.resolutions);
        setSelectedResolution(mPlayer.getCurrentResolution());
        mIsLanguageChange = false;
    }

    public boolean getResolutionSettingVisibility() {
        return mResolutionSettingVisibility;
    }

    public void setResolutionSettingVisibility(boolean resolutionSettingVisibility) {
        mResolutionSettingVisibility = resolutionSettingVisibility;
        notifyPropertyChanged(BR.resolutionSettingVisibility);
    }

    public boolean isResolutionVisibility() {
        return mResolutionVisibility;
    }

    public void setResolutionVisibility(boolean resolutionVisibility) {
        mResolutionVisibility = resolutionVisibility;
        notifyPropertyChanged(BR.resolutionVisibility);
    }

    public String getSelectedResolution() {
        return mSelectedResolution;
    }

    public String getSelectedReadableResolution() {
        return mSelectedReadableResolution;
    }

    public void setSelectedResolution(String selectedResolution) {
        // The comparison is by reference, so only the same String object, or null twice, returns
        // early. During a language change the early return is bypassed so the label is recomputed
        // with the new strings for the same key.
        if (mSelectedResolution == selectedResolution && !mIsLanguageChange) {
            return;
        }
        mSelectedResolution = selectedResolution;
        mSelectedReadableResolution = readableResolutionString(mSelectedResolution);
        notifyPropertyChanged(BR.selectedResolution);
        notifyPropertyChanged(BR.selectedReadableResolution);
    }

    /**
     * 获取展示用， 可读分辨率字符串
     */
    public String readableResolutionString(String str) {
        // Null or empty input is returned unchanged.
        if (str == null || str.isEmpty()) {
            return str;
        }
        try {
            if (str.equals("auto")) {
                return mCurAuto;
            }
            if (str.equals("origin")) {
                return mCurOrigin;
            }
            // Named keys map one tier up: "ld" gives the SD label, "sd" the HD label, "hd" the FHD
            // label and "uhd" the BD label.
            if (str.equals("ld")) {
                return mCurSD;
            }
            if (str.equals("sd")) {
                return mCurHD;
            }
            if (str.equals("hd")) {
                return mCurFHD;
            }
            if (str.equals("uhd")) {
                return mCurBD;
            }
            // Other values are read as a number followed by one suffix character. For example,
            // "720p" parses to 720, fails the 540 and 720 checks, and returns mCurFHD, while
            // "480p" returns mCurSD. An input that doesn't parse, such as "p" (empty number) or
            // "abc", throws, the exception is swallowed, and the input is returned as is.
            int px = Integer.parseInt(str.substring(0, str.length() - 1));
            if (px < 540) {
                return mCurSD;
            }
            if (px < 720) {
                return mCurHD;
            }
            if (px < 1080) {
                return mCurFHD;
            }
            if (px >= 1080) {
                return mCurBD;
            }
        } catch (Exception e) {

        }
        return str;
    }

    public String[] getResolutions() {
        return mResolutions;
    }

    public String getResolutionTitle() {
        return mResolutionTitle;
    }

    public void setResolutionTitle(String resolutionTitle) {
        mResolutionTitle = resolutionTitle;
        notifyPropertyChanged(BR.resolutionTitle);
    }


    /**
     * Callback handed to the picker view through getResolutionModelListener; it runs a user's pick
     * against this model's state and player.
     */
    @Bindable
    private ResolutionModelListener mResolutionModelListener = new ResolutionModelListener() {
        @Override
        public void OnSetSelectedResolution(String selectedResolution) {
            // The auto-close setting is applied before the same-value check, so tapping the
            // current entry still closes the window.
            if (CustomSettings.Holder.mSettings.getResolutionSettingDialogAutoClose()) {
                setResolutionSettingVisibility(false);
            }
            // Reference comparison, as in setSelectedResolution; returning here leaves the
            // player's resolution untouched.
            if (mSelectedResolution == selectedResolution) {
                return;
            }
            setSelectedResolution(selectedResolution);
            mPlayer.setResolution(selectedResolution);
            // When the player reports it is not a video, playback is started and the player model
            // is marked as playing.
            if (!mPlayer.isVideo()) {
                mPlayer.play();
                mPlayer.getPlayerModel().setIsPlaying(true);
            }
        }
    };

    public ResolutionModelListener getResolutionModelListener() {
        return mResolutionModelListener;
    }

    /**
     * Set only by onLanguageChanged and cleared at the end of refreshResolutions.
     */
    private boolean mIsLanguageChange;

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageType, Properties languageProperties) {
        mCurSD = languageProperties.getProperty("resolution_sd");
        mCurHD = languageProperties.getProperty("resolution_hd");
        mCurFHD = languageProperties.getProperty("resolution_fhd");
        mCurBD = languageProperties.getProperty("resolution_bd");
        mCurOrigin = languageProperties.getProperty("resolution_origin");
        mCurAuto = languageProperties.getProperty("resolution_auto");
        setResolutionTitle(languageProperties.getProperty("resolution_title"));

        // Refreshes only when a list is already loaded. Otherwise the new labels take effect on
        // the next refreshResolutions call.
        if (mResolutions != null && mResolutions.length > 0) {
            mIsLanguageChange = true;
            refreshResolutions();
        }
    }

    public interface ResolutionModelListener {
        /**
         * 设置回调
         */
        void OnSetSelectedResolution(String selectedResolution);

    }
}
