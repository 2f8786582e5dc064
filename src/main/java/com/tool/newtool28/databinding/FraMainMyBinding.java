/*
 * Holds the layout's tv_cache text and st_gxh switch, found by id at bind. The five ll_mine_ rows
 * go to the base class, so a single setOnClickListener call wires all five, and the listener tells
 * them apart by view id.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from fra_main_my. */
public final class FraMainMyBinding extends LayoutBinding {
    public final TextView tvCache;
    public final Switch stGxh;

    private FraMainMyBinding(View root) {
        super(root,
                root.findViewById(R.id.ll_mine_clear),
                root.findViewById(R.id.ll_mine_message),
                root.findViewById(R.id.ll_mine_tiaokuan),
                root.findViewById(R.id.ll_mine_yinsi),
                root.findViewById(R.id.ll_mine_about_us));
        tvCache = root.findViewById(R.id.tv_cache);
        stGxh = root.findViewById(R.id.st_gxh);
    }

    public static FraMainMyBinding bind(View root) {
        return new FraMainMyBinding(root);
    }
}
