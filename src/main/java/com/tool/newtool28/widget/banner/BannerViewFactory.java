/*
 * Builds each banner page as a fresh center-cropped ImageView for the article at that position,
 * loading its img with Glide and using its title as the content description. The position must be
 * below the list's size, because it indexes the articles directly.
 */
package com.tool.newtool28.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tool.newtool28.entitys.ArticleEntity;

import java.util.List;

/** Makes the banner's pages: one an article, showing its image. */
public class BannerViewFactory {
    private final List<ArticleEntity> articles;

    public BannerViewFactory(List<ArticleEntity> articles) {
        this.articles = articles;
    }

    public View createView(Context context, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(articles.get(position).getTitle());
        Glide.with(context).load(articles.get(position).getImg()).into(imageView);
        return imageView;
    }
}
