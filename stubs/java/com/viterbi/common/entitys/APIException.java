package com.viterbi.common.entitys;

/** Stand-in for the maker's request error, written from its callers. */
public class APIException extends RuntimeException {
    public APIException(String message) {
        super(message);
    }
}
