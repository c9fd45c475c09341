/*
 * Data-binding model for a ranked hot comment that adds a fixed rank and a bindable like count to
 * the inherited comment fields. When the user thumbs the comment, onThumb flips the inherited
 * mThumbed flag and moves the like count by one. It then posts the new state on the service's
 * event bus and sends it to the server through the inherited mHelper. Both the count and the
 * thumbed state are announced to bound views through notifyPropertyChanged.
 */
package com.bytedance.live.sdk.player.model;

import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SingleHotCommentModel extends SingleCommentModel
{
    @Bindable
    private final int mRank;
    @Bindable
    private int mLikeNum;

    /**
     * Taken from the ServiceApi at construction and may be null, which onThumb checks before
     * posting.
     */
    private EventBus mEventBus;

    public SingleHotCommentModel(String content,
                                 String contentCn,
                                 String contentEn,
                                 String contentJp,
                                 String nickName,
                                 boolean thumbed,
                                 boolean isPresenter,
                                 long msgId,
                                 ServiceApi serviceApi,
                                 int likeNum,
                                 int rank)
    {
        super(content, contentCn, contentEn, contentJp, nickName,
            thumbed, isPresenter, msgId, serviceApi);
        mRank = rank;
        mLikeNum = likeNum;

        mEventBus = serviceApi.getEventBus();
    }

    @Override
    public void onThumb(View view)
    {
        // Nothing changes when the registration check fails, so neither the count nor the flag
        // moves.
        if (!mHelper.checkHasRegistered(view.getContext()))
        {
            return;
        }

        mThumbed = !mThumbed;
        // The count follows the new flag, for example likes 10 and unthumbed becomes thumbed with
        // 11, and a second tap returns it to 10.
        setLikeNum(mLikeNum + (!mThumbed ? -1 : 1));

        if (null != mEventBus)
        {
            // The payload pairs the message id with the new thumbed flag so other listeners on the
            // bus can update the same comment.
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.ON_THUMB_HOT_COMMENT,
                new Pair<>(mMsgId, mThumbed)));
        }

        // The server receives 1 for thumbed and 0 for unthumbed; on failure a toast is shown and
        // the local flag and count keep their toggled values.
        mHelper.likeComment(mMsgId, mThumbed ? 1 : 0, new ServiceApi.ResultCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
            }

            @Override
            public void onFailed(int code, String reason)
            {
                Toast.makeText(view.getContext(), "点赞失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Only the thumbed property is announced here because setLikeNum already announced
        // likeNum.
        notifyPropertyChanged(BR.thumbed);
    }

    public int getRank()
    {
        return mRank;
    }

    public int getLikeNum()
    {
        return mLikeNum;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || getClass() != o.getClass())
        {
            return false;
        }
        SingleHotCommentModel that = (SingleHotCommentModel) o;
        // Message id is not compared, so two comments with the same rank, count, flags, nickname
        // and content are equal.
        return mRank == that.mRank && mLikeNum == that.mLikeNum
            && mIsPresenter == that.mIsPresenter && mThumbed == that.mThumbed
            && mNickname.equals(that.mNickname)
            && mContent.equals(that.mContent);
    }

    @Override
    public int hashCode()
    {
        // The hash uses rank and like count, a subset of the fields compared in equals, so equal
        // objects always hash alike.
        return Objects.hash(mRank, mLikeNum);
    }

    public void setLikeNum(int likeNum)
    {
        mLikeNum = likeNum;
        notifyPropertyChanged(BR.likeNum);
    }
}
