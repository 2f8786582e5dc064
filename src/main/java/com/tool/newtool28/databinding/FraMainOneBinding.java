/*
 * Holds this layout's tab strip and the pager beneath it, found by id at bind. Nothing is passed
 * as a click view, so setOnClickListener on this binding has no effect.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from fra_main_one. */
public final class FraMainOneBinding extends LayoutBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FraMainOneBinding(View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static FraMainOneBinding bind(View root) {
        return new FraMainOneBinding(root);
    }
}
