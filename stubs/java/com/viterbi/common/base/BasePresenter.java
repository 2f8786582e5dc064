package com.viterbi.common.base;

/** Stand-in for the maker's presenter marker type, written from its callers. */
public interface BasePresenter {
}
