/*
 * Backs the live comment panel through data binding: theme, font color, hint text, thumb-up icon,
 * new-message counter, pinned comment and localized labels. The constructor and setCommentConfig
 * read the room config JSON. Each setComments call merges deletions, new comments, hot comments
 * and the pinned comment into the two RecyclerView adapters, which must be attached through
 * setCommonAdapter and setHotAdapter before setComments, addOldComments or getItemCount run. The
 * new-comment counter grows as comments arrive and is reset when the list is scrolled to its end
 * or the tip is tapped. onLanguageChanged swaps every label and reselects the per-language hint,
 * then forwards the change to the input listener.
 */
package com.bytedance.live.sdk.player.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CommentLooper;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.adapter.CommentListAdapter;
import com.bytedance.live.sdk.player.adapter.HotCommentListAdapter;
import com.bytedance.live.sdk.player.listener.CommentEditTextListener;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;

import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    @Bindable
    private LanguageManager.LANGUAGE mLanguage = LanguageManager.DEFAULT_LANGUAGE;
    @Bindable
    private boolean mNoHotComment;
    @Bindable
    private boolean mNoComment;
    @Bindable
    private boolean mLightTheme;
    @Bindable
    private int mFontColor;
    @Bindable
    private String mHintText;
    @Bindable
    private final CommentEditTextListener mEditViewListener;
    @Bindable
    private int mNewCommentsCount;
    @Bindable
    private int mEditTextMarginBottom;


    /**
     * Resets the unread counter once the last adapter item is visible. With 20 items, a last
     * visible position of 19 clears it. The cast requires the list to use a LinearLayoutManager.
     */
    @Bindable
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            final int itemCount = recyclerView.getAdapter().getItemCount();
            if (itemCount - 1 == lastVisibleItemPosition) {
                setNewCommentsCount(0);
            }
        }
    };
    @Bindable
    private String mThumbUpUrl;
    private CommentListAdapter mCommonAdapter;
    private HotCommentListAdapter mHotAdapter;
    @Bindable
    private EventBus mEventBus;
    /**
     * The Chinese defaults here and below are shown until the first onLanguageChanged replaces
     * them from the language properties.
     */
    @Bindable
    private String mPinnedContentText = "置顶内容";
    @Bindable
    private SingleCommentModel mTopComment;
    @Bindable
    private String mPinnedText = "置顶";
    @Bindable
    private String mConfirmText = "确认";
    @Bindable
    private String mPleaseEnterNickNameText = "请输入昵称";
    private String mSendCommentNoEnableText = "主持人暂未开启互动聊天";
    private String[] mHintTexts;
    @Bindable
    private int mCurLanguageIdx;
    @Bindable
    private String mNickNameDialogHintText = "请输入你的昵称，开始互动";
    @Bindable
    private String mNoCommentsText = "暂无评论";
    /**
     * Holds a %d placeholder that the bound view fills with the message count.
     */
    @Bindable
    private String mMessageCountText = "%d条消息";

    private boolean mIsSendCommentEnable;
    private final ServiceApi mServiceApi;
    /**
     * Static, so it is shared by every CommentModel instance; it records whether a pinned comment
     * was last reported by any instance.
     */
    private static boolean mTopCommentExist = false;

    /**
     * jData must contain both "CommentConfig" and "Basic", because neither lookup is checked
     * before use. An empty FontColor falls back to white, while an unparseable one makes
     * Color.parseColor throw IllegalArgumentException. A missing theme defaults to "custom", and
     * only "custom" or "light" select the light theme. The hint text is not set here;
     * setCommentConfig sets it.
     */
    public CommentModel(JSONObject jData, ServiceApi serviceApi) {
        mIsSendCommentEnable = jData.optJSONObject("CommentConfig").optInt("IsSendCommentEnable") == 1;
        mServiceApi = serviceApi;
        final JSONObject jBasic = jData.optJSONObject("Basic");
        final String color = jBasic.optString("FontColor");
        mThumbUpUrl = jBasic.optString("ThumbUpUrl");
        mFontColor = Color.parseColor(TextUtils.isEmpty(color) ? "#FFFFFF" : color);
        final String theme = jBasic.optString("ColorThemeIndex", "custom");
        mLightTheme = theme.equals("custom") || theme.equals("light");
        mEditViewListener = new CommentEditTextListener(mServiceApi);
    }

    /**
     * Unlike the constructor, it goes through the setters so bound views refresh. The hint is the
     * "|"-separated InputBoxPrompt when sending is enabled, otherwise the localized disabled
     * message. An empty thumb-up URL is stored when IsThumbUpEnable is not 1.
     */
    public void setCommentConfig(JSONObject jData) {
        final JSONObject jCommentConfig = jData.optJSONObject("CommentConfig");
        mIsSendCommentEnable = jCommentConfig.optInt("IsSendCommentEnable") == 1;
        setHintText(mIsSendCommentEnable ? jCommentConfig.optString("InputBoxPrompt") : mSendCommentNoEnableText);
        final JSONObject jBasic = jData.optJSONObject("Basic");
        final String color = jBasic.optString("FontColor");
        final int isThumbUpEnable = jBasic.optInt("IsThumbUpEnable");
        setThumbUpUrl(isThumbUpEnable == 1 ? jBasic.optString("ThumbUpUrl") : "");
        final String theme = jBasic.optString("ColorThemeIndex", "custom");
        setLightTheme(theme.equals("custom") || theme.equals("light"));
        setFontColor(Color.parseColor(TextUtils.isEmpty(color) ? "#FFFFFF" : color));
    }

    public void setComments(JSONObject jData) {
        // remove comments listed as deleted
        final JSONArray deleteData = jData.optJSONArray("DeleteData");

        // The adapter's own list is edited in place, so each change must be followed by the
        // matching notify call to keep the RecyclerView consistent.
        final List<SingleCommentModel> models = mCommonAdapter.getModels();
        if (deleteData != null && deleteData.length() > 0) {
            try {
                // Walking backwards means a removal shifts only indices already visited. For ids
                // [5,7,9] with DeleteData [7], index 2 does not match and index 1 is removed and
                // notified. The inner break stops at the first matching id. If getLong throws, the
                // removals made so far are kept and the rest of the method still runs.
                for (int idx = models.size() - 1; idx >= 0; idx--) {
                    for (int i = 0; i < deleteData.length(); i++) {
                        if (models.get(idx).getMsgId() == deleteData.getLong(i)) {
                            models.remove(idx);
                            mCommonAdapter.notifyItemRemoved(idx);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // parse comments
        final List<SingleCommentModel> comments = CommentLooper.parseCommonCommentModel(jData.optJSONArray("Data"), mServiceApi);

        if (comments != null && comments.size() > 0) {
            models.addAll(comments);
            // The insert range begins at the old size. With 10 existing and 3 new comments,
            // positions 10 to 12 are reported.
            mCommonAdapter.notifyItemRangeInserted(models.size() - comments.size(), comments.size());
            setNewCommentsCount(mNewCommentsCount + comments.size());
        }
        setNoComment(mCommonAdapter.getItemCount() == 0);
        // parse hot comments
        final List<SingleHotCommentModel> hotComments = CommentLooper.parseHotCommentModel(jData.optJSONArray("HotData"), mServiceApi);
        // A null hot list empties the hot adapter. An empty, non-null list is handled below and
        // reports every old row as removed.
        if (hotComments == null) {
            if (mHotAdapter.getModels().size() > 0) {
                mHotAdapter.getModels().clear();
                mHotAdapter.notifyDataSetChanged();
            }
        } else {
            // keep old models to compare with the new ones
            final List<SingleHotCommentModel> oldModels = mHotAdapter.getModels();

            // replace models
            mHotAdapter.setModels(hotComments);

            // update recycler view
            for (int i = 0; i < oldModels.size() && i < hotComments.size(); i++) {
                if (!oldModels.get(i).equals(hotComments.get(i))) {
                    mHotAdapter.notifyItemChanged(i);
                }
            }
            // Only the length difference is reported as an insert or removal. Going from 3 to 5
            // rows inserts 2 at position 3, and going from 4 to 2 removes 2 starting at position
            // 2.
            if (oldModels.size() < hotComments.size()) {
                mHotAdapter.notifyItemRangeInserted(oldModels.size(), hotComments.size() - oldModels.size());
            } else if (oldModels.size() > hotComments.size()) {
                mHotAdapter.notifyItemRangeRemoved(hotComments.size(), oldModels.size() - hotComments.size());
            }
        }

        setNoHotComment(mHotAdapter.getItemCount() == 0);

        // Parsed last, from the same payload as the lists above.
        parseTopComment(jData);
    }

    /**
     * The parsed page is reversed and placed ahead of the existing rows. Existing [c,d] with
     * parsed [b,a] becomes [a,b,c,d], and positions 0 to 1 are reported as inserted. The unread
     * counter and the no-comment flag are left unchanged.
     */
    public void addOldComments(JSONArray jData) {
        final List<SingleCommentModel> oldComments = CommentLooper.parseCommonCommentModel(jData, mServiceApi);
        if (oldComments == null || oldComments.isEmpty()) {
            return;
        }
        Collections.reverse(oldComments);
        final int count = oldComments.size();
        oldComments.addAll(mCommonAdapter.getModels());
        mCommonAdapter.setModels(oldComments);
        mCommonAdapter.notifyItemRangeInserted(0, count);
    }

    public void expandTopComment(View v) {
        if (mEventBus != null) {
            // The event carries no payload; nothing is posted until setEventBus has been called.
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_EXPENDED_TOP_COMMENT, null));
        }
    }

    /**
     * Spawns a temporary 70x70-pixel heart in the grandparent of the tapped view, using the custom
     * thumb icon when one is configured and the bundled icon otherwise. The view's window
     * coordinates minus the container's give the start point in the container's own space.
     */
    public void onClickLike(View v) {
        ImageView img = new ImageView(v.getContext());
        final Drawable thumbDrawable = CustomSettings.Holder.mSettings.getThumbIcon();
        if (thumbDrawable != null) {
            img.setImageDrawable(thumbDrawable);
        } else {
            img.setImageResource(R.mipmap.tvu_def_flowing_heart_icon);
        }
        final ViewGroup parent = (ViewGroup) v.getParent().getParent();
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(70, 70);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(params);
        linearParams.gravity = Gravity.END | Gravity.BOTTOM;
        parent.addView(img, linearParams);
        ObjectAnimator anim;
        Path path = new Path();
        final Random random = new Random();
        int[] start = new int[2];
        int[] origin = new int[2];
        v.getLocationInWindow(start);
        parent.getLocationInWindow(origin);
        start[1] -= origin[1];
        start[0] -= origin[0];

        path.moveTo(start[0], start[1]);

        // random curve drifting up and to the left
        int controlOffset = random.nextInt(50);
        int endOffset = random.nextInt(200);
        path.quadTo((float) (start[0] - Math.sqrt(22500 - controlOffset * controlOffset)), start[1] - controlOffset,
                start[0] - endOffset, (float) (start[1] - Math.sqrt(122500 - endOffset * endOffset)));


        // Animates X and Y together along the curve for one second; the listener removes the heart
        // when the animation ends so the views do not pile up.
        anim = ObjectAnimator.ofFloat(img, View.X, View.Y, path);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                parent.removeView(img);
            }
        });
        anim.setDuration(1000);
        anim.start();
    }

    public void onClickNewMessageTip(View v) {
        setNewCommentsCount(0);
    }

    /**
     * A null result clears the pinned comment only if the shared flag says one existed, so
     * repeated empty payloads send no notifications. A non-null result is set and notified on
     * every call.
     */
    private void parseTopComment(JSONObject jData) {
        final SingleCommentModel topComment = CommentLooper.parseTopComment(jData, mServiceApi);
        if (topComment == null) {
            if (mTopCommentExist) {
                mTopCommentExist = false;
                setTopComment(null);
            }
        } else {
            mTopCommentExist = true;
            setTopComment(topComment);
        }
    }

    public String getHintText() {
        return mHintText;
    }

    /**
     * The argument must be non-null because it is split. The variant for the current language
     * index is used, falling back to the first. The literal text "null" is shown as empty. The
     * comparison uses the raw variant, so a "null" variant is compared before it is mapped to
     * empty.
     */
    public void setHintText(String hintText) {
        mHintTexts = hintText.split("\\|");
        final String tmpHintText = mCurLanguageIdx < mHintTexts.length ? mHintTexts[mCurLanguageIdx] : mHintTexts[0];
        if (!tmpHintText.equals(mHintText)) {
            mHintText = tmpHintText.equals("null") ? "" : tmpHintText;
            notifyPropertyChanged(BR.hintText);
        }
    }

    public CommentEditTextListener getEditViewListener() {
        return mEditViewListener;
    }

    public int getNewCommentsCount() {
        return mNewCommentsCount;
    }

    /**
     * Notifies only on a real change, so repeated resets to 0 from scrolling cost nothing.
     */
    public void setNewCommentsCount(int newCommentsCount) {
        if (mNewCommentsCount != newCommentsCount) {
            mNewCommentsCount = newCommentsCount;
            notifyPropertyChanged(BR.newCommentsCount);
        }
    }

    public int getFontColor() {
        return mFontColor;
    }

    public void setFontColor(int fontColor) {
        if (fontColor != mFontColor) {
            mFontColor = fontColor;
            notifyPropertyChanged(BR.fontColor);
        }
    }

    public int getEditTextMarginBottom() {
        return mEditTextMarginBottom;
    }

    public void setEditTextMarginBottom(int editTextMarginBottom) {
        this.mEditTextMarginBottom = editTextMarginBottom;
        notifyPropertyChanged(BR.editTextMarginBottom);
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return mScrollListener;
    }

    public String getThumbUpUrl() {
        return mThumbUpUrl;
    }

    /**
     * The argument must be non-null because it is compared with equals; an empty string hides the
     * icon in the config path.
     */
    public void setThumbUpUrl(String thumbUpUrl) {
        if (!thumbUpUrl.equals(mThumbUpUrl)) {
            mThumbUpUrl = thumbUpUrl;
            notifyPropertyChanged(BR.thumbUpUrl);
        }
    }

    public void setCommonAdapter(CommentListAdapter commonAdapter) {
        this.mCommonAdapter = commonAdapter;
    }

    /**
     * Assumes the common adapter has been set.
     */
    public int getItemCount() {
        return mCommonAdapter.getItemCount();
    }

    public boolean isLightTheme() {
        return mLightTheme;
    }

    public void setLightTheme(boolean lightTheme) {
        if (mLightTheme != lightTheme) {
            mLightTheme = lightTheme;
            notifyPropertyChanged(BR.lightTheme);
        }
    }

    public boolean isNoHotComment() {
        return mNoHotComment;
    }

    public void setNoHotComment(boolean noHotComment) {
        if (mNoHotComment != noHotComment) {
            mNoHotComment = noHotComment;
            notifyPropertyChanged(BR.noHotComment);
        }
    }

    public boolean isNoComment() {
        return mNoComment;
    }

    public void setNoComment(boolean noComment) {
        if (mNoComment != noComment) {
            mNoComment = noComment;
            notifyPropertyChanged(BR.noComment);
        }
    }

    public LanguageManager.LANGUAGE getLanguage() {
        return mLanguage;
    }

    public void setLanguage(LanguageManager.LANGUAGE mLanguage) {
        this.mLanguage = mLanguage;
        notifyPropertyChanged(BR.language);
    }

    public void setHotAdapter(HotCommentListAdapter mHotAdapter) {
        this.mHotAdapter = mHotAdapter;
    }

    public CommentListAdapter getCommonAdapter() {
        return mCommonAdapter;
    }

    public HotCommentListAdapter getHotAdapter() {
        return mHotAdapter;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
        notifyPropertyChanged(BR.eventBus);
    }


    public String getPinnedContentText() {
        return mPinnedContentText;
    }

    public void setPinnedContentText(String mPinnedContentText) {
        this.mPinnedContentText = mPinnedContentText;
        notifyPropertyChanged(BR.pinnedContentText);
    }

    public SingleCommentModel getTopComment() {
        return mTopComment;
    }

    public void setTopComment(SingleCommentModel mTopComment) {
        this.mTopComment = mTopComment;
        notifyPropertyChanged(BR.topComment);
    }

    public String getPinnedText() {
        return mPinnedText;
    }

    public void setPinnedText(String mPinnedText) {
        this.mPinnedText = mPinnedText;
        notifyPropertyChanged(BR.pinnedText);
    }

    public String getConfirmText() {
        return mConfirmText;
    }

    public void setConfirmText(String mConfirmText) {
        this.mConfirmText = mConfirmText;
        notifyPropertyChanged(BR.confirmText);
    }

    public String getPleaseEnterNickNameText() {
        return mPleaseEnterNickNameText;
    }

    public void setPleaseEnterNickNameText(String mPleaseEnterNickNameText) {
        this.mPleaseEnterNickNameText = mPleaseEnterNickNameText;
        notifyPropertyChanged(BR.pleaseEnterNickNameText);
    }

    /**
     * Stores the text only; it is read by setCommentConfig and onLanguageChanged and sends no
     * notification itself.
     */
    public void setSendCommentNoEnableText(String mSendCommentNoEnableText) {
        this.mSendCommentNoEnableText = mSendCommentNoEnableText;
    }

    public int getCurLanguageIdx() {
        return mCurLanguageIdx;
    }

    public void setCurLanguageIdx(int mCurLanguageIdx) {
        this.mCurLanguageIdx = mCurLanguageIdx;
        notifyPropertyChanged(BR.curLanguageIdx);
    }

    public String getNickNameDialogHintText() {
        return mNickNameDialogHintText;
    }

    /**
     * Assigns without calling notifyPropertyChanged, unlike the other label setters.
     */
    public void setNickNameDialogHintText(String mNickNameDialogHintText) {
        this.mNickNameDialogHintText = mNickNameDialogHintText;
    }

    public String getNoCommentsText() {
        return mNoCommentsText;
    }

    public void setNoCommentsText(String mNoCommentsText) {
        this.mNoCommentsText = mNoCommentsText;
        notifyPropertyChanged(BR.noCommentsText);
    }

    public String getMessageCountText() {
        return mMessageCountText;
    }

    public void setMessageCountText(String mMessageCountText) {
        this.mMessageCountText = mMessageCountText;
        notifyPropertyChanged(BR.messageCountText);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties prop) {
        setCurLanguageIdx(languageIdx);
        setLanguage(language);
        setPinnedContentText(prop.getProperty("pinned_content"));
        setPinnedText(prop.getProperty("pinned"));
        setConfirmText(prop.getProperty("confirm"));
        setPleaseEnterNickNameText(prop.getProperty("please_enter_nick_name"));
        setSendCommentNoEnableText(prop.getProperty("send_comment_no_enable"));
        setNickNameDialogHintText(prop.getProperty("nick_name_dialog_hint_text"));
        setNoCommentsText(prop.getProperty("no_comments"));
        setMessageCountText(prop.getProperty("message_count"));
        if (!mIsSendCommentEnable) {
            mHintText = mSendCommentNoEnableText;
        } else if (mHintTexts != null) {
            mHintText = mCurLanguageIdx < mHintTexts.length ? mHintTexts[mCurLanguageIdx] : mHintTexts[0];
        }
        notifyPropertyChanged(BR.hintText);
        mEditViewListener.onLanguageChanged(language, languageIdx, prop);
    }
}
