package com.viterbi.common.baseUi;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Builds the stand-in screens of this package in code: a title, then lines of text. */
final class Page {
    static LinearLayout show(Activity activity, String title, String... lines) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(20);
        page.addView(titleView);
        for (String line : lines) {
            TextView lineView = new TextView(activity);
            lineView.setText(line);
            page.addView(lineView);
        }
        activity.setContentView(page);
        return page;
    }
}
