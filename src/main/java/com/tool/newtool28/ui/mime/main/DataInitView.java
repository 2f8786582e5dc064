/*
 * View callback invoked once initial data setup has finished or was already done.
 */
package com.tool.newtool28.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface DataInitView extends BaseView {
    void onInitDataComplete();
}
