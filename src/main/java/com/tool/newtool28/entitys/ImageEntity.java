/*
 * Holds one image's url, read back only through getUrl.
 */
package com.tool.newtool28.entitys;

public class ImageEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
