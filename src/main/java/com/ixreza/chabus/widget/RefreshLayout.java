/*
 * Subclass of SwipeRefreshLayout that adds no behaviour; its two constructors cover creation from
 * code and from XML.
 */
package com.ixreza.chabus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The screens' refresh spinner layout; the screens switch pull-to-refresh off and drive the
 * spinner through setRefreshing.
 */
public class RefreshLayout extends SwipeRefreshLayout {
    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
