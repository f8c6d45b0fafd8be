package com.sellelia.paid.utils.ktx

import android.content.Context
import android.content.SharedPreferences
import com.sellelia.paid.utils.SuperConstants

/** The app's main preference file. */
@get:JvmName("getSharedPreferenceProperty")
val Context.getSharedPreference: SharedPreferences
    get() = getSharedPreferences(SuperConstants.PrefConstants.PREFERENCE_NAME.value, Context.MODE_PRIVATE)

/** The second preference file; logout clears only the main one, so this one outlives it. */
@get:JvmName("getSharedPreference2Property")
val Context.getSharedPreference2: SharedPreferences
    get() = getSharedPreferences(SuperConstants.PrefConstants.PREFERENCE_NAME_2.value, Context.MODE_PRIVATE)

fun Context.getGetSharedPreference(): SharedPreferences = getSharedPreference

@JvmName("getGetSharedPreferenceOf")
fun getGetSharedPreference(context: Context): SharedPreferences = context.getSharedPreference

@JvmName("getGetSharedPreference2Of")
fun getGetSharedPreference2(context: Context): SharedPreferences = context.getSharedPreference2

/**
 * Reads key with the getter that matches the default's type (Boolean, Int, Long, Float, String);
 * the default is returned when the key is absent. A null default reads whatever is stored.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.getValue(key: String, defaultValue: T): T = when (defaultValue) {
    is Boolean -> getBoolean(key, defaultValue)
    is Int -> getInt(key, defaultValue)
    is Long -> getLong(key, defaultValue)
    is Float -> getFloat(key, defaultValue)
    is String -> getString(key, defaultValue) ?: defaultValue
    else -> all[key] ?: defaultValue
} as T

/**
 * Puts value under key with the putter that matches its type; a null value removes the key. The
 * caller applies the edit.
 */
fun SharedPreferences.Editor.putValue(key: String, value: Any?): SharedPreferences.Editor =
    when (value) {
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        null -> remove(key)
        else -> putString(key, value.toString())
    }

/** Stores value under key as Editor.putValue does and applies the edit. */
fun SharedPreferences.putValue(key: String, value: Any?) {
    edit().putValue(key, value).apply()
}

// The other names under which callers read and write preferences.
fun <T> SharedPreferences.get(key: String, defaultValue: T): T = getValue(key, defaultValue)
fun <T> SharedPreferences.getValueSuper(key: String, defaultValue: T): T = getValue(key, defaultValue)
fun <T> SharedPreferences.getPref(key: String, defaultValue: T): T = getValue(key, defaultValue)
fun <T> SharedPreferences.getPreferenceValue(key: String, defaultValue: T): T = getValue(key, defaultValue)
fun SharedPreferences.getBValue(key: String, defaultValue: Boolean): Boolean = getValue(key, defaultValue)
fun <T> SharedPreferences.getGlideData(key: String, defaultValue: T): T = getValue(key, defaultValue)
fun SharedPreferences.set(key: String, value: Any?) = putValue(key, value)
fun SharedPreferences.put(key: String, value: Any?) = putValue(key, value)
fun SharedPreferences.saveData(key: String, value: Any?) = putValue(key, value)
fun SharedPreferences.managePref(key: String, value: Any?) = putValue(key, value)
fun SharedPreferences.saveGlideData(key: String, value: Any?) = putValue(key, value)

/** Reads and writes the main preference file from a Context. */
fun <T> Context.provideData(key: String, defaultValue: T): T = getSharedPreference.getValue(key, defaultValue)
fun Context.putData(key: String, value: Any?) = getSharedPreference.putValue(key, value)
fun Context.set(key: String, value: Any?) = getSharedPreference.putValue(key, value)
fun <T> Context.get(key: String, defaultValue: T): T = getSharedPreference.getValue(key, defaultValue)
