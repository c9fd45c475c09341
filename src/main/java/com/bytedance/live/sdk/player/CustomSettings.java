/*
 * Holds one shared set of options for the live player: colors, typefaces, font sizes, drawables,
 * texts, corner radii, layout modes, autoplay and loop flags, and the languages to offer. The
 * single instance lives in Holder.mSettings, and the private constructor stops other classes from
 * making more, so every reader and writer shares the same mutable fields with no synchronization.
 * Callers store values here and views read them back later. Most setters only store the value. Six
 * setters (setFullScreenReturnBtn and the five account setters) also call notifyPropertyChanged,
 * which pushes the change through BaseObservable to bound layouts. The language list is derived:
 * getLanguageArray lazily turns the enum array in mLanguageType into a cached list of values, and
 * setLanguageType clears that cache.
 */
package com.bytedance.live.sdk.player;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;

import java.util.ArrayList;
import java.util.List;

public class CustomSettings extends BaseObservable{


    /**
     * Private and empty, so the only instance is the one Holder creates; all fields start from the
     * initializers written beside them.
     */
    private CustomSettings() {

    }

    /**
     * Holder pattern: loading CustomSettings does not initialize Holder, so mSettings is built the
     * first time Holder is touched. Class initialization runs once, so every caller gets the same
     * object.
     */
    public static class Holder {
        /**
         * Public and not final, so callers read it directly. Assigning a new object here would
         * switch every later reader to that object, while earlier readers keep the reference they
         * already hold.
         */
        public static CustomSettings mSettings = new CustomSettings();
    }

    /**
     * Only stored and returned; no method in this class invokes it. It stays null until
     * setRedirectPageListener is called, and passing null clears it again.
     */
    private RedirectPageListener mRedirectPageListener;

    public RedirectPageListener getRedirectPageListener() {
        return mRedirectPageListener;
    }

    public void setRedirectPageListener(RedirectPageListener mRedirectPageListener) {
        this.mRedirectPageListener = mRedirectPageListener;
    }

    /**
     * The bottom and right margins for the floating card both start at 0. They are stored exactly
     * as given, with no check on sign or size, so a negative value comes back unchanged from the
     * getter.
     */
    private int mFloatingShoppingCardMarginBottom;

    public int getFloatingShoppingCardMarginBottom() {
        return mFloatingShoppingCardMarginBottom;
    }

    public void setFloatingShoppingCardMarginBottom(int floatingShoppingCardMarginBottom) {
        this.mFloatingShoppingCardMarginBottom = floatingShoppingCardMarginBottom;
    }

    private int mFloatingShoppingCardMarginRight;

    public int getFloatingShoppingCardMarginRight() {
        return mFloatingShoppingCardMarginRight;
    }

    public void setFloatingShoppingCardMarginRight(int floatingShoppingCardMarginRight) {
        this.mFloatingShoppingCardMarginRight = floatingShoppingCardMarginRight;
    }

    /**
     * Drawable fields in this class start null, and their setters accept null. A getter returning
     * null therefore cannot tell "never set" apart from "cleared".
     */
    private Drawable mFloatingShoppingCardBuyBtn;

    public Drawable getFloatingShoppingCardBuyBtn() {
        return mFloatingShoppingCardBuyBtn;
    }

    public void setFloatingShoppingCardBuyBtn(Drawable mFloatingShoppingCardBuyBtn) {
        this.mFloatingShoppingCardBuyBtn = mFloatingShoppingCardBuyBtn;
    }

    /**
     * Starts as Color.WHITE. mNonWIFITextColor, mReplayTextColor and mNetWorkChangeTextColor have
     * no initializer and start at 0, which as an ARGB int is fully transparent.
     */
    private int mNetErrorTextColor = Color.WHITE;

    public int getNetErrorTextColor() {
        return mNetErrorTextColor;
    }

    public void setNetErrorTextColor(int mNetErrorTextColor) {
        this.mNetErrorTextColor = mNetErrorTextColor;
    }

    private int mNonWIFITextColor;

    public int getNonWIFITextColor() {
        return mNonWIFITextColor;
    }

    public void setNonWIFITextColor(int mNonWIFITextColor) {
        this.mNonWIFITextColor = mNonWIFITextColor;
    }

    private int mReplayTextColor;

    public int getReplayTextColor() {
        return mReplayTextColor;
    }

    public void setReplayTextColor(int mReplayTextColor) {
        this.mReplayTextColor = mReplayTextColor;
    }

    /**
     * setFullScreenReturnBtn is the only Drawable setter here that calls notifyPropertyChanged, so
     * a layout bound to this property swaps the image as soon as it is set.
     */
    @Bindable
    private Drawable mFullScreenReturnBtn;

    public Drawable getFullScreenReturnBtn() {
        return mFullScreenReturnBtn;
    }

    public void setFullScreenReturnBtn(Drawable mFullScreenReturnBtn) {
        this.mFullScreenReturnBtn = mFullScreenReturnBtn;
        // BR.fullScreenReturnBtn is the binding id generated for this property. Without this call,
        // a bound view would keep showing the old drawable until its binding is evaluated again.
        notifyPropertyChanged(BR.fullScreenReturnBtn);
    }

    /**
     * ARGB literal with alpha byte 0xB3 (179 of 255) over white, so the hint text is partly
     * transparent white. The setter does not notify, so a change reaches bound views only on
     * rebind.
     */
    @Bindable
    private int mCommentEditViewHintTextColor = 0xB3FFFFFF;

    public int getCommentEditViewHintTextColor() {
        return mCommentEditViewHintTextColor;
    }

    public void setCommentEditViewHintTextColor(int mCommentEditViewHintTextColor) {
        this.mCommentEditViewHintTextColor = mCommentEditViewHintTextColor;
    }

    /**
     * Boolean flag, false until set. This class only stores it and never acts on it itself.
     */
    private boolean mAudioManage;

    public boolean isAudioManage() {
        return mAudioManage;
    }

    public void setAudioManage(boolean mAudioManage) {
        this.mAudioManage = mAudioManage;
    }

    /**
     * Color int with no initializer, so it reads 0 (transparent) until a caller sets it.
     */
    private int mNetWorkChangeTextColor;

    public int getNetWorkChangeTextColor() {
        return mNetWorkChangeTextColor;
    }

    public void setNetWorkChangeTextColor(int mNetWorkChangeTextColor) {
        this.mNetWorkChangeTextColor = mNetWorkChangeTextColor;
    }

    /**
     * Bindable, but setReplayTipText does not notify. Text assigned after binding appears only
     * once the binding is evaluated again; null is stored as given.
     */
    @Bindable
    private String mReplayTipText;

    public String getReplayTipText() {
        return mReplayTipText;
    }

    public void setReplayTipText(String mReplayTipText) {
        this.mReplayTipText = mReplayTipText;
    }

    /**
     * setRetryBtnBackgroundColor returns this, so it chains with the other fluent setters such as
     * setLandscapeRetryBtnCornerRadius or setNetErrorText. setPorRetryBtnBackgroundColor returns
     * void and ends a chain.
     */
    private int mRetryBtnBackgroundColor;

    public int getRetryBtnBackgroundColor() {
        return mRetryBtnBackgroundColor;
    }

    public CustomSettings setRetryBtnBackgroundColor(int mRetryBtnBackgroundColor) {
        this.mRetryBtnBackgroundColor = mRetryBtnBackgroundColor;
        return this;
    }
    /**
     * The Por-prefixed color has its own storage. Setting it never changes
     * mRetryBtnBackgroundColor, and the reverse also holds; both start at 0.
     */
    private int mPorRetryBtnBackgroundColor;

    public int getPorRetryBtnBackgroundColor() {
        return mPorRetryBtnBackgroundColor;
    }

    public void setPorRetryBtnBackgroundColor(int porRetryBtnBackgroundColor) {
        this.mPorRetryBtnBackgroundColor = porRetryBtnBackgroundColor;
    }

    /**
     * The landscape radius has no initializer and starts at 0f, while the portrait radius starts
     * at 40f. Both are floats, unlike the int corner values further down.
     */
    private float mLandscapeRetryBtnCornerRadius;

    public float getLandscapeRetryBtnCornerRadius() {
        return mLandscapeRetryBtnCornerRadius;
    }

    private float mPortraitRetryBtnCornerRadius = 40f;

    public float getPortraitRetryBtnCornerRadius() {
        return mPortraitRetryBtnCornerRadius;
    }

    /**
     * The parameter names are shortened (landRetry..., porRetry...), but each setter writes only
     * its own field and returns this for chaining.
     */
    public CustomSettings setLandscapeRetryBtnCornerRadius(float landRetryBtnCornerRadius) {
        this.mLandscapeRetryBtnCornerRadius = landRetryBtnCornerRadius;
        return this;
    }

    public CustomSettings setPortraitRetryBtnCornerRadius(float porRetryBtnCornerRadius) {
        this.mPortraitRetryBtnCornerRadius = porRetryBtnCornerRadius;
        return this;
    }


