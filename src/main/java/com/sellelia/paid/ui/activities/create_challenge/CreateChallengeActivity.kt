/*
 * Lets the user pick a challenge image from the gallery or take one with the camera, then
 * compresses it, previews it and uploads it to S3 under a per-user key. A tap on the add-photo
 * card opens a bottom sheet, and either option starts an intent through the shared imageLauncher.
 * The result goes to handleImageRequest, which then calls uploadNewFile, getAwsPath and
 * uploadFileToAws, and finally passes the stored key to the view model through updateAws. State is
 * carried between these calls in fields: currentPhotoPath survives activity recreation, and
 * awsPath is set before the upload and read when it completes.
 */
package com.sellelia.paid.ui.activities.create_challenge

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.content.edit
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityCreateChallengeBinding
import com.sellelia.paid.databinding.BottomSheetCameraGallaryBinding
import com.sellelia.paid.model.response.CreateChallengeResponse
import com.sellelia.paid.utils.AwsS3FileUpload
import com.sellelia.paid.utils.DexterPermissions
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.compressImage
import com.sellelia.paid.utils.ktx.compressImageFile
import com.sellelia.paid.utils.ktx.getFile
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.getRandomString
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showErrorDialog
import com.sellelia.paid.utils.ktx.showSuccessDialogWithFinishFunction
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hosts the create-challenge screen and reacts to the view model's UI events and creation result.
 */
@AndroidEntryPoint
class CreateChallengeActivity : Hilt_CreateChallengeActivity() {
    val viewModel: CreateChallengeViewModel by viewModels()

    lateinit var viewBinding: ActivityCreateChallengeBinding
    private var imageUri: Uri? = null
    /**
     * Written by getAwsPath just before each upload and read in onComplete, so it always holds the
     * key of the most recent upload.
     */
    var awsPath = ""
    lateinit var imageLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the empty camera target file first, and is later replaced by the compressed file that
     * gets previewed and uploaded.
     */
    private var imageFile: File? = null
    var transferUtility: TransferUtility? = null

    /**
     * Absolute path of the camera output file; it is read when a result comes back without a
     * content URI, so it has to outlive process or activity recreation.
     */
    private var currentPhotoPath: String? = null
    private var imageS3Url = ""
    private val photoPathKey = "current_photo_path"

