/*
 * Classic pull-to-refresh header whose four status texts can be replaced at runtime. When a
 * refresh finishes, it tells the comment adapter that mSize items were inserted at the top. The
 * caller must supply the adapter and size before the refresh completes.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.live.sdk.player.adapter.PortraitCommentListAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CustomClassicsHeader extends ClassicsHeader
{
    private PortraitCommentListAdapter mAdapter;
    private int mSize;

    public CustomClassicsHeader(Context context,
                                AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setTextFinish(String textFinish)
    {
        // These setters write the text fields inherited from ClassicsHeader and take effect the
        // next time the header switches to that state.
        mTextFinish = textFinish;
    }

    public void setTextRefreshing(String textRefreshing)
    {
        mTextRefreshing = textRefreshing;
    }

    public void setTextRelease(String textRelease)
    {
        mTextRelease = textRelease;
    }

    public void setTextPulling(String textPulling)
    {
        mTextPulling = textPulling;
    }

    @Override
    public int onFinish(RefreshLayout layout,
                        boolean success)
    {
        // The base finish result is kept and returned so the refresh layout still gets the
        // header's timing.
        int result = super.onFinish(layout, success);

        // The notice is skipped when no adapter is set or the size is 0; with size 20, positions 0
        // to 19 are reported as new. The size is not reset, so it is reported again on the next
        // finish unless changed.
        if (null != mAdapter && 0 != mSize)
        {
            mAdapter.notifyItemRangeInserted(0, mSize);
        }
        return result;
    }

    public void setSize(int size)
    {
        mSize = size;
    }

    public void setAdapter(PortraitCommentListAdapter adapter)
    {
        mAdapter = adapter;
    }
}
