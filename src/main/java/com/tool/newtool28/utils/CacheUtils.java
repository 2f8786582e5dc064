/*
 * Sums the bytes under the internal and external cache folders into a short size text, and deletes
 * everything inside both folders while keeping the folders themselves.
 */
package com.tool.newtool28.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/** The size of the app's cache folders, and clearing what they hold. */
public class CacheUtils {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    public static String getTotalCacheSize(Context context) {
        // Dividing bytes by 1024 makes KB the smallest unit; each loop step divides by 1024 again
        // and moves up one unit, stopping at TB. Example: 3,145,728 bytes is 3072 KB, then 3 MB,
        // shown as 3MB.
        double size = (sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir())) / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(size) + UNITS[unit];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles gives null for a plain file, which then counts as its own length.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File folder) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied first, because File.delete removes a folder only when it is
            // empty.
            deleteContents(child);
            child.delete();
        }
    }
}
