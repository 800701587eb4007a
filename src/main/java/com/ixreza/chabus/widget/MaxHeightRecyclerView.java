/*
 * Caps the height by rewriting the height measure spec before the normal RecyclerView measurement
 * runs.
 */
package com.ixreza.chabus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose measured height never exceeds the height given to setMaximumHeight. Until
 * that is called the height is not bounded.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * -1 means no cap; zero or more turns the cap on.
     */
    private int maximumHeight = -1;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaximumHeight(int px) {
        this.maximumHeight = px;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An UNSPECIFIED spec, or one larger than the cap, becomes AT_MOST the cap, and smaller
        // specs are kept. With a cap of 600, UNSPECIFIED becomes AT_MOST 600, while EXACTLY 400
        // stays as it is.
        if (maximumHeight >= 0 && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > maximumHeight)) {
            heightSpec = MeasureSpec.makeMeasureSpec(maximumHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
