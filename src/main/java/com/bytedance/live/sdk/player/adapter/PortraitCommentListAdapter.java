/*
 * Renders each comment as a single styled line in a RecyclerView, in the form nickname, colon,
 * space, then the content with emoji parsed into images. The constructor resolves all sizes,
 * colors and typefaces once. It applies the built-in defaults first, then any non-zero or non-null
 * values from the shared CustomSettings instance. Presenter comments get a tag span drawn around
 * the nickname and their own content color. As a language listener, the adapter stores the new
 * language index, which picks the nickname text, and then rebinds every row.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.emoji.EmojiManager;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.player.view.span.TagSpan;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Class have used for portrait comment list RecyclerView.
 */
public class PortraitCommentListAdapter extends RecyclerView.Adapter<PortraitCommentListAdapter.ViewHolder> implements LanguageManager.LanguageManagerListener {
    /**
     * Taken from the CustomSettings holder once, in the constructor; all styling fields below are
     * derived from it before any row is bound.
     */
    private final CustomSettings mCustomSettings;
    private final Context mContext;
    private LanguageManager.LANGUAGE mLanguage = LanguageManager.DEFAULT_LANGUAGE;
    /**
     * Starts at 0 until onLanguageChanged runs; onBindViewHolder passes it to getNickname.
     */
    private int mLanguageIdx;

    private float mCommentNicknameFontSize; // 评论昵称的字体大小
    private int mCommentNicknameFontColor; // 评论昵称的字体颜色
    /**
     * configDefaultSetting never assigns this, so it stays null unless the custom settings supply
     * a typeface.
     */
    private Typeface mCommentNicknameFontStyle; // 评论昵称字体样式
    private float mCommentFontSize; // 评论字体大小
    private Typeface mCommentFontStyle; // 评论字体样式

    private float mHostTagFontSize; // 主播标头字体大小
    private int mHostTagFontColor; // 主播标头字体颜色
    private Typeface mHostTagFontStyle; // 主播标头字体样式
    private int mHostCommentColor; // 主播评论字体颜色

    /**
     * Owned by the adapter and never replaced; setCommentModelList copies into it, and
     * getCommentModelList hands out this same list.
     */
    private final List<SingleCommentModel> mCommentModelList = new ArrayList<>();

    public PortraitCommentListAdapter(Context context) {
        mContext = context;
        mCustomSettings = CustomSettings.Holder.mSettings;
        // Defaults must run before the custom overrides; reversed, the defaults would overwrite
        // every custom value.
        configDefaultSetting();
        configCustomSetting();
    }

    /**
     * 默认设置
     */
    private void configDefaultSetting() {
        // Sizes are stored as pixels converted from sp here, because AbsoluteSizeSpan later
        // receives them cast to int as pixel sizes.
        mCommentNicknameFontSize = mCommentFontSize = UIUtil.sp2px(mContext, 15);
        mHostTagFontSize = UIUtil.sp2px(mContext, 12);
        mCommentNicknameFontColor = 0xff69def6;
        mHostTagFontColor = 0xffffffff;
        mHostCommentColor = 0xffffd600;
        mCommentFontStyle = Typeface.DEFAULT;
        mHostTagFontStyle = Typeface.DEFAULT;
    }

