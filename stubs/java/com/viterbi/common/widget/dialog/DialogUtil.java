package com.viterbi.common.widget.dialog;

import android.content.Context;

/** Stand-in for the maker's dialog helper, written from its callers. */
public class DialogUtil {
    public static void showConfirmRreceiptDialog(Context context, String title, String message,
                                                 ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }
}
