/*
 * Supplies the pages of a ViewPager: a chat page and a hot-comment page, each built once in the
 * constructor with a RecyclerView bound to the shared CommentModel, plus a pool of rich-text
 * WebView pages grown and shrunk to match a model list. refreshPages rebuilds the ordered list
 * mPages and notifies the pager, and getCount and instantiateItem read that list. mPages starts
 * empty, so refreshPages must run before any page can be shown. Page views are kept between
 * refreshes and re-attached, because getItemPosition makes the pager drop every page on each
 * change.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuCommentChattingBinding;
import com.bytedance.live.sdk.databinding.TvuCommentHotCommentBinding;
import com.bytedance.live.sdk.databinding.TvuCommentRichTextBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.RichTextModel;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private final CommentModel mCommentModel;
    /**
     * Current display order; refreshPages replaces it with a new list instead of editing it in
     * place.
     */
    private List<ViewGroup> mPages = new ArrayList<>();
    /**
     * Rich-text pages in the order of the last model list, reused by position across refreshes.
     */
    private final List<ViewGroup> mRichTextPages = new ArrayList<>();
    private final ViewGroup mCommentPage;
    private final ViewGroup mHotCommentPage;


    public ViewPagerAdapter(CommentModel commentModel,Context context) {
        mCommentModel = commentModel;
        CommentListAdapter commentAdapter = new CommentListAdapter(commentModel);
        HotCommentListAdapter hotCommentAdapter = new HotCommentListAdapter(commentModel);
        TvuCommentChattingBinding commentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_comment_chatting, null, false);
        commentBinding.setCommonCommentModel(commentModel);
        commentBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        RecyclerView commentList = commentBinding.commentList;
        commentList.setLayoutManager(new RecyclerViewLayoutManager(context));
        commentList.setAdapter(commentAdapter);

        mCommentPage = (ViewGroup) commentBinding.getRoot();

        TvuCommentHotCommentBinding hotCommentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_comment_hot_comment, null, false);
        hotCommentBinding.setCommentModel(commentModel);
        hotCommentBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        RecyclerView hotCommentList = hotCommentBinding.commentList;
        hotCommentList.setLayoutManager(new RecyclerViewLayoutManager(context));
        hotCommentList.setAdapter(hotCommentAdapter);

        mHotCommentPage = (ViewGroup) hotCommentBinding.getRoot();
    }


    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adding a view that already has a parent throws, so the cached page is attached only when
        // it is detached; the view itself is the page key that isViewFromObject compares.
        ViewGroup view = mPages.get(position);
        if(view.getParent()==null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void instantiateRichTextPage(Context context,RichTextModel richTextModel){
        TvuCommentRichTextBinding richTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_comment_rich_text, null, false);
        richTextBinding.setCommentModel(mCommentModel);
        richTextBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        richTextBinding.setRichTextModel(richTextModel);
        WebView webView = richTextBinding.webView;
        webView.setTag(mRichTextPages.size());
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        webView.setTag(new Object());
        mRichTextPages.add((ViewGroup) richTextBinding.getRoot());
    }

    /**
     * Pages kept from an earlier call are not rebound, so they keep the RichTextModel they were
     * created with; only newly appended pages bind to entries of the new list. A commentPageIndex
     * of -1 means no chat page; otherwise it is the rich-text index before which the chat page and
     * optional hot page go, and it must lie between 0 and richTextModels.size(). Example: three
     * models, index 1, hot page on gives rich0, chat, hot, rich1, rich2.
     */
    public void refreshPages(Context context, int commentPageIndex, boolean hasHotCommentPage, List<RichTextModel> richTextModels){
        // Trimming from the end lets the surviving pages keep their positions.
        while (mRichTextPages.size()>richTextModels.size()){
            mRichTextPages.remove(mRichTextPages.size()-1);
        }

        while (mRichTextPages.size()<richTextModels.size()){
            // The pool's current size is the index of the next model to bind.
            instantiateRichTextPage(context,richTextModels.get(mRichTextPages.size()));
        }

        List<ViewGroup> pages;
        if (commentPageIndex == -1) {
            pages = new ArrayList<>(mRichTextPages.subList(0, richTextModels.size()));
        } else {
            pages = new ArrayList<>(mRichTextPages.subList(0, commentPageIndex));
            if (commentPageIndex >= 0) {
                pages.add(mCommentPage);
                if (hasHotCommentPage) {
                    pages.add(mHotCommentPage);
                }
            }
            pages.addAll(mRichTextPages.subList(commentPageIndex, richTextModels.size()));
        }
        mPages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page after
        // notifyDataSetChanged, so the reordered mPages takes effect.
        return POSITION_NONE;
    }

}
