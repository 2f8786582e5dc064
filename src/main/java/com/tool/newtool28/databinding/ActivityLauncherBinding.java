/*
 * Holds the launcher layout's container and masker views, found by id at bind. No views are passed
 * to the base class, so setOnClickListener on this binding does nothing.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import android.widget.FrameLayout;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from activity_launcher. */
public final class ActivityLauncherBinding extends LayoutBinding {
    public final FrameLayout container;
    public final View masker;

    private ActivityLauncherBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }

    public static ActivityLauncherBinding bind(View root) {
        return new ActivityLauncherBinding(root);
    }
}
