/*
 * Shows the portrait player's scrolling comment list: a RecyclerView fed by
 * PortraitCommentListAdapter, a pull-to-refresh header for older comments, a pinned-comment view,
 * and a tip that counts new messages arriving while the user is scrolled up. addComments appends
 * new comments and then either follows them to the bottom or grows the tip count; reaching the
 * bottom, or tapping the count, hides the tip and resets the count. Pulling the header posts
 * GET_OLD_COMMENT on the EventBus, so setEventBus must be called before any pull. addOldComments
 * then prepends the results and ends the header animation. Language changes update the UI strings
 * and are forwarded to the adapter and the pinned view.
 */
package com.bytedance.live.sdk.player.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.adapter.PortraitCommentListAdapter;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.bytedance.live.sdk.util.UIUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class PortraitCommentListView extends LinearLayout implements LanguageManager.LanguageManagerListener {
    /**
     * ARGB colors; USER_COLOR also colors the nickname in PortraitPinnedCommentView.
     */
    public static final int HOST_COLOR = 0xFFFFD600;
    public static final int USER_COLOR = 0xFF69DEF6;

    private final PortraitCommentListAdapter mPortraitCommentListAdapter;
    private final CustomClassicsHeader mCustomClassicsHeader;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLinearLayoutManager;
    private final PortraitPinnedCommentView mPinnedCommentView;
    private EventBus mEventBus;
    private final LinearLayout mNewMessageTip;
    private final RefreshLayout mRefreshLayout;
    private final PortraitCommentModel mPortraitCommentModel;
    private final TextView mNewMessageCount;
    /**
     * Number of comments added since the tip was last hidden; showNewMessageTip raises it and
     * hideNewMessageTip sets it back to zero.
     */
    private int mNewMessageCountNum;
    /**
     * Default UI strings, replaced by onLanguageChanged; mMessageCountText is a format pattern
     * that receives mNewMessageCountNum as its %d argument.
     */
    private String mNoMoreCommentContentText = "无更多历史评论";
    private String mGetCommentSuccessfulText = "成功获取评论";
    private String mMessageCountText = "%d条消息";
    /**
     * True until the first non-empty addComments call, which scrolls to the bottom whatever the
     * current scroll position.
     */
    private boolean mIsFirstInit;

    public PortraitCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvu_portrait_comment_list, this);
        mPortraitCommentListAdapter = new PortraitCommentListAdapter(context);
        mCustomClassicsHeader = findViewById(R.id.refresh_header);
        mRecyclerView = findViewById(R.id.comment_recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(context);
        mPinnedCommentView = findViewById(R.id.pinned_comment);
        mNewMessageTip = findViewById(R.id.new_message_tip);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mPortraitCommentModel = new PortraitCommentModel();
        mNewMessageCount = findViewById(R.id.new_message_count);
        mNewMessageCountNum = 0;
        mIsFirstInit = true;

        // The header and the RecyclerView share one adapter instance.
        mCustomClassicsHeader.setAdapter(mPortraitCommentListAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mPortraitCommentListAdapter);
        // Whenever the scroll state changes and the list cannot move further down, the newest
        // comment is in view, so the pending-message tip is dismissed.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    hideNewMessageTip();
                }
            }
        });
        // A pull posts GET_OLD_COMMENT, and the header keeps animating until
        // finishLoadingAnimation runs, which both finish methods call; postEventBus throws if no
        // bus has been set.
        mRefreshLayout.setOnRefreshListener(layout -> postEventBus(MessageWrapper.Code.GET_OLD_COMMENT, null));
        mNewMessageCount.setOnClickListener(view -> scrollToBottom());
    }

    /**
     * Callers below edit the returned list and then notify the adapter of the exact change
     * themselves.
     */
    public List<SingleCommentModel> getCommentList() {
        return mPortraitCommentListAdapter.getCommentModelList();
    }

    /**
     * Replaces the whole list, redraws every row and jumps to the last item.
     */
    public void setCommentList(List<SingleCommentModel> commentList) {
        mPortraitCommentListAdapter.setCommentModelList(commentList);
        mPortraitCommentListAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    /**
     * A missing bus raises a RuntimeException instead of being ignored, so every path that posts
     * needs setEventBus first.
     */
    public void postEventBus(MessageWrapper.Code code, Object object) {
        if (mEventBus == null) {
            throw new RuntimeException("The event bus of PortraitCommentListView is null!");
        }
        mEventBus.post(new MessageWrapper(code, object));
    }

    public PortraitCommentModel getPortraitCommentModel() {
        return mPortraitCommentModel;
    }

    /**
     * A null model hides the pinned view; any other model shows the view and re-renders it.
     */
    public void setPinnedComment(SingleCommentModel commentModel) {
        if (commentModel == null) {
            mPinnedCommentView.setVisibility(GONE);
        } else {
            mPinnedCommentView.setVisibility(VISIBLE);
            mPinnedCommentView.setCommentModel(commentModel);
        }
    }

    /**
     * Walks from the end so that a removal never shifts an index still to be visited, and each
     * removal is reported at its own position. Example: matches at 2 and 5 are removed as 5 and
     * then 2, and both positions are still correct. Every row whose id is in the set is removed,
     * duplicates included.
     */
    public void deleteComments(Set<Long> msgIds) {
        List<SingleCommentModel> commentModelList = getCommentList();
        for (int i = commentModelList.size() - 1; i >= 0; i--) {
            if (msgIds.contains(commentModelList.get(i).getMsgId())) {
                commentModelList.remove(i);
                mPortraitCommentListAdapter.notifyItemRemoved(i);
            }
        }
    }

    /**
     * A null or empty input changes nothing, including mIsFirstInit.
     */
    public void addComments(List<SingleCommentModel> commentModelList) {
        if (commentModelList != null && commentModelList.size() > 0) {
            List<SingleCommentModel> commentModels = getCommentList();
            commentModels.addAll(commentModelList);
            // The new rows start at the old size. Example: 10 existing comments plus 3 new ones
            // give a list of 13 and an insert of 3 at position 10.
            mPortraitCommentListAdapter.notifyItemRangeInserted(
                    commentModels.size() - commentModelList.size(), commentModelList.size());
            if (mIsFirstInit) {
                mIsFirstInit = false;
                scrollToBottom();
            } else if(mLinearLayoutManager.findLastVisibleItemPosition() == mPortraitCommentListAdapter.getItemCount() - commentModelList.size() - 1) {
                scrollToBottom();
            } else {
                // Otherwise the user is reading older rows, so the tip count grows and the list
                // stays where it is.
                showNewMessageTip(commentModelList.size());
            }
        }
    }

    /**
     * A null or empty result ends the header with the no-more-history text and a size of zero.
     */
    public void addOldComments(List<SingleCommentModel> oldComments) {
        if (oldComments == null || oldComments.isEmpty()) {
            finishWithNoOldComment();
        } else {
            // The incoming list is reversed in place and the current comments are appended after
            // it, so the old comments end up ahead of the existing ones; that combined list goes
            // to the adapter, and the header is told how many rows were added before the refresh
            // finishes.
            Collections.reverse(oldComments);
            int nums = oldComments.size();
            oldComments.addAll(mPortraitCommentListAdapter.getCommentModelList());
            mPortraitCommentListAdapter.setCommentModelList(oldComments);
            mCustomClassicsHeader.setSize(nums);
            finishWithOldComment();
        }
    }

    /**
     * Hiding the tip first also resets the pending count, then the list jumps to the last index.
     */
    public void scrollToBottom() {
        hideNewMessageTip();
        mRecyclerView.scrollToPosition(getCommentList().size() - 1);
    }

    public int getCommentCount() {
        return getCommentList().size();
    }

    public void finishLoadingAnimation() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Both finish methods set the header's final text before stopping the refresh animation.
     */
    public void finishWithOldComment() {
        mCustomClassicsHeader.setTextFinish(mGetCommentSuccessfulText);
        finishLoadingAnimation();
    }

    public void finishWithNoOldComment() {
        mCustomClassicsHeader.setSize(0);
        mCustomClassicsHeader.setTextFinish(mNoMoreCommentContentText);
        finishLoadingAnimation();
    }

    /**
     * Floats a 70 by 70 pixel like icon from the clicked view along a random curve inside parent,
     * and removes it when the one-second animation ends. The thumb icon from the settings is used
     * when one is set; otherwise the built-in heart is used.
     */
    public void onClickLike(View view, final ViewGroup parent) {
        final ImageView imageView = new ImageView(view.getContext());
        Drawable drawable = CustomSettings.Holder.mSettings.getThumbIcon();
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageResource(R.mipmap.tvu_def_flowing_heart_icon);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(70, 70);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        parent.addView(imageView, params);
        Path path = new Path();
        Random random = new Random();
        int x = 0;
        int y = 0;
        int[] locationViewInScreen = new int[2];
        int[] locationParentInScreen = new int[2];
        // The parent's window coordinates are subtracted from the view's, so the path starts at
        // the view's position relative to parent, which is the space View.X and View.Y are
        // measured in.
        view.getLocationInWindow(locationViewInScreen);
        parent.getLocationInWindow(locationParentInScreen);
        locationViewInScreen[1] -= locationParentInScreen[1];
        locationViewInScreen[0] -= locationParentInScreen[0];
        path.moveTo(locationViewInScreen[0], locationViewInScreen[1]);
        // y is in 0..49 and x in 0..199. The control point sits y up and sqrt(150² − y²) left, and
        // the end point sits x left and sqrt(350² − x²) up, so they lie 150 and 350 px from the
        // start. Example: y = 0 and x = 0 put the control point 150 px to the left and the end 350
        // px straight up.
        y = random.nextInt(50);
        x = random.nextInt(200);
        path.quadTo((float) (locationViewInScreen[0] - Math.sqrt(150 * 150 - y * y)), locationViewInScreen[1] - y,
                     locationViewInScreen[0] - x, (float) (locationViewInScreen[1] - Math.sqrt(350 * 350 - x * x)));
        // Drives X and Y together from the path's coordinates.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                parent.removeView(imageView);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * The count builds up across calls until the tip is hidden, and the number is formatted in the
     * system locale. Example: 2 and then 3 unseen comments show 5.
     */
    private void showNewMessageTip(int num) {
        mNewMessageCountNum += num;
        mNewMessageCount.setText(String.format(
                Resources.getSystem().getConfiguration().locale,
                mMessageCountText,
                mNewMessageCountNum));
        showNewMessageTipAni(getContext(), mNewMessageTip);
    }

    private void hideNewMessageTip() {
        hideNewMessageTipAni(mNewMessageTip);
        mNewMessageCountNum = 0;
    }

    /**
     * Runs only while the tip is GONE, so repeated calls while it is shown do not restart the
     * entrance. The 200 ms fade-in makes the view visible when it starts and launches a spring on
     * translationY from 28 dp down to 0, so the tip rises into place as it appears.
     */
    public static void showNewMessageTipAni(final Context context, final View newMessageTip) {
        if (newMessageTip.getVisibility() == GONE) {
            final AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(200);

            final SpringAnimation springAnimation = new SpringAnimation(newMessageTip,
                    DynamicAnimation.TRANSLATION_Y, 0);
            springAnimation.getSpring().setStiffness(257.137f);
            springAnimation.getSpring().setDampingRatio(0.592f);
            springAnimation.setStartVelocity(0);
            springAnimation.setStartValue(UIUtil.dip2px(context, 28));

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    newMessageTip.setVisibility(VISIBLE);
                    springAnimation.start();
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            newMessageTip.setAnimation(animation);
            newMessageTip.startAnimation(animation);
        }
    }

    /**
     * Acts only on a VISIBLE tip. A 180 ms fade-out sets the view to GONE at its end, which lets
     * showNewMessageTipAni run again.
     */
    public static void hideNewMessageTipAni(final View newMessageTip) {
        if (newMessageTip.getVisibility() == VISIBLE) {
            final AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(180);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    newMessageTip.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            newMessageTip.setAnimation(animation);
            newMessageTip.startAnimation(animation);
        }
    }

    @Override
    public void onLanguageChanged(final LanguageManager.LANGUAGE language, final int languageIdx, Properties properties) {
        // Each string is read from properties by key. The count text is reformatted at once with
        // the current pending number, so a visible tip switches language without waiting for new
        // comments.
        mNoMoreCommentContentText = properties.getProperty("no_more_historical_comments");
        mGetCommentSuccessfulText = properties.getProperty("get_comment_successful");
        mMessageCountText = properties.getProperty("message_count");
        mNewMessageCount.setText(String.format(
                Resources.getSystem().getConfiguration().locale,
                mMessageCountText,
                mNewMessageCountNum));

        mCustomClassicsHeader.setTextRefreshing(properties.getProperty("getting_comments"));
        mCustomClassicsHeader.setTextRelease(properties.getProperty("release_to_load_more_comments"));
        mCustomClassicsHeader.setTextPulling(properties.getProperty("pull_to_load_more_comments"));
        mPortraitCommentListAdapter.onLanguageChanged(language, languageIdx, properties);
        mPinnedCommentView.onLanguageChanged(language, languageIdx, properties);
    }
}
