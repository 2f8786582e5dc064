package com.viterbi.common.base;

/** Stand-in for the maker's presenter marker type, written from its callers; V is the view. */
public interface BasePresenter<V extends BaseView> {
}
