/*
 * Processes an image result for the solo play fragment. It resolves a source path, passes it
 * through compressImageFile and compressImage, and loads the bitmap through MediaStore, so an
 * unreadable image ends the flow with a toast. It then shows the image in the dialog and uploads
 * the file. State lives in the fragment fields imageUri, imageS3Url and imageFile, which are
 * overwritten as the steps proceed, so each step reads what the one before it wrote.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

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

/**
 * It updates views and calls Glide's into, so it must run on the main thread even though it
 * suspends.
 */
suspend fun handleImageRequestResult(data: Intent?,fragment: SoloPlayFragment,activity: FragmentActivity) {
        // With no data URI, currentPhotoPath is the source, and it must be non-null or the !!
        // throws.
        if (data?.data == null) {
            fragment.imageUri = Uri.parse(fragment.currentPhotoPath)
            fragment.imageS3Url = fragment.currentPhotoPath!!
            activity.compressImageFile(fragment.imageS3Url, uri = fragment.imageUri!!)
        } else {
            // Otherwise the path of the returned URI becomes the working path, and a URI without a
            // path throws at the !!.
            fragment.imageUri = data.data
            fragment.imageS3Url = fragment.imageUri?.path!!
            fragment.imageS3Url = activity.compressImageFile(fragment.imageS3Url, false, fragment.imageUri!!)
        }
        // The current imageS3Url is run through compressImage, and imageUri is rebuilt as a file
        // URI for the result.
        fragment.imageFile = compressImage(activity, File(fragment.imageS3Url))
        fragment.imageUri = Uri.fromFile(fragment.imageFile)
        try {
            if (fragment.imageUri == null) {
                return
            }
            // An exception from this load, or from the path handling below, shows the toast and
            // returns before the upload.
            MediaStore.Images.Media.getBitmap(
                activity.contentResolver,
                fragment.imageUri
            )
            // This tests the whole intent, not its data URI, so a non-null intent without data
            // takes the else branch.
            if(data == null){

                fragment.imageS3Url = fragment.currentPhotoPath ?: ""
                activity.compressImageFile(fragment.imageS3Url, uri = fragment.imageUri!!)
            }else{
                // By now imageUri is the file URI of the compressed image, so this is that file's
                // path.
                fragment.imageS3Url = fragment.imageUri?.path!!
                fragment.imageS3Url = activity.compressImageFile(fragment.imageS3Url, false, fragment.imageUri!!)
            }
        }catch (e: java.lang.Exception){
            activity.showCustomToast("Unable to load the selected image!")
            return
        }
        // Failures while compressing, showing or uploading are reported with a toast.
        try {
            // The latest path is compressed again before the image is shown and uploaded.
            fragment.imageFile = com.sellelia.paid.utils.ktx.compressImage(activity, File(fragment.imageS3Url))
            // Hide the empty placeholder and reveal the image view before Glide loads into it.
            fragment.dialogViewBinding.rlNoProfileSquad.visibilityGone()
            fragment.dialogViewBinding.ivProfileSquadPlay.visibilityVisible()
            Glide.with(fragment.requireActivity())
                .load(fragment.imageFile)
                .into(fragment.dialogViewBinding.ivProfileSquadPlay)

                // imageFile must be non-null here, and a failing !! is caught below.
                fragment.uploadNewFile(fragment.imageFile!!)
        }catch (e: Exception){
            activity.showCustomToast("Unable to load the selected image!")
        }
    }
