/*
 * Lists shopping-card items with a 1-based index, a title, highlight text, and two images loaded
 * through Picasso. Fonts, colors and the background from CustomSettings are reapplied on every
 * bind. On tap, an item passes its URL to the RedirectPageListener from CustomSettings when one is
 * set. Otherwise it opens the URL itself: in an external activity when floating is disabled, or in
 * an in-app web dialog when it is enabled. The item list is held by reference, not copied.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.dialog.ShoppingCardWebViewDialog;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.model.ShoppingCardItemModel;
import com.bytedance.live.sdk.util.UIUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShoppingCardAdapter extends RecyclerView.Adapter<ShoppingCardAdapter.ViewHolder>{

    /**
     * The caller's list, used as is; later changes to it show only after the adapter is notified.
     */
    private final List<ShoppingCardItemModel> mShoppingCardItemModelList;
    private final boolean mEnableFloating;
    private final RedirectPageListener mRedirectPageListener;
    private final Context mContext;

    public ShoppingCardAdapter(List<ShoppingCardItemModel> models, boolean enableFloating, Context context) {
        mShoppingCardItemModelList = models;
        mEnableFloating = enableFloating;
        mContext = context;
        // Read once here, so a listener set in CustomSettings after construction is not seen by
        // this adapter.
        mRedirectPageListener = CustomSettings.Holder.mSettings.getRedirectPageListener();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tvu_portrait_shopping_card_menu_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingCardItemModel model = mShoppingCardItemModelList.get(position);
        holder.itemTitle.setText(model.getTitle());
        holder.highLight.setText(model.getHighLight());
        // The intro image is scaled to fit its view. The redirect image below is also
        // center-cropped.
        Picasso.with(holder.itemImage.getContext()).load(model.getIntroduceImageUrl()).fit().into(holder.itemImage);
        Picasso.with(holder.redirectImage.getContext()).load(model.getRedirectImageUrl()).fit().centerCrop().into(holder.redirectImage);

        // Stored on the holder because the click listener is created once per holder and must use
        // the URL of the item currently bound to it.
        holder.redirectUrl = model.getRedirectUrl();
        // Positions are 0-based, but the displayed index starts at 1.
        holder.index.setText(String.valueOf(position + 1));
        configCustomSettings(holder);
    }

    // 根据custom设置商品卡参数
    private void configCustomSettings(ViewHolder holder) {
        if (CustomSettings.Holder.mSettings.getShoppingCardTitleFontStyle() != null) {
            holder.itemTitle.setTypeface(CustomSettings.Holder.mSettings.getShoppingCardTitleFontStyle());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardTitleFontSize() != 0) {
            // TextView.setTextSize(float) interprets the value as sp.
            holder.itemTitle.setTextSize(CustomSettings.Holder.mSettings.getShoppingCardTitleFontSize());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardTitleFontColor() != 0) {
            holder.itemTitle.setTextColor(CustomSettings.Holder.mSettings.getShoppingCardTitleFontColor());
        }

        if (CustomSettings.Holder.mSettings.getShoppingCardHighLightFontStyle() != null) {
            holder.highLight.setTypeface(CustomSettings.Holder.mSettings.getShoppingCardHighLightFontStyle());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardHighLightFontSize() != 0) {
            holder.highLight.setTextSize(CustomSettings.Holder.mSettings.getShoppingCardHighLightFontSize());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardHighLightFontColor() != 0) {
            holder.highLight.setTextColor(CustomSettings.Holder.mSettings.getShoppingCardHighLightFontColor());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardBackgroundColor() != 0) {
            // The bundled item background is wrapped and tinted, not replaced by a flat color.
            // With no color set, the layout's own background stays.
            Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.tvu_portrait_shopping_card_menu_item_bg));
            DrawableCompat.setTint(drawable, CustomSettings.Holder.mSettings.getShoppingCardBackgroundColor());
            holder.itemRootLayout.setBackground(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return mShoppingCardItemModelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView itemImageCV;
        LinearLayout itemRootLayout;
        ImageView itemImage;
        TextView itemTitle;
        TextView highLight;
        ImageView redirectImage;

        TextView index;
        String redirectUrl;

        ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            // The image's parent must be a CardView. Its corner radius comes from the settings in
            // dp and is set once per holder.
            itemImageCV = (CardView) itemImage.getParent();
            itemImageCV.setRadius(UIUtil.dip2px(itemImage.getContext(), CustomSettings.Holder.mSettings.getShopCardItemImageCorner()));

            itemTitle = itemView.findViewById(R.id.item_title);
            highLight = itemView.findViewById(R.id.highlight);
            itemRootLayout = itemView.findViewById(R.id.item_root_layout);
            index = itemView.findViewById(R.id.index);
            redirectImage = itemView.findViewById(R.id.redirect_image);

            itemView.setOnClickListener(
                    view -> {
                        if (mRedirectPageListener != null) {
                            // With a listener set, all built-in handling is skipped. The listener
                            // receives the URL even if it is empty, along with the floating flag.
                            mRedirectPageListener.redirectPage(RedirectPageListener.Entrance.FLOATING_SHOPPING_CARD.value, redirectUrl, mEnableFloating);
                        } else {
                            if (TextUtils.isEmpty(redirectUrl)) {
                                return;
                            }
                            if (!mEnableFloating) {
                                // The flag is raised before starting the activity and lowered
                                // again if no activity can handle the URI. sTransPageForResult is
                                // set only after the activity has started.
                                FloatManager.sIsTransOtherPage = true;
                                Uri uri = Uri.parse(redirectUrl);
                                //创建Intent意图
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                //执行意图, 打开uri资源

                                try {
                                    view.getContext().startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    FloatManager.sIsTransOtherPage = false;
                                    return;
                                }
                                FloatManager.sTransPageForResult = true;
                            } else {
                                // In floating mode, the URL opens in a dialog built on the
                                // adapter's context.
                                ShoppingCardWebViewDialog dialog = new ShoppingCardWebViewDialog(mContext, redirectUrl);
                                dialog.show();
                            }
                        }
                    }
            );
        }
    }
}
