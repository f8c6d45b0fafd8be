package com.galveren.sellelia.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pairs each named pattern with one SimpleDateFormat, built once per constant with the default
 * locale, for parsing and formatting.
 */
public enum DateFormat {
    FULL("yyyy/MM/dd HH:mm:ss z"), // 2009/03/09 15:59:21 EST
    SHORT("yyyy/MM/dd"), // 2009/03/09
    LONG("MMMM dd, yyyy"), // March 09, 2009
    STANDARD("MM/dd/yyyy"), // 03/09/2009
    YEAR("yyyy"), // 2009
    MONTH("MM"), // 03, 12
    DAY("dd"), // 09, 31
    TIME24("HH:mm"), // 15:59
    TIME12("hh:mm a"); // 03:59 PM OR  03:59 AM

    private final SimpleDateFormat mFormat;

    DateFormat(final String format) {
        mFormat = new SimpleDateFormat(format);
    }

    public Date parse(final String dateString) throws ParseException {
        return mFormat.parse(dateString);
    }

    public String format(final Date date) {
        return mFormat.format(date);
    }

    /**
     * Formats first and then reads the text as a number, so this suits only all-digit patterns:
     * MONTH on a March date gives "03", returned as 3.
     */
    public Integer parseInt(final Date date) {
        return Integer.parseInt(format(date));
    }
}