    /**
     * 自定义设置
     */
    private void configCustomSetting() {
        // Zero or null means "not set" throughout this method, so a custom size of 0 or a color of
        // exactly 0 (transparent black) falls back to the default.
        if (mCustomSettings.getCommentNicknameFontSize() != 0) {
            mCommentNicknameFontSize = UIUtil.sp2px(mContext, mCustomSettings.getCommentNicknameFontSize());
        }
        if (mCustomSettings.getCommentContentFontSize() != 0) {
            mCommentFontSize = UIUtil.sp2px(mContext, mCustomSettings.getCommentContentFontSize());
        }
        if (mCustomSettings.getHostTagFontSize() != 0) {
            mHostTagFontSize = UIUtil.sp2px(mContext, mCustomSettings.getHostTagFontSize());
        }
        if (mCustomSettings.getHostTagFontColor() != 0) {
            mHostTagFontColor = mCustomSettings.getHostTagFontColor();
        }
        if (mCustomSettings.getCommentNicknameFontStyle() != null) {
            mCommentNicknameFontStyle = mCustomSettings.getCommentNicknameFontStyle();
        }
        if (mCustomSettings.getCommentContentFontStyle() != null) {
            mCommentFontStyle = mCustomSettings.getCommentContentFontStyle();
        }
        if (mCustomSettings.getHostTagFontStyle() != null) {
            mHostTagFontStyle = mCustomSettings.getHostTagFontStyle();
        }
        if (mCustomSettings.getCommentNicknameFontColor() != 0) {
            mCommentNicknameFontColor = mCustomSettings.getCommentNicknameFontColor();
        }
        if (mCustomSettings.getHostCommentColor() != 0) {
            mHostCommentColor = mCustomSettings.getHostCommentColor();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView commentTextView;

        ViewHolder(View view) {
            super(view);
            commentTextView = view.findViewById(R.id.comment);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tvu_portrait_comment_item, parent, false);
        CardView cardView = view.findViewById(R.id.comment_item_cv);
        // used for set background color of commentItem
        if (CustomSettings.Holder.mSettings.getPortraitCommentItemBgColor() != 0) {
            cardView.setCardBackgroundColor(CustomSettings.Holder.mSettings.getPortraitCommentItemBgColor());
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SingleCommentModel model = mCommentModelList.get(position);
        // The language index chosen by onLanguageChanged decides which nickname text is shown.
        String nickNameShow = model.getNickname(mLanguageIdx);
        SpannableString emoJiShow = EmojiManager.getInstance().parseEmoJi(mContext, model.getContent());

        // Span ranges below depend on this layout: nickname length n, then the colon at index n
        // and the space at n+1. For "Ann", the text is "Ann: ". The tag span covers 0..3 ("Ann"),
        // the nickname spans cover 0..4 ("Ann:"), and the content spans start at 4, so they also
        // cover the space.
        String commentTitle = String.format("%s: ", nickNameShow);
        SpannableString sp = new SpannableString(commentTitle);
        SpannableStringBuilder builder = new SpannableStringBuilder(sp).append(emoJiShow);
        if (model.isPresenter()) {
            // 设置主播的背景颜色和字体颜色
            int backgroundColor = mCustomSettings.getTagBackGroundColor() == 0 ? 0xff6667db : mCustomSettings.getTagBackGroundColor();
            // TagSpan is given dp paddings converted to pixels, the tag's own text size, and the
            // TextView's current text size for the rest of the line. It covers only the nickname,
            // not the colon.
            builder.setSpan(new TagSpan(backgroundColor, mHostTagFontColor,
                            (int) (UIUtil.dip2px(mContext,3)), 0, 0,
                            (int) (UIUtil.dip2px(mContext,4)),
                            (int) (UIUtil.dip2px(mContext,2)),
                            mHostTagFontSize, holder.commentTextView.getTextSize()), 0,
                    nickNameShow.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // 设置主播头标签的字体样式
            builder.setSpan(new CustomTypeFaceSpan(mHostTagFontStyle), 0, nickNameShow.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // 设置主播评论字体颜色
            builder.setSpan(new ForegroundColorSpan(mHostCommentColor), nickNameShow.length() + 1,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // 设置评论昵称字体颜色
        builder.setSpan(new ForegroundColorSpan(mCommentNicknameFontColor), 0, nickNameShow.length() + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 设置昵称的字体大小
        builder.setSpan(new AbsoluteSizeSpan((int) mCommentNicknameFontSize), 0, nickNameShow.length() + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 设置评论昵称的字体样式
        builder.setSpan(new CustomTypeFaceSpan(mCommentNicknameFontStyle), 0, nickNameShow.length() + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 设置评论内容的字体大小
        builder.setSpan(new AbsoluteSizeSpan((int) mCommentFontSize), nickNameShow.length() + 1,
                builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 设置评论内容的字体样式
        builder.setSpan(new CustomTypeFaceSpan(mCommentFontStyle), nickNameShow.length() + 1,
                builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Every span is rebuilt on each bind, so a recycled holder carries no styling over from
        // its previous comment.
        holder.commentTextView.setText(builder);
    }

    @Override
    public int getItemCount() {
        return mCommentModelList.size();
    }

    /**
     * Returns the live internal list; changes made through it show only after the caller notifies
     * the adapter.
     */
    public List<SingleCommentModel> getCommentModelList() {
        return mCommentModelList;
    }

    /**
     * Replaces the contents without notifying the RecyclerView, so callers must notify afterwards.
     * Passing null makes addAll throw.
     */
    public void setCommentModelList(List<SingleCommentModel> models) {
        mCommentModelList.clear();
        mCommentModelList.addAll(models);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        this.mLanguage = language;
        this.mLanguageIdx = languageIdx;
        // Rebinds all rows so each nickname is read again with the new index.
        notifyDataSetChanged();
    }
}
