package com.sellelia.paid.utils

import android.app.TimePickerDialog
import android.content.Context

/**
 * The reminder-time picker: a TimePickerDialog that starts at the given hour and minute.
 */
class CustomTimePickerDialog(
    context: Context,
    listener: OnTimeSetListener,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean
) : TimePickerDialog(context, listener, hourOfDay, minute, is24HourView)
