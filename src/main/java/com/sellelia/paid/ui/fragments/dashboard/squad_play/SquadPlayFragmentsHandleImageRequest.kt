/*
 * Turns an image from a picker or camera intent into a compressed local file, shows it in the
 * squad dialog and uploads it. The path comes from the intent's URI or from currentPhotoPath and
 * is compressed, then read and compressed again before display. Each step writes and reads the
 * shared imageUri, imageS3Url and imageFile fields in turn.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.sellelia.paid.utils.ktx.compressImage
import com.sellelia.paid.utils.ktx.compressImageFile
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

import java.io.File

//Handles a picked or captured image: compresses it, shows it in the dialog and uploads it.
internal suspend fun SquadPlayFragments.handleImageRequestCoroutine(
    data: Intent?,
    activity: FragmentActivity
) {
    // With no URI in the intent, the camera file at currentPhotoPath is used; otherwise the picked
    // URI's path is compressed and the returned path is kept.
    if (data?.data == null) {
        imageUri = Uri.parse(currentPhotoPath)
        imageS3Url = currentPhotoPath!!
        activity.compressImageFile(
            imageS3Url,
            uri = imageUri!!
        )
    } else {
        imageUri = data.data
        imageS3Url = imageUri?.path!!
        imageS3Url = activity.compressImageFile(
            imageS3Url,
            false,
            imageUri!!
        )
    }
    imageFile = activity.compressImage(File(imageS3Url))
    // The later steps read the compressed file through this URI, not the source image.
    imageUri = Uri.fromFile(imageFile)
    // Any exception below is caught and reported to the user, and the preview and upload are then skipped.
    try {
        if (imageUri != null) {
            MediaStore.Images.Media.getBitmap(
                activity.contentResolver,
                imageUri
            )

            // Only a null intent takes this branch, unlike the URI check above; a null
            // currentPhotoPath gives an empty path.
            if (data == null) {
                imageS3Url = if (currentPhotoPath != null) currentPhotoPath!! else ""
                activity.compressImageFile(imageS3Url, uri = imageUri!!)
            } else {
                imageS3Url = imageUri?.path!!
                imageS3Url = activity.compressImageFile(imageS3Url, false, imageUri!!)
            }
            imageFile = activity.compressImage(File(imageS3Url))
            dialogViewBinding.apply {
                rlNoProfileSquad.visibilityGone()
                ivProfileSquadPlay.visibilityVisible()
                Glide.with(requireActivity())
                    .load(imageFile)
                    .into(ivProfileSquadPlay)
                // The upload gets the same file that Glide shows.
                uploadNewFile(imageFile!!)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        activity.showCustomToast("Unable to process the selected image!")
    }
}
