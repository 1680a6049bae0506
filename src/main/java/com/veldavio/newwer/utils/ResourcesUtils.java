/*
 * Fetches a drawable through ContextCompat, which chooses the right resource lookup for the
 * running platform version.
 */
package com.veldavio.newwer.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ResourcesUtils {

    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
