/*
 * Nothing here sets the fields, so they keep 0 and null unless they are filled by reflection, as
 * JSON libraries do.
 */
package com.tool.newtool28.entitys;

/** The data server's answer: a result code, its message and the data. */
public class VtbBaseResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
