/*
 * Parses a live room's menu JSON into shopping tabs and shows them in a bottom sheet dialog, with
 * one ViewPager page per tab holding that tab's product cards. setData(JSONObject) keeps only
 * menus of type 2 and names each tab for the current language. It attaches each tab's products
 * from the ProductV2 object, keyed by menu index, and sorts tabs and cards by their Index field.
 * It then tells the TabCallBack whether any tab exists and stores the list. onCreateView hands
 * that list, with the language and its properties, to the page adapter, so data must be set before
 * the view is created.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.adapter.ShoppingCardMenuPageAdapter;
import com.bytedance.live.sdk.player.model.ShoppingCardItemModel;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;
import com.bytedance.live.sdk.util.UIUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Menu dialog
 */
public class ShoppingCardMenuDialog extends DialogFragment implements LanguageManager.LanguageManagerListener {

    /**
     * Fallbacks used when the matching CustomSettings value is 0 or null, which the code treats as
     * not set.
     */
    private static final int TAB_DEFAULT_FONT_SIZE = 14;
    private static final Typeface TAB_DEFAULT_FONT = Typeface.DEFAULT;

    private static final int INDICATOR_DEFAULT_COLOR = -13342209;
    private static final int SELECTED_TEXT_DEFAULT_COLOR = -13342209;
    private static final int UNSELECTED_TEXT_DEFAULT_COLOR = Integer.MIN_VALUE;


    private View mRootDialogView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ShoppingCardMenuPageAdapter mShoppingCardMenuPageAdapter;

    /**
     * Read once by onCreateView to build the adapter; later setData calls replace the field but
     * not the adapter already built.
     */
    private List<ShoppingCardTabModel> mShoppingCardTabModelList;

    private LinearLayout mRootLayout;
    private TabCallBack mTabCallBack;

    /**
     * Language state from onLanguageChanged; mLanguageIdx picks which '|'-separated part of a menu
     * name is shown and starts at 0.
     */
    private LanguageManager.LANGUAGE mLanguage;
    private Properties mProperties;
    private int mLanguageIdx;

    /**
     * Last menu JSON passed in, kept so a language change can rebuild tab names from it.
     */
    private JSONObject mJSONObject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the bottom dialog style with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.TvuLiveBottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootDialogView = inflater.inflate(R.layout.tvu_portrait_shopping_card_menu_dialog, container, false);
        mViewPager = mRootDialogView.findViewById(R.id.pager);
        mShoppingCardMenuPageAdapter =
                new ShoppingCardMenuPageAdapter(getChildFragmentManager(), mShoppingCardTabModelList, mProperties, mLanguage);
        mViewPager.setAdapter(mShoppingCardMenuPageAdapter);
        // Turns off the pager's own state saving, so a recreated view does not restore a previous
        // page position.
        mViewPager.setSaveEnabled(false);


        mTabLayout = mRootDialogView.findViewById(R.id.tab_layout);
        // Creates one tab per adapter page from the page titles; configCustomSettings relies on
        // these tabs already existing.
        mTabLayout.setupWithViewPager(mViewPager);
        mRootLayout = mRootDialogView.findViewById(R.id.root_layout);
        configCustomSettings();

