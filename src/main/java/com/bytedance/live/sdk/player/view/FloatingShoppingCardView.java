/*
 * Shows one product as a floating card over the player, built from live-room JSON or from a model
 * passed in directly. The constructor applies corner and button-background settings from
 * CustomSettings and starts the card invisible. setData scans the menus for the first product
 * flagged as floating and hands it to setFloatingGood, which refreshes only the fields that
 * changed and then stores the model. A click opens the stored model's redirect URL through a
 * configured listener, an external activity or an in-app web dialog, chosen by the floating flag
 * saved with the model.
 */
package com.bytedance.live.sdk.player.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.dialog.ShoppingCardWebViewDialog;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.model.ShoppingCardItemModel;
import com.bytedance.live.sdk.util.UIUtil;
import com.squareup.picasso.Picasso;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 悬浮购物车的view
 */

public class FloatingShoppingCardView extends LinearLayout implements LanguageManager.LanguageManagerListener {
    private final CardView mGoodCardView;
    private final TextView mGoodTitle;
    private final RoundImageView mGoodImage;
    private final TextView mBuyBtnText;
    private ShoppingCardItemModel mShoppingCardItemModel;
    /**
     * Card corner radius in dp that the image's layout corners are designed for; any other
     * configured value makes the constructor recompute the image corners.
     */
    private final int defaultFloatShopCardCorner = 4;
    /**
     * Saved by each setFloatingGood call; on click it picks the web dialog (true) or an external
     * activity (false), and it is also passed to the redirect listener.
     */
    private boolean mEnableFloating;

