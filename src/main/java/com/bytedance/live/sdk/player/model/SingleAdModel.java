/*
 * Bindable state for one advertisement: an image URL shown through data binding and a target link.
 * A click posts an OPEN_BROWSER message carrying the link on the event bus, so nothing happens
 * until setEventBus supplies a bus.
 */
package com.bytedance.live.sdk.player.model;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;

import org.greenrobot.eventbus.EventBus;

public class SingleAdModel extends BaseObservable {

    @Bindable
    private String mImage;  // 广告图片

    private String mUrl;  // 广告跳转链接

    private EventBus mEventBus;

    public SingleAdModel(String image, String url) {
        this.mImage = image;
        this.mUrl = url;
    }

    public void setImage(String image) {
        // Notifies BR.image so bound views reload the picture; setUrl sends no notification
        // because the link is only read on click.
        this.mImage = image;
        notifyPropertyChanged(BR.image);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getImage() {
        return mImage;
    }

    /**
     * Posts nothing when the link is null or empty or no bus is set.
     */
    public void onClickAd(View view) {
        // 跳转 URL
        if (!TextUtils.isEmpty(mUrl) && mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.OPEN_BROWSER, mUrl));
        }
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }
}