        return mRootDialogView;
    }

    private void configCustomSettings() {
        // Tints the container background with the configured dialog color, or white when it is 0;
        // if the drawable cannot be loaded, neither the background nor the tab styling is applied.
        Drawable drawable = AppCompatResources.getDrawable(mRootDialogView.getContext(), R.drawable.tvu_ad_container_bg);
        if (drawable == null) {
            return;
        }
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable,
                CustomSettings.Holder.mSettings.getShoppingCardDialogBackgroundColor() != 0 ?
                        CustomSettings.Holder.mSettings.getShoppingCardDialogBackgroundColor() :
                        Color.WHITE);

        mRootLayout.setBackground(wrappedDrawable);
        configCustomTabLayout(mTabLayout,
                CustomSettings.Holder.mSettings.getShoppingCardTabFontStyle(),
                CustomSettings.Holder.mSettings.getShoppingCardTabFontSize(),
                CustomSettings.Holder.mSettings.getShoppingCardTabSelectedFontColor(),
                CustomSettings.Holder.mSettings.getShoppingCardTabUnSelectedFontColor(),
                CustomSettings.Holder.mSettings.getMenuFlowingTagColor());
    }

    /**
     * Styles the tabs with 5 dp side padding and an indicator color. Each tab gets a custom text
     * view carrying its title, color, typeface and size, and each value falls back to a default
     * when the given one is 0 or null. Must run after setupWithViewPager, since it walks the tabs
     * already created.
     */
    private void configCustomTabLayout(TabLayout tabLayout, Typeface typeface, int fontSize, int checkedColor, int uncheckedColor, int indicatorColor) {
        mTabLayout.setPadding((int) UIUtil.dip2px(getContext(), 5),
                0,
                (int) UIUtil.dip2px(getContext(), 5),
                0);
        mTabLayout.setSelectedTabIndicator(getResources().getDrawable(R.drawable.tvu_portrait_shopping_card_menu_tab_indicator));
        if (indicatorColor != 0) {
            tabLayout.setSelectedTabIndicatorColor(indicatorColor);
        } else {
            tabLayout.setSelectedTabIndicatorColor(INDICATOR_DEFAULT_COLOR);
        }
        // Keeps text colors in step with later selection changes; the initial colors are set in
        // the loop below.
        tabLayout.addOnTabSelectedListener(new OnTabSelectedListener(checkedColor, uncheckedColor));
        int tabCount = tabLayout.getTabCount();
        for (int id = 0; id < tabCount; id++) {
            TabLayout.Tab tab = tabLayout.getTabAt(id);
            // The first child of TabLayout is the strip holding the tab views; weight 0 with
            // wrap_content makes each tab as wide as its content instead of stretching to share
            // the width.
            View tabView = ((LinearLayout)tabLayout.getChildAt(0)).getChildAt(id);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.weight = 0;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabView.setLayoutParams(layoutParams);
            if (tab != null) {
                View tabCustomView = LayoutInflater.from(getContext()).inflate(R.layout.tvu_shopping_card_custom_tab, mTabLayout, false);
                TextView textView = tabCustomView.findViewById(R.id.tab_text_view);
                textView.setText(tab.getText());
                // Tab 0 starts in the selected color because the pager opens on the first page,
                // and every other tab starts unselected.
                if (id == 0) {
                    if (checkedColor != 0) {
                        textView.setTextColor(checkedColor);
                    } else {
                        textView.setTextColor(SELECTED_TEXT_DEFAULT_COLOR);
                    }
                } else {
                    if (uncheckedColor != 0) {
                        textView.setTextColor(uncheckedColor);
                    } else {
                        textView.setTextColor(UNSELECTED_TEXT_DEFAULT_COLOR);
                    }
                }
                if (typeface != null) {
                    textView.setTypeface(typeface);
                } else {
                    textView.setTypeface(TAB_DEFAULT_FONT);
                }
                if (fontSize != 0) {
                    // setTextSize takes scaled pixel units, so the default 14 means 14 sp.
                    textView.setTextSize(fontSize);
                } else {
                    textView.setTextSize(TAB_DEFAULT_FONT_SIZE);
                }
                // The TextView itself becomes the custom view, so the listener's findViewById on
                // it returns the view itself, because its id is tab_text_view.
                tab.setCustomView(textView);
            }
        }
    }

    /**
     * Window sizing is done here, after the dialog window exists; requireNonNull throws if the
     * fragment has no dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        configDialogStyle(Objects.requireNonNull(dialog));
    }

    private void configDialogStyle(@NonNull Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Full screen width, with the height taken from settings and converted from dp to pixels.
        layoutParams.width = UIUtil.getScreenWidth(mRootDialogView.getContext());
        layoutParams.height = (int) UIUtil.dip2px(getContext(), CustomSettings.Holder.mSettings.getShoppingCardDialogHeight());
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Must be set before setData(JSONObject) receives JSON with Menus and ProductV2, since that
     * method calls the callback once both are read.
     */
    public void setEmptyTabCallBack(TabCallBack callBack){
        this.mTabCallBack = callBack;
    }

    public void setData(List<ShoppingCardTabModel> shoppingCardTabModels) {
        this.mShoppingCardTabModelList = shoppingCardTabModels;
    }


    /**
     * Returns early and leaves the current tab list when the JSON is null or lacks Menus or
     * ProductV2.
     */
    public void setData(JSONObject jsonObject){
        mJSONObject = jsonObject;
        if (mJSONObject == null) {
            return;
        }
        JSONArray menusArr;
        JSONObject productV2Json;
        try {
            menusArr = jsonObject.getJSONArray("Menus");
            productV2Json = jsonObject.getJSONObject("ProductV2");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } catch (Throwable throwable) {
            return;
        }
        if (menusArr != null && productV2Json != null) {
            List<ShoppingCardTabModel> shoppingCardTabModels = new ArrayList<>();
            for (int i = 0; i < menusArr.length(); i++) {
                try {
                    JSONObject menuObj = menusArr.getJSONObject(i);
                    int type = menuObj.optInt("Type");
                    // Only type 2 menus become shopping tabs; other types are skipped.
                    if (type == 2) {
                        int index = menuObj.optInt("Index");
                        String nameStr = menuObj.optString("Name");
                        String[] names = nameStr.split("\\|");
                        JSONObject productObj;
                        boolean enableFloating = false;
                        // A missing ProductV2 entry or EnableFloating flag leaves floating off,
                        // but the tab is still kept.
                        try {
                             productObj = productV2Json.getJSONObject(String.valueOf(index));
                            enableFloating = productObj.getBoolean("EnableFloating");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Names hold one entry per language separated by '|': with "Shop|Tienda"
                        // and mLanguageIdx 1 the tab shows "Tienda", and with index 2 it falls
                        // back to "Shop".
                        String name = names[0];
                        if (mLanguageIdx < names.length) {
                            name = names[mLanguageIdx];
                        }
                        ShoppingCardTabModel tabModel = new ShoppingCardTabModel(index, type, enableFloating, name);
                        shoppingCardTabModels.add(tabModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reports whether any tab exists; with none, the stored list is left as it was.
            if (shoppingCardTabModels.size() == 0) {
                mTabCallBack.onTabUpdate(false);
            } else {
                mTabCallBack.onTabUpdate(true);
                // Tabs are ordered by menu Index, so Index values 3 and 1 give the order 1, 3.
                Collections.sort(shoppingCardTabModels, (left, right) -> left.getIndex() - right.getIndex());
                for (int i = 0; i < shoppingCardTabModels.size(); i++) {
                    try {
                        ShoppingCardTabModel shoppingCardTabModel = shoppingCardTabModels.get(i);
                        // A JSON error here stops reading the rest of this tab's products but
                        // keeps those already added.
                        JSONObject tabProductObj = productV2Json.getJSONObject(String.valueOf(shoppingCardTabModel.getIndex()));
                        JSONArray productInfoListArr = tabProductObj.getJSONArray("Product");
                        for (int j = 0; j < productInfoListArr.length(); j++) {
                            JSONObject productObj = productInfoListArr.getJSONObject(j);
                            ShoppingCardItemModel itemModel = new ShoppingCardItemModel(productObj.getInt("Id"),
                                    productObj.getInt("Index"),
                                    productObj.getString("Title"),
                                    productObj.getString("Highlight"),
                                    productObj.getString("RedirectUrl"),
                                    productObj.getString("RedirectImage"),
                                    productObj.getString("IntroduceImage"));
                            shoppingCardTabModel.getCardModelList().add(itemModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Cards within each tab are ordered by their own Index.
                for (ShoppingCardTabModel shoppingCardTabModel : shoppingCardTabModels) {
                    Collections.sort(shoppingCardTabModel.getCardModelList(), (left, right) -> left.getIndex() - right.getIndex());
                }
                ShoppingCardMenuDialog.this.setData(shoppingCardTabModels);
            }
        }
    }

    /**
     * Stores the new language and re-parses the saved JSON so tab names use the new index; this
     * also calls the TabCallBack again.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        mLanguage = language;
        mProperties = properties;
        mLanguageIdx = languageIdx;

        setData(mJSONObject);
    }

    /**
     * Recolors the custom tab text when the selection changes, using the same rule that 0 means
     * default as the initial styling; reselecting a tab does nothing.
     */
    static class OnTabSelectedListener implements TabLayout.BaseOnTabSelectedListener {
        private final int mSelectedColor;
        private final int mUnselectedColor;
        OnTabSelectedListener(int selectedColor, int unselectedColor) {
            mSelectedColor = selectedColor;
            mUnselectedColor = unselectedColor;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.tab_text_view);
                if (mSelectedColor != 0) {
                    textView.setTextColor(mSelectedColor);
                } else {
                    textView.setTextColor(SELECTED_TEXT_DEFAULT_COLOR);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.tab_text_view);
                if (mUnselectedColor != 0) {
                    textView.setTextColor(mUnselectedColor);
                } else {
                    textView.setTextColor(UNSELECTED_TEXT_DEFAULT_COLOR);
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Receives true when parsing yields at least one shopping tab and false when it yields none.
     */
    public interface TabCallBack{
        void onTabUpdate(Boolean tabExist);
    }
}
