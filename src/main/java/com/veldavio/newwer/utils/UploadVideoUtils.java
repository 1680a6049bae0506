package com.veldavio.newwer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadVideoUtils {

    /** Writes the bitmap as a JPEG into the cache directory and returns that file. */
    public static File saveImage(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("UploadVideoUtils", "saveImage: " + e.getMessage());
        }
        return file;
    }
}
