package com.sellelia.paid.utils.ktx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun Bitmap.toByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 100 has no effect.
    this.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}

fun ByteArray.toBitmap() = BitmapFactory.decodeByteArray(this, 0, this.size)

val Int.px: Int
    get() {
        // The result is truncated. For example, 16.px at density 2.75 gives 44.
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

val Date.requiredFormat: String
    get() {
        val format = "yyyy-MM-dd"
        // Locale.ENGLISH keeps the output in ASCII digits whatever the device locale is.
        return SimpleDateFormat(format, Locale.ENGLISH).format(this)
    }

val Date.nextDateInRequiredFormat: String
    get() {
        val cal = Calendar.getInstance()
        cal.time = this
        // Calendar rolls over, so the last day of a month advances to the 1st of the next month,
        // and the year changes as needed.
        cal.add(Calendar.DATE, 1)
        val date = cal.time
        val format = "yyyy-MM-dd"
        return SimpleDateFormat(format, Locale.ENGLISH).format(date)
    }

fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Chip.setFont(fontId: Int) {
    typeface = ResourcesCompat.getFont(context, fontId)
}

fun String.isDate(): Boolean {
    // Only the shape is checked: any four-digit year, month 01–12, and day 01–31 regardless of
    // month.
    val pattern = "\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])"
    return matches(pattern.toRegex())
}


/**
 * Extension to convert [String] to [okhttp3.RequestBody]
 */
fun String.toRequestBody(): RequestBody {
    return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), this)
}

/**
 * Extension to convert [Int] to [okhttp3.RequestBody]
 */
fun Int.toRequestBody(): RequestBody {
    return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), toString())
}

/**
 * Extension to convert [ByteArray] to [okhttp3.RequestBody]
 */
fun ByteArray.toRequestBody(): RequestBody {
    // Always labelled image/jpeg, whatever the bytes contain.
    return RequestBody.create("image/jpeg".toMediaTypeOrNull(), this)
}


val Date.hourOfDay: Int
    get() {
        // Uses the device's default time zone.
        val cal = Calendar.getInstance()
        cal.time = this
        return cal.get(Calendar.HOUR_OF_DAY)
    }

// Minute of the hour, rounded down to the quarter hour
val Date.min: Int
    get() {
        val cal = Calendar.getInstance()
        cal.time = this
        val minute: Int = cal.get(Calendar.MINUTE)
        // Rounds down to the quarter hour. For example, minute 44 gives floor(44 / 15.0) = 2, so 2
        // * 15 = 30.
        return (15 * floor(minute / 15.0)).toInt()
    }

//--------------------------------------------------------------------------------
//-- Get Bitmap Resized in 840        --------------------------------------------
//--------------------------------------------------------------------------------
fun getResizedBitmap(bm: Bitmap): Bitmap {
    val width = bm.width
    val height = bm.height
    // The same factor is used on both axes, so the aspect ratio is kept and only the width is
    // pinned to 840. A 1680x1000 bitmap scales by 0.5 to 840x500, and a width under 840 is scaled
    // up.
    val scaleWidth = 840.0 / width
    // CREATE A MATRIX FOR THE MANIPULATION
    val matrix = Matrix()
    // RESIZE THE BIT MAP
    matrix.postScale(scaleWidth.toFloat(), scaleWidth.toFloat())

    // "RECREATE" THE NEW BITMAP
    val resizedBitmap = Bitmap.createBitmap(
        bm, 0, 0, width, height, matrix, false
    )
    return resizedBitmap
}

private const val tag = "FileUtils"

fun Activity.compressImage(imgFile: File): File {

    val out = ByteArrayOutputStream()

    val newBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
    val filePath: String = imgFile.absolutePath
    // Rotation is applied to the pixels before re-encoding, since Bitmap.compress writes no EXIF
    // orientation into the new JPEG.
    val newBitmapRotated: Bitmap = imageRotation(newBitmap, filePath)
    // The original file is overwritten in place with a JPEG at quality 25.
    newBitmapRotated.compress(Bitmap.CompressFormat.JPEG, 25, out)

    val bitmap = out.toByteArray()
    FileOutputStream(imgFile).use { fOut ->
        fOut.write(bitmap)
        fOut.flush()
    }

    return imgFile
}

