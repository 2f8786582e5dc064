/*
 * Holds the article detail layout's views, looked up once by id when bind is called. The title bar
 * gets its own nested binding, and only the back icon receives the screen's click listener.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from activity_article_detail. */
public final class ActivityArticleDetailBinding extends LayoutBinding {
    public final LayoutTitleBarBinding include;
    public final LinearLayout llContent;
    public final FrameLayout container5;

    private ActivityArticleDetailBinding(View root) {
        super(root, root.findViewById(R.id.iv_title_back));
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        llContent = root.findViewById(R.id.ll_content);
        container5 = root.findViewById(R.id.container5);
    }

    public static ActivityArticleDetailBinding bind(View root) {
        return new ActivityArticleDetailBinding(root);
    }
}
