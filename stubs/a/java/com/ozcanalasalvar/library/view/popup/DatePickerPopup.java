// Stand-in for the ozcanalasalvar DatePicker's DatePickerPopup: a dialog with the platform's date picker that hands the chosen date to the listener.
package com.ozcanalasalvar.library.view.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerPopup {

    public interface OnDateSelectListener {
        /** The month counts from 0, as in Calendar; date is the chosen day in milliseconds. */
        void onDateSelected(DatePicker dp, long date, int day, int month, int year);
    }

    private final Context mContext;
    private final boolean mDarkMode;
    private final long mStartDate;
    private final long mEndDate;
    private long mCurrentDate;
    private final OnDateSelectListener mListener;

    private DatePickerPopup(Builder builder) {
        mContext = builder.mContext;
        mDarkMode = builder.mDarkMode;
        mStartDate = builder.mStartDate;
        mEndDate = builder.mEndDate;
        mCurrentDate = builder.mCurrentDate;
        mListener = builder.mListener;
    }

    /** Opens on the current date, or on the last one chosen; OK hands the date to the listener. */
    public void show() {
        DatePicker picker = new DatePicker(mContext);
        picker.setMinDate(mStartDate);
        picker.setMaxDate(mEndDate);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mCurrentDate);
        picker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(mContext, mDarkMode ? android.R.style.Theme_Material_Dialog_Alert : android.R.style.Theme_Material_Light_Dialog_Alert)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    mCurrentDate = chosen.getTimeInMillis();
                    if (mListener != null) {
                        mListener.onDateSelected(picker, mCurrentDate, picker.getDayOfMonth(), picker.getMonth(), picker.getYear());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private Context mContext;
        private boolean mDarkMode;
        private long mStartDate;
        private long mEndDate = System.currentTimeMillis();
        private long mCurrentDate = System.currentTimeMillis();
        private OnDateSelectListener mListener;

        public Builder from(Context context) {
            mContext = context;
            return this;
        }

        /** Rows shown around the chosen one in the library's wheel; the platform picker has no such setting, so it is not used. */
        public Builder offset(int offset) {
            return this;
        }

        public Builder darkModeEnabled(boolean enabled) {
            mDarkMode = enabled;
            return this;
        }

        /** The library's wheel layout; the platform picker has no such setting, so it is not used. */
        public Builder pickerMode(int mode) {
            return this;
        }

        /** The library's wheel text size; the platform picker has no such setting, so it is not used. */
        public Builder textSize(int textSize) {
            return this;
        }

        public Builder startDate(long startDate) {
            mStartDate = startDate;
            return this;
        }

        public Builder endDate(long endDate) {
            mEndDate = endDate;
            return this;
        }

        public Builder currentDate(long currentDate) {
            mCurrentDate = currentDate;
            return this;
        }

        public Builder listener(OnDateSelectListener listener) {
            mListener = listener;
            return this;
        }

        public DatePickerPopup build() {
            return new DatePickerPopup(this);
        }
    }
}
