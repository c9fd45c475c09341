/*
 * Swipe-to-refresh wrapper for the comment list. A pull posts a SEARCH_COMMENT message on the
 * event bus set through setEventBus and hides the spinner at once. Nothing is posted until that
 * bus is set. The first RecyclerView child is looked up lazily once layout has run.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.live.sdk.player.wrapper.MessageWrapper;

import org.greenrobot.eventbus.EventBus;

public class CommentListLayout extends SwipeRefreshLayout
{
    private RecyclerView mRecycleView;
    private EventBus mEventBus;

    public CommentListLayout(Context context)
    {
        // Delegates with null attributes so both constructors install the same refresh listener.
        this(context, null);
    }

    public CommentListLayout(Context context,
                             AttributeSet attrs)
    {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                if (null != mEventBus)
                {
                    mEventBus.post(new MessageWrapper(MessageWrapper.Code.SEARCH_COMMENT, null));
                }
                // The spinner is cleared right away rather than after the search finishes, so the
                // pull gives no visible loading state.
                setRefreshing(false);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed,
                            int l,
                            int t,
                            int r,
                            int b)
    {
        super.onLayout(changed, l, t, r, b);
        // The lookup repeats on every layout until a RecyclerView is found, because children may
        // not exist when the constructor runs.
        if (null == mRecycleView)
        {
            getInnerView();
        }
    }

    private void getInnerView()
    {
        if (getChildCount() > 0)
        {
            // Only the first child is checked; any other child type leaves mRecycleView null.
            View view = getChildAt(0);
            if (view instanceof RecyclerView)
            {
                mRecycleView = (RecyclerView)view;
                mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener()
                {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView,
                                                     int newState)
                    {
                        // The listener only forwards to the base class and adds no scroll
                        // behavior.
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });
            }
        }
    }

    public void setEventBus(EventBus eventBus)
    {
        mEventBus = eventBus;
    }
}
