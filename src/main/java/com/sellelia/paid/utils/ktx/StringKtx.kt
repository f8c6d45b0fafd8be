/*
 * Null-or-empty checks and date reformatting, each as a String extension plus a wrapper whose
 * JvmName gives Java callers a static method.
 */
package com.sellelia.paid.utils.ktx

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

@JvmName("isNullOrEmptyOf")
fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

@SuppressLint("SimpleDateFormat")
fun String.getDateInDesiredFormatWithoutUTC(input: String, output: String): String {
    // Parser and formatter share the default time zone, so clock fields pass through unshifted;
    // unparseable input throws ParseException.
    val parser = SimpleDateFormat(input, Locale.ENGLISH)
    val date = parser.parse(this)
    val fomatter = SimpleDateFormat(output, Locale.ENGLISH)

    return fomatter.format(date)
}

@JvmName("getDateInDesiredFormatWithoutUTCOf")
fun getDateInDesiredFormatWithoutUTC(date: String, input: String, output: String): String =
    date.getDateInDesiredFormatWithoutUTC(input, output)