    public FloatingShoppingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvu_floating_shopping_card, this);
        mGoodCardView = findViewById(R.id.float_shop_card_cv);
        mGoodTitle = findViewById(R.id.good_title);
        mGoodImage = findViewById(R.id.good_image);
        mBuyBtnText = findViewById(R.id.buy_btn_text);
        // The configured corner is in dp and is converted to pixels for the card radius.
        mGoodCardView.setRadius(UIUtil.dip2px(context, CustomSettings.Holder.mSettings.getFloatShopCardCorner()));

        if (CustomSettings.Holder.mSettings.getFloatShopCardCorner() != defaultFloatShopCardCorner) {
            // The image corner is 2 less than the card corner so it sits inside the card's
            // rounding, e.g. a corner of 10 gives 8; below 2 the card value is used unchanged,
            // e.g. 1 stays 1.
            int imageCorner = CustomSettings.Holder.mSettings.getFloatShopCardCorner() - 2 >= 0 ? CustomSettings.Holder.mSettings.getFloatShopCardCorner() - 2 : CustomSettings.Holder.mSettings.getFloatShopCardCorner();
            mGoodImage.setAllCornerRadius(imageCorner, imageCorner, 0, 0);
        }

        Drawable buyBtnBackgroundDrawable = CustomSettings.Holder.mSettings.getFloatingShoppingCardBuyBtn();
        if (buyBtnBackgroundDrawable != null) {
            // The cast assumes the button text sits inside a RelativeLayout; the background goes
            // on that parent so it covers the whole button area, not just the text.
            RelativeLayout backGrounLayout = (RelativeLayout) mBuyBtnText.getParent();
            backGrounLayout.setBackground(buyBtnBackgroundDrawable);
        }

        // The card stays hidden until setFloatingGood receives a product whose id differs from the
        // stored one.
        setVisibility(INVISIBLE);

        this.setOnClickListener(v -> {
            String url = mShoppingCardItemModel != null ? mShoppingCardItemModel.getRedirectUrl() : null;
            if (!TextUtils.isEmpty(url) && mShoppingCardItemModel != null) {
                // A configured redirect listener takes over navigation completely, so neither the
                // activity nor the dialog path runs.
                if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null) {
                    CustomSettings.Holder.mSettings.getRedirectPageListener().redirectPage(RedirectPageListener.Entrance.FLOATING_SHOPPING_CARD.value,url,mEnableFloating);
                } else {
                    if (!mEnableFloating) {
                        // The page-transition flag is raised before the activity starts and
                        // dropped again if no app can handle the URL; sTransPageForResult is set
                        // only after a successful start.
                        FloatManager.sIsTransOtherPage = true;
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            FloatManager.sIsTransOtherPage = false;
                            return;
                        }
                        FloatManager.sTransPageForResult = true;
                    } else {
                        new ShoppingCardWebViewDialog(getContext(), url).show();
                    }
                }
            }
        });

        // Hiding keeps the stored model, so a later call with the same product id leaves the card
        // hidden; only a different id shows it again.
        findViewById(R.id.exit_btn).setOnClickListener(v -> setVisibility(GONE));
    }

    /**
     * A null model clears the stored one and hides the card; otherwise each field is compared with
     * the previous model, and only changed text or image is refreshed.
     */
    public void setFloatingGood(ShoppingCardItemModel shoppingCardItemModel,boolean enableFloating) {
        mEnableFloating = enableFloating;
        if (shoppingCardItemModel == null) {
            mShoppingCardItemModel = null;
            setVisibility(View.GONE);
            return;
        }
        // Nothing to do when an equal model is already on screen.
        if (mShoppingCardItemModel != null && mShoppingCardItemModel.equals(shoppingCardItemModel) && getVisibility() == VISIBLE) {
            return;
        }

        if (mShoppingCardItemModel == null || !mShoppingCardItemModel.getTitle().equals(shoppingCardItemModel.getTitle())) {
            mGoodTitle.setText(shoppingCardItemModel.getTitle());
        }

        // Configured button text overrides the product highlight on every call; the highlight is
        // used only when no such text is set.
        if (CustomSettings.Holder.mSettings.getFloatingShopCardBtnText() != null) {
            mBuyBtnText.setText(CustomSettings.Holder.mSettings.getFloatingShopCardBtnText());
        } else if (mShoppingCardItemModel == null || !mShoppingCardItemModel.getHighLight().equals(shoppingCardItemModel.getHighLight())) {
            mBuyBtnText.setText(shoppingCardItemModel.getHighLight());
        }

        if (mShoppingCardItemModel == null || !mShoppingCardItemModel.getIntroduceImageUrl().equals(shoppingCardItemModel.getIntroduceImageUrl())) {
            // The image is reloaded only when its URL changes; fit() scales it to the image view's
            // size.
            Picasso.with(getContext()).load(shoppingCardItemModel.getIntroduceImageUrl()).fit().into(mGoodImage);
        }

        // Only a new product id repositions and reveals the card; the same id with a new title or
        // image updates in place without changing visibility.
        if (mShoppingCardItemModel == null || mShoppingCardItemModel.getId() != shoppingCardItemModel.getId()) {
            configFloatingShoppingCard();
            setVisibility(VISIBLE);
        }

        // Stored last so every comparison above sees the previous model.
        mShoppingCardItemModel = shoppingCardItemModel;
    }

    private void configFloatingShoppingCard() {
        // Assumes the view sits in a FrameLayout; margins configured as 0 keep the values from the
        // layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        if (CustomSettings.Holder.mSettings.getFloatingShoppingCardMarginBottom() != 0) {
            int bottomMargin_dp = CustomSettings.Holder.mSettings.getFloatingShoppingCardMarginBottom();
            params.bottomMargin = (int) UIUtil.dip2px(getContext(), bottomMargin_dp);
        }
        if (CustomSettings.Holder.mSettings.getFloatingShoppingCardMarginRight() != 0) {
            int rightMargin_dp = CustomSettings.Holder.mSettings.getFloatingShoppingCardMarginRight();
            params.rightMargin = (int) UIUtil.dip2px(getContext(), rightMargin_dp);
        }
        this.setLayoutParams(params);
    }

    public void hideFloatingGood() {
        setFloatingGood(null,false);
    }

    /**
     * Looks for the first floating product in the data and shows it, or hides the card when the
     * menus hold none.
     */
    public void setData(JSONObject data) {
        if (null == data) {
            return;
        }

        JSONArray menus;
        JSONObject productV2;
        try {
            // Both keys are required; if either is missing the method returns without touching the
            // card.
            menus = data.getJSONArray("Menus");
            productV2 = data.getJSONObject("ProductV2");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } catch (Throwable t) {
            //avoid crash
            return;
        }

        if (null == menus || null == productV2) {
            return;
        }

        for (int i = 0; i < menus.length(); i++) {

            try {
                JSONObject menuJson = menus.getJSONObject(i);
                // Only menus of Type 2 are read; their Index selects the ProductV2 entry by its
                // string form, e.g. Index 3 reads ProductV2["3"].
                int type = menuJson.optInt("Type");
                if (type == 2) {
                    int index = menuJson.optInt("Index");
                    JSONArray productJsonArray = productV2.getJSONObject(String.valueOf(index)).getJSONArray("Product");
                    boolean enableFloating = productV2.getJSONObject(String.valueOf(index)).getBoolean("EnableFloating");

                    for (int j = 0; j < productJsonArray.length(); j++) {
                        JSONObject productJson = productJsonArray.getJSONObject(j);
                        int floatingStatus = productJson.optInt("FloatingStatus");
                        // The first product with FloatingStatus 1 wins and ends the scan, so any
                        // later floating product is ignored.
                        if (floatingStatus == 1) {
                            ShoppingCardItemModel shoppingCardItemModel = new ShoppingCardItemModel(
                                    productJson.getInt("Id"),
                                    productJson.getInt("Index"),
                                    productJson.getString("Title"),
                                    productJson.getString("Highlight"),
                                    productJson.getString("RedirectUrl"),
                                    productJson.getString("RedirectImage"),
                                    productJson.getString("IntroduceImage"));
                            setFloatingGood(shoppingCardItemModel,enableFloating);
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed menu or product skips the rest of that menu only; scanning continues
                // with the next menu.
                e.printStackTrace();
            }

        }

        // Reached only when no menu yields a floating product.
        hideFloatingGood();
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE lang, int initState, Properties prop) {
    }
}
