/*
 * Shows a single page made by the factory and, once startAutoPlay runs, moves on every 3 seconds,
 * wrapping to page 0 after the last. setViewFactory must come before setDataList, because showing
 * page 0 asks the factory for it, and positions index both the factory's list and dataList.
 */
package com.tool.newtool28.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page at a time, made by its factory, and moves on to the next page by itself once
 * auto-play starts. A click reports the position of the page shown.
 */
public class BannerView extends FrameLayout {
    private static final long AUTO_PLAY_DELAY_MS = 3000;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private BannerViewFactory viewFactory;
    private List<?> dataList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private int current;
    /**
     * Each run shows the next page and posts itself again, so play goes on until
     * onDetachedFromWindow removes it. Example: with 3 pages and current at 2, (2 + 1) % 3 gives
     * 0.
     */
    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % dataList.size());
            postDelayed(this, AUTO_PLAY_DELAY_MS);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (itemClickListener != null && !dataList.isEmpty()) {
                itemClickListener.onItemClick(current);
            }
        });
    }

    public void setViewFactory(BannerViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
        // An empty list just clears the banner, because page 0 is then past the end.
        showPage(0);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void startAutoPlay() {
        // Removing first keeps repeated calls from posting a second runner, which would make the
        // banner step twice per delay.
        removeCallbacks(showNext);
        if (!dataList.isEmpty()) {
            postDelayed(showNext, AUTO_PLAY_DELAY_MS);
        }
    }

    private void showPage(int position) {
        current = position;
        removeAllViews();
        if (position < dataList.size()) {
            addView(viewFactory.createView(getContext(), position));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
