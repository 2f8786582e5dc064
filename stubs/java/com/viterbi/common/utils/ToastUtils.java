package com.viterbi.common.utils;

/** Stand-in for the maker's toast helper, handing on to blankj's. */
public class ToastUtils {
    public static void showShort(String text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
