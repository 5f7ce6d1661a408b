/*
 * Attaches a centre snap helper once, in the constructor that every other constructor reaches.
 * getPos asks that helper which child it would snap to right now and maps that view back to its
 * adapter position.
 */
package com.velmelix.igallery.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.scroll.CenterSnapHelper;

/**
 * A RecyclerView that snaps the item nearest its centre into the middle; getPos() is the adapter
 * position of that item, or -1 when there is none.
 */
public class SnappyRecyclerView extends RecyclerView {
    private final CenterSnapHelper snapHelper = new CenterSnapHelper();

    public SnappyRecyclerView(Context context) {
        this(context, null);
    }

    public SnappyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    public int getPos() {
        LayoutManager layoutManager = getLayoutManager();
        // With no layout manager yet, as before setLayoutManager, there is nothing to snap to.
        if (layoutManager == null) {
            return -1;
        }
        View view = snapHelper.findSnapView(layoutManager);
        // getChildAdapterPosition can itself return -1, RecyclerView.NO_POSITION, for a child
        // whose item is being removed.
        return view == null ? -1 : getChildAdapterPosition(view);
    }
}