@Throws(IOException::class)
private fun imageRotation(bmp: Bitmap, path: String): Bitmap {
    val newBitmap: Bitmap
    val ei = ExifInterface(path)
    val orientation: Int =
        ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    // Only the 90, 180 and 270 orientations rotate. Mirrored or unknown values fall to else and
    // return the bitmap unchanged.
    newBitmap = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bmp, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bmp, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bmp, 270f)
        ExifInterface.ORIENTATION_NORMAL -> bmp
        else -> bmp
    }
    return newBitmap
}

private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, false)
}

fun getFile2(context: Context): File? {
    var file: File?
    try {
        val dir = File("" + context.getExternalFilesDir(Environment.DIRECTORY_DCIM))
        dir.mkdirs() // make sure all path directories exist.
        file = File(dir, "Image_Tmp.jpg")
        // Deleting and recreating means the returned file is always empty. The name is fixed, so
        // every call reuses the same file. Any exception makes the result null.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
    } catch (e: Exception) {
        Log.e("EXC:", "" + e)
        file = null
    }
    return file
}

fun getFileWithName(context: Context, name: String): File? {
    var file: File?
    try {
        // A CHRONO subfolder of the public Downloads directory.
        val dir = File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).toString() + "/CHRONO")

        if (!dir.exists()){
            dir.mkdirs()
        }// make sure all path directories exist.
        file = File(dir, name)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

    } catch (e: Exception) {
        Log.e("EXC:", "" + e)
        file = null
    }
    return file
}

