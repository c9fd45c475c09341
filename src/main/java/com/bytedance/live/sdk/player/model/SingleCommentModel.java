/*
 * Bindable model for one chat comment: content in up to four forms, nickname, presenter flag and a
 * like state the user can toggle. onThumb flips the local state at once, announces it on the
 * helper's event bus and sends it to the server through likeComment; on failure it only shows a
 * short toast and the local state stays flipped. A nickname string may pack several language
 * variants separated by '|', picked by index.
 */
package com.bytedance.live.sdk.player.model;

import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;

import org.greenrobot.eventbus.EventBus;

public class SingleCommentModel extends BaseObservable {

    @Bindable
    protected boolean mThumbed;

    @Bindable
    protected final String mContent;

    @Bindable
    protected final String mNickname;

    @Bindable
    protected final boolean mIsPresenter;


    protected final long mMsgId;

    protected final ServiceApi mHelper;

    protected final String mContentCn;
    protected final String mContentEn;
    protected final String mContentJp;


    private EventBus mEventBus;

    public SingleCommentModel(String content, String contentCn, String contentEn, String contentJp,
                              String nickName, boolean thumbed, boolean isPresenter, long msgId, ServiceApi helper) {
        this.mContent = content;
        this.mNickname = nickName;
        this.mThumbed = thumbed;
        this.mIsPresenter = isPresenter;
        this.mMsgId = msgId;
        this.mHelper = helper;
        this.mContentCn = contentCn;
        this.mContentEn = contentEn;
        this.mContentJp = contentJp;

        // The bus is read once from the helper here, so helper must be non-null and a bus set on
        // it later is not picked up.
        mEventBus = mHelper.getEventBus();
    }

    public void onThumb(final View v) {
        // do thumb work
        if (mHelper.checkHasRegistered(v.getContext())) {
            this.mThumbed = !mThumbed;

            if (mEventBus != null) {
                // Payload is a Pair of the message id and the new like state.
                mEventBus.post(new MessageWrapper(MessageWrapper.Code.ON_THUMB_COMMENT, new Pair<>(mMsgId, mThumbed)));
            }

            // Sends 1 for liked and 0 for unliked.
            mHelper.likeComment(mMsgId, mThumbed ? 1 : 0, new ServiceApi.ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("likeComment", "like comment success");
                }

                @Override
                public void onFailed(int resultCode, String message) {
                    Toast.makeText(v.getContext(), "点赞失败", Toast.LENGTH_SHORT).show();
                }
            });

            // Notified right after the request is issued, before its result arrives, so the bound
            // view shows the new state whether or not the server call succeeds.
            notifyPropertyChanged(BR.thumbed);
        }
    }


    public String getContent() {
        return mContent;
    }

    public String getNickname(int language) {
        return getNickname(mNickname, language);
    }

    /**
     * Splits on '|' and picks the entry at the language index, falling back to the first entry.
     * For example, "A|B" with 1 gives "B" and with 5 gives "A", and a name without '|' is returned
     * whole. A negative index throws ArrayIndexOutOfBoundsException.
     */
    public static String getNickname(String nicknames, int language) {
        String[] arr = nicknames.split("\\|");
        String nickName = arr[0];
        if (language < arr.length) {
            nickName = arr[language];
        }

        return nickName;
    }

    public String getNickname() {
        return mNickname;
    }

    public boolean isThumbed() {
        return mThumbed;
    }

    public boolean isPresenter() {
        return mIsPresenter;
    }

    public long getMsgId() {
        return mMsgId;
    }

    /**
     * Updates the state and the bound view without calling the server or posting to the bus,
     * unlike onThumb.
     */
    public void setThumbed(boolean thumbed) {
        mThumbed = thumbed;
        notifyPropertyChanged(BR.thumbed);
    }
}
