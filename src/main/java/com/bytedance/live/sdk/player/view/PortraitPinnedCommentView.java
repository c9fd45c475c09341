/*
 * Renders one pinned comment as a single styled text: a localized tag label drawn with TagSpan,
 * then the colored nickname, then the content with emoji parsed, cut to a configurable number of
 * lines. Font sizes, tag color, row count and typefaces are resolved once in the constructor, with
 * defaults set first and then overwritten by non-zero custom settings. A tap hides the soft
 * keyboard and opens PinnedCommentDialog with the same nickname and content. An arrow appears only
 * when the text is cut off. onLanguageChanged stores the language index and tag text, then
 * re-renders the current comment.
 */
package com.bytedance.live.sdk.player.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.dialog.PinnedCommentDialog;
import com.bytedance.live.sdk.player.emoji.EmojiManager;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.player.view.span.TagSpan;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

/**
 * 竖屏模式置顶弹幕控件
 */
public class PortraitPinnedCommentView extends LinearLayout implements LanguageManager.LanguageManagerListener{
    private final TextView mPinnedCommentTextView;
    private final PinnedCommentDialog mPinnedCommentDialog;
    private final Activity mActivity;
    private final LinearLayout mRootLayout;
    private final ImageView mRightArrow;
    private final Context mContext;
    private final CustomSettings mCustomSettings;

    /**
     * Last comment given, kept so that a language change can re-render it; null until
     * setCommentModel is called.
     */
    private SingleCommentModel mCommentModel;
    private String mPinnedText = "置顶";
    private LanguageManager.LANGUAGE mLanguage = LanguageManager.DEFAULT_LANGUAGE;
    /**
     * Index passed to getNickname to pick the nickname for the current language.
     */
    private int mLanguageIdx;

    private float mTopCommentTagFontSize;
    private int mTopCommentTagFontColor;
    private float mTopCommentFontSize;
    private int mTopCommentRowCount;
    private Typeface mTopCommentTagFontStyle;
    private Typeface mTopCommentFontStyle;