fun zoomImageFromThumb(
    context: Context,
    originalImageView: ImageView,
    expandedImageView: ImageView,
    container: View,
    imageResId: Int,
) {
    // Captured by the listeners and the click handler below, so the zoom-out can cancel a zoom-in
    // that is still running.
    var currentAnimator: Animator? = null
    val shortAnimationDuration: Int =
        context.resources.getInteger(android.R.integer.config_shortAnimTime)
    // If there's an animation in progress, cancel it
    // immediately and proceed with this one.
    currentAnimator?.cancel()

    // Load the high-resolution "zoomed-in" image.
    expandedImageView.setImageResource(imageResId)

    // Calculate the starting and ending bounds for the zoomed-in image.
    // This step involves lots of math. Yay, math.
    val startBounds = Rect()
    val finalBounds = Rect()
    val globalOffset = Point()

    // The start bounds are the global visible rectangle of the thumbnail,
    // and the final bounds are the global visible rectangle of the container
    // view. Also set the container view's offset as the origin for the
    // bounds, since that's the origin for the positioning animation
    // properties (X, Y).
    originalImageView.getGlobalVisibleRect(startBounds)
    container.getGlobalVisibleRect(finalBounds, globalOffset)
    // View.X and View.Y are relative to the parent, so both rectangles are shifted to the
    // container's origin before they are used as animation values.
    startBounds.offset(-globalOffset.x, -globalOffset.y)
    finalBounds.offset(-globalOffset.x, -globalOffset.y)

    // Adjust the start bounds to be the same aspect ratio as the final
    // bounds using the "center crop" technique. This prevents undesirable
    // stretching during the animation. Also calculate the start scaling
    // factor (the end scaling factor is always 1.0).
    val startScale: Float
    val startBoundsF = RectF(startBounds)
    val finalBoundsF = RectF(finalBounds)
    // This compares aspect ratios. With a 100x100 thumbnail and a 400x800 container, 0.5 is not
    // greater than 1, so the else branch runs: startScale = 100/400 = 0.25, startHeight = 200,
    // deltaHeight = 50, and the start bounds grow to 100x200, matching the container's 1:2.
    if (finalBoundsF.width() / finalBoundsF.height() > startBoundsF.width() / startBoundsF.height()
    ) {
        // Extend start bounds horizontally
        startScale = startBoundsF.height() / finalBoundsF.height()
        val startWidth: Float = startScale * finalBoundsF.width()
        val deltaWidth: Float = (startWidth - startBoundsF.width()) / 2
        startBoundsF.left -= deltaWidth.toInt()
        startBoundsF.right += deltaWidth.toInt()
    } else {
        // Extend start bounds vertically
        startScale = startBoundsF.width() / finalBoundsF.width()
        val startHeight: Float = startScale * finalBoundsF.height()
        val deltaHeight: Float = (startHeight - startBoundsF.height()) / 2
        startBoundsF.top -= deltaHeight.toInt()
        startBoundsF.bottom += deltaHeight.toInt()
    }

    // Hide the thumbnail. When the animation begins, it will position
    // the zoomed-in view in the place of the thumbnail.
    originalImageView.alpha = 0f

    // Set the pivot point for SCALE_X and SCALE_Y transformations
    // to the top-left corner of the zoomed-in view (the default
    // is the center of the view).
    expandedImageView.pivotX = 0f
    expandedImageView.pivotY = 0f

    // Construct and run the parallel animation of the four translation and
    // scale properties (X, Y, SCALE_X, and SCALE_Y).
    currentAnimator = AnimatorSet().apply {
        play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBoundsF.left,
            finalBoundsF.left))
            .apply {
                with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBoundsF.top,
                    finalBoundsF.top))
                with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
                with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f))
            }
        duration = shortAnimationDuration.toLong()
        interpolator = DecelerateInterpolator()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                currentAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                currentAnimator = null
            }
        })
        start()
    }

    // Upon clicking the zoomed-in image, it should zoom back down
    // to the original bounds and show the thumbnail again.
    expandedImageView.setOnClickListener {
        currentAnimator?.cancel()

        // Animate the four positioning/sizing properties in parallel,
        // back to their original values.
        currentAnimator = AnimatorSet().apply {
            // A single value makes each property animate from its current value, so a zoom-out
            // that interrupts a zoom-in starts from wherever the view was left.
            play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBoundsF.left)).apply {
                with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBoundsF.top))
                with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale))
                with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale))
            }
            duration = shortAnimationDuration.toLong()
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    originalImageView.alpha = 1f
                    currentAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    // The thumbnail is shown again on cancel as well as on end, so it is not left
                    // invisible when another animation interrupts this one.
                    originalImageView.alpha = 1f
                    currentAnimator = null
                }
            })
            start()
        }

    }
}