    /**
     * Both dialog auto-close flags default to true. Their getters use the get prefix, not the is
     * prefix used by most other boolean getters in this class.
     */
    private boolean mResolutionSettingDialogAutoClose = true;

    public boolean getResolutionSettingDialogAutoClose() {
        return mResolutionSettingDialogAutoClose;
    }

    public void setResolutionSettingDialogAutoClose(boolean autoClose) {
        this.mResolutionSettingDialogAutoClose = autoClose;
    }

    private boolean mSpeedSettingDialogAutoClose = true;

    public boolean getSpeedSettingDialogAutoClose() {
        return mSpeedSettingDialogAutoClose;
    }

    public void setSpeedSettingDialogAutoClose(boolean autoClose) {
        this.mSpeedSettingDialogAutoClose = autoClose;
    }

    /**
     * Defaults to true. This flag and mPlayBackAutoPlay each have a Portrait-prefixed twin further
     * down with separate storage, so setting one leaves its twin unchanged.
     */
    private boolean mForceShowAutoPlay = true;

    public boolean isForceShowAutoPlay() {
        return mForceShowAutoPlay;
    }

    public void setForceShowAutoPlay(boolean isForceShowAutoPlay) {
        this.mForceShowAutoPlay = isForceShowAutoPlay;
    }

    private boolean mPlayBackAutoPlay = true;

    public boolean isPlayBackAutoPlay() {
        return mPlayBackAutoPlay;
    }

    public void setPlayBackAutoPlay(boolean isPlayBackAutoPlay) {
        this.mPlayBackAutoPlay = isPlayBackAutoPlay;
    }

    /**
     * Int corner value starting at 0, stored without a range check. The retry-button and
     * float-window radii are floats, so moving values between them needs a conversion.
     */
    private int mPlayerCorner = 0;

    public int getPlayerCorner() {
        return mPlayerCorner;
    }

    public void setPlayerCorner(int playerCorner) {
        this.mPlayerCorner = playerCorner;
    }

    /**
     * Null until set. No trimming or empty check is done, so an empty string is stored and
     * returned as is.
     */
    private String mCustomLiveName;

    public String getCustomLiveName() {
        return mCustomLiveName;
    }

    public void setCustomLiveName(String customLiveName) {
        this.mCustomLiveName = customLiveName;
    }

    /**
     * Null until set; stored and returned by reference as given.
     */
    private Drawable mTransitionPage;

    public Drawable getTransitionPage() {
        return mTransitionPage;
    }

    public void setTransitionPage(Drawable mTransitionPage) {
        this.mTransitionPage = mTransitionPage;
    }

    /**
     * Typeface fields in this class default to null, except mNicknameDialogHeadFontStyle, which
     * starts as Typeface.DEFAULT_BOLD.
     */
    @Bindable
    private Typeface mPeopleCountFontStyle;

    public Typeface getPeopleCountFontStyle() {
        return mPeopleCountFontStyle;
    }

    public void setPeopleCountFontStyle(Typeface mPeopleCountFontStyle) {
        this.mPeopleCountFontStyle = mPeopleCountFontStyle;
    }
    /**
     * 菜单字体大小
     * */
    @Bindable
    private int mMenuFontSize;

    /**
     * Returns 0 until a size is set. The setter does no range check, so 0 or a negative size comes
     * back exactly as stored.
     */
    public int getMenuFontSize() {
        return mMenuFontSize;
    }

    public void setMenuFontSize(int mMenuFontSize) {
        this.mMenuFontSize = mMenuFontSize;
    }
    /**
     * 菜单字体颜色
     * */
    @Bindable
    private int mMenuFontColor;

    /**
     * Menu text color int defaults to 0, which is transparent in ARGB, until set.
     */
    public int getMenuFontColor() {
        return mMenuFontColor;
    }

    public void setMenuFontColor(int mMenuFontColor) {
        this.mMenuFontColor = mMenuFontColor;
    }

    /**
     * 菜单字体风格
     * */
    @Bindable
    private Typeface mMenuFontStyle;

    /**
     * Null until set. The setter does not notify bound views.
     */
    public Typeface getMenuFontStyle() {
        return mMenuFontStyle;
    }

    public void setMenuFontStyle(Typeface mMenuFontStyle) {
        this.mMenuFontStyle = mMenuFontStyle;
    }
    /**
     * 评论昵称字体大小
     * */
    @Bindable
    private int mCommentNicknameFontSize = 15;

    /**
     * Preset to 15. The other preset text sizes in this class are 12, 14 and 16; the remaining
     * sizes start at 0.
     */
    public int getCommentNicknameFontSize() {
        return mCommentNicknameFontSize;
    }

    public void setCommentNicknameFontSize(int mCommentNicknameFontSize) {
        this.mCommentNicknameFontSize = mCommentNicknameFontSize;
    }
    /**
     * 评论昵称字体风格
     * */
    @Bindable
    private Typeface mCommentNicknameFontStyle;

    public Typeface getCommentNicknameFontStyle() {
        return mCommentNicknameFontStyle;
    }

    public void setCommentNicknameFontStyle(Typeface mCommentNicknameFontStyle) {
        this.mCommentNicknameFontStyle = mCommentNicknameFontStyle;
    }
    /**
     * 评论昵称字体颜色
     * */
    @Bindable
    private int mCommentNicknameFontColor = 0xFF69DEF6;

    /**
     * Opaque ARGB literal (alpha byte 0xFF). The setter stores the new color without notifying.
     */
    public int getCommentNicknameFontColor() {
        return mCommentNicknameFontColor;
    }

    public void setCommentNicknameFontColor(int mCommentNicknameFontColor) {
        this.mCommentNicknameFontColor = mCommentNicknameFontColor;
    }

    /**
     * 评论内容字体大小
     * */
    @Bindable
    private int mCommentContentFontSize;

    /**
     * Comment content size, color and typeface all start unset: 0, 0 (transparent) and null.
     */
    public int getCommentContentFontSize() {
        return mCommentContentFontSize;
    }

    public void setCommentContentFontSize(int mCommentContentFontSize) {
        this.mCommentContentFontSize = mCommentContentFontSize;
    }
    /**
     * 评论内容字体风格
     * */
    @Bindable
    private Typeface mCommentContentFontStyle;

    public Typeface getCommentContentFontStyle() {
        return mCommentContentFontStyle;
    }

    public void setCommentContentFontStyle(Typeface mCommentContentFontStyle) {
        this.mCommentContentFontStyle = mCommentContentFontStyle;
    }
    /**
     * 评论内容字体颜色
     * */
    @Bindable
    private int mCommentContentFontColor;

    public int getCommentContentFontColor() {
        return mCommentContentFontColor;
    }

    public void setCommentContentFontColor(int mCommentContentFontColor) {
        this.mCommentContentFontColor = mCommentContentFontColor;
    }

    /**
     * 顶部评论行数
     * */
    @Bindable
    private int mTopCommentRowCount = 3;

    /**
     * Starts at 3 and is stored as given, so 0 or negative row counts are not rejected here.
     */
    public int getTopCommentRowCount() {
        return mTopCommentRowCount;
    }

    public void setTopCommentRowCount(int mTopCommentRowCount) {
        this.mTopCommentRowCount = mTopCommentRowCount;
    }
    /**
     * 顶部评论字体风格
     * */
    @Bindable
    private Typeface mTopCommentFontStyle;

    public Typeface getTopCommentFontStyle() {
        return mTopCommentFontStyle;
    }

    public void setTopCommentFontStyle(Typeface mTopCommentFontStyle) {
        this.mTopCommentFontStyle = mTopCommentFontStyle;
    }

    /**
     * 顶部评论字体大小
     * */
    @Bindable
    private int mTopCommentFontSize = 14;

    /**
     * Preset to 14, the same as the dialog size below. Each size is stored separately and can
     * change on its own.
     */
    public int getTopCommentFontSize() {
        return mTopCommentFontSize;
    }

    public void setTopCommentFontSize(int mTopCommentFontSize) {
        this.mTopCommentFontSize = mTopCommentFontSize;
    }

    /**
     * 顶部评论更多弹窗字体风格
     * */
    @Bindable
    private Typeface mTopCommentDialogFontStyle;

    public Typeface getTopCommentDialogFontStyle() {
        return mTopCommentDialogFontStyle;
    }

    public void setTopCommentDialogFontStyle(Typeface mTopCommentDialogFontStyle) {
        this.mTopCommentDialogFontStyle = mTopCommentDialogFontStyle;
    }

    /**
     * 顶部评论更多弹窗字体大小
     * */
    @Bindable
    private int mTopCommentDialogFontSize = 14;

    /**
     * Preset to 14. The getter returns whatever was last stored, with no clamping.
     */
    public int getTopCommentDialogFontSize() {
        return mTopCommentDialogFontSize;
    }

