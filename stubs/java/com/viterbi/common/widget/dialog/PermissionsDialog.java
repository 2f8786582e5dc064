package com.viterbi.common.widget.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the maker's consent dialog, written from its callers: the consent text, links to
 * the terms and the privacy policy, 同意 and 不同意.
 */
public class PermissionsDialog extends AlertDialog {
    public interface Callback {
        void onYes();

        void onNo();

        void onXieyi();

        void onYinsi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        setTitle("用户协议和隐私政策");
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 0);
        TextView terms = text(context, "《用户协议》");
        TextView privacy = text(context, "《隐私政策》");
        terms.setOnClickListener(v -> callback.onXieyi());
        privacy.setOnClickListener(v -> callback.onYinsi());
        content.addView(text(context, "请阅读并同意《用户协议》和《隐私政策》后使用本应用。"));
        content.addView(terms);
        content.addView(privacy);
        setView(content);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> callback.onYes());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> callback.onNo());
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(0, 12, 0, 12);
        return view;
    }
}
