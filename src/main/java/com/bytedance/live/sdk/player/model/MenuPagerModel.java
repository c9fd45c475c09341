/*
 * Builds the tab names and rich-text pages of a menu pager from the room config JSON.
 * setCommentPages keeps only menus of type 1, which are rich-text pages, and type 3, the chat, and
 * takes each name's localized part after splitting on '|'. It inserts the chat tab, and the
 * hot-list tab when that is enabled, at the chat menu's position. Setters notify the binding only
 * on real changes, and the RichTextModel list is updated in place so existing page views keep
 * their models. onLanguageChanged stores the new index and rebuilds from the saved config, while
 * swipes and onSelectMenu both feed currentPageIdx.
 */
package com.bytedance.live.sdk.player.model;

import android.util.Pair;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.LanguageManager.LANGUAGE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuPagerModel extends BaseObservable
                   implements LanguageManager.LanguageManagerListener {

    /**
     * Last config passed in, kept so a language change can rebuild the pages from it.
     */
    private JSONObject mData;
    @Bindable private List<String> mMenuNames;
    @Bindable private List<RichTextModel> mRichTexts = new ArrayList<>();
    /**
     * Selected tab, or -1 when there are no tabs; it is reset to 0 only when it was -1 and tabs
     * appear again.
     */
    @Bindable private int mCurrentPageIdx;
    /**
     * Position of the chat tab among the kept menus, or -1 when the config has no type-3 menu.
     */
    @Bindable private int mChattingIdx;
    @Bindable private boolean mHotListEnabled;

    private LANGUAGE mLanguage = LANGUAGE.ZH_HANS;
    /**
     * Index into each '|'-separated name; names with fewer parts fall back to their first part.
     */
    private int mLanguageIdx;

    @Bindable
    private final ViewPager.OnPageChangeListener mPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setCurrentPageIdx(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public MenuPagerModel(JSONObject data) {
        mData = data;
        setCommentPages(data);
    }

    /**
     * Menus, Menus.Band.RichText and the Menus array must be present, since their lookups are
     * dereferenced without checks; menus of other types are skipped and do not advance menuIdx.
     */
    public void setCommentPages(JSONObject data) {
        mData = data;

        JSONObject menusJson = data.optJSONObject("Menus");
        JSONObject commentConfig = data.optJSONObject("CommentConfig");

        JSONArray menus = menusJson.optJSONArray("Menus");
        JSONObject richTextsJson = menusJson.optJSONObject("Band").optJSONObject("RichText");

        // Keyed by position in the Menus array, so pages stay in config order.
        Map<Integer, Pair<String, String>> rets = new TreeMap<>();
        String hotListName = null;
        int menuIdx = 0;
        for (int i = 0; i < menus.length(); i++) {
            JSONObject menu = menus.optJSONObject(i);
            // e.g. Name "A|B" with language index 1 gives "B"; with index 3 it falls back to "A".
            String[] names = menu.optString("Name").split("\\|");
            String name;
            if (mLanguageIdx < names.length) {
                name = names[mLanguageIdx];
            } else {
                name = names[0];
            }
            int type = menu.optInt("Type");

            // The chat menu takes a tab position but no rich-text page; its name is inserted into
            // the tab list after the loop.
            if (type == 3) {
                setChattingIdx(menuIdx);
                menuIdx++;
                hotListName = name;
            } else if (type == 1) {
                // The menu's Index value is the key into Band.RichText; a missing key gives an
                // empty string.
                String richText = richTextsJson.optString(menu.optString("Index"));
                rets.put(i, new Pair<>(name, richText));
                menuIdx++;
            }
        }
        List<Pair<String, String>> newMenus = new ArrayList<>(rets.values());

        List<String> menuNames = new ArrayList<>();
        List<String> richTextList = new ArrayList<>();
        for (int i = 0; i < newMenus.size(); i++) {
            menuNames.add(newMenus.get(i).first);
            richTextList.add(newMenus.get(i).second);
        }

        if (hotListName == null) {
            setChattingIdx(-1);
            setHotListEnabled(false);
        } else {
            // CommentConfig must be present whenever a chat menu exists; HotListName is localized
            // like menu names.
            String[] names = commentConfig.optString("HotListName").split("\\|");

            String name;
            if (mLanguageIdx < names.length) {
                name = names[mLanguageIdx];
            } else {
                name = names[0];
            }
            // e.g. kept menus [page A, chat, page B] give chattingIdx 1 and tabs [A, chat, B];
            // with the hot list on, its tab follows the chat, giving [A, chat, hot, B], while the
            // rich texts stay [A, B].
            menuNames.add(mChattingIdx, hotListName);
            int value = commentConfig.optInt("IsHotListEnable");
            // The hot-list flag follows the current config on every call.
            if (value == 1) {
                menuNames.add(mChattingIdx + 1, name);
            }
            setHotListEnabled(value == 1);
        }
        setMenuNames(menuNames);
        // No tabs sets -1; tabs returning after -1 select the first, otherwise the current
        // selection is kept even if it now points past the end.
        if (menuNames.size() == 0) {
            setCurrentPageIdx(-1);
        } else if (mCurrentPageIdx == -1) {
            setCurrentPageIdx(0);
        }

        // Existing models are reused by position so bound views update through setRichText; only
        // growing or shrinking the list notifies richTexts.
        for (int i = 0; i < mRichTexts.size() && i < richTextList.size(); i++) {
            mRichTexts.get(i).setRichText(richTextList.get(i));
        }
        if (richTextList.size() > mRichTexts.size()) {
            for (int i = mRichTexts.size(); i < richTextList.size(); i++) {
                mRichTexts.add(new RichTextModel(richTextList.get(i)));
            }
            notifyPropertyChanged(BR.richTexts);
        } else if (richTextList.size() < mRichTexts.size()) {
            mRichTexts.subList(richTextList.size(), mRichTexts.size()).clear();
            notifyPropertyChanged(BR.richTexts);
        }
    }

    public void onSelectMenu(View view) {
        // The view tag must be an Integer tab index.
        setCurrentPageIdx((Integer) view.getTag());
    }

    public boolean isHotListEnabled() {
        return mHotListEnabled;
    }

    public void setHotListEnabled(boolean hotListEnabled) {
        if (mHotListEnabled != hotListEnabled) {
            mHotListEnabled = hotListEnabled;
            notifyPropertyChanged(BR.hotListEnabled);
        }
    }

    public List<String> getMenuNames() {
        return mMenuNames;
    }

    public void setMenuNames(List<String> menuNames) {
        // Compares by contents, so an equal rebuilt list keeps the old instance and sends no
        // notification.
        if (!menuNames.equals(mMenuNames)) {
            mMenuNames = menuNames;
            notifyPropertyChanged(BR.menuNames);
        }
    }

    public List<RichTextModel> getRichTexts() {
        return mRichTexts;
    }

    public void setRichTexts(List<RichTextModel> richTexts) {
        mRichTexts = richTexts;
    }

    public int getCurrentPageIdx() {
        return mCurrentPageIdx;
    }

    public void setCurrentPageIdx(int currentPageIdx) {
        if (mCurrentPageIdx != currentPageIdx) {
            mCurrentPageIdx = currentPageIdx;
            notifyPropertyChanged(BR.currentPageIdx);
        }
    }

    public int getChattingIdx() {
        return mChattingIdx;
    }

    public void setChattingIdx(int chattingIdx) {
        if (mChattingIdx != chattingIdx) {
            mChattingIdx = chattingIdx;
            notifyPropertyChanged(BR.chattingIdx);
        }
    }

    public ViewPager.OnPageChangeListener getPagerListener() {
        return mPagerListener;
    }

    @Override
    public void onLanguageChanged(LANGUAGE language, int languageIndex, Properties p) {
        // Only the index affects the rebuild; mLanguage is stored but not read here.
        mLanguage = language;
        mLanguageIdx = languageIndex;

        setCommentPages(mData);
    }
}