    public void setTopCommentDialogFontSize(int mTopCommentDialogFontSize) {
        this.mTopCommentDialogFontSize = mTopCommentDialogFontSize;
    }

    private int mTopCommentDialogHeight = 400;

    /**
     * 顶部评论标签字体风格
     * */
    @Bindable
    private Typeface mTopCommentTagFontStyle;

    public Typeface getTopCommentTagFontStyle() {
        return mTopCommentTagFontStyle;
    }

    public void setTopCommentTagFontStyle(Typeface mTopCommentTagFontStyle) {
        this.mTopCommentTagFontStyle = mTopCommentTagFontStyle;
    }

    /**
     * 评论标签字体大小
     * */
    @Bindable
    private int mTopCommentTagFontSize = 12;

    /**
     * The tag size starts at 12 and the tag color at opaque white (0xFFFFFFFF).
     */
    public int getTopCommentTagFontSize() {
        return mTopCommentTagFontSize;
    }

    public void setTopCommentTagFontSize(int mTopCommentTagFontSize) {
        this.mTopCommentTagFontSize = mTopCommentTagFontSize;
    }

    /**
     * 评论标签字体颜色
     * */
    @Bindable
    private int mTopCommentTagFontColor = 0xFFFFFFFF;

    public int getTopCommentTagFontColor() {
        return mTopCommentTagFontColor;
    }

    public void setTopCommentTagFontColor(int mTopCommentTagFontColor) {
        this.mTopCommentTagFontColor = mTopCommentTagFontColor;
    }

    /**
     * 拉取的评论数量
     * */
    @Bindable
    private int mPullCommentCount;

    /**
     * Both pull counts start at 0 and are only stored. No relation between this count and
     * mPullHistoryCommentTotalCount is enforced, so a per-pull count larger than the total is
     * kept.
     */
    public int getPullCommentCount() {
        return mPullCommentCount;
    }

    public void setPullCommentCount(int mPullCommentCount) {
        this.mPullCommentCount = mPullCommentCount;
    }

    /**
     * 拉取历史评论的总数量
     * */
    @Bindable
    private int mPullHistoryCommentTotalCount;

    public int getPullHistoryCommentTotalCount() {
        return mPullHistoryCommentTotalCount;
    }

    public void setPullHistoryCommentTotalCount(int mPullHistoryCommentTotalCount) {
        this.mPullHistoryCommentTotalCount = mPullHistoryCommentTotalCount;
    }

    /**
     * 昵称弹窗标题字体风格
     * */
    @Bindable
    private Typeface mNicknameDialogHeadFontStyle = Typeface.DEFAULT_BOLD;

    /**
     * Returns Typeface.DEFAULT_BOLD until changed. Passing null stores null, which removes that
     * default.
     */
    public Typeface getNicknameDialogHeadFontStyle() {
        return mNicknameDialogHeadFontStyle;
    }

    public void setNicknameDialogHeadFontStyle(Typeface mNicknameDialogHeadFontStyle) {
        this.mNicknameDialogHeadFontStyle = mNicknameDialogHeadFontStyle;
    }

    /**
     * 昵称弹窗标题字体大小
     * */
    @Bindable
    private int mNicknameDialogHeadFontSize = 16;

    /**
     * Preset to 16, the largest preset size in this class.
     */
    public int getNicknameDialogHeadFontSize() {
        return mNicknameDialogHeadFontSize;
    }

    public void setNicknameDialogHeadFontSize(int mNicknameDialogHeadFontSize) {
        this.mNicknameDialogHeadFontSize = mNicknameDialogHeadFontSize;
    }

    /**
     * 昵称弹窗编辑框字体风格
     * */
    @Bindable
    private Typeface mNicknameDialogEditTextFontStyle;

    public Typeface getNicknameDialogEditTextFontStyle() {
        return mNicknameDialogEditTextFontStyle;
    }

    public void setNicknameDialogEditTextFontStyle(Typeface mNicknameDialogEditTextFontStyle) {
        this.mNicknameDialogEditTextFontStyle = mNicknameDialogEditTextFontStyle;
    }

    /**
     * 昵称弹窗编辑框字体大小
     * */
    @Bindable
    private int mNicknameDialogEditTextFontSize = 14;

    public int getNicknameDialogEditTextFontSize() {
        return mNicknameDialogEditTextFontSize;
    }

    public void setNicknameDialogEditTextFontSize(int mNicknameDialogEditTextFontSize) {
        this.mNicknameDialogEditTextFontSize = mNicknameDialogEditTextFontSize;
    }

    /**
     * 昵称弹窗按钮背景颜色
     * */
    @Bindable
    private int mNicknameDialogButtonColor = 0xFF3370FF;

    /**
     * The button background is preset to an opaque color, while mNicknameDialogButtonTextFontColor
     * below has no initializer and starts at 0 (transparent).
     */
    public int getNicknameDialogButtonColor() {
        return mNicknameDialogButtonColor;
    }

    public void setNicknameDialogButtonColor(int mNicknameDialogButtonColor) {
        this.mNicknameDialogButtonColor = mNicknameDialogButtonColor;
    }

    /**
     * 昵称弹窗按钮字体风格
     * */
    @Bindable
    private Typeface mNicknameDialogButtonTextFontStyle;

    public Typeface getNicknameDialogButtonTextFontStyle() {
        return mNicknameDialogButtonTextFontStyle;
    }

    public void setNicknameDialogButtonTextFontStyle(Typeface mNicknameDialogButtonTextFontStyle) {
        this.mNicknameDialogButtonTextFontStyle = mNicknameDialogButtonTextFontStyle;
    }

    /**
     * 昵称弹窗按钮字体大小
     * */
    @Bindable
    private int mNicknameDialogButtonTextFontSize = 14;

    public int getNicknameDialogButtonTextFontSize() {
        return mNicknameDialogButtonTextFontSize;
    }

    public void setNicknameDialogButtonTextFontSize(int mNicknameDialogButtonTextFontSize) {
        this.mNicknameDialogButtonTextFontSize = mNicknameDialogButtonTextFontSize;
    }

    /**
     * 昵称弹窗按钮字体颜色
     * */
    @Bindable
    private int mNicknameDialogButtonTextFontColor;

    /**
     * Reads 0 until set, so the button text color is fully transparent in ARGB terms until a
     * caller supplies one.
     */
    public int getNicknameDialogButtonTextFontColor() {
        return mNicknameDialogButtonTextFontColor;
    }

    public void setNicknameDialogButtonTextFontColor(int mNicknameDialogButtonTextFontColor) {
        this.mNicknameDialogButtonTextFontColor = mNicknameDialogButtonTextFontColor;
    }

    /**
     * 菜单TAB字体风格
     * */
    @Bindable
    private Typeface mMenuTabFontStyle;

    public Typeface getMenuTabFontStyle() {
        return mMenuTabFontStyle;
    }

    public void setMenuTabFontStyle(Typeface mMenuTabFontStyle) {
        this.mMenuTabFontStyle = mMenuTabFontStyle;
    }

    /**
     * 菜单TAB字体大小
     * */
    @Bindable
    private int mMenuTabFontSize;

    /**
     * Tab text size starts at 0, like mMenuFontSize, and is stored without validation.
     */
    public int getMenuTabFontSize() {
        return mMenuTabFontSize;
    }

    public void setMenuTabFontSize(int mMenuTabFontSize) {
        this.mMenuTabFontSize = mMenuTabFontSize;
    }

    /**
     * 菜单中流标签颜色
     * */
    @Bindable
    private int mMenuFlowingTagColor;

    /**
     * Color int, 0 until set.
     */
    public int getMenuFlowingTagColor() {
        return mMenuFlowingTagColor;
    }

    public void setMenuFlowingTagColor(int mMenuFlowingTagColor) {
        this.mMenuFlowingTagColor = mMenuFlowingTagColor;
    }

    /**
     * 富文本的padding
     * */
    @Bindable
    private int mRichTextPadding;

    /**
     * Padding int, 0 until set. Negative values are stored as given.
     */
    public int getRichTextPadding() {
        return mRichTextPadding;
    }

    public void setRichTextPadding(int mRichTextPadding) {
        this.mRichTextPadding = mRichTextPadding;
    }

    /**
     * 主播标签字体风格
     * */
    @Bindable
    private Typeface mHostTagFontStyle;

    /**
     * Null until set. Bindable, but the setter does not notify.
     */
    public Typeface getHostTagFontStyle() {
        return mHostTagFontStyle;
    }

    public void setHostTagFontStyle(Typeface mHostTagFontStyle) {
        this.mHostTagFontStyle = mHostTagFontStyle;
    }

    /**
     * 评论间隔文字字体风格
     * */
    @Bindable
    private Typeface mCommentIntervalFontStyle;

    public Typeface getCommentIntervalFontStyle() {
        return mCommentIntervalFontStyle;
    }

