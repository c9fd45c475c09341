package com.bytedance.live.sdk.player.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The comment lists' layout manager: a vertical list.
 */
public class RecyclerViewLayoutManager extends LinearLayoutManager {
    /**
     * LinearLayoutManager's default: vertical and not reversed.
     */
    public RecyclerViewLayoutManager(Context context) {
        super(context);
    }
}
