// Stand-in for the ozcanalasalvar DatePicker's DateUtils: times in milliseconds for the picker's bounds.
package com.ozcanalasalvar.library.utils;

import java.util.Calendar;

public class DateUtils {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** The start of the given day; the month counts from 0, as in Calendar. */
    public static long getTimeMiles(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }
}