    public void setCommentIntervalFontStyle(Typeface mCommentIntervalFontStyle) {
        this.mCommentIntervalFontStyle = mCommentIntervalFontStyle;
    }

    /**
     * 昵称弹窗提示文字字体风格
     * */
    @Bindable
    private Typeface mNicknameDialogHintFontStyle;

    public Typeface getNicknameDialogHintFontStyle() {
        return mNicknameDialogHintFontStyle;
    }

    public void setNicknameDialogHintFontStyle(Typeface mNicknameDialogHintFontStyle) {
        this.mNicknameDialogHintFontStyle = mNicknameDialogHintFontStyle;
    }

    /**
     * 主播标签字体大小
     * */
    @Bindable
    private int mHostTagFontSize = 12;

    /**
     * Host tag size starts at 12 and its color at opaque white, matching the top-comment tag
     * defaults above.
     */
    public int getHostTagFontSize() {
        return mHostTagFontSize;
    }

    public void setHostTagFontSize(int mHostTagFontSize) {
        this.mHostTagFontSize = mHostTagFontSize;
    }

    /**
     * 主播标签字体颜色
     * */
    @Bindable
    private int mHostTagFontColor = 0xFFFFFFFF;

    public int getHostTagFontColor() {
        return mHostTagFontColor;
    }

    public void setHostTagFontColor(int mHostTagFontColor) {
        this.mHostTagFontColor = mHostTagFontColor;
    }

    /**
     * 标签背景色
     * */
    private int mTagBackGroundColor;

    public int getTagBackGroundColor() {
        return mTagBackGroundColor;
    }

    public void setTagBackGroundColor(int mTagBackGroundColor) {
        this.mTagBackGroundColor = mTagBackGroundColor;
    }

    /**
     * 评论间隔文字字体大小
     * */
    @Bindable
    private int mCommentIntervalFontSize;

    /**
     * Interval size 0 until set; no range check.
     */
    public int getCommentIntervalFontSize() {
        return mCommentIntervalFontSize;
    }

    public void setCommentIntervalFontSize(int mCommentIntervalFontSize) {
        this.mCommentIntervalFontSize = mCommentIntervalFontSize;
    }

    /**
     * 昵称弹窗提示文字字体大小
     * */
    @Bindable
    private int mNicknameDialogHintFontSize = 14;

    /**
     * Preset to 14, the same as the edit-text and button sizes of the nickname dialog.
     */
    public int getNicknameDialogHintFontSize() {
        return mNicknameDialogHintFontSize;
    }

    public void setNicknameDialogHintFontSize(int mNicknameDialogHintFontSize) {
        this.mNicknameDialogHintFontSize = mNicknameDialogHintFontSize;
    }

    /**
     * 观看人数字体大小
     * */
    @Bindable
    private int mPeopleCountFontSize;

    /**
     * People-count size starts at 0 and its typeface at null.
     */
    public int getPeopleCountFontSize() {
        return mPeopleCountFontSize;
    }

    public void setPeopleCountFontSize(int mPeopleCountFontSize) {
        this.mPeopleCountFontSize = mPeopleCountFontSize;
    }

    /**
     * 评论间隔text
     * */
    @Bindable
    private String mCommentIntervalTip;

    /**
     * Null until set. Bindable, but the setter does not notify.
     */
    public String getCommentIntervalTip() {
        return mCommentIntervalTip;
    }

    public void setCommentIntervalTip(String mCommentIntervalTip) {
        this.mCommentIntervalTip = mCommentIntervalTip;
    }

    /**
     * 视频宽高比例
     */
    private int mPlayerLayoutMode;

    /**
     * Starts at 0, while mPortraitPlayerLayoutMode starts at 1. The class names no constants for
     * these ints and checks no range, so any int is stored and returned.
     */
    public int getPlayerLayoutMode() {
        return mPlayerLayoutMode;
    }

    public void setPlayerLayoutMode(int playerLayoutMode) {
        mPlayerLayoutMode = playerLayoutMode;
    }

    private int mPortraitPlayerLayoutMode = 1;

    /**
     * Separate from mPlayerLayoutMode. Setting one mode leaves the other at its previous value.
     */
    public int getPortraitPlayerLayoutMode() {
        return mPortraitPlayerLayoutMode;
    }

    public void setPortraitPlayerLayoutMode(int portraitPlayerLayoutMode) {
        mPortraitPlayerLayoutMode = portraitPlayerLayoutMode;
    }

    /**
     * 昵称弹窗提示文字
     * */
    @Bindable
    private String mNicknameDialogHintText;

    /**
     * Null until set; any string, including an empty one, is stored as is.
     */
    public String getNicknameDialogHintText() {
        return mNicknameDialogHintText;
    }

    public void setNicknameDialogHintText(String mNicknameDialogHintText) {
        this.mNicknameDialogHintText = mNicknameDialogHintText;
    }

    /**
     * 主播评论字体背景颜色
     * */
    @Bindable
    private int mHostCommentColor = 0xFFFFD600;

    /**
     * Preset opaque ARGB color (alpha 0xFF). The setter does not notify bound views.
     */
    public int getHostCommentColor() {
        return mHostCommentColor;
    }

    public void setHostCommentColor(int mHostCommentColor) {
        this.mHostCommentColor = mHostCommentColor;
    }

    /**
     * 人数icon
     * */
    @Bindable
    private Drawable mPeopleCountIcon;

    /**
     * Icon drawables from here down start null. Their setters do not notify, so icons set after
     * binding need a rebind to show.
     */
    public Drawable getPeopleCountIcon() {
        return mPeopleCountIcon;
    }

    public void setPeopleCountIcon(Drawable mPeopleCountIcon) {
        this.mPeopleCountIcon = mPeopleCountIcon;
    }

    /**
     * 评论区无数据icon
     * */
    @Bindable
    private Drawable mNoCommentIcon;

    public Drawable getNoCommentIcon() {
        return mNoCommentIcon;
    }

    public void setNoCommentIcon(Drawable mNoCommentIcon) {
        this.mNoCommentIcon = mNoCommentIcon;
    }

    /**
     * 昵称弹窗关闭按钮
     * */
    @Bindable
    private Drawable mNicknameDialogCloseButtonIcon;

    public Drawable getNicknameDialogCloseButtonIcon() {
        return mNicknameDialogCloseButtonIcon;
    }

    public void setNicknameDialogCloseButtonIcon(Drawable mNicknameDialogCloseButtonIcon) {
        this.mNicknameDialogCloseButtonIcon = mNicknameDialogCloseButtonIcon;
    }

    /**
     * 点赞未点击icon
     * */
    @Bindable
    private Drawable mThumbIcon;

    public Drawable getThumbIcon() {
        return mThumbIcon;
    }

    public void setThumbIcon(Drawable mThumbIcon) {
        this.mThumbIcon = mThumbIcon;
    }

    /**
     * 播放器中间播放icon
     * */
    @Bindable
    private Drawable mPlayerPausedCenterIcon;

    /**
     * Center paused icon, kept apart from the pause and start icons below; each has its own field
     * and setter.
     */
    public Drawable getPlayerPausedCenterIcon() {
        return mPlayerPausedCenterIcon;
    }

    public void setPlayerPausedCenterIcon(Drawable mPlayerPausedCenterIcon) {
        this.mPlayerPausedCenterIcon = mPlayerPausedCenterIcon;
    }

    /**
     * 播放器暂停icon
     * */
    @Bindable
    private Drawable mPlayerPauseIcon;

    public Drawable getPlayerPauseIcon() {
        return mPlayerPauseIcon;
    }

    public void setPlayerPauseIcon(Drawable mPlayerPauseIcon) {
        this.mPlayerPauseIcon = mPlayerPauseIcon;
    }

    /**
     * 播放器播放icon
     * */
    @Bindable
    private Drawable mPlayerStartIcon;

    public Drawable getPlayerStartIcon() {
        return mPlayerStartIcon;
    }

    public void setPlayerStartIcon(Drawable mPlayerStartIcon) {
        this.mPlayerStartIcon = mPlayerStartIcon;
    }

    /**
     * 评论点赞icon
     * */
    @Bindable
    private Drawable mCommentThumbedIcon;

    /**
     * Thumbed and not-thumbed icons are separate fields. Setting one leaves the other null until
     * it is set too.
     */
    public Drawable getCommentThumbedIcon() {
        return mCommentThumbedIcon;
    }

    public void setCommentThumbedIcon(Drawable mCommentThumbedIcon) {
        this.mCommentThumbedIcon = mCommentThumbedIcon;
    }

    /**
     * 评论未点赞icon
     * */
    @Bindable
    private Drawable mCommentNotThumbedIcon;

    public Drawable getCommentNotThumbedIcon() {
        return mCommentNotThumbedIcon;
    }

    public void setCommentNotThumbedIcon(Drawable mCommentNotThumbedIcon) {
        this.mCommentNotThumbedIcon = mCommentNotThumbedIcon;
    }

