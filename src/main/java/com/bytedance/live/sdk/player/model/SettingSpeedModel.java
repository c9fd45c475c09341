/*
 * Observable state for a playback-speed picker that serves two player kinds. Each constructor sets
 * one of mPlayer or mPortraitPlayer and nulls the other, and the non-null one decides where the
 * speed is sent, how the label is cased and where the toast view is looked up. speeds holds one
 * flag per button, with index 0 for 2.0x down to index 5 for 0.5x, and starts with index 3 (1.0x)
 * selected. A click reads its index from the view tag, updates flags, label and player speed, then
 * formats a toast text; a changed text shows a three-second toast. A language change swaps titles,
 * the toast format and the plain speed word.
 */
package com.bytedance.live.sdk.player.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.PortraitPlayer;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;

import java.util.Locale;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

public class SettingSpeedModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    /**
     * Six flags in button order matching getSpeedByIdx; exactly one is true after each
     * constructor, onClickSpeed with a tag of 0 to 5, or reset.
     */
    public ObservableArrayList<Boolean> speeds = new ObservableArrayList<>();//保存用户选择的倍速

    @Bindable
    private boolean mSpeedSettingVisibility; // 倍速窗口显示

    @Bindable
    private String mSelectedSpeed = "倍速";  // 当前选中的速度

    @Bindable
    private String mToastText; // 已为你开启xx倍速播放

    private ObjectAnimator mAnimator;

    @Bindable
    private String mCurSpeedTitle = "倍速播放";

    @Bindable
    private String mCurCancel = "取消";

    private String mCurSpeedText = "倍速";

    private String mSpeedToastText = "已为你开启%s倍速播放";

    private TextView toastTextView;

    private EventBus mEventBus;

    /**
     * Index 3 starts as true, marking 1.0x as the default speed.
     */
    public SettingSpeedModel(FusionPlayer player) {
        mPlayer = player;
        mPortraitPlayer = null;
        speeds.add(false);
        speeds.add(false);
        speeds.add(false);
        speeds.add(true);
        speeds.add(false);
        speeds.add(false);
    }

    public SettingSpeedModel(PortraitPlayer player) {
        mPortraitPlayer = player;
        mPlayer = null;
        speeds.add(false);
        speeds.add(false);
        speeds.add(false);
        speeds.add(true);
        speeds.add(false);
        speeds.add(false);
    }

    private final PortraitPlayer mPortraitPlayer;
    private final FusionPlayer mPlayer;

    public void onClickSpeed(View view) {
        for (int i = 0; i < 6; i++) {
            // The view tag must be a String holding an index. A tag outside 0 to 5 clears every
            // flag and sets no speed, and a non-numeric tag throws NumberFormatException.
            if (i == Integer.parseInt((String) view.getTag())) {
                speeds.set(i, true);
                setSelectedSpeed(getReadableSpeed(i));
                if (mPlayer != null) {
                    mPlayer.setVideoSpeed(getSpeedByIdx(i));
                } else if (mPortraitPlayer != null) {
                    mPortraitPlayer.setVideoSpeed(getSpeedByIdx(i));
                }
            } else {
                speeds.set(i, false);
            }
        }
        String selectedSpeed = getSelectedSpeed();
        // The number is the label text before the first 'x', checked in lower case because the
        // portrait label is upper-cased. For example, "1.25X" gives "1.25". The index 3 label is
        // the plain speed word with no 'x', so "1.0" is used.
        int firstX = selectedSpeed.toLowerCase().indexOf("x");
        String speedNumber = firstX == -1 ? "1.0" : getSelectedSpeed().substring(0, firstX);
        // mSpeedToastText is the format with one %s; setToastText shows the toast only if the
        // formatted text differs from the last one.
        setToastText(String.format(Locale.CHINESE, mSpeedToastText, speedNumber));
        // With auto-close enabled the picker state is hidden, and in portrait mode its dialog is
        // also hidden directly.
        if (CustomSettings.Holder.mSettings.getSpeedSettingDialogAutoClose()) {
            setSpeedSettingVisibility(false);
            if (mPortraitPlayer != null) {
                mPortraitPlayer.getPortraitPlayerView().getSpeedDialog().hide();
            }
        }
    }

    /**
     * Maps a button index to the playback rate; any unknown index falls back to 1.0.
     */
    private float getSpeedByIdx(int i) {
        switch (i) {
            case 0:
                return 2.0f;
            case 1:
                return 1.5f;
            case 2:
                return 1.25f;
            case 3:
                return 1.0f;
            case 4:
                return 0.75f;
            case 5:
                return 0.5f;
            default:
                return 1.0f;
        }
    }

    public void showToast() {
        // The toast view is looked up once and cached. For FusionPlayer it comes from the player
        // view; for portrait it is found by id in the FrameLayout that contains the portrait
        // player view.
        if (toastTextView == null) {
            if (mPlayer != null) {
                toastTextView = mPlayer.getPlayerView().getSpeedToastTextView();
            } else {
                FrameLayout layout = (FrameLayout) mPortraitPlayer.getPortraitPlayerView().getParent();
                toastTextView = layout.findViewById(R.id.speed_select_toast);
            }
        }

        toastTextView.clearAnimation();

        if (mAnimator == null) {
            // Alpha animates from 1 to 1, so opacity never changes; the 3000 ms animator acts as a
            // timer that shows the view at start and hides it at end. It is created once and
            // reused.
            mAnimator = ObjectAnimator.ofFloat(toastTextView, "alpha", 1, 1).setDuration(3000);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    toastTextView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    toastTextView.setVisibility(View.GONE);
                }
            });
        }

        // Cancel then start restarts the three-second window on repeated toasts. Cancelling a
        // running animator also fires onAnimationEnd, so the view is hidden briefly before start
        // shows it again.
        mAnimator.cancel();
        mAnimator.start();
    }

    public void onClickSettingSpeed(View view) {
        setSpeedSettingVisibility(!mSpeedSettingVisibility);
        // The event is posted only when the picker is being opened and a bus has been set.
        if (mSpeedSettingVisibility && mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_SPEED_DIALOG, null));
        }
    }

    public boolean getSpeedSettingVisibility() {
        return mSpeedSettingVisibility;
    }

    public void setSpeedSettingVisibility(boolean speedSettingVisibility) {
        mSpeedSettingVisibility = speedSettingVisibility;
        notifyPropertyChanged(BR.speedSettingVisibility);
    }

    public String getSelectedSpeed() {
        return mSelectedSpeed;
    }

    /**
     * Portrait mode stores the label upper-cased, for example "1.5x" as "1.5X"; the FusionPlayer
     * mode keeps it as given.
     */
    public void setSelectedSpeed(String selectedSpeed) {
        if (mPlayer != null) {
            mSelectedSpeed = selectedSpeed;
        } else if (mPortraitPlayer != null) {
            mSelectedSpeed = selectedSpeed.toUpperCase();
        }
        notifyPropertyChanged(BR.selectedSpeed);
    }

    public String getToastText() {
        return mToastText;
    }

    public void setToastText(String toastText) {
        if (!toastText.equals(mToastText)) {
            mToastText = toastText;
            notifyPropertyChanged(BR.toastText);
            showToast();
        }
    }

    public String getCurSpeedTitle() {
        return mCurSpeedTitle;
    }

    public void setCurSpeedTitle(String mCurSpeedTitle) {
        this.mCurSpeedTitle = mCurSpeedTitle;
        notifyPropertyChanged(BR.curSpeedTitle);
    }

    public String getCurCancel() {
        return mCurCancel;
    }

    public void setCurCancel(String mCurCancel) {
        this.mCurCancel = mCurCancel;
        notifyPropertyChanged(BR.curCancel);
    }

    public void setSpeedToastText(String speedText) {
        mSpeedToastText = speedText;
    }

    /**
     * Index 0 gives "2x" for FusionPlayer and "2.0x" for portrait. Index 3, and any index not
     * listed, gives the localized plain speed word.
     */
    private String getReadableSpeed(int i) {
        switch (i) {
            case 0:
                if (mPlayer != null) {
                    return "2x";
                }
                return "2.0x";
            case 1:
                return "1.5x";
            case 2:
                return "1.25x";
            case 4:
                return "0.75x";
            case 5:
                return "0.5x";
            default:
                return mCurSpeedText;
        }
    }

    /**
     * Selects index 3 and restores the plain label without calling the player or showing a toast.
     */
    public void reset() {
        for (int i = 0; i < speeds.size(); i++) {
            speeds.set(i, i == 3);
        }
        setSelectedSpeed(mCurSpeedText);
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageType, Properties languageProperties) {
        String curSpeedText = languageProperties.getProperty("speed");
        // The label is replaced only while it shows the old plain word in either case, since
        // portrait stores it upper-cased; a numeric label such as "1.5x" is kept. mCurSpeedText is
        // updated last so this check still uses the old word.
        if (mCurSpeedText.equals(mSelectedSpeed) || mCurSpeedText.toUpperCase().equals(mSelectedSpeed)) {
            setSelectedSpeed(curSpeedText);
        }
        setCurSpeedTitle(languageProperties.getProperty("speed_play"));
        setCurCancel(languageProperties.getProperty("cancel"));
        setSpeedToastText(languageProperties.getProperty("speed_toast"));
        mCurSpeedText = curSpeedText;
    }
}
