/*
 * Base of the bindings here: a subclass passes its root and the views to wire, and
 * setOnClickListener later gives each of those views the same listener.
 */
package com.tool.newtool28.databinding;

import android.view.View;

/**
 * What the hand-written bindings share, in place of the data-binding base class: the layout's
 * root, and the views that get the screen's click listener.
 */
public abstract class LayoutBinding {
    private final View root;
    private final View[] clickViews;

    protected LayoutBinding(View root, View... clickViews) {
        this.root = root;
        this.clickViews = clickViews;
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // With no views passed, the array is empty and nothing is wired.
        for (View view : clickViews) {
            view.setOnClickListener(onClickListener);
        }
    }
}
