/*
 * Bindable holder for one rich-text page, created per page by MenuPagerModel and updated in place
 * through setRichText, which notifies only when the text changes and needs a non-null argument.
 */
package com.bytedance.live.sdk.player.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;

public class RichTextModel extends BaseObservable {

    @Bindable private String mRichText;

    public RichTextModel(String text) {
        mRichText = text;
    }

    public String getRichText() {
        return mRichText;
    }

    public void setRichText(String richText) {
        if (!richText.equals(mRichText)) {
            mRichText = richText;
            notifyPropertyChanged(BR.richText);
        }
    }
}
