/*
 * Wraps the shared title bar. Its back icon is the only click view, and the title text is read and
 * written through tvTitle, which GuessActivity sets to the kind it shows.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import android.widget.TextView;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from layout_title_bar. */
public final class LayoutTitleBarBinding extends LayoutBinding {
    public final TextView tvTitle;

    private LayoutTitleBarBinding(View root) {
        super(root, root.findViewById(R.id.iv_title_back));
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static LayoutTitleBarBinding bind(View root) {
        return new LayoutTitleBarBinding(root);
    }

    public String getTitleStr() {
        return tvTitle.getText().toString();
    }

    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }
}
