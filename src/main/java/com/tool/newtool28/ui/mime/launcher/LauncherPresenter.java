/*
 * Presenter contract for the startup screen; prepareLaunch begins the launch sequence.
 */
package com.tool.newtool28.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void prepareLaunch();
}
