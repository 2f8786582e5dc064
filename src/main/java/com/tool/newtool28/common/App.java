/*
 * Starts the application: after the base class's own startup, Utils.init gets this application, so
 * the utility library's helpers have a context to use.
 */
package com.tool.newtool28.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static final String TERMS_URL = "http://resource.example/terms.html";
    public static final String PRIVACY_URL = "http://resource.example/privacy.html";
    public static final String CHANNEL = "official";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
