/*
 * Pages through shopping-card tabs, creating one CardMenuFragment per tab model and titling each
 * page with the tab's name. As a FragmentStatePagerAdapter, it can destroy off-screen fragments
 * and call getItem again to recreate them.
 */
package com.bytedance.live.sdk.player.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.fragment.CardMenuFragment;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;

import java.util.List;
import java.util.Properties;

/**
 * Class is used to display items of the shopping card menu.
 */
public class ShoppingCardMenuPageAdapter extends FragmentStatePagerAdapter {

    private List<ShoppingCardTabModel> mShoppingCardTabModelList;
    private Properties mProperties;
    private LanguageManager.LANGUAGE mLanguage;

    public ShoppingCardMenuPageAdapter(@NonNull FragmentManager fm, List<ShoppingCardTabModel> models, Properties properties, LanguageManager.LANGUAGE language) {
        super(fm);
        mShoppingCardTabModelList = models;
        mProperties = properties;
        mLanguage = language;
    }

    @Override
    public Fragment getItem(int position) {
        ShoppingCardTabModel model = mShoppingCardTabModelList.get(position);
        // Creates a new fragment on each call, with the tab's card list, its floating flag and the
        // shared properties.
        return new CardMenuFragment(model.getCardModelList(), model.isEnableFloating(), mProperties);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return (mShoppingCardTabModelList == null) ? 0 : mShoppingCardTabModelList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mShoppingCardTabModelList.get(position).getName();
    }

}
