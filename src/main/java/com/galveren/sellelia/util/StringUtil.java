package com.galveren.sellelia.util;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.Date;

/**
 * Text helpers for the list cards.
 */
public class StringUtil {

    /**
     * The time since the date in words, for example "3 hours ago" or "Yesterday". A null date
     * gives "".
     */
    public static String fuzzyDate(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Capitalises each word and turns underscores into spaces, so "power_ups" gives "Power Ups".
     */
    public static String titleCase(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.replace('_', ' ').toCharArray()) {
            builder.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
            startOfWord = Character.isWhitespace(c);
        }
        return builder.toString();
    }
}
