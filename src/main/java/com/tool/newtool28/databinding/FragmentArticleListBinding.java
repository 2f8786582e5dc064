/*
 * Holds the fragment layout's banner, its two lists and its container, found by id at bind. Only
 * tv_more_01 goes to the base class, so setOnClickListener wires that one view; the banner reports
 * its own clicks through its item click listener.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.tool.newtool28.widget.banner.BannerView;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from fragment_article_list. */
public final class FragmentArticleListBinding extends LayoutBinding {
    public final BannerView bannerView;
    public final RecyclerView rv;
    public final RecyclerView rv02;
    public final FrameLayout container;

    private FragmentArticleListBinding(View root) {
        super(root, root.findViewById(R.id.tv_more_01));
        bannerView = root.findViewById(R.id.banner_view);
        rv = root.findViewById(R.id.rv);
        rv02 = root.findViewById(R.id.rv02);
        container = root.findViewById(R.id.container);
    }

    public static FragmentArticleListBinding bind(View root) {
        return new FragmentArticleListBinding(root);
    }
}
