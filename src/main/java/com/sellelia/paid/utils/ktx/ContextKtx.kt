/*
 * Context and String extension helpers for an Android app: time-of-day greetings, starting
 * activities, resource lookups, reformatting and comparing date strings, reading the current
 * challenge id from shared preferences, driving a shared loading dialog, alert dialogs, logout,
 * button state, a temp image file, EXIF rotation and random strings. Most extensions also have a
 * top-level twin with a @JvmName, so Java code can call them with the receiver as an ordinary
 * argument. The functions keep no state of their own; what they share is the preference store, the
 * LoadingDialog singleton and one fixed temp file path that each getFile call overwrites.
 */
package com.sellelia.paid.utils.ktx

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.facebook.login.LoginManager
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutDialogDefaultBinding
import com.sellelia.paid.ui.activities.login.LoginActivity
import com.sellelia.paid.utils.LoadingDialog
import com.sellelia.paid.utils.SuperConstants
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

/**
 * Holds 36 characters, 10 digits and 26 lowercase letters; getRandomString draws from it
 * uniformly.
 */
private const val ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm"

/**
 * Uses the device-local hour from 0 to 23: hour 14 falls in 12..16 and gives the afternoon text,
 * while every hour from 17 to 23 maps to the evening text.
 */
fun Context.getGreeting(): String {
    val currentTime = Calendar.getInstance()
    val hour = currentTime[Calendar.HOUR_OF_DAY]

    return when (hour) {
        in 0..11 -> getString(R.string.good_morning)
        in 12..16 -> getString(R.string.good_afternoon)
        in 17..20 -> getString(R.string.good_evening)
        in 21..23 -> getString(R.string.good_evening)
        else -> ""
    }
}

@JvmName("getGreetingOf")
fun getGreeting(context: Context) = context.getGreeting()

/**
 * When flags is given it replaces the intent's flags instead of adding to them, and the bundle's
 * extras are copied onto the intent.
 */
fun Context.startActivityWithTransition(
    to: Class<*>,
    bundle: Bundle? = null,
    flags: Int? = null
) {
    val intent = Intent(this, to)
    flags?.let { intent.flags = flags }
    bundle?.let { intent.putExtras(bundle) }
    startActivity(intent)
}

@SuppressLint("PrivateResource")
@ColorInt
fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(@DrawableRes drawable: Int) = ContextCompat.getDrawable(this, drawable)

/**
 * The "Z" pattern gives an RFC 822 offset, and because the formatter uses the default zone, the
 * GMT calendar only supplies the instant: a device at UTC+5:30 returns "+0530".
 */
fun Context.getOffsetOfCurrentTimezone(): String{

    val gmtTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH).time
    val timeZone = SimpleDateFormat("Z").format(gmtTime)
    return timeZone

}

/**
 * Neither locale nor zone is set, so parsing and formatting use the device defaults; a string not
 * matching input makes parse throw ParseException.
 */
fun Context.getDateInDesiredFormat3(
    input: String,
    output: String,
    dateString: String
): String {
    val inputFormat = SimpleDateFormat(input)
    val date = inputFormat.parse(dateString)
    val outputFormat = SimpleDateFormat(output)
    return outputFormat.format(date)
}

/**
 * Reads the string as UTC and renders it in the device zone: "10:00" with input "HH:mm" on a UTC+2
 * device becomes "12:00".
 */
fun String.getDateInDesiredFormatWithUTC(
    input: String,
    output: String,
): String {
    val sdf1 = SimpleDateFormat(input, Locale.ENGLISH)
    sdf1.timeZone = TimeZone.getTimeZone("UTC")
    val date = sdf1.parse(this)
    val sdf2 = SimpleDateFormat(output, Locale.ENGLISH)
    sdf2.timeZone = TimeZone.getDefault() //getting my current time zone
    return sdf2.format(date)
}

/**
 * Both sides use UTC, so only the pattern changes and no zone shift occurs: "10:00" with output
 * "hh:mm a" becomes "10:00 AM".
 */
fun String.getDateInDesiredFormatWithoutAnyChange(
    input: String,
    output: String,
): String {
    val sdf1 = SimpleDateFormat(input, Locale.ENGLISH)
    sdf1.timeZone = TimeZone.getTimeZone("UTC")
    val date = sdf1.parse(this)
    val sdf2 = SimpleDateFormat(output, Locale.ENGLISH)
    sdf2.timeZone = TimeZone.getTimeZone("UTC")
    return sdf2.format(date)
}

@JvmName("getDateInDesiredFormatWithUTCOf")
fun getDateInDesiredFormatWithUTC(date: String, input: String, output: String) =
    date.getDateInDesiredFormatWithUTC(input, output)

@JvmName("getDateInDesiredFormatWithoutAnyChangeOf")
fun getDateInDesiredFormatWithoutAnyChange(date: String, input: String, output: String) =
    date.getDateInDesiredFormatWithoutAnyChange(input, output)

/**
 * Strings that do not match format throw ParseException instead of giving false, and equal dates
 * give false.
 */