suspend fun Activity.compressImageFile(path: String, shouldOverride: Boolean = true, uri: Uri): String = withContext(
    Dispatchers.IO) {

    try {

        //read width and height of original image
        val (imgH, imgW) = getImageHgtWdt(this@compressImageFile, uri)

        try {
            val originalDecodedBitMap = getBitmapFromUri(uri)
            Log.d("FileUtils", "original bitmap height${originalDecodedBitMap?.height} width${originalDecodedBitMap?.width}")
            Log.d("FileUtils", "Dynamic height$imgH width$imgW")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val decodedSampleBitMap = decodeFile(this@compressImageFile, uri, imgW, imgH, ScalingLogic.FIT)

        // Scaling only happens when either side of the decoded bitmap is over 800. A null decode
        // stays null.
        val scaledBitmap = if (decodedSampleBitMap != null &&
            (decodedSampleBitMap.width > MAX_IMAGE_SIDE || decodedSampleBitMap.height > MAX_IMAGE_SIDE)
        ) {
            createScaledBitmap(decodedSampleBitMap, imgW, imgH, ScalingLogic.FIT)
        } else {
            decodedSampleBitMap
        }

        val tempFile = File(this@compressImageFile.filesDir.toString() + "/Images")
        if (!tempFile.exists()) {
            tempFile.mkdir()
        }
        val dirPath = tempFile.absolutePath
        val file = File(dirPath, "IMG_" + getTimestampString() + ".png")
        try {
            FileOutputStream(file).use { fOut ->
                scaledBitmap?.compress(
                    Bitmap.CompressFormat.PNG,
                    getImageQualityPercent(file), fOut
                )
                fOut.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var finalPath = ""
        // An output counts as produced only when the file exists and is non-empty.
        if (file.exists() && file.length() > 0) {
            finalPath = file.absolutePath
            if (shouldOverride) {
                val originalFile = File(path)
                // Overwrite is true, so the original file's contents are replaced. The temp copy
                // is deleted afterwards.
                val isCopied = file.copyTo(originalFile, true).absolutePath
                Log.d("FileUtils", "copied file $isCopied")
                val isDelete = file.delete()
                Log.d("FileUtils", "Delete temp file $isDelete")
            }
        }
        scaledBitmap?.recycle()
        // Returns the original path when overriding, otherwise the temp file path, or "" if
        // nothing was written. Any Throwable also yields "".
        return@withContext if (shouldOverride) path else finalPath
    } catch (e: Throwable) {
        e.printStackTrace()
        return@withContext ""
    }
}

/**
 * Decode a URI to a Bitmap
 */
@Throws(IOException::class)
fun Context.getBitmapFromUri(uri: Uri, options: BitmapFactory.Options? = null): Bitmap? {
    // Opened read-only. The descriptor is closed once decoding returns.
    val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
    val fileDescriptor = parcelFileDescriptor?.fileDescriptor
    val image = if (options != null) {
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
    } else {
        BitmapFactory.decodeFileDescriptor(fileDescriptor)
    }
    parcelFileDescriptor?.close()
    return image
}

fun getTimestampString(): String {
    val c = Calendar.getInstance()
    val textDateFormat = SimpleDateFormat("yyyy MM dd hh mm ss", Locale.US)
    // The spaces are removed, leaving 14 digits. hh is the 12-hour clock with no AM/PM marker.
    return textDateFormat.format(c.time).replace(" ", "")
}


/**
 * Utility function for decoding an image file. The decoded bitmap will
 * be optimized for further scaling to the requested destination dimensions
 * and scaling logic.
 *
 * @param res         The resources object containing the image data
 * @param resId       The resource id of the image data
 * @param dstWidth    Width of destination area
 * @param dstHeight   Height of destination area
 * @param scalingLogic Logic to use to avoid image stretching
 * @return Decoded bitmap
 */
fun decodeResource(
    res: Resources,
    resId: Int,
    dstWidth: Int,
    dstHeight: Int,
    scalingLogic: ScalingLogic,
): Bitmap {
    val options = BitmapFactory.Options()
    // The first pass reads only outWidth and outHeight without allocating pixels. The second pass
    // decodes using the computed inSampleSize.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(res, resId, options)
    options.inJustDecodeBounds = false
    options.inSampleSize = calculateSampleSize(
        options.outWidth, options.outHeight, dstWidth, dstHeight,
        scalingLogic
    )
    val decodedResource = BitmapFactory.decodeResource(res, resId, options)
    return decodedResource
}


fun ImageView.setBitmapFromUri(uri: Uri?) {
    uri?.let {
        Glide.with(context).asBitmap().load(uri).into(this)
    } ?: run {
        println(">>>>>>>>>>>>>>>>>>>>Image not found try again")
    }
}

/** How an image is fitted into a destination size: CROP fills it and cuts, FIT shows it whole. */
enum class ScalingLogic {
    CROP, FIT
}

/** The largest side a compressed image keeps. */
private const val MAX_IMAGE_SIDE = 800

/**
 * The height and width the image at uri is compressed to: its own size, or scaled down with its
 * aspect ratio kept so that neither side exceeds 800.
 */
fun getImageHgtWdt(context: Context, uri: Uri): Pair<Int, Int> {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    val height = options.outHeight
    val width = options.outWidth
    if (height <= MAX_IMAGE_SIDE && width <= MAX_IMAGE_SIDE) return Pair(height, width)
    val ratio = width.toFloat() / height.toFloat()
    return if (ratio > 1) Pair((MAX_IMAGE_SIDE / ratio).toInt(), MAX_IMAGE_SIDE)
    else Pair(MAX_IMAGE_SIDE, (MAX_IMAGE_SIDE * ratio).toInt())
}

/**
 * Decodes the image at uri, sub-sampled as far as it can be while staying at least as large as the
 * destination size. Null when it cannot be read.
 */
fun decodeFile(context: Context, uri: Uri, dstWidth: Int, dstHeight: Int, scalingLogic: ScalingLogic): Bitmap? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    options.inJustDecodeBounds = false
    options.inSampleSize = calculateSampleSize(
        options.outWidth, options.outHeight, dstWidth, dstHeight, scalingLogic
    )
    return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
}

/** Scales the bitmap to the destination size following the scaling logic. */
fun createScaledBitmap(unscaledBitmap: Bitmap, dstWidth: Int, dstHeight: Int, scalingLogic: ScalingLogic): Bitmap {
    val srcRect = calculateSrcRect(unscaledBitmap.width, unscaledBitmap.height, dstWidth, dstHeight, scalingLogic)
    val dstRect = calculateDstRect(unscaledBitmap.width, unscaledBitmap.height, dstWidth, dstHeight, scalingLogic)
    val scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888)
    android.graphics.Canvas(scaledBitmap)
        .drawBitmap(unscaledBitmap, srcRect, dstRect, android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG))
    return scaledBitmap
}

