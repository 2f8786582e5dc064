/*
 * Holds the article list layout's title bar, as a nested binding, and its list, both found by id
 * in the constructor. The back icon is the one view given the click listener.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from activity_article_list. */
public final class ActivityArticleListBinding extends LayoutBinding {
    public final LayoutTitleBarBinding include;
    public final RecyclerView rv;

    private ActivityArticleListBinding(View root) {
        super(root, root.findViewById(R.id.iv_title_back));
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        rv = root.findViewById(R.id.rv);
    }

    public static ActivityArticleListBinding bind(View root) {
        return new ActivityArticleListBinding(root);
    }
}