    // Runtime permissions needed for the camera
    private val permissions = arrayListOf(
        Manifest.permission.CAMERA
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A path saved before the activity was recreated takes priority, so a camera result that
        // arrives after recreation still finds its file.
        currentPhotoPath = savedInstanceState?.getString(photoPathKey) ?: currentPhotoPath
        viewBinding = ActivityCreateChallengeBinding.inflate(layoutInflater)
        viewBinding.cvAddPhotoChallenge.setOnClickListener {
            openCameraSheet()
        }
        setContentView(viewBinding.root)
        // One launcher serves both gallery and camera; a result other than RESULT_OK, such as a
        // cancel, is ignored.
        imageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    handleImageRequest(result.data)
                }
            }
        // Must run after viewBinding is inflated, because the view model receives the binding.
        setObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(photoPathKey, currentPhotoPath)
    }

    // Open bottomsheet for image selection
    private fun openCameraSheet() {
        // Each tap builds a new dialog, and every option dismisses it after acting.
        val cameraBinding: BottomSheetCameraGallaryBinding
        val dialog = BottomSheetDialog(this)
        cameraBinding = BottomSheetCameraGallaryBinding.inflate(dialog.layoutInflater)
        cameraBinding.cvOpenGallery.setOnClickListener {
            browseImages()
            dialog.dismiss()
        }
        cameraBinding.cvOpenCamera.setOnClickListener {
            openCamera()
            dialog.dismiss()
        }
        cameraBinding.tvCancelSheet.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(cameraBinding.root)
        dialog.show()
    }

    // Launch image from the gallery
    private fun browseImages() {
        // Launch Gallery Intent
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        imageLauncher.launch(intent)
    }

    // Launch image from the camera
    private fun openCamera() {
        // The camera flow runs only once the CAMERA permission is granted; on denial or error
        // nothing happens.
        DexterPermissions.askPermission(
            this,
            permissions,
            object : DexterPermissions.PermissionCallback {
                override fun granted() {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity returns null when no app can take pictures, and then no
                    // intent is launched.
                    takePictureIntent.resolveActivity(packageManager)?.also {
                        // Create the File where the photo should go
                        val photoFile: File? = try {
                            // If creating the file throws IOException, photoFile is null and the
                            // camera is not launched.
                            getFile(this@CreateChallengeActivity)
                        } catch (ignored: IOException) {
                            null
                        }
                        // Continue only if the File was successfully created
                        photoFile?.also {
                            imageFile = it
                            currentPhotoPath = it.absolutePath
                            // The authority must match the FileProvider declared for the app,
                            // otherwise getUriForFile throws.
                            val authority = packageName + getString(R.string.file_provider_name)
                            val photoURI: Uri = FileProvider.getUriForFile(
                                this@CreateChallengeActivity,
                                authority,
                                it
                            )
                            // With EXTRA_OUTPUT the camera writes into photoFile, and the result
                            // intent usually carries no data URI, which is how handleImageRequest
                            // tells a camera result from a gallery result.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            imageLauncher.launch(takePictureIntent)
                        }
                    }

                }

                override fun denied() {
                }

                override fun error(error: String) {
                }
            })


    }


    /**
     * Turns a picker or camera result into a compressed file. It then makes a second pass, guarded
     * by a bitmap decode, and compresses again before it previews the file and starts the upload.
     */
    private fun handleImageRequest(data: Intent?) {
        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            throwable.printStackTrace()
            showErrorDialog(this, throwable.localizedMessage ?: throwable.toString())
        }
        // Runs on the main dispatcher; an uncaught exception leaves the screen unchanged and is
        // shown in an error dialog by the handler.
        GlobalScope.launch(Dispatchers.Main + handler) {
            // Camera result: the path comes from currentPhotoPath, and a null path throws here and
            // reaches the handler's error dialog.
            if (data?.data == null) {
                imageUri = Uri.parse(currentPhotoPath)
                imageS3Url = currentPhotoPath!!
                this@CreateChallengeActivity.compressImageFile(
                    imageS3Url,
                    uri = imageUri!!
                )
            } else {
                // Gallery result: the content URI's path is used, and compressImageFile returns
                // the path that is used from here on.
                imageUri = data?.data
                imageS3Url =
                    imageUri?.path!!
                imageS3Url = this@CreateChallengeActivity.compressImageFile(
                    imageS3Url,
                    false,
                    imageUri!!
                )
            }
            // From here imageUri is a file URI that points at the compressed output.
            imageFile = this@CreateChallengeActivity.compressImage(File(imageS3Url))
            imageUri = Uri.fromFile(imageFile)
            try {
                if (imageUri == null) return@launch
                // The decoded bitmap is not kept; only a thrown exception matters, and the catch
                // below then ends the coroutine quietly, with no preview or upload.
                MediaStore.Images.Media.getBitmap(this@CreateChallengeActivity.contentResolver, imageUri)
                // This test checks the intent itself, unlike the earlier data?.data check, so a
                // camera result that still returns a non-null intent takes the else branch.
                if (data == null) {
                    imageS3Url = currentPhotoPath ?: ""
                    this@CreateChallengeActivity.compressImageFile(
                        imageS3Url,
                        uri = imageUri!!
                    )
                } else {
                    imageS3Url = imageUri?.path!!
                    imageS3Url = this@CreateChallengeActivity.compressImageFile(
                        imageS3Url,
                        false,
                        imageUri!!
                    )
                }
            } catch (e: Exception) {
                return@launch
            }
            try {
                // An error from here to the upload start is shown to the user in an error dialog.
                imageFile = this@CreateChallengeActivity.compressImage(File(imageS3Url))
                Glide.with(this@CreateChallengeActivity)
                    .load(imageFile)
                    .into(viewBinding.ivAddChallengeIcon)
                // The upload starts only after the preview is requested; an exception up to this
                // point shows an error dialog.
                uploadNewFile(imageFile!!)
            } catch (e:Exception){
                showErrorDialog(this@CreateChallengeActivity, e.localizedMessage ?: e.toString())
            }
        }
    }

    /**
     * Builds the object key and also stores it in awsPath. For example, if UPLOAD, USER and
     * CHALLENGE are "u", "s" and "c", the user id is "42", the random string is "ab" and the file
     * is "img.jpg", the key is "u/s/42/c/ab.img.jpg". When no user id is stored, that segment is
     * empty.
     */
    private fun getAwsPath(fileName: String): String {
        awsPath = SuperConstants.AwsConstants.UPLOAD.value + "/" +
                SuperConstants.AwsConstants.USER.value + "/" +
                this.getSharedPreference
                    .getString(SuperConstants.LoginData.USER_ID.value, "")!! + "/" +
                SuperConstants.AwsConstants.CHALLENGE.value + "/" +
                getRandomString() + "." +
                fileName
        return awsPath
    }

    private fun uploadNewFile(file: File) {
        // uploadMultiple takes a map from key to file, so a single upload is wrapped in a
        // one-entry map.
        val multiUploadHashMap: HashMap<String, File> = HashMap()
        multiUploadHashMap[getAwsPath(file.name)] = file
        uploadFileToAws(multiUploadHashMap)
    }

    private fun uploadFileToAws(multiUploadHashMap: Map<String, File?>?) {
        // The loader stays shown until onError or onComplete turns it off.
        this.loaderManager(true)
        // Initialize the Amazon Cognito credentials provider
        val credentialsProvider = CognitoCachingCredentialsProvider(
            this,  // Context
            "YOUR_IDENTITY_POOL_ID",  // Identity pool ID
            Regions.US_EAST_2 // Region
        )
        val s3: AmazonS3 = AmazonS3Client(credentialsProvider)
        transferUtility = TransferUtility(s3, this)
        val awsS3FileUpload = AwsS3FileUpload(false)
        // The upload runs and reports on the io scheduler, so onError has to hop to the UI thread
        // before it touches views.
        val uploadCompletable: Completable =
            awsS3FileUpload.uploadMultiple(multiUploadHashMap, transferUtility)?.subscribeOn(
                Schedulers.io()
            )?.observeOn(Schedulers.io()) ?: return
        uploadCompletable.subscribe(object : CompletableObserver {
            // The Disposable is not kept, so this subscription is never cancelled from here.
            override fun onSubscribe(d: Disposable) {}
            override fun onError(e: Throwable) {
                this@CreateChallengeActivity.runOnUiThread {
                    this@CreateChallengeActivity.loaderManager(false)
                    showErrorDialog(this@CreateChallengeActivity, e.localizedMessage ?: e.toString())
                }
            }

            override fun onComplete() {
                this@CreateChallengeActivity.loaderManager(false)
                // Hands the key built in getAwsPath to the view model once the upload has
                // finished.
                viewModel.updateAws(awsPath)
            }
        })
    }

    /**
     * Observes two streams: the UI stream gives error messages and clicks, and the creation stream
     * gives loading state and the result.
     */
    fun setObserver(){
        viewModel.manageCreateChallengeUI(viewBinding)
        viewModel.createChallengeUILive.observe(this, {
            it.message?.let {
                showErrorDialog(this,it)
            }
            it.clickManager?.let {
                // Only the back button id is handled; other click ids are ignored.
                when(it){
                    R.id.iv_back ->{
                        onBackPressed()
                    }
                }
            }
        })

        viewModel.createChallengeLive.observe(this, EventObserver {
            // isLoading must be non-null on every emitted event, or this line throws.
            this.loaderManager(it.isLoading!!)
            if(it.success == true){
                 // On success the response is cast to CreateChallengeResponse, so another type
                 // here would throw ClassCastException.
                 val result = (it.response as CreateChallengeResponse).data.result
                // core-ktx edit uses apply by default, so both values are written asynchronously
                // in two separate edits.
                this.getSharedPreference.edit(action = {
                    putString(
                        SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                        result.id.toString()
                    )
                })
                this.getSharedPreference.edit(action = {
                    putString(
                        SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value,
                        result.title
                    )
                })
                // Tells listeners that a solo challenge is now active, then closes the screen.
                val intent = Intent(SuperConstants.BroadcastEnums.SOLO_INVITE_ACCEPTED.value)
                this.sendBroadcast(intent)
                finish()
            }
            else{
                it.message?.let {
                    // A failure message is shown through the success-style dialog with both flags
                    // false.
                    this.showSuccessDialogWithFinishFunction(it, false, false)
                }
            }


        })
    }


}
