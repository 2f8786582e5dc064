/*
 * View contract for the startup screen, whose toMain leads on to the main screen.
 */
package com.tool.newtool28.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
