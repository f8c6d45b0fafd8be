package com.galveren.sellelia.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds a time of day as an "HH:mm" string and derives the hour, the minute, a 12-hour text and
 * the next calendar moment at that time. The hour and minute readers split the raw string on its
 * colon, so the value must have that shape.
 */
public class Time {

    public static String toString(final Integer hour, final Integer minute) {
        // Zero-pads both parts: 8 and 5 give "08:05".
        return String.format("%02d:%02d", hour, minute);
    }

    public static String toString12(final Integer hour, final Integer minute) {
        return new Time(hour, minute).toString12();
    }

    public static int getHour(String time) {
        return Integer.parseInt(time.split(":")[0]);
    }

    public static int getMinute(String time) {
        return Integer.parseInt(time.split(":")[1]);
    }

    private String mValue;

    public Time(String value) {
        mValue = value;
    }

    public Time(int hour, int minute) {
        mValue = Time.toString(hour, minute);
    }

    public int getHour() {
        return Time.getHour(mValue);
    }

    public int getMinute() {
        return Time.getMinute(mValue);
    }

    /**
     * Parsed with a US locale; returns null instead of throwing when the value does not match
     * HH:mm.
     */
    public Date getDate() {
        Date inDate = null;
        try {
            java.text.DateFormat inTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);
            inDate = inTimeFormat.parse(mValue);
        } catch (ParseException e) {
            // Ignore and use inDate = null
        }
        return inDate;
    }

    /**
     * Builds today at the stored hour and minute with seconds cleared, and moves one day on if
     * that moment has passed. At 09:30, "08:00" gives tomorrow 08:00 while "10:00" gives today
     * 10:00.
     */
    public Calendar getNextCalendar() {
        Date now = new Date();
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(now);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY, getHour());
        calendar.set(Calendar.MINUTE, getMinute());
        calendar.set(Calendar.SECOND, 0);
        if (calendar.before(currentCal)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar;
    }

    /**
     * "15:59" becomes "03:59 PM"; a value that does not parse is returned unchanged.
     */
    public String toString12() {
        final Date inDate = getDate();
        String string = mValue;
        if (inDate != null) {
            final java.text.DateFormat outTimeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            string = outTimeFormat.format(inDate);
        }
        return string;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