    /**
     * 直播间刷新按钮icon
     * */
    @Bindable
    private Drawable mLiveRefreshIcon;

    public Drawable getLiveRefreshIcon() {
        return mLiveRefreshIcon;
    }

    public void setLiveRefreshIcon(Drawable mLiveRefreshIcon) {
        this.mLiveRefreshIcon = mLiveRefreshIcon;
    }

    /**
     * 放大icon
     * */
    @Bindable
    private Drawable mFullScreenIcon;

    /**
     * The full-screen and small-screen icons are stored separately and both default to null.
     */
    public Drawable getFullScreenIcon() {
        return mFullScreenIcon;
    }

    public void setFullScreenIcon(Drawable mFullScreenIcon) {
        this.mFullScreenIcon = mFullScreenIcon;
    }

    /**
     * 缩小icon
     * */
    @Bindable
    private Drawable mSmallScreenIcon;

    public Drawable getSmallScreenIcon() {
        return mSmallScreenIcon;
    }

    public void setSmallScreenIcon(Drawable mSmallScreenIcon) {
        this.mSmallScreenIcon = mSmallScreenIcon;
    }

    /**
     * 播放时间文字颜色
     * */
    @Bindable
    private int mPlayerTimeColor;

    /**
     * Time text color, 0 (transparent) until set.
     */
    public int getPlayerTimeColor() {
        return mPlayerTimeColor;
    }

    public void setPlayerTimeColor(int mPlayerTimeColor) {
        this.mPlayerTimeColor = mPlayerTimeColor;
    }

    /**
     * 直播详情页状态tip的水平Padding
     * */
    @Bindable
    private int mRoomStatusTextTipHorizontalPadding;

    /**
     * The status tip's horizontal and vertical padding, radius, center offset and font size all
     * start at 0 and are stored without checks.
     */
    public int getRoomStatusTextTipHorizontalPadding() {
        return mRoomStatusTextTipHorizontalPadding;
    }

    public void setRoomStatusTextTipHorizontalPadding(int mRoomStatusTextTipHorizontalPadding) {
        this.mRoomStatusTextTipHorizontalPadding = mRoomStatusTextTipHorizontalPadding;
    }

    /**
     * 直播详情页状态tip的垂直Padding
     * */
    @Bindable
    private int mRoomStatusTextTipVerticalPadding;

    public int getRoomStatusTextTipVerticalPadding() {
        return mRoomStatusTextTipVerticalPadding;
    }

    public void setRoomStatusTextTipVerticalPadding(int mRoomStatusTextTipVerticalPadding) {
        this.mRoomStatusTextTipVerticalPadding = mRoomStatusTextTipVerticalPadding;
    }

    /**
     * 直播详情页状态tip的圆角
     * */
    @Bindable
    private int mRoomStatusTextTipRadius;

    public int getRoomStatusTextTipRadius() {
        return mRoomStatusTextTipRadius;
    }

    public void setRoomStatusTextTipRadius(int mRoomStatusTextTipRadius) {
        this.mRoomStatusTextTipRadius = mRoomStatusTextTipRadius;
    }

    /**
     * 播放器的主题颜色
     * */
    @Bindable
    private int mPlayerThemeColor;
    /**
     * Theme color int, 0 until set. The setter does not notify.
     */
    public int getPlayerThemeColor() {
        return mPlayerThemeColor;
    }

    public void setPlayerThemeColor(int mPlayerThemeColor) {
        this.mPlayerThemeColor = mPlayerThemeColor;
    }

    /**
     * 退出页面的图标
     * */
    @Bindable
    private Drawable mExitRoomIcon;

    /**
     * Exit icon, null until set.
     */
    public Drawable getExitRoomIcon() {
        return mExitRoomIcon;
    }

    public void setExitRoomIcon(Drawable mExitRoomIcon) {
        this.mExitRoomIcon = mExitRoomIcon;
    }

    /**
     * 直播详情页状态tip的中心位置偏移量
     * */
    @Bindable
    private int mRoomStatusTextTipCenterOffset;

    /**
     * An offset may be negative; it is stored as given and starts at 0.
     */
    public int getRoomStatusTextTipCenterOffset() {
        return mRoomStatusTextTipCenterOffset;
    }

    public void setRoomStatusTextTipCenterOffset(int mRoomStatusTextTipCenterOffset) {
        this.mRoomStatusTextTipCenterOffset = mRoomStatusTextTipCenterOffset;
    }

    /**
     * 直播详情页状态tip的字体大小
     * */
    @Bindable
    private int mRoomStatusTextTipFontSize;

    public int getRoomStatusTextTipFontSize() {
        return mRoomStatusTextTipFontSize;
    }

    public void setRoomStatusTextTipFontSize(int mRoomStatusTextTipFontSize) {
        this.mRoomStatusTextTipFontSize = mRoomStatusTextTipFontSize;
    }

    /**
     * 是否将刷新按钮放在右边
     * */
    @Bindable
    private boolean mLiveRefreshButtonAtRight;

    /**
     * The setter comes before its getter, isLiveRefreshButtonAtRight, which sits further down. The
     * field defaults to false.
     */
    public void setLiveRefreshButtonAtRight(boolean mLiveRefreshButtonAtRight) {
        this.mLiveRefreshButtonAtRight = mLiveRefreshButtonAtRight;
    }

    /**
     * 顶部点赞评论更多弹窗关闭按钮icon
     * */
    @Bindable
    private Drawable mTopCommentDialogCloseIcon;

    /**
     * Close icon, null until set.
     */
    public Drawable getTopCommentDialogCloseIcon() {
        return mTopCommentDialogCloseIcon;
    }

    public void setTopCommentDialogCloseIcon(Drawable mTopCommentDialogCloseIcon) {
        this.mTopCommentDialogCloseIcon = mTopCommentDialogCloseIcon;
    }

    /**
     * Getter for mTopCommentDialogHeight, which is declared near the top with a default of 400 and
     * is not bindable.
     */
    public int getTopCommentDialogHeight() {
        return mTopCommentDialogHeight;
    }

    public void setTopCommentDialogHeight(int mTopCommentDialogHeight) {
        this.mTopCommentDialogHeight = mTopCommentDialogHeight;
    }

    /**
     * Getter for mLiveRefreshButtonAtRight. It returns false until
     * setLiveRefreshButtonAtRight(true) is called.
     */
    public boolean isLiveRefreshButtonAtRight() {
        return mLiveRefreshButtonAtRight;
    }

    /**
     * 上评论更多弹窗中置顶评论背景色是否填充
     * */
    private boolean mTopCommentBackGroundHorizontalFill;

    public boolean isTopCommentBackGroundHorizontalFill() {
        return mTopCommentBackGroundHorizontalFill;
    }

    public void setTopCommentBackGroundHorizontalFill(boolean mTopCommentBackGroundHorizontalFill) {
        this.mTopCommentBackGroundHorizontalFill = mTopCommentBackGroundHorizontalFill;
    }

    /**
     * 广告弹窗高度
     * */
    private int mAdDialogHeight;

    /**
     * Ad dialog height, 0 until set; stored as given.
     */
    public int getAdDialogHeight() {
        return mAdDialogHeight;
    }

    public void setAdDialogHeight(int mAdDialogHeight) {
        this.mAdDialogHeight = mAdDialogHeight;
    }

    /**
     * 首页中间广告轮播间隔
     */
    private int mCenterAdRotationInterval;

    /**
     * Rotation interval, 0 until set. No unit or lower bound is enforced here, so 0 or negative
     * values are returned as stored.
     */
    public int getCenterAdRotationInterval() {
        return mCenterAdRotationInterval;
    }

    public void setCenterAdRotationInterval(int mCenterAdRotationInterval) {
        this.mCenterAdRotationInterval = mCenterAdRotationInterval;
    }

    /**
     * 首页中间广告窗口圆角弧度
     */
    private int mCenterAdRadius;

    /**
     * Corner value, 0 until set.
     */
    public int getCenterAdRadius() {
        return mCenterAdRadius;
    }

    public void setCenterAdRadius(int mCenterAdRadius) {
        this.mCenterAdRadius = mCenterAdRadius;
    }

    /**
     * 首页中间广告窗口边框颜色
     */
    @Bindable
    private int mCenterAdStrokeColor;

    /**
     * Bindable, but the setter does not notify. The stroke color stays 0 (transparent) until set.
     */
    public int getCenterAdStrokeColor() {
        return mCenterAdStrokeColor;
    }

    public void setCenterAdStrokeColor(int mCenterAdStrokeColor) {
        this.mCenterAdStrokeColor = mCenterAdStrokeColor;
    }

    /**
     *  评论框hint的icon
     */
    private Drawable mCommentEditViewHintIcon;

    /**
     * Hint icon, null until set.
     */
    public Drawable getCommentEditViewHintIcon() {
        return mCommentEditViewHintIcon;
    }

