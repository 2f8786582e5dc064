/*
 * Holds the guess layout's title bar, image, question and answer texts. The back icon and the
 * answer and next buttons go to the base class, so one setOnClickListener call wires all three,
 * and the listener tells them apart by id.
 */
package com.tool.newtool28.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ning.zuo.yangguang.R;

/** Hand-written in place of the binding that data binding generates from activity_guess. */
public final class ActivityGuessBinding extends LayoutBinding {
    public final LayoutTitleBarBinding include;
    public final ImageView iv;
    public final TextView tvQuestion;
    public final TextView tvAnswer;

    private ActivityGuessBinding(View root) {
        super(root,
                root.findViewById(R.id.iv_title_back),
                root.findViewById(R.id.btn_answer),
                root.findViewById(R.id.btn_next));
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        iv = root.findViewById(R.id.iv);
        tvQuestion = root.findViewById(R.id.tv_question);
        tvAnswer = root.findViewById(R.id.tv_answer);
    }

    public static ActivityGuessBinding bind(View root) {
        return new ActivityGuessBinding(root);
    }
}
