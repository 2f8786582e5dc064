package com.viterbi.common.base;

/** Stand-in for the maker's view type, written from its callers. */
public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