fun Context.isDateAfter(dateString1: String, dateString2: String, format: String): Boolean {
    val sdf = SimpleDateFormat(format, Locale.ENGLISH)
    val date1: Date? = sdf.parse(dateString1)
    val date2: Date? = sdf.parse(dateString2)
    return date1?.after(date2) ?: false
}

@JvmName("isDateAfterOf")
fun isDateAfter(context: Context, dateString1: String, dateString2: String, format: String) =
    context.isDateAfter(dateString1, dateString2, format)

/**
 * Returns whole days from date2 to date1, cut toward zero by Long division by 86,400,000 ms: 36
 * hours gives 1, and minus 36 hours gives -1.
 */
fun Context.getDifferenceBetweenDates(dateString1: String, dateString2: String, format: String): Long? {
    val sdf = SimpleDateFormat(format, Locale.ENGLISH)
    val date1: Date? = sdf.parse(dateString1)
    val date2: Date? = sdf.parse(dateString2)
    if (date1 != null && date2 != null) {
        val diff = date1.time - date2.time
        return diff / (24 * 60 * 60 * 1000)
    } else {
        return null
    }
}

/**
 * Mirrors isDateAfter: mismatched strings throw, and equal dates give false.
 */
fun Context.isDateBefore(dateString1: String, dateString2: String, format: String): Boolean {
    val sdf = SimpleDateFormat(format, Locale.ENGLISH)
    val date1: Date? = sdf.parse(dateString1)
    val date2: Date? = sdf.parse(dateString2)
    return date1?.before(date2) ?: false
}

@JvmName("isDateBeforeOf")
fun isDateBefore(context: Context, dateString1: String, dateString2: String, format: String) =
    context.isDateBefore(dateString1, dateString2, format)

/**
 * Parses ISO yyyy-MM-dd text; an empty string throws at dateString[0].
 */
fun getLocalDateFromString(dateString: String): LocalDate {
    var localFormatter = DateTimeFormatter.ISO_LOCAL_DATE;

    // Support dates written with non-ASCII digits by deriving the zero digit from the first character
    if(Character.isDigit(dateString[0])) {
        // Subtracting the digit's numeric value from its code point gives the zero of the same
        // script: ASCII '2' (code 50) minus 2 gives '0' (code 48).
        val zeroCharacter = (dateString[0].minus(Character.getNumericValue(dateString[0])))

        // These checks run only when assertions are enabled for the runtime.
        assert(Character.isDigit(zeroCharacter))
        assert(Character.getNumericValue(zeroCharacter) == 0)

        // DecimalStyle and DateTimeFormatter are immutable, so each with call returns a new
        // object, and localFormatter must be reassigned for the change to take effect.
        val newDecimalStyle = localFormatter.decimalStyle
            .withZeroDigit(zeroCharacter)

        localFormatter = localFormatter.withDecimalStyle(newDecimalStyle)
    }

    return LocalDate.parse(dateString, localFormatter)
}

/**
 * The solo flag picks which preference key holds the accepted challenge id; when the flag is
 * absent its default false selects the squad key.
 */
fun Context.getChallengeId(): String {
    val sharePrefs = getSharedPreference
    return when (sharePrefs.getValueSuper<Boolean>(SuperConstants.ChallengeStartDest.IS_SOLO.value, false)) {
        true -> sharePrefs.getValueSuper<String>(SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value, "")
        false -> sharePrefs.getValueSuper<String>(SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value, "")
    }
}

@JvmName("getChallengeIdOf")
fun getChallengeId(context: Context) = context.getChallengeId()

/**
 * Property form of getChallengeId, given its own getter name for Java callers.
 */
@get:JvmName("challengeIdProperty")
val Context.challengeId: String
    get() = getChallengeId()

/**
 * Exceptions from the loader are printed and swallowed, so a failed dialog does not propagate to
 * the caller.
 */
