/*
 * Formats the current time through one shared instance; each call builds its own SimpleDateFormat,
 * so callers on different threads share no formatter state.
 */
package com.veldavio.newwer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        return INSTANCE;
    }

    /** The current local time in the given SimpleDateFormat pattern. */
    public String getCurrentDateString(String pattern) {
        // Locale.ENGLISH fixes month and day names; an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }
}
