/*
 * Drives a rotating center-ad carousel on a CustomViewPager from the Menus.Market part of the
 * config. setAdsPagerAdapter builds the adapter from the first config and starts a Handler loop.
 * updateAds later refreshes the ads in place, or builds an adapter if none is set, and toggles the
 * bindable enable flag. mRunnable advances one page per interval while ads are enabled, the
 * adapter is scrollable and no drag is under way, and it stops rescheduling once ads are disabled.
 * mIsDragging changes only through onPageScrollStateChanged, so the drag check depends on this
 * model being added as the pager's listener, and cancelScrollRunnable ends the loop.
 */
package com.bytedance.live.sdk.player.model;

import android.os.Handler;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.AdsPagerAdapter;
import com.bytedance.live.sdk.player.view.CustomViewPager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class PageCenterAdModel extends BaseObservable implements ViewPager.OnPageChangeListener {

    private final CustomViewPager mViewPager;
    @Bindable private boolean mPageAdvertisementEnable;
    private boolean mPageAdFloatingEnable;
    private EventBus mEventBus;
    private AdsPagerAdapter mAdsPagerAdapter;
    /**
     * Milliseconds between automatic page advances.
     */
    private final int mAdRotateInterval;
    private boolean mIsDragging;

    /**
     * Adapter captured on the loop's first run and reused afterwards; cancelScrollRunnable clears
     * its context.
     */
    private AdsPagerAdapter mRunnableAdsPagerAdapter;


    public PageCenterAdModel(CustomViewPager viewPager) {
        int rotateInterval =
                CustomSettings.Holder.mSettings.getCenterAdRotationInterval();
        // Values of 2000 ms or less, including 0 or negatives, become 3000; e.g. 2000 becomes 3000
        // while 2500 stays.
        if (rotateInterval <= 2000) {
            rotateInterval = 3000;
        }
        mAdRotateInterval = rotateInterval;
        mViewPager = viewPager;
    }

    /**
     * Menus.Market and, when ads are on, AdvertisementInfo must be present. The flag is set here
     * without notifyPropertyChanged, so bound views see it only when they next read it.
     */
    public void setAdsPagerAdapter(JSONObject data) {
        JSONObject market = data.optJSONObject("Menus").optJSONObject("Market");

        boolean pageAdvertisementEnable = market.optInt("IsPageAdvertisementEnable") == 1 ?
                true : false;
        if (pageAdvertisementEnable) {
            mPageAdvertisementEnable = true;
            mPageAdFloatingEnable = market.optInt("IsPageAdFloatingEnable") == 1 ? true : false;
            JSONArray ads = market.optJSONArray("AdvertisementInfo");
            mAdsPagerAdapter = new AdsPagerAdapter(mViewPager.getContext(), ads);
            mAdsPagerAdapter.setEventBus(mEventBus);
            mAdsPagerAdapter.initAdView();
            mViewPager.setAdapter(mAdsPagerAdapter);
            if (ads.length() > 1) {
                // Start far from the first page so the ads can keep rotating forward
                mViewPager.setCurrentItem(100000);
            }
            // Starts the rotation loop; the first advance comes one interval later.
            mHandler.postDelayed(mRunnable, mAdRotateInterval);
        } else {
            mPageAdvertisementEnable = false;
        }
    }

    /**
     * Unlike setAdsPagerAdapter, changes of the enable flag here notify the binding.
     */
    public void updateAds(JSONObject data) {
        JSONObject market = data.optJSONObject("Menus").optJSONObject("Market");
        boolean pageAdvertisementEnable = market.optInt("IsPageAdvertisementEnable") == 1 ?
                true : false;
        if (pageAdvertisementEnable) {
            mPageAdFloatingEnable = market.optInt("IsPageAdFloatingEnable") == 1 ? true : false;
            JSONArray ads = market.optJSONArray("AdvertisementInfo");
            if (mViewPager.getAdapter() != null) {
                AdsPagerAdapter adapter =
                        (AdsPagerAdapter) mViewPager.getAdapter();
                // adapter.updateAds reports whether anything changed; the pager is told to refresh
                // only then.
                if (adapter.updateAds(mViewPager, ads)) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                AdsPagerAdapter adapter = new AdsPagerAdapter(mViewPager.getContext(), ads);
                adapter.setEventBus(mEventBus);
                adapter.initAdView();
                mViewPager.setAdapter(adapter);
            }
            // The loop stopped rescheduling while the flag was false, so turning ads back on
            // restarts it, with a fixed first delay of 3000 ms instead of mAdRotateInterval.
            if (!mPageAdvertisementEnable) {
                mPageAdvertisementEnable = true;
                notifyPropertyChanged(BR.pageAdvertisementEnable);
                mHandler.postDelayed(mRunnable, 3000);
            }
        } else {
            // The loop sees the false flag on its next run and stops; the pager keeps its adapter.
            if (mPageAdvertisementEnable) {
                mPageAdvertisementEnable = false;
                notifyPropertyChanged(BR.pageAdvertisementEnable);
            }
        }
    }

    private final Handler mHandler = new Handler();
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPageAdvertisementEnable) {
                if (mRunnableAdsPagerAdapter == null) {
                    mRunnableAdsPagerAdapter = (AdsPagerAdapter) mViewPager.getAdapter();
                }
                // Moves one page forward with smooth scrolling; with the pager started at item
                // 100000 it can keep advancing.
                if (mRunnableAdsPagerAdapter.isScrollable() && !mIsDragging) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
                mHandler.postDelayed(this, mAdRotateInterval);
            }
        }
    };


    public boolean isPageAdvertisementEnable() {
        return mPageAdvertisementEnable;
    }

    public boolean isPageAdFloatingEnable() {
        return mPageAdFloatingEnable;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any non-idle state, whether dragging or settling, pauses rotation until the pager is
        // idle again.
        mIsDragging = state != ViewPager.SCROLL_STATE_IDLE;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus eventBus) {
        this.mEventBus = eventBus;
    }

    public AdsPagerAdapter getAdsPagerAdapter() {
        return mAdsPagerAdapter;
    }

    public void setAdsPagerAdapter(AdsPagerAdapter adsPagerAdapter) {
        this.mAdsPagerAdapter = adsPagerAdapter;
    }

    /**
     * Removes pending runs and drops the captured adapter's context; the adapter itself stays set
     * on the pager.
     */
    public void cancelScrollRunnable() {
        mHandler.removeCallbacks(mRunnable);
        if (mRunnableAdsPagerAdapter != null) {
            mRunnableAdsPagerAdapter.setContext(null);
        }
    }
}
