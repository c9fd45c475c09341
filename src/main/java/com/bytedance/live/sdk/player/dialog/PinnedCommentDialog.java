/*
 * Shows a pinned comment as a bottom sheet: the poster's nickname followed by the comment text in
 * one styled TextView, under a localized title. Height, font size, colour, typeface and close icon
 * are read from CustomSettings when the dialog is constructed, and zero means "keep the default".
 * setData only stores the two texts. onStart sizes the window and builds the styled string on
 * every show, so data set before showing appears on the next start. onLanguageChanged stores the
 * title and applies it at once if the view already exists.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

public class PinnedCommentDialog extends Dialog implements LanguageManager.LanguageManagerListener {

    /**
     * Window height in pixels: 400 dp unless CustomSettings gives a non-zero value.
     */
    private int mTopCommentDialogHeight;
    private int mTopCommentDialogFontSize;
    private final CustomSettings mCustomSettings;
    private SpannableString mNickName;
    private SpannableString mContent;
    private Typeface mTopCommentDialogFontStyle;
    /**
     * Zero means no override, so the content keeps the TextView's own colour.
     */
    private int mTopCommentDialogFontColor;
    private Drawable mTopCommentDialogCloseIcon;
    private TextView mDialogDescription;
    private String mPinnedContentText = "置顶内容";


    /**
     * Defaults are applied before custom settings so that only non-zero settings replace them.
     */
    public PinnedCommentDialog(Context context) {
        super(context, R.style.TvuLiveBottomDialog);
        mCustomSettings = CustomSettings.Holder.mSettings;
        configDefaultSetting();
        configCustomSetting();
        mNickName = new SpannableString("");
        mContent = new SpannableString("");
    }

    private void configDefaultSetting() {
        mTopCommentDialogHeight = (int) UIUtil.dip2px(getContext(), 400);
        mTopCommentDialogFontSize = (int) UIUtil.sp2px(getContext(), 14);
    }

    private void configCustomSetting() {
        if (mCustomSettings.getTopCommentDialogHeight() != 0) {
            mTopCommentDialogHeight = (int) UIUtil.dip2px(getContext(), mCustomSettings.getTopCommentDialogHeight());
        }
        if (mCustomSettings.getTopCommentDialogFontSize() != 0) {
            mTopCommentDialogFontSize = (int) UIUtil.sp2px(getContext(), mCustomSettings.getTopCommentDialogFontSize());
        }
        if (mCustomSettings.getTopCommentDialogFontColor() != 0) {
            mTopCommentDialogFontColor = mCustomSettings.getTopCommentDialogFontColor();
        }
        mTopCommentDialogFontStyle = mCustomSettings.getTopCommentDialogFontStyle();
        mTopCommentDialogCloseIcon = mCustomSettings.getTopCommentDialogCloseIcon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.tvu_portrait_pinned_comment_dialog, null);
        // The layout root's background is cast to GradientDrawable so its fill can be recoloured
        // while its shape is kept; a zero setting falls back to white.
        GradientDrawable background = (GradientDrawable) view.getBackground();
        int topCommentDialogBgColor = CustomSettings.Holder.mSettings.getTopCommentDialogBgColor();
        if(topCommentDialogBgColor == 0){
            topCommentDialogBgColor =Color.WHITE;
        }
        background.setColor(topCommentDialogBgColor);
        view.setBackground(background);
        setContentView(view);
        findViewById(R.id.exit_btn).setOnClickListener((it) -> dismiss());
        mDialogDescription = findViewById(R.id.dialog_description);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDialogDescription.getLayoutParams();
        // The title sits at the start of its row or is centred horizontally, depending on the
        // setting.
        layoutParams.gravity =  CustomSettings.Holder.mSettings.isTopCommentDialogTitleAtStart()?Gravity.START:Gravity.CENTER_HORIZONTAL;
        mDialogDescription.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        configDialogStyle(this);

        TextView commentTextView = findViewById(R.id.comment_text_view);
        // Span ranges split at the nickname length. With nickname "Ann: " (5 chars) and content
        // "hi", the fixed dark colour covers 0 to 5, size and typeface cover 0 to 7, and a custom
        // colour covers only 5 to 7.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mNickName).append(mContent);
        // 0xE6000000 is black at alpha 0xE6.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xE6000000), 0, mNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(mTopCommentDialogFontSize), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mTopCommentDialogFontStyle != null) {
            spannableStringBuilder.setSpan(new CustomTypeFaceSpan(mTopCommentDialogFontStyle), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTopCommentDialogFontColor != 0) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mTopCommentDialogFontColor), mNickName.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The layout's own close icon stays unless a custom one is set.
        if (mTopCommentDialogCloseIcon != null) {
            ((ImageView) findViewById(R.id.exit_btn)).setImageDrawable(mTopCommentDialogCloseIcon);
        }
        commentTextView.setText(spannableStringBuilder);
        // Reapplies the title, which may have arrived through onLanguageChanged before the view
        // existed.
        mDialogDescription.setText(mPinnedContentText);
    }

    private void configDialogStyle(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.x = 0;
        dialogParams.y = 0;
        // Width is the full display width in pixels, not MATCH_PARENT.
        dialogParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        dialogParams.height = mTopCommentDialogHeight;
        dialogWindow.setAttributes(dialogParams);
    }

    /**
     * The texts are applied on the next onStart; calling this while the dialog is showing does not
     * update the visible text.
     */
    public void setData(SpannableString nickName, SpannableString content) {
        mNickName = nickName;
        mContent = content;
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int type,Properties properties) {
        // The title is stored first so that onStart can apply it if the view does not exist yet.
        mPinnedContentText = properties.getProperty("pinned_content");
        // on 回调调用可能在setContentView之前
        if(mDialogDescription !=null) {
            mDialogDescription.setText(mPinnedContentText);
        }
    }
}
