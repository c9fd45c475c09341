package com.bytedance.live.sdk.player.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.R;

/**
 * Supplies the text and icon for the room error page, selected by the two error types and fixed at
 * construction.
 */
public class ErrorPageModel extends BaseObservable {

    public enum ErrorType {
        NOT_FOUND,
        ONLY_PC
    }

    @Bindable
    private String mErrorText;
    @Bindable
    private Drawable mErrorIcon;

    /**
     * Both values are read from app resources once; a null error type leaves the text and icon
     * null.
     */
    public ErrorPageModel(Context context, ErrorType errorType) {
        Resources res = context.getResources();
        if (errorType == ErrorType.NOT_FOUND) {
            mErrorText = res.getString(R.string.tvu_room_not_found);
            mErrorIcon = res.getDrawable(R.mipmap.tvu_room_not_found_icon);
        } else if (errorType == ErrorType.ONLY_PC) {
            mErrorText = res.getString(R.string.tvu_room_pc_only);
            mErrorIcon = res.getDrawable(R.mipmap.tvu_only_pc_tip_icon);
        }
    }

    public String getErrorText() {
        return mErrorText;
    }

    public Drawable getErrorIcon() {
        return mErrorIcon;
    }

}
