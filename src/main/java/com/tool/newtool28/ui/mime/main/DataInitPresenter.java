/*
 * Presenter contract for the main screen's initial data setup, started with a context.
 */
package com.tool.newtool28.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface DataInitPresenter extends BasePresenter {

    void checkInitData(Context context);
}
