/*
 * Holds the main layout's pager and its three radio buttons, looked up by id at bind. No click
 * views are given to the base class, so setOnClickListener here wires nothing, and any listener on
 * the buttons must be set on them directly.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.viewpager2.widget.ViewPager2;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from activity_main. */
public final class ActivityMainBinding extends LayoutBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;

    private ActivityMainBinding(View root) {
        super(root);
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbMy = root.findViewById(R.id.rb_my);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