    public PortraitPinnedCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvu_portrait_comment_pinned_item, this);
        CardView cardView = findViewById(R.id.pinned_comment_cv);
        // A zero color from the settings keeps the layout's own card background.
        if (CustomSettings.Holder.mSettings.getPortraitCommentItemBgColor() != 0) {
            cardView.setCardBackgroundColor(CustomSettings.Holder.mSettings.getPortraitCommentItemBgColor());
        }
        mPinnedCommentTextView = findViewById(R.id.pinned_comment_text_view);
        mPinnedCommentDialog = new PinnedCommentDialog(context);
        mRootLayout = findViewById(R.id.root_layout);
        mRightArrow = findViewById(R.id.right_arrow);
        mActivity = getActivity();
        // Must be set before the two config calls, which convert sp values through mContext.
        mContext = context;
        mCustomSettings = CustomSettings.Holder.mSettings;
        // Order matters: the custom settings only overwrite values that are non-zero, so the
        // defaults must already be in place.
        configDefaultSetting();
        configCustomSetting();

        setOnClickListener(view -> {
            hideKeyboard();
            mPinnedCommentDialog.show();
        });
    }

    private void configDefaultSetting() {
        // Defaults are 12 sp for the tag, 14 sp for the content and white tag text, all stored in
        // pixels; the content size later goes to AbsoluteSizeSpan, whose int constructor takes
        // pixels.
        mTopCommentTagFontSize = UIUtil.sp2px(mContext, 12);
        mTopCommentTagFontColor = Color.WHITE;
        mTopCommentFontSize = UIUtil.sp2px(mContext, 14);
        mTopCommentRowCount = 3;
    }

    private void configCustomSetting() {
        if (mCustomSettings.getTopCommentTagFontSize() != 0) {
            mTopCommentTagFontSize = UIUtil.sp2px(mContext, mCustomSettings.getTopCommentTagFontSize());
        }

        if (mCustomSettings.getTopCommentFontSize() != 0) {
            mTopCommentFontSize = UIUtil.sp2px(mContext, mCustomSettings.getTopCommentFontSize());
        }

        if (mCustomSettings.getTopCommentRowCount() != 0) {
            mTopCommentRowCount = mCustomSettings.getTopCommentRowCount();
        }

        if (mCustomSettings.getTopCommentTagFontColor() != 0) {
            mTopCommentTagFontColor = mCustomSettings.getTopCommentTagFontColor();
        }

        // Unlike the sizes and color, typefaces are copied unconditionally. A null
        // typeface from the settings replaces the default.
        mTopCommentTagFontStyle = mCustomSettings.getTopCommentTagFontStyle();
        mTopCommentFontStyle = mCustomSettings.getTopCommentFontStyle();
    }

    public void setCommentModel(SingleCommentModel commentModel) {
        mCommentModel = commentModel;
        updateUI(commentModel);
    }

    private void updateUI(SingleCommentModel commentModel) {
        // A null model leaves the previous text as it is.
        if (commentModel == null) {
            return;
        }
        SpannableString content = EmojiManager.getInstance().parseEmoJi(mContext, commentModel.getContent());
        SpannableString nickname = new SpannableString(String.format("%s: ",
                commentModel.getNickname(mLanguageIdx)));
        mPinnedCommentTextView.setMaxLines(mTopCommentRowCount);

        // The tag background falls back to 0xFF3370FF when the setting is zero. The spacing values
        // are converted from dp, and the view's current text size is passed along with the tag
        // font size.
        TagSpan tageSpan = new TagSpan(
                mCustomSettings.getTagBackGroundColor() == 0 ?
                        0xFF3370FF : mCustomSettings.getTagBackGroundColor(),
                mTopCommentTagFontColor,
                (int) UIUtil.dip2px(mContext, 3), 0, 0,
                (int) UIUtil.dip2px(mContext, 4),
                (int) UIUtil.dip2px(mContext, 2),
                mTopCommentTagFontSize,
                mPinnedCommentTextView.getTextSize());
        // The text is tag, then nickname, then content. Example: a two-character tag and the
        // nickname "Ann: " give the tag range 0..2, the nickname 2..7 and the content from 7 to
        // the end.
        SpannableStringBuilder builder = new SpannableStringBuilder(mPinnedText + nickname).append(content);
        builder.setSpan(tageSpan, 0, mPinnedText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(PortraitCommentListView.USER_COLOR),
                mPinnedText.length(), mPinnedText.length() + nickname.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (mTopCommentTagFontStyle != null) {
            builder.setSpan(new CustomTypeFaceSpan(mTopCommentTagFontStyle), 0,
                    mPinnedText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // This second color span covers the same nickname range as USER_COLOR and is added after
        // it, so it is applied last and its color is the one drawn.
        builder.setSpan(new ForegroundColorSpan(mCustomSettings.getCommentNicknameFontColor()),
                mPinnedText.length(), mPinnedText.length() + nickname.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int)mTopCommentFontSize),
                mPinnedText.length() + nickname.length(),
                builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Unlike the tag typeface, the content typeface span is added even when the setting is
        // null.
        builder.setSpan(new CustomTypeFaceSpan(mTopCommentFontStyle),
                mPinnedText.length() + nickname.length(),
                builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mPinnedCommentTextView.setText(builder);
        // Posted so that the ellipsis check runs after the new text has been laid out; the arrow
        // shows that the dialog holds more than the visible lines.
        mPinnedCommentTextView.post(() -> {
            if (UIUtil.isEllipsized(mPinnedCommentTextView)) {
                mRightArrow.setVisibility(View.VISIBLE);
            } else {
                mRightArrow.setVisibility(View.GONE);
            }
        });

        // The dialog gets the nickname and the content without the tag.
        mPinnedCommentDialog.setData(nickname, content);
    }

    private void hideKeyboard() { // 隐藏虚拟键盘
        InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the activity has a focused view; in every case the root
        // layout then takes focus.
        if (mActivity.getCurrentFocus() != null && manager != null) {
            manager.hideSoftInputFromWindow(getWindowToken(),0);
        }
        mRootLayout.requestFocus();
    }

    //返回上下文对应的Activity，找不到时返回null
    private Activity getActivity() {
        Context context = getContext();
        // Each pass goes one base context inward, so an Activity behind several wrappers is still
        // found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }


    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        this.mLanguage = language;
        this.mLanguageIdx = languageIdx;
        mPinnedText = properties.getProperty("pinned");
        // A missing "pinned" key becomes an empty string, so the length checks and concatenation
        // in updateUI still work and the tag span covers zero characters.
        if (mPinnedText == null) mPinnedText = "";
        // Re-renders with the new index, so the nickname follows the language; does nothing if no
        // comment has been set yet.
        updateUI(mCommentModel);
        mPinnedCommentDialog.onLanguageChanged(language, languageIdx, properties);
    }
}