fun Context.showLoader() {
    try {
        LoadingDialog.getLoader().showLoader(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Needs no Context because it dismisses through the same LoadingDialog singleton that showLoader
 * used.
 */
fun hideLoader() {
    try {
        LoadingDialog.getLoader().dismissLoader()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.loaderManager(showLoader: Boolean) {
    if (showLoader) {
        showLoader()
    } else if (!showLoader) {
        hideLoader()
    }
}

@JvmName("loaderManagerOf")
fun loaderManager(activity: Context, isShowing: Boolean) = activity.loaderManager(isShowing)

/**
 * Walks the ContextWrapper chain, such as a theme wrapper around an activity, until it finds a
 * LifecycleOwner; it stops with null at a non-wrapper or at a wrapper whose base is itself, which
 * prevents an endless loop.
 */
fun Context.lifecycleOwner(): LifecycleOwner? {
    var curContext: Context? = this
    while (curContext != null && curContext !is LifecycleOwner) {
        val baseContext = (curContext as? ContextWrapper)?.baseContext
        curContext = if (baseContext == curContext) null else baseContext
    }
    return if (curContext is LifecycleOwner) {
        curContext
    } else {
        null
    }
}

/**
 * The dialog cannot be dismissed by back or outside taps, so only its buttons close it; the
 * positive button closes it and then reports position_selected and mRequestCode, while the
 * negative button only closes it.
 */
fun Context.showAlertDialog(
    mTitle: String?,
    mMessage: String?,
    mPositiveText: String?,
    mNegativeText: String?,
    dialogClickListener: (position: Int, requestCode: Int) -> Unit,
    position_selected: Int,
    mRequestCode: Int
){
    val alertDialogBuilder = AlertDialog.Builder(this);
    val alertDialogBinding: LayoutDialogDefaultBinding =
        LayoutDialogDefaultBinding.inflate(LayoutInflater.from(this))
    alertDialogBuilder.setView(alertDialogBinding.root)
    alertDialogBuilder.setCancelable(false)
    val alertDialog = alertDialogBuilder.create()
    // Window features must be requested before show() adds content, otherwise Android throws.
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    alertDialog.show()
    // Null or empty title and message fall back to string resources; this runs after show() and
    // still updates the visible dialog through the bound views.
    val message = if (mMessage.isNullOrEmpty()) getString(R.string.error_something_went_wrong) else mMessage
    val title = if (mTitle.isNullOrEmpty()) getString(R.string.text_alert) else mTitle
    alertDialogBinding.tvLabel.text = title
    alertDialogBinding.tvMessage.text = message

    if (!mPositiveText.isNullOrEmpty()) {
        alertDialogBinding.tvPositive.visibilityVisible()
        alertDialogBinding.tvPositive.text = mPositiveText
    } else {
        alertDialogBinding.tvPositive.visibilityGone()
    }

    if (!mNegativeText.isNullOrEmpty()) {
        alertDialogBinding.tvNegative.visibilityVisible()
        alertDialogBinding.tvNegative.text = mNegativeText
    } else {
        alertDialogBinding.tvNegative.visibilityGone()
    }

    alertDialogBinding.tvPositive.setOnClickListener {
        alertDialog.cancel()
        dialogClickListener(position_selected, mRequestCode)
    }

    alertDialogBinding.tvNegative.setOnClickListener {
        alertDialog.cancel()
    }
}

/**
 * Clears every shared preference and ends the Facebook login session, swallowing any error there
 * so navigation still happens.
 */
fun Context.logout(){
    getSharedPreference.edit().clear().apply()

    try {
        LoginManager.getInstance().logOut()
    } catch (e: java.lang.Exception) {
        null
    }

    // CLEAR_TASK with NEW_TASK removes the current back stack, so back cannot return to signed-in
    // screens, and NEW_TASK also allows a non-activity Context to start it.
    startActivity(
        Intent(
            this,
            LoginActivity::class.java
        ).setFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
    )
}

@JvmName("logoutOf")
fun logout(context: Context) = context.logout()

/**
 * Disabled views are dimmed to half opacity, and enabled ones are fully opaque.
 */
fun Context.mangeButtonState(initialisedCheck: Boolean, view: View) {
    view.isEnabled = initialisedCheck
    if (initialisedCheck) {
        view.alpha = 1f
    } else if (!initialisedCheck) {
        view.alpha = 0.5f
    }
}

/**
 * Reuses one fixed file name, deleting any earlier copy and creating an empty file; any exception
 * is logged and yields null.
 */
fun Context.getFile(): File? {

    return try {
        val storageDir = File(this.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        storageDir.mkdirs()
        val image = File(
            storageDir,
            "Image_Tmp.jpg"
        )
        if (image.exists()) {
            image.delete()
        }
        image.createNewFile()
        image
    } catch (e: Exception) {
        Log.e("EXC:", e.toString())
        null
    }
}

@JvmName("getFileOf")
fun getFile(context: Context) = context.getFile()

@get:JvmName("fileProperty")
val Context.file: File?
    get() = getFile()

/**
 * Reads the EXIF orientation of the file at imagePath and rotates to match; any other value,
 * including a missing tag read as normal, returns the input bitmap unchanged.
 */
private fun imageRotation(bitmap: Bitmap, imagePath: String): Bitmap {
    var rotatedBitmap = bitmap
    val ei = ExifInterface(imagePath)
    val orientation: Int = ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
    )

    rotatedBitmap = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(rotatedBitmap, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(rotatedBitmap, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(rotatedBitmap, 270f)
        else -> rotatedBitmap
    }

    return rotatedBitmap
}

/**
 * createBitmap with the rotation matrix returns a new bitmap, and at 90 or 270 degrees the sides
 * swap: 4000x3000 becomes 3000x4000.
 */
private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(
        source, 0, 0, source.width, source.height,
        matrix, false
    )
}

/**
 * Draws 12 characters independently from the 36 allowed, giving 36^12 possible strings.
 */
fun Context.getRandomString(): String {
    val random = Random()
    val sb = StringBuilder(12)
    for (i in 0 until 12)
        sb.append(
            ALLOWED_CHARACTERS[random.nextInt(
                ALLOWED_CHARACTERS.length
            )]
        )
    return sb.toString()
}

@get:JvmName("randomStringProperty")
val Context.randomString: String
    get() = getRandomString()
