/*
 * Data holder for one shopping card: id, position, title, highlight text and three URLs. Every
 * URL, whether set by the constructor or a setter, passes through handleUrl, so a value without an
 * "http" prefix gets an "https:" scheme. equals compares all seven fields.
 */
package com.bytedance.live.sdk.player.model;

import java.util.Objects;

public class ShoppingCardItemModel {

    private int mId;
    private int mIndex;
    private String mTitle;
    private String mHighLight;
    private String mRedirectUrl;
    private String mRedirectImageUrl;
    private String mIntroduceImageUrl;

    public ShoppingCardItemModel(int id, int index, String title, String highLight, String redirectUrl,
                          String redirectImageUrl, String introduceImageUrl) {
        this.mId = id;
        this.mIndex = index;
        this.mTitle = title;
        this.mHighLight = highLight;
        this.mRedirectUrl = handleUrl(redirectUrl);
        this.mRedirectImageUrl = handleUrl(redirectImageUrl);
        this.mIntroduceImageUrl = handleUrl(introduceImageUrl);
    }


    private String handleUrl(String originUrl) {
        if (originUrl == null) {
            return originUrl;
        }
        if (!originUrl.startsWith("http")) {
            originUrl = "https:" + originUrl;
        }

        return originUrl;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getHighLight() {
        return mHighLight;
    }

    public void setHighLight(String mHighLight) {
        this.mHighLight = mHighLight;
    }

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    /**
     * URL setters apply the same normalization as the constructor, so stored URLs keep one form.
     */
    public void setRedirectUrl(String mRedirectUrl) {
        this.mRedirectUrl = handleUrl(mRedirectUrl);
    }

    public String getRedirectImageUrl() {
        return mRedirectImageUrl;
    }

    public void setRedirectImageUrl(String mRedirectImageUrl) {
        this.mRedirectImageUrl = handleUrl(mRedirectImageUrl);
    }

    public String getIntroduceImageUrl() {
        return mIntroduceImageUrl;
    }

    public void setIntroduceImageUrl(String mIntroduceImageUrl) {
        this.mIntroduceImageUrl = handleUrl(mIntroduceImageUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Exact class match, so an instance of a subclass is never equal to this one.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ShoppingCardItemModel otherModel = (ShoppingCardItemModel) obj;
        // A null string field equals only another null; hashCode is not overridden to match.
        if (otherModel.mId != mId || otherModel.mIndex != mIndex ||
                !Objects.equals(otherModel.mTitle, mTitle) || !Objects.equals(otherModel.mHighLight, mHighLight) ||
                !Objects.equals(otherModel.mRedirectUrl, mRedirectUrl) || !Objects.equals(otherModel.mRedirectImageUrl, mRedirectImageUrl) ||
                !Objects.equals(otherModel.mIntroduceImageUrl, mIntroduceImageUrl)) {
            return false;
        }
        return true;
    }
}
