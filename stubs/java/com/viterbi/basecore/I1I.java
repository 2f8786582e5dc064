package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Plain stand-in for an obfuscated call of the maker's core, which is not rebuilt: it does nothing. */
public class I1I {
    public static I1I I丨L() {
        return new I1I();
    }

    public void Ll丨1(Activity activity, ViewGroup container) {
    }
}
