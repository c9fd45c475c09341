/*
 * Holds the language-picker state: `languages` marks the selected slot and `enableLanguages` marks
 * which slots the room config offers, four slots each. setData reads the config, fills the offered
 * slots and picks a starting language, which is either a language remembered by FloatManager or
 * the first configured one. It then posts a SELECT_LANGUAGE message on the EventBus 300 ms later.
 * onClickLanguage posts the same message when the user picks another slot, and onLanguageChanged,
 * as a LanguageManager listener, moves the mark and swaps in localized button texts. setEventBus
 * has to come before setData or any click, since both post through it.
 */
package com.bytedance.live.sdk.player.model;

import android.os.Handler;
import android.util.Pair;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.LanguageManager.LANGUAGE;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;

import java.util.ArrayList;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    /**
     * Selection marks, one per slot; the constructor marks slot 0, and each selection update
     * rewrites every slot so at most one stays true.
     */
    public ObservableArrayList<Boolean> languages = new ObservableArrayList<>();
    /**
     * Offered slots; an enabled setData first resets all to false, then sets each index listed in
     * LanguageType.
     */
    public ObservableArrayList<Boolean> enableLanguages = new ObservableArrayList<>();
    @Bindable
    private boolean mIsEnableLanguage;
    private EventBus mEventBus;
    private boolean mInit;
    /**
     * Last value posted with SELECT_LANGUAGE: the list part is null for user clicks and holds the
     * configured indices for the setData post.
     */
    private Pair<LanguageManager.LANGUAGE, ArrayList<Integer>> mPair;
    @Bindable
    private String mCurCancel = "取消";
    @Bindable
    private String mChangeLanguage = "切换语言";
    /**
     * Configured indices in config order; setData appends to it and nothing here clears it.
     */
    private ArrayList<Integer> mLanguageList;

    /**
     * Both lists get exactly four slots, and setData and onClickLanguage index them directly, so
     * an index of 4 or more from the config or a view tag throws.
     */
    public LanguageModel() {
        languages.add(true);
        languages.add(false);
        languages.add(false);
        languages.add(false);

        enableLanguages.add(false);
        enableLanguages.add(false);
        enableLanguages.add(false);
        enableLanguages.add(false);
        mLanguageList = new ArrayList<>();
    }

    /**
     * The view tag must be a numeric string naming the slot; e.g. tag "2" marks slot 2 and posts
     * LANGUAGE.values()[2] with a null list. Clicking the already marked slot returns before
     * anything is posted.
     */
    public void onClickLanguage(View v) {
        int index = Integer.parseInt((String) v.getTag());
        if (languages.get(index)) {
            return;
        }
        for (int i = 0; i < languages.size(); i++) {
            languages.set(i, index == i);
        }
        mPair = new Pair<>(LanguageManager.LANGUAGE.values()[index], null);
        mEventBus.post(new MessageWrapper(MessageWrapper.Code.SELECT_LANGUAGE, mPair));
    }

    public void setData(JSONObject data) {
        if (data != null) {
            // IsLanguageEnable must hold an integer string; only 1 enables the picker, and a
            // non-numeric value makes parseInt throw.
            setEnableLanguage(parseBoolean(Integer.parseInt(data.optString("IsLanguageEnable"))));
            if (mIsEnableLanguage) {
                JSONArray languages = data.optJSONArray("LanguageType");
                for (int i = 0; i < enableLanguages.size(); i++) {
                    enableLanguages.set(i, false);
                }
                if (languages != null) {
                    if (languages.length() >= 1) {
                        // With one offered language there is nothing to switch to, so the picker
                        // is hidden, yet that language is still recorded and posted below.
                        if (languages.length() == 1) {
                            setEnableLanguage(false);
                        }
                        for (int i = 0; i < languages.length(); i++) {
                            int idx = languages.optInt(i);
                            enableLanguages.set(idx, true);
                            mLanguageList.add(idx);
                        }
                    }
                    LANGUAGE language;
                    // A remembered language is used once and cleared, so a later setData falls
                    // back to the config; e.g. LanguageType [2,0] with nothing remembered picks
                    // LANGUAGE.values()[2], and an empty array gives values()[0].
                    if (FloatManager.getInstance(null).getLastTimeLanguage() != null) {
                        language = FloatManager.getInstance(null).getLastTimeLanguage();
                        FloatManager.getInstance(null).setLastTimeLanguage(null);
                    } else {
                        language = LANGUAGE.values()[languages.optInt(0)];
                    }
                    mPair = new Pair<>(language, mLanguageList);
                    // new Handler() binds to the calling thread's Looper, so setData must run on a
                    // thread that has one; the post reads mPair when it fires, not when scheduled.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        mEventBus.post(new MessageWrapper(MessageWrapper.Code.SELECT_LANGUAGE, mPair));
                    }, 300);
                } else {
                    // Without LanguageType the picker is hidden and no language is posted.
                    setEnableLanguage(false);
                }
            }
            mInit = true;
        }
    }

    public void setEnableLanguage(boolean enable) {
        this.mIsEnableLanguage = enable;
        notifyPropertyChanged(BR.isEnableLanguage);
    }

    public boolean isEnableLanguage() {
        return mIsEnableLanguage;
    }

    public String getCurCancel() {
        return mCurCancel;
    }

    public void setCurCancel(String curCancel) {
        this.mCurCancel = curCancel;
        notifyPropertyChanged(BR.curCancel);
    }

    public String getChangeLanguage() {
        return mChangeLanguage;
    }

    public void setChangeLanguage(String changeLanguage) {
        this.mChangeLanguage = changeLanguage;
        notifyPropertyChanged(BR.changeLanguage);
    }

    private boolean parseBoolean(int i) {
        return i == 1;
    }

    public void setEventBus(EventBus eventBus) {
        this.mEventBus = eventBus;
    }

    /**
     * Counts offered slots from 0 through language.value inclusive, giving a 1-based position
     * among offered languages; e.g. offered [true,false,true,false] and value 2 gives 2.
     */
    public int getLanguageIndex(LANGUAGE language) {
        int ret = 0;
        for (int i = 0; i <= language.value; i++) {
            if (enableLanguages.get(i)) {
                ret++;
            }
        }
        return ret;
    }

    @Override
    public void onLanguageChanged(LANGUAGE language, int languageIndex, Properties p) {
        // Texts come from the property keys cancel and change_language; a missing key yields null,
        // which is passed on to the bound views.
        setCurCancel(p.getProperty("cancel"));
        for (int i = 0; i < languages.size(); i++) {
            languages.set(i, i == language.value);
        }
        setChangeLanguage(p.getProperty("change_language"));
    }
}
