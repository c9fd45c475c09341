/*
 * Feeds a ViewPager with image ad pages built from a JSON ad array, keeping only entries whose
 * PageAdvertisementType is 2. The constructor filters the array, then initAdView or updateAds
 * turns each kept entry into a SingleAdModel bound to an inflated tvu_image_view_ad layout,
 * padding with copies when there are few ads. Pages come from mAdViews by position modulo its
 * size, and with two or more views the pager reports a very large count so paging wraps around the
 * ads. The event bus must be set before views are built, because each model receives it at
 * creation.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuImageViewAdBindingImpl;
import com.bytedance.live.sdk.player.model.SingleAdModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdsPagerAdapter extends PagerAdapter {
    /**
     * Models and their root views are appended in step, so index i of both lists belongs to the
     * same ad page.
     */
    private final List<SingleAdModel> mSingleAdModels = new ArrayList<>();
    private final List<View> mAdViews = new ArrayList<>();
    /**
     * Handed to each model as it is created; setting it later does not reach models already built.
     */
    private EventBus mEventBus;
    private Context mContext;

    private JSONArray mAdArray;
    private JSONArray mOriginAdArray;
    private boolean mScrollable;

    /**
     * Only filters and stores the arrays; no views exist until initAdView or updateAds runs.
     */
    public AdsPagerAdapter(Context context, JSONArray adArray) {
        mAdArray = filterAdType2(adArray);
        mScrollable = adArray.length() > 1;
        mContext = context;
        mOriginAdArray = adArray;
    }

    /**
     * Builds one page per filtered ad using mContext; calling it a second time appends another set
     * of pages.
     */
    public void initAdView() {
        for (int i = 0; i < mAdArray.length(); i++) {
            JSONObject json = mAdArray.optJSONObject(i);
            SingleAdModel model = new SingleAdModel(json.optString("AdvertisementContent"), json.optString("AdvertisementRedirectUrl"));
            model.setEventBus(mEventBus);

            TvuImageViewAdBindingImpl binding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.tvu_image_view_ad, null, false);
            binding.setSingleAdModel(model);
            mAdViews.add(binding.getRoot());
            mSingleAdModels.add(model);
        }

        // With exactly two ads, copies are appended so ads A,B become pages A,B,A,B; because
        // instantiateItem moves a shared view to whichever position asks for it, fewer distinct
        // views than the pages the pager keeps around the current one would pull a view out of a
        // neighbouring page.
        if (mSingleAdModels.size() == 2) {
            SingleAdModel single = mSingleAdModels.get(0);
            SingleAdModel model1 = new SingleAdModel(single.getImage(), single.getUrl());
            model1.setEventBus(mEventBus);
            TvuImageViewAdBindingImpl binding1 = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.tvu_image_view_ad, null, false);
            binding1.setSingleAdModel(model1);
            mSingleAdModels.add(model1);
            mAdViews.add(binding1.getRoot());

            single = mSingleAdModels.get(1);
            SingleAdModel model2 = new SingleAdModel(single.getImage(), single.getUrl());
            model2.setEventBus(mEventBus);
            TvuImageViewAdBindingImpl binding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.tvu_image_view_ad, null, false);
            binding2.setSingleAdModel(model2);
            mSingleAdModels.add(model2);
            mAdViews.add(binding2.getRoot());
        }
    }

    /**
     * Rebuilds every page only when the filtered ads differ from mAdArray and returns whether it
     * did; the caller then refreshes the pager, and POSITION_NONE makes it recreate each page.
     * Layouts are inflated with the pager's context here.
     */
    public boolean updateAds(ViewPager viewPager, JSONArray originAdArray) {
        JSONArray filterAdArray = filterAdType2(originAdArray);

        if (!isAdArrayChanged(filterAdArray)) {
            return false;
        }

        mAdArray = filterAdArray;
        // Old views are detached from the pager before the lists are emptied, so no stale ad view
        // stays attached.
        viewPager.removeAllViews();
        mAdViews.clear();
        mSingleAdModels.clear();
        mScrollable = filterAdArray.length() > 1;

        for (int i = 0; i < mAdArray.length(); i++) {
            JSONObject json = mAdArray.optJSONObject(i);
            SingleAdModel model = new SingleAdModel(json.optString("AdvertisementContent"), json.optString("AdvertisementRedirectUrl"));
            model.setEventBus(mEventBus);

            TvuImageViewAdBindingImpl binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewPager.getContext()), R.layout.tvu_image_view_ad, null, false);
            binding.setSingleAdModel(model);
            mAdViews.add(binding.getRoot());
            mSingleAdModels.add(model);
        }

        // Padding yields at least three distinct views: one ad A becomes A,A,A and two ads A,B
        // become A,B,A,B, so even a single ad switches getCount to the wrapping count.
        if (mSingleAdModels.size() == 1) {
            SingleAdModel single = mSingleAdModels.get(0);
            SingleAdModel model1 = new SingleAdModel(single.getImage(), single.getUrl());
            model1.setEventBus(mEventBus);
            TvuImageViewAdBindingImpl binding1 = DataBindingUtil.inflate(
                    LayoutInflater.from(viewPager.getContext()), R.layout.tvu_image_view_ad, null, false);
            binding1.setSingleAdModel(model1);
            mSingleAdModels.add(model1);
            mAdViews.add(binding1.getRoot());

            single = mSingleAdModels.get(0);
            SingleAdModel model2 = new SingleAdModel(single.getImage(), single.getUrl());
            model2.setEventBus(mEventBus);
            TvuImageViewAdBindingImpl binding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(viewPager.getContext()), R.layout.tvu_image_view_ad, null, false);
            binding2.setSingleAdModel(model2);
            mSingleAdModels.add(model2);
            mAdViews.add(binding2.getRoot());
        } else if (mSingleAdModels.size() == 2) {
            SingleAdModel single = mSingleAdModels.get(0);
            SingleAdModel model1 = new SingleAdModel(single.getImage(), single.getUrl());
            model1.setEventBus(mEventBus);
            TvuImageViewAdBindingImpl binding1 = DataBindingUtil.inflate(
                    LayoutInflater.from(viewPager.getContext()), R.layout.tvu_image_view_ad, null, false);
            binding1.setSingleAdModel(model1);
            mSingleAdModels.add(model1);
            mAdViews.add(binding1.getRoot());

            single = mSingleAdModels.get(1);
            SingleAdModel model2 = new SingleAdModel(single.getImage(), single.getUrl());
            model2.setEventBus(mEventBus);
            TvuImageViewAdBindingImpl binding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(viewPager.getContext()), R.layout.tvu_image_view_ad, null, false);
            binding2.setSingleAdModel(model2);
            mSingleAdModels.add(model2);
            mAdViews.add(binding2.getRoot());
        }

        return true;
    }

    /**
     * Counts as changed when the lengths differ or any position has a different image or redirect
     * URL, so the same ads in another order also count as changed.
     */
    private boolean isAdArrayChanged(JSONArray ads) {
        if (ads.length() == mAdArray.length()) {
            for (int i = 0; i < ads.length(); i++) {
                JSONObject newAd = ads.optJSONObject(i);
                JSONObject oldAd = mAdArray.optJSONObject(i);

                if (!oldAd.optString("AdvertisementContent").equals(newAd.optString("AdvertisementContent"))
                        || !oldAd.optString("AdvertisementRedirectUrl").equals(newAd.optString("AdvertisementRedirectUrl"))) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public int getCount() {
        // Below two views the real size is returned; otherwise the large count combined with the
        // modulo in instantiateItem makes positions cycle, e.g. position 5 with four views shows
        // view 1.
        return mAdViews.size() < 2 ? mAdViews.size() : 20000000;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view still hosted elsewhere is detached first because a View can have only one parent.
        View adView = mAdViews.get(position % mAdViews.size());
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        return adView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Views still in mAdViews stay attached, since later positions reuse them and
        // instantiateItem detaches them when claimed; only views dropped from the list are
        // removed.
        if (!mAdViews.contains(object))
            container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Returns a new array holding only type-2 entries in their original order; an empty input
     * gives an empty array.
     */
    public JSONArray filterAdType2(JSONArray originAds) {
        JSONArray filterAdArray = new JSONArray();

        for (int i = 0; i < originAds.length(); i++) {
            JSONObject ad = originAds.optJSONObject(i);

            if (ad.optInt("PageAdvertisementType") == 2) {
                filterAdArray.put(ad);
            }
        }

        return filterAdArray;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus eventBus) {
        this.mEventBus = eventBus;
    }

    /**
     * Read only by initAdView; updateAds inflates with the ViewPager's own context.
     */
    public void setContext(Context context) {
        mContext = context;
    }
}
