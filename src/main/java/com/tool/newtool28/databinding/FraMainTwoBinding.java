/*
 * Holds the layout's three lists and container5, found by id at bind. The three tv_more_ views go
 * to the base class, so one setOnClickListener call wires all of them, and the listener separates
 * them by id.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from fra_main_two. */
public final class FraMainTwoBinding extends LayoutBinding {
    public final RecyclerView rv01;
    public final RecyclerView rv02;
    public final RecyclerView rv03;
    public final FrameLayout container5;

    private FraMainTwoBinding(View root) {
        super(root,
                root.findViewById(R.id.tv_more_01),
                root.findViewById(R.id.tv_more_02),
                root.findViewById(R.id.tv_more_03));
        rv01 = root.findViewById(R.id.rv01);
        rv02 = root.findViewById(R.id.rv02);
        rv03 = root.findViewById(R.id.rv03);
        container5 = root.findViewById(R.id.container5);
    }

    public static FraMainTwoBinding bind(View root) {
        return new FraMainTwoBinding(root);
    }
}