    public void setCommentEditViewHintIcon(Drawable mCommentEditViewHintIcon) {
        this.mCommentEditViewHintIcon = mCommentEditViewHintIcon;
    }

    /**
     * 首页中间广告窗口宽高比
     */
    @Bindable
    private float mPageCenterAdRatio;

    /**
     * Width-to-height ratio, 0f until set. It is stored without validation, so 0 or negative
     * ratios come back as given.
     */
    public float getPageCenterAdRatio() {
        return mPageCenterAdRatio;
    }

    public void setPageCenterAdRatio(float mPageCenterAdRatio) {
        this.mPageCenterAdRatio = mPageCenterAdRatio;
    }

    /**
     * Starts at 1, not 0. The class gives no named constants for mode values and accepts any int.
     */
    private int mMode = 1;

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * False until setMelon(true). This class only stores it.
     */
    private boolean mIsMelon;

    public boolean isMelon() {
        return mIsMelon;
    }

    public void setMelon(boolean isMelon) {
        this.mIsMelon = isMelon;
    }

    /**
     * 是否自定义韩国样式
     */
    private boolean mIsCustomKr;

    /**
     * The getter starts with a capital I, unlike the is-prefixed getters elsewhere. Callers must
     * use IsCustomKr as spelled, and JavaBeans-style lookup for a customKr property will not match
     * it.
     */
    public boolean IsCustomKr() {
        return mIsCustomKr;
    }

    public void setCustomKr(boolean isCustomKr) {
        this.mIsCustomKr = isCustomKr;
    }

    /**
     * 关闭网络错误页按钮文字
     */
    private String mNetErrorBtn;

    public String getNetErrorBtn() {
        return mNetErrorBtn;
    }

    /**
     * Returns this for chaining. The portrait variant setPorNetErrorBtn returns void.
     */
    public CustomSettings setNetErrorBtn(String netErrorBtn) {
        this.mNetErrorBtn = netErrorBtn;
        return this;
    }

    /**
     * 关闭网络错误页按钮文字
     */
    private String mPorNetErrorBtn;

    /**
     * Shares the doc comment of mNetErrorBtn but has separate storage. Setting one never touches
     * the other, and both start null.
     */
    public String getPorNetErrorBtn() {
        return mPorNetErrorBtn;
    }

    public void setPorNetErrorBtn(String mPorNetErrorBtn) {
        this.mPorNetErrorBtn = mPorNetErrorBtn;
    }

    /**
     * 网络错误提示文字
     */
    private String mNetErrorText;

    public String getNetErrorText() {
        return mNetErrorText;
    }

    /**
     * Fluent like setNetErrorBtn, so calls such as setNetErrorText(a).setNetErrorBtn(b) write both
     * fields on the same singleton.
     */
    public CustomSettings setNetErrorText(String netErrorText) {
        this.mNetErrorText = netErrorText;
        return this;
    }

    /**
     * 无wifi网络按钮文字
     */
    private String mNonWIFIBtn;

    public String getNonWIFIBtn() {
        return mNonWIFIBtn;
    }

    /**
     * Returns this. Null and empty strings are stored unchanged.
     */
    public CustomSettings setNonWIFIBtn(String nonWIFIBtn) {
        this.mNonWIFIBtn = nonWIFIBtn;
        return this;
    }

    /**
     * 无wifi网络提示文字
     */
    private String mNonWIFIText;
    public String getNonWIFIText() {
        return mNonWIFIText;
    }

    /**
     * Returns this. It pairs with setNonWIFIBtn in a chain.
     */
    public CustomSettings setNonWIFIText(String nonWIFIText) {
        this.mNonWIFIText = nonWIFIText;
        return this;
    }

    /**
     * The loading drawables start null. Their sizes start at 20 (mLoadingDrawableSize) and 36
     * (mPorLoadingDrawableSize).
     */
    private Drawable mLoadingDrawable;

    public Drawable getLoadingDrawable() {
        return mLoadingDrawable;
    }

    /**
     * The parameter is named loadingView but holds a Drawable. The setter stores it and returns
     * this, unlike setPorLoadingDrawable, which returns void.
     */
    public CustomSettings setLoadingDrawable(Drawable loadingView) {
        this.mLoadingDrawable = loadingView;
        return this;
    }
    private Drawable mPorLoadingDrawable;

    public Drawable getPorLoadingDrawable() {
        return mPorLoadingDrawable;
    }

    public void setPorLoadingDrawable(Drawable porLoadingDrawable) {
        this.mPorLoadingDrawable = porLoadingDrawable;
    }

    /**
     * Default 20, against 36 for the Por variant. Each size is set independently.
     */
    private int mLoadingDrawableSize = 20;

    public int getLoadingDrawableSize() {
        return mLoadingDrawableSize;
    }

    public void setLoadingDrawableSize(int loadingDrawableSize) {
        this.mLoadingDrawableSize = loadingDrawableSize;
    }
    private int mPorLoadingDrawableSize = 36;

    public int getPorLoadingDrawableSize() {
        return mPorLoadingDrawableSize;
    }

    public void setPorLoadingDrawableSize(int porLoadingDrawableSize) {
        this.mPorLoadingDrawableSize = porLoadingDrawableSize;
    }

    /**
     * Bindable flag, false until set. The setter does not notify.
     */
    @Bindable
    private boolean mSimpleControlBar;

    public boolean isSimpleControlBar() {
        return mSimpleControlBar;
    }

    public void setSimpleControlBar(boolean simpleControlBar) {
        this.mSimpleControlBar = simpleControlBar;
    }

    /**
     * False until set. The setter appears before its getter.
     */
    private boolean mPauseBackGround;

    public void setPauseBackGround(boolean pauseBackGround) {
        mPauseBackGround = pauseBackGround;
    }

    public boolean isPauseBackGround() {
        return mPauseBackGround;
    }

    /**
     * Defaults to true, like the other loop and autoplay flags.
     */
    private boolean mIsPlayBackLoop = true;

    /**
     * The inequality check only skips writing a value that is already stored, so the outcome
     * equals a plain assignment. No listener is notified in either case.
     */
    public void setPlayBackLoop(boolean isPlayBackLoop) {
        if (mIsPlayBackLoop != isPlayBackLoop) {
            mIsPlayBackLoop = isPlayBackLoop;
        }
    }

    public boolean isPlayBackLoop() {
        return mIsPlayBackLoop;
    }

    /**
     * The five account setters below each call notifyPropertyChanged with their own BR id. Bound
     * views update as soon as any of them is called; all five fields start at 0 or null.
     */
    @Bindable
    private int mAccountImageSize;

    public int getAccountImageSize() {
        return mAccountImageSize;
    }

    public void setAccountImageSize(int accountImageSize) {
        this.mAccountImageSize = accountImageSize;
        // Without this call, a layout bound to accountImageSize would keep the old size until it
        // rebinds.
        notifyPropertyChanged(BR.accountImageSize);
    }

    @Bindable
    private int mAccountViewColor;

    public int getAccountViewColor() {
        return mAccountViewColor;
    }

    public void setAccountViewColor(int accountViewColor) {
        this.mAccountViewColor = accountViewColor;
        notifyPropertyChanged(BR.accountViewColor);
    }

    @Bindable
    private int mAccountFontSize;

    public int getAccountFontSize() {
        return mAccountFontSize;
    }

    public void setAccountFontSize(int accountFontSize) {
        this.mAccountFontSize = accountFontSize;
        notifyPropertyChanged(BR.accountFontSize);
    }

    @Bindable
    private int mAccountFontColor;

    /**
     * The setter sits before its getter. It notifies BR.accountFontColor after storing the value.
     */
    public void setAccountFontColor(int color) {
        this.mAccountFontColor = color;
        notifyPropertyChanged(BR.accountFontColor);
    }

    public int getAccountFontColor() {
        return mAccountFontColor;
    }

    @Bindable
    private Typeface mAccountFontType;

    public Typeface getAccountFontType() {
        return mAccountFontType;
    }

    /**
     * Stores the typeface, null included, then notifies BR.accountFontType.
     */
    public void setAccountFontType(Typeface typeface) {
        this.mAccountFontType = typeface;
        notifyPropertyChanged(BR.accountFontType);
    }

    /**
     * Defaults to true.
     */
    private boolean mShowNonWiFiToast = true;

    public boolean isShowNonWiFiToast() {
        return mShowNonWiFiToast;
    }

    public void setShowNonWiFiToast(boolean showNonWiFiToast) {
        this.mShowNonWiFiToast = showNonWiFiToast;
    }

    /**
     * 0 (transparent) until set. The setter does not notify.
     */
    private int mPortraitCommentItemBgColor;

    public int getPortraitCommentItemBgColor() {
        return mPortraitCommentItemBgColor;
    }

    public void setPortraitCommentItemBgColor(int portraitCommentItemBgColor) {
        mPortraitCommentItemBgColor = portraitCommentItemBgColor;
    }

