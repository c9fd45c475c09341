/*
 * Describes one tab of a shopping card panel: index, type, a floating flag, a display name, and
 * the item models shown in the tab. The name is shortened in the constructor so its width,
 * measured with a default Paint, stays near 60. The four-argument constructor starts with an empty
 * ArrayList that callers fill through getCardModelList, which returns the stored list itself.
 */
package com.bytedance.live.sdk.player.model;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCardTabModel {

    private String mName;
    /**
     * Used only to measure names in handleName. Field initializers run before the constructor
     * body, so it exists when the constructor calls handleName.
     */
    private Paint mPaint = new Paint();
    private int mIndex;
    private int mType;
    private List<ShoppingCardItemModel> mCardModelList;

    private boolean mEnableFloating;

    public ShoppingCardTabModel(int index, int type, boolean enableFloating, String name,
                                List<ShoppingCardItemModel> cardModelList) {
        this.mIndex = index;
        this.mType = type;
        this.mName = handleName(name);
        this.mEnableFloating = enableFloating;
        this.mCardModelList = cardModelList;
    }

    public ShoppingCardTabModel(int index, int type, boolean enableFloating, String name) {
        this(index, type, enableFloating, name, new ArrayList<ShoppingCardItemModel>());
    }


    public String getName() {
        return mName;
    }

    public List<ShoppingCardItemModel> getCardModelList() {
        return mCardModelList;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getType() {
        return mType;
    }

    public boolean isEnableFloating() {
        return mEnableFloating;
    }

    // 名称过长时截断并以 "..." 结尾
    private String handleName(String originName) {
        String newName = originName;
        float mts = mPaint.measureText(newName);
        // While the measured width is over 60, the last character is dropped. Once it fits, one
        // more character is dropped and "..." is appended, so the result can measure slightly over
        // 60. A name that already fits is returned unchanged.
        while (mts > 60) {
            newName = newName.substring(0, newName.length() - 1);
            mts = mPaint.measureText(newName);
            if (mts <= 60) {
                newName = newName.substring(0, newName.length() - 1) + "...";
                break;
            }
        }
        return newName;
    }
}