/** The compression quality for an output file: lower for larger files, 100 for small or new ones. */
fun getImageQualityPercent(file: File): Int {
    val sizeInKb = file.length() / 1024
    return when {
        sizeInKb <= 256 -> 100
        sizeInKb <= 512 -> 80
        sizeInKb <= 1024 -> 60
        else -> 40
    }
}

/**
 * The power-of-two sample size for decoding a source of srcWidth x srcHeight toward dstWidth x
 * dstHeight: FIT keeps both sides at least the destination's, CROP the shorter one.
 */
fun calculateSampleSize(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scalingLogic: ScalingLogic): Int {
    if (dstWidth <= 0 || dstHeight <= 0) return 1
    val srcAspect = srcWidth.toFloat() / srcHeight.toFloat()
    val dstAspect = dstWidth.toFloat() / dstHeight.toFloat()
    val ratio = if ((scalingLogic == ScalingLogic.FIT) == (srcAspect > dstAspect))
        srcWidth / dstWidth else srcHeight / dstHeight
    var sampleSize = 1
    while (sampleSize * 2 <= ratio) sampleSize *= 2
    return sampleSize
}

private fun calculateSrcRect(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scalingLogic: ScalingLogic): Rect {
    if (scalingLogic == ScalingLogic.CROP) {
        val srcAspect = srcWidth.toFloat() / srcHeight.toFloat()
        val dstAspect = dstWidth.toFloat() / dstHeight.toFloat()
        return if (srcAspect > dstAspect) {
            val srcRectWidth = (srcHeight * dstAspect).toInt()
            val srcRectLeft = (srcWidth - srcRectWidth) / 2
            Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight)
        } else {
            val srcRectHeight = (srcWidth / dstAspect).toInt()
            val srcRectTop = (srcHeight - srcRectHeight) / 2
            Rect(0, srcRectTop, srcWidth, srcRectTop + srcRectHeight)
        }
    }
    return Rect(0, 0, srcWidth, srcHeight)
}

private fun calculateDstRect(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scalingLogic: ScalingLogic): Rect {
    if (scalingLogic == ScalingLogic.FIT) {
        val srcAspect = srcWidth.toFloat() / srcHeight.toFloat()
        val dstAspect = dstWidth.toFloat() / dstHeight.toFloat()
        return if (srcAspect > dstAspect) Rect(0, 0, dstWidth, (dstWidth / srcAspect).toInt())
        else Rect(0, 0, (dstHeight * srcAspect).toInt(), dstHeight)
    }
    return Rect(0, 0, dstWidth, dstHeight)
}

@JvmName("compressImageOf")
fun compressImage(activity: Activity, imgFile: File): File = activity.compressImage(imgFile)
