package com.viterbi.basecore;

/** Stand-in for the maker's core page keys, written from its callers. */
public enum PageKey {
    ONE, TWO, MY
}
