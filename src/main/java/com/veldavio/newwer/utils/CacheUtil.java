/*
 * Reports and clears the app's cache. The size walks both cache directories recursively, sums file
 * lengths and formats the total; clearing hands each directory's path to FileUtil.delAllFile.
 */
package com.veldavio.newwer.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null, for example when shared storage is unavailable;
        // getFolderSize counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        // listFiles is null for a plain file, whose length is taken; an empty directory gives an
        // empty array and adds 0.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir != null) {
            // A null directory is skipped so only existing paths reach FileUtil.
            FileUtil.delAllFile(dir.getPath());
        }
    }

    /** 0 to 1023 bytes show as "xB", then KB, MB and GB with two decimals. */
    private static String getFormatSize(long size) {
        String[] units = {"KB", "MB", "GB"};
        if (size < 1024) {
            return size + "B";
        }
        // Example: 1536 bytes divides once to 1.5 with unit 0, giving "1.50KB"; the unit cap stops
        // at GB, so 4 TB reads "4096.00GB".
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.2f%s", value, units[unit]);
    }
}