    /**
     * Bindable, but neither this setter nor setTopCommentDialogBgColor notifies. Both colors start
     * at 0.
     */
    @Bindable
    private int mTopCommentDialogFontColor;

    public int getTopCommentDialogFontColor() {
        return mTopCommentDialogFontColor;
    }

    public void setTopCommentDialogFontColor(int topCommentDialogFontColor) {
        mTopCommentDialogFontColor = topCommentDialogFontColor;
    }

    @Bindable
    private int mTopCommentDialogBgColor;

    public int getTopCommentDialogBgColor() {
        return mTopCommentDialogBgColor;
    }

    public void setTopCommentDialogBgColor(int topCommentDialogBgColor) {
        mTopCommentDialogBgColor = topCommentDialogBgColor;
    }

    /**
     * Defaults to true, as do its portrait twin and the playback loop flags.
     */
    private boolean mIsForceShowLoop = true;

    public boolean isForceShowLoop() {
        return mIsForceShowLoop;
    }

    public void setForceShowLoop(boolean isForceShowLoop) {
        this.mIsForceShowLoop = isForceShowLoop;
    }

    /**
     * Portrait twin of mForceShowAutoPlay, with its own storage and a default of true.
     */
    private boolean mPortraitForceShowAutoPlay = true;

    public boolean isPortraitForceShowAutoPlay() {
        return mPortraitForceShowAutoPlay;
    }

    public void setPortraitForceShowAutoPlay(boolean isPortraitForceShowAutoPlay) {
        this.mPortraitForceShowAutoPlay = isPortraitForceShowAutoPlay;
    }

    /**
     * Portrait twin of mPlayBackAutoPlay. It is unaffected by setPlayBackAutoPlay.
     */
    private boolean mPortraitPlayBackAutoPlay = true;

    public boolean isPortraitPlayBackAutoPlay() {
        return mPortraitPlayBackAutoPlay;
    }

    public void setPortraitPlayBackAutoPlay(boolean isPortraitPlayBackAutoPlay) {
        this.mPortraitPlayBackAutoPlay = isPortraitPlayBackAutoPlay;
    }

    /**
     * Portrait twin of mIsForceShowLoop, default true.
     */
    private boolean mIsPortraitForceShowLoop = true;

    public boolean isPortraitForceShowLoop() {
        return mIsPortraitForceShowLoop;
    }

    public void setPortraitForceShowLoop(boolean isPortraitForceShowLoop) {
        this.mIsPortraitForceShowLoop = isPortraitForceShowLoop;
    }

    /**
     * Portrait twin of mIsPlayBackLoop. Its setter assigns directly, without the equality check
     * used by setPlayBackLoop.
     */
    private boolean mIsPortraitPlayBackLoop = true;

    public boolean isPortraitPlayBackLoop() {
        return mIsPortraitPlayBackLoop;
    }

    public void setPortraitPlayBackLoop(boolean isPortraitPlayBackLoop) {
        this.mIsPortraitPlayBackLoop = isPortraitPlayBackLoop;
    }

    /**
     * Icon, null until set.
     */
    private Drawable mShoppingCardIcon;

    public Drawable getShoppingCardIcon() {
        return mShoppingCardIcon;
    }

    public void setShoppingCardIcon(Drawable shoppingCardIcon) {
        this.mShoppingCardIcon = shoppingCardIcon;
    }

    /**
     * Dialog height preset to 460, stored as given with no bounds.
     */
    private int mShoppingCardDialogHeight = 460;

    public int getShoppingCardDialogHeight() {
        return mShoppingCardDialogHeight;
    }

    public void setShoppingCardDialogHeight(int shoppingCardDialogHeight) {
        this.mShoppingCardDialogHeight = shoppingCardDialogHeight;
    }

    /**
     * Opaque white ARGB literal as the dialog background default.
     */
    private int mShoppingCardDialogBackgroundColor = 0xFFFFFFFF;

    public int getShoppingCardDialogBackgroundColor() {
        return mShoppingCardDialogBackgroundColor;
    }

    public void setShoppingCardDialogBackgroundColor(int shoppingCardDialogBackgroundColor) {
        this.mShoppingCardDialogBackgroundColor = shoppingCardDialogBackgroundColor;
    }

    private Typeface mShoppingCardTabFontStyle;

    public Typeface getShoppingCardTabFontStyle() {
        return mShoppingCardTabFontStyle;
    }

    public void setShoppingCardTabFontStyle(Typeface shoppingCardTabFontStyle) {
        this.mShoppingCardTabFontStyle = shoppingCardTabFontStyle;
    }

    private int mShoppingCardTabFontSize;

    public int getShoppingCardTabFontSize() {
        return mShoppingCardTabFontSize;
    }

    public void setShoppingCardTabFontSize(int shoppingCardTabFontSize) {
        this.mShoppingCardTabFontSize = shoppingCardTabFontSize;
    }

    /**
     * Opaque default for the selected tab. The unselected default below, 0x80000000, has alpha
     * byte 0x80 (128 of 255) over black, so it is half transparent.
     */
    private int mShoppingCardTabSelectedFontColor = 0xFF3469FF;

    public int getShoppingCardTabSelectedFontColor() {
        return mShoppingCardTabSelectedFontColor;
    }

    public void setShoppingCardTabSelectedFontColor(int shoppingCardTabSelectedFontColor) {
        this.mShoppingCardTabSelectedFontColor = shoppingCardTabSelectedFontColor;
    }

    private int mShoppingCardTabUnSelectedFontColor = 0x80000000;

    public int getShoppingCardTabUnSelectedFontColor() {
        return mShoppingCardTabUnSelectedFontColor;
    }

    public void setShoppingCardTabUnSelectedFontColor(int shoppingCardTabUnSelectedFontColor) {
        this.mShoppingCardTabUnSelectedFontColor = shoppingCardTabUnSelectedFontColor;
    }

    /**
     * Title typeface null and title size 0 until set. The title color starts opaque black
     * (0xFF000000).
     */
    private Typeface mShoppingCardTitleFontStyle;

    public Typeface getShoppingCardTitleFontStyle() {
        return mShoppingCardTitleFontStyle;
    }

    public void setShoppingCardTitleFontStyle(Typeface shoppingCardTitleFontStyle) {
        this.mShoppingCardTitleFontStyle = shoppingCardTitleFontStyle;
    }

    private int mShoppingCardTitleFontSize;

    public int getShoppingCardTitleFontSize() {
        return mShoppingCardTitleFontSize;
    }

    public void setShoppingCardTitleFontSize(int shoppingCardTitleFontSize) {
        this.mShoppingCardTitleFontSize = shoppingCardTitleFontSize;
    }

    private int mShoppingCardTitleFontColor = 0xFF000000;

    public int getShoppingCardTitleFontColor() {
        return mShoppingCardTitleFontColor;
    }

    public void setShoppingCardTitleFontColor(int shoppingCardTitleFontColor) {
        this.mShoppingCardTitleFontColor = shoppingCardTitleFontColor;
    }

    private Typeface mShoppingCardHighLightFontStyle;

    public Typeface getShoppingCardHighLightFontStyle() {
        return mShoppingCardHighLightFontStyle;
    }

    public void setShoppingCardHighLightFontStyle(Typeface shoppingCardHighLightFontStyle) {
        this.mShoppingCardHighLightFontStyle = shoppingCardHighLightFontStyle;
    }

    /**
     * Highlight size starts at 0 while its color has an opaque preset. The two are set separately.
     */
    private int mShoppingCardHighLightFontSize;

    public int getShoppingCardHighLightFontSize() {
        return mShoppingCardHighLightFontSize;
    }

    public void setShoppingCardHighLightFontSize(int shoppingCardHighLightFontSize) {
        this.mShoppingCardHighLightFontSize = shoppingCardHighLightFontSize;
    }

    private int mShoppingCardHighLightFontColor = 0xFFFF0000;

    public int getShoppingCardHighLightFontColor() {
        return mShoppingCardHighLightFontColor;
    }

    public void setShoppingCardHighLightFontColor(int shoppingCardHighLightFontColor) {
        this.mShoppingCardHighLightFontColor = shoppingCardHighLightFontColor;
    }

    /**
     * Card background color, 0 (transparent) until set.
     */
    private int mShoppingCardBackgroundColor;

    public int getShoppingCardBackgroundColor() {
        return mShoppingCardBackgroundColor;
    }

    public void setShoppingCardBackgroundColor(int shoppingCardBackgroundColor) {
        this.mShoppingCardBackgroundColor = shoppingCardBackgroundColor;
    }

    /**
     * Exit button drawable, null until set.
     */
    private Drawable mFloatWindowExitBtn;

    public Drawable getFloatWindowExitBtn() {
        return mFloatWindowExitBtn;
    }

    public void setFloatWindowExitBtn(Drawable mFloatWindowExitBtn) {
        this.mFloatWindowExitBtn = mFloatWindowExitBtn;
    }

