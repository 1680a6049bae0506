package com.veldavio.newwer.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /** Lowercase hex MD5 of the file's bytes, or null when it cannot be read. */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "getFileMD5: " + e.getMessage());
            return null;
        }
    }

    /**
     * Deletes the file at path; for a directory, deletes everything inside it and keeps the
     * directory itself.
     */
    public static void delAllFile(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children == null) {
            file.delete();
            return;
        }
        for (File child : children) {
            delAllFile(child.getPath());
            child.delete();
        }
    }

    public static void makeRootDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Copies the asset at assetPath (a file, or a directory with all it holds) to destPath.
     * For a directory, its entries land directly inside destPath.
     */
    public static void copyFilesFromAssets(Context context, String assetPath, String destPath) {
        try {
            String[] names = context.getAssets().list(assetPath);
            if (names != null && names.length > 0) {
                makeRootDirectory(destPath);
                for (String name : names) {
                    copyFilesFromAssets(context, assetPath.isEmpty() ? name : assetPath + "/" + name,
                            destPath + File.separator + name);
                }
                return;
            }
            try (InputStream in = context.getAssets().open(assetPath);
                 OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "copyFilesFromAssets " + assetPath + ": " + e.getMessage());
        }
    }
}
