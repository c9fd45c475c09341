/*
 * Fragment that shows shopping card items in a vertical RecyclerView under a label giving how many
 * goods there are. The constructor takes the item list, a floating flag and optional Properties
 * that may replace the count text; onCreateView inflates the layout, formats the count from the
 * list size and gives the same list and flag to ShoppingCardAdapter.
 */
package com.bytedance.live.sdk.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.ShoppingCardAdapter;
import com.bytedance.live.sdk.player.model.ShoppingCardItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class CardMenuFragment extends Fragment {

    /**
     * Stored as passed, without a copy, so the count and the adapter both read this one list.
     */
    private List<ShoppingCardItemModel> mCardModelList;
    private boolean mEnableFloating;
    /**
     * Needs one %d, filled with the list size in onCreateView; a mismatched conversion makes
     * String.format throw.
     */
    private String mGoodsCountText = "共%d件商品";
    private TextView mOverCountTextView;

    /**
     * Used by the system when it recreates the fragment; starts with an empty list.
     */
    public CardMenuFragment() {
        this(new ArrayList<>(), false, null);
    }

    public CardMenuFragment(List<ShoppingCardItemModel> modelList, boolean enableFloating, Properties properties) {
        mCardModelList = modelList;
        mEnableFloating = enableFloating;
        if (properties != null) {
            // Localized goods count format, falling back to the default text
            mGoodsCountText = properties.getProperty("goods_count", mGoodsCountText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tvu_portrait_shopping_card_menu_fragment, container, false);
        mOverCountTextView = root.findViewById(R.id.overall_count);
        // Locale.CHINESE fixes how the number is formatted whatever the device locale is; with 3
        // items, %d becomes 3.
        mOverCountTextView.setText(String.format(Locale.CHINESE, mGoodsCountText, mCardModelList.size()));
        // INVISIBLE rather than GONE keeps the label's space in the layout when the count is
        // hidden.
        mOverCountTextView.setVisibility(CustomSettings.Holder.mSettings.isShowGoodsCount() ? View.VISIBLE : View.INVISIBLE);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(new ShoppingCardAdapter(mCardModelList, mEnableFloating, root.getContext()));
        recyclerView.setLayoutManager(layoutManager);
        return root;
    }
}