    /**
     * Border width and border color are both ints starting at 0.
     */
    private int mFloatWindowBorderWidth;

    public int getFloatWindowBorderWidth() {
        return mFloatWindowBorderWidth;
    }

    public void setFloatWindowBorderWidth(int floatWindowBorderWidth) {
        this.mFloatWindowBorderWidth = floatWindowBorderWidth;
    }

    private int mFloatWindowBorderColor;

    public int getFloatWindowBorderColor() {
        return mFloatWindowBorderColor;
    }

    public void setFloatWindowBorderColor(int floatWindowBorderColor) {
        this.mFloatWindowBorderColor = floatWindowBorderColor;
    }

    /**
     * Float corner radius, 0f until set.
     */
    private float mFloatWindowCorner;

    public float getFloatWindowCorner() {
        return mFloatWindowCorner;
    }

    public void setFloatWindowCorner(float floatWindowCorner) {
        this.mFloatWindowCorner = floatWindowCorner;
    }
    /**
     * 显示商品下标名次
     */
    private boolean mShowGoodsCount;

    /**
     * False until set.
     */
    public boolean isShowGoodsCount() {
        return mShowGoodsCount;
    }

    public void setShowGoodsCount(boolean showGoodsCount) {
        this.mShowGoodsCount = showGoodsCount;
    }

    /**
     * 打开厂商悬浮窗,默认打开
     */
    private boolean mOpenFloatWindow = true;

    /**
     * True by default, so the window stays enabled unless a caller sets false.
     */
    public boolean isOpenFloatWindow() {
        return mOpenFloatWindow;
    }

    public void setOpenFloatWindow(boolean openFloatWindow) {
        this.mOpenFloatWindow = openFloatWindow;
    }

    /**
     * 点赞列表header置顶
     */
    private boolean mTopCommentDialogTitleAtStart;

    /**
     * False until set.
     */
    public boolean isTopCommentDialogTitleAtStart() {
        return mTopCommentDialogTitleAtStart;
    }

    public void setTopCommentDialogTitleAtStart(boolean topCommentDialogTitleAtStart) {
        this.mTopCommentDialogTitleAtStart = topCommentDialogTitleAtStart;
    }

    /**
     * 商品列表图片圆角
     */
    private int mShopCardItemImageCorner;

    /**
     * Image corner for list items, 0 until set.
     */
    public int getShopCardItemImageCorner() {
        return mShopCardItemImageCorner;
    }

    public void setShopCardItemImageCorner(int corner) {
        this.mShopCardItemImageCorner = corner;
    }

    /**
     * 悬浮塞卡内容圆角
     */
    private int mFloatShopCardCorner = 4;

    /**
     * Content corner starts at 4, and each of the four image corners below starts at 2.
     */
    public int getFloatShopCardCorner() {
        return mFloatShopCardCorner;
    }

    public void setFloatShopCardCorner(int corner) {
        this.mFloatShopCardCorner = corner;
    }

    /**
     * 悬浮塞卡图片左上角圆角
     */
    private int mFloatShopImageTopLeftCorner = 2;

    /**
     * Each single-corner setter writes one field. setFloatShopImageCorner further down writes all
     * four at once.
     */
    public int getFloatShopImageTopLeftCorner() {
        return mFloatShopImageTopLeftCorner;
    }

    public void setFloatShopImageTopLeftCorner(int corner) {
        this.mFloatShopImageTopLeftCorner = corner;
    }

    /**
     * 悬浮塞卡图片右上角圆角
     */
    private int mFloatShopImageTopRightCorner = 2;

    public int getFloatShopImageTopRightCorner() {
        return mFloatShopImageTopRightCorner;
    }

    public void setFloatShopImageTopRightCorner(int corner) {
        this.mFloatShopImageTopRightCorner = corner;
    }

    /**
     * 悬浮塞卡图片左下角圆角
     */
    private int mFloatShopImageBottomLeftCorner = 2;

    public int getFloatShopImageBottomLeftCorner() {
        return mFloatShopImageBottomLeftCorner;
    }

    public void setFloatShopImageBottomLeftCorner(int corner) {
        this.mFloatShopImageBottomLeftCorner = corner;
    }

    /**
     * 悬浮塞卡图片右下角圆角
     */
    private int mFloatShopImageBottomRightCorner = 2;

    public int getFloatShopImageBottomRightCorner() {
        return mFloatShopImageBottomRightCorner;
    }

    public void setFloatShopImageBottomRightCorner(int corner) {
        this.mFloatShopImageBottomRightCorner = corner;
    }

    /**
     * 悬浮塞卡图片圆角
     */
    public void setFloatShopImageCorner(int topLeftCorner, int topRightCorner, int bottomLeftCorner, int bottomRightCorner) {
        // Fields are written in parameter order: top-left, top-right, bottom-left, bottom-right.
        // That is left then right within top then bottom, not clockwise. For example, (8, 8, 0, 0)
        // sets both top fields to 8 and both bottom fields to 0, the same as calling the four
        // single-corner setters.
        this.mFloatShopImageTopLeftCorner = topLeftCorner;
        this.mFloatShopImageTopRightCorner = topRightCorner;
        this.mFloatShopImageBottomLeftCorner = bottomLeftCorner;
        this.mFloatShopImageBottomRightCorner = bottomRightCorner;
    }

    /**
     * 厂商悬浮窗点击缩放动画
     */
    private boolean mFloatWindowScaleAnimation = true;

    /**
     * Defaults to true.
     */
    public boolean isFloatWindowScaleAnimation() {
        return mFloatWindowScaleAnimation;
    }

    public void setFloatWindowScaleAnimation(boolean floatWindowScaleAnimation) {
        this.mFloatWindowScaleAnimation = floatWindowScaleAnimation;
    }
    /**
     * 发表评论栏昵称
     */
    private String mPublicCommentNickName;

    /**
     * Nickname string, null until set; stored as given.
     */
    public String getPublicCommentNickName() {
        return mPublicCommentNickName;
    }

    public void setPublicCommentNickName(String publicCommentNickName) {
        this.mPublicCommentNickName = publicCommentNickName;
    }

    /**
     * 悬浮按钮上的文案
     */
    private String mFloatingShopCardBtnText;

    /**
     * Button text, null until set.
     */
    public String getFloatingShopCardBtnText() {
        return mFloatingShopCardBtnText;
    }

    public void setFloatingShopCardBtnText(String floatingShopCardBtnText) {
        this.mFloatingShopCardBtnText = floatingShopCardBtnText;
    }
    /**
     * 需要显示的所有语言
     */
    private LanguageManager.LANGUAGE[] mLanguageType = {LanguageManager.LANGUAGE.ZH_HANS,LanguageManager.LANGUAGE.EN,LanguageManager.LANGUAGE.JA,LanguageManager.LANGUAGE.ZH_HANT};

    /**
     * Returns the array itself, not a copy. Writing into it changes mLanguageType, but a list
     * already cached in mLanguageArray keeps the old values until setLanguageType clears it.
     */
    public LanguageManager.LANGUAGE[] getLanguageType() {
        return mLanguageType;
    }
    /**
     * Cache of each entry's value from mLanguageType, in the same order. Null means it will be
     * rebuilt on the next getLanguageArray call.
     */
    private List<Integer> mLanguageArray;

    /**
     * Builds the list once and then returns that same list object on each call. A caller that adds
     * to or removes from it changes what getCurLanguageIdx sees.
     */
    public List<Integer> getLanguageArray() {
        if (mLanguageArray == null) {
            mLanguageArray = new ArrayList<>();
            // This guard only skips the loop for an empty array, leaving an empty list. If
            // setLanguageType was given null, the .length access throws NullPointerException.
            if (mLanguageType.length > 0) {
                for (LanguageManager.LANGUAGE type : mLanguageType) {
                    // Adds each enum's value in array order, so list index i matches
                    // mLanguageType[i]. Duplicate enums in the array become duplicate entries.
                    mLanguageArray.add(type.value);
                }
            }
        }
        return mLanguageArray;
    }
    /**
     * Boxes curLanguage to Integer and uses List.indexOf, which compares with equals and returns
     * the first matching position or -1. With the default array, and assuming its four values are
     * distinct, EN's value gives 1 and ZH_HANT's value gives 3.
     */
    public int getCurLanguageIdx(int curLanguage) {
        return getLanguageArray().indexOf(curLanguage);
    }
    /**
     * Stores the array reference as given, then drops the cached list. For example, after
     * setLanguageType({EN, JA}), getCurLanguageIdx with JA's value returns 1, provided the two
     * values differ.
     */
    public void setLanguageType(LanguageManager.LANGUAGE[] mLanguageType) {
        this.mLanguageType = mLanguageType;
        // Without this reset, the old cached list would keep answering getLanguageArray and
        // getCurLanguageIdx after the array changed.
        this.mLanguageArray = null;
    }
}
