/*
 * Runs the solo-play area of the dashboard. A tab strip drives a nested NavHost, a header shows
 * the user's secret identity and win streak, a dialog edits that identity along with a new profile
 * photo, and a one-time trial-expired prompt can appear. onCreateView registers the image
 * launcher, finds the NavController, then builds the tabs and attaches the observers; onResume
 * asks for the identity again. A picked or captured image goes through imageLauncher to
 * handleImageRequest, which compresses it, previews it in the dialog and uploads it to S3 under
 * the key stored in awsPath; saving sends that key with the typed identity through
 * SecretLabViewModel. The camera sheet opens only from inside the edit dialog, so
 * dialogViewBinding is always assigned before an image result arrives.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.sellelia.paid.R
import com.sellelia.paid.databinding.BottomSheetCameraGallaryBinding
import com.sellelia.paid.databinding.DialogTrialExpiredBinding
import com.sellelia.paid.databinding.DialogUpdateSecretIdentityBinding
import com.sellelia.paid.databinding.FragmentSecretLabBinding
import com.sellelia.paid.databinding.TabItemSoloPlayBinding
import com.sellelia.paid.model.request.SetSecretIdentityRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.ResilienceScoreResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.ui.activities.setting.SettingActivity
import com.sellelia.paid.utils.AwsS3FileUpload
import com.sellelia.paid.utils.DexterPermissions
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.AwsConstants
import com.sellelia.paid.utils.SuperConstants.UserType
import com.sellelia.paid.utils.ktx.compressImage
import com.sellelia.paid.utils.ktx.compressImageFile
import com.sellelia.paid.utils.ktx.file
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.randomString
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SecretLabFragment : Hilt_SecretLabFragment() {

    /**
     * Assigned in onCreateView; the tab methods and every observer read it, so they may only run
     * after inflation.
     */
    private lateinit var viewBinding: FragmentSecretLabBinding
    /**
     * Scoped to the hosting activity, so the toolbar state and user profile are shared with it,
     * while secretLabViewModel belongs to this fragment alone.
     */
    private val viewModel : DashboardViewModel by activityViewModels()
    private val secretLabViewModel : SecretLabViewModel by viewModels()
    /**
     * Replaced each time the edit dialog opens; handleImageRequest writes its preview into
     * whichever dialog was built last.
     */
    lateinit var dialogViewBinding: DialogUpdateSecretIdentityBinding

    /**
     * Tab labels; their count decides how many tabs exist, and they stay null until setTab runs.
     */
    private var TABS : Array<String>? = null
    private var navController: NavController? = null

    /**
     * Shared by the gallery and camera intents; the result handler tells them apart only by
     * whether the returned intent carries a data Uri.
     */
    lateinit var imageLauncher : ActivityResultLauncher<Intent>

    private var imageFile : File? = null
    private var imageUri : Uri? = null
    private val permissions = arrayListOf(
        Manifest.permission.CAMERA
    )
    /**
     * Set just before the camera is launched and read back in handleImageRequest when the result
     * has no data Uri.
     */
    private var currentPhotoPath: String? = null

    var transferUtility: TransferUtility? = null
    /**
     * An empty value means no image key is attached. getAwsPath sets it when the key is built,
     * before the upload finishes; an upload error clears it, and the save button sends it whenever
     * it is non-empty.
     */
    var awsPath = ""
    private var imageS3Url = ""
    var updateSecretIdentity = false
    /**
     * Filled by both identity observers and null until the first successful response; the dialog
     * then falls back to the placeholder and the first-name initial.
     */
    var profileImage : String? = null
    var secretIdentity : String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Tells the activity which toolbar to show before this view exists.
        viewModel.setToolbarState(SuperConstants.HomeToolBarState.SECRET_LAB.value)
        viewBinding = FragmentSecretLabBinding.inflate(layoutInflater)

        // The empty avatar and the loaded image both open the same edit dialog.
        viewBinding.rlNoProfileSquad.setOnClickListener {
            updateSecretIdentityDialog()
        }
        viewBinding.ivProfileSquadPlay.setOnClickListener {
            updateSecretIdentityDialog()
        }

        // Only RESULT_OK results are handled; a cancelled pick or capture is dropped without
        // touching the dialog.
        imageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result->
            if (result.resultCode == Activity.RESULT_OK){
                handleImageRequest(result.data)
            }
        }
        // The container must hold a NavHostFragment; every tab selection navigates through its
        // controller, so it has to be resolved before setTab.
        val fragment =
            childFragmentManager.findFragmentById(R.id.container_solo_play) as NavHostFragment
        navController = fragment.navController

        // Records that the discover tab is not the active one while this screen is shown.
        requireActivity().getSharedPreference.edit{
            putBoolean(SuperConstants.Dashboard.IS_ON_DISCOVER_TAB.value, false) }

        // setTab ends by navigating to the first tab, which needs navController, assigned just
        // above.
        setTab()
        setObserver()
        return viewBinding.root
    }


    /**
     * Tab Assign
     */
    private fun setTab() {
        // Starts from the default label set; only a HERO user gets the hero set. Any other or
        // missing user type, for example the empty default, keeps tab_solo_play.
        TABS = requireActivity().resources.getStringArray(R.array.tab_solo_play)
        val userType = requireActivity().getSharedPreference.getString(SuperConstants.LoginData.USER_TYPE.value,"")
        if (userType == UserType.HERO.value){
            TABS = requireActivity().resources.getStringArray(R.array.tab_solo_play_hero)
        }else if (userType == UserType.NORMAL.value){
            TABS = requireActivity().resources.getStringArray(R.array.tab_solo_play)
        }
        initTab()

        // Added after initTab, so the first selection is made directly by updateTabSelection(0)
        // rather than through this listener. A reselect navigates again as well.
        viewBinding.tabSoloPlay.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabSelection(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabSelection(tab.position)
            }
        })
    }

    private fun initTab() {
        val tabProfile: TabLayout = viewBinding.tabSoloPlay
        // Clears any existing tabs so that a second call rebuilds the strip instead of appending
        // to it.
        tabProfile.removeAllTabs()
        tabProfile.setTabRippleColor(null)
        // Every tab gets a custom view here; updateTabSelection depends on it being non-null and
        // on it holding tab_icon and tvIconName.
        TABS!!.indices.forEach {
            tabProfile.addTab(tabProfile.newTab())
            val tab: TabLayout.Tab? = tabProfile.getTabAt(it)
            tab?.customView = getTabView(it)
        }

        // Highlights the first tab and shows the progress screen.
        updateTabSelection(0)
    }

    private fun getTabView(position: Int): View {
        val tabViewBinding = TabItemSoloPlayBinding.inflate(layoutInflater)
        tabViewBinding.tvIconName.text = TABS?.get(position)
        tabViewBinding.tvIconName.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black_2
            )
        )
        // The last tab starts with a grey card, although updateTabSelection recolours every tab
        // right afterwards.
        if (position == TABS!!.size - 1){
            tabViewBinding.tabIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.concrete
                )
            )
        }

        return tabViewBinding.root
    }

    /**
     * Maps the position to a destination. 0 opens progress. 1 opens goals for HERO and reflection
     * for NORMAL, and does nothing for any other type. 2 opens reflection, and higher positions do
     * not navigate. For a HERO user with three tabs, tapping the third opens reflection.
     */
    private fun updateTabSelection(currentTab: Int) {
        if (currentTab == 0){
            navController?.navigate(R.id.progressSoloFragment)
        }else if (currentTab == 1){
            val userType = requireActivity().getSharedPreference.getString(SuperConstants.LoginData.USER_TYPE.value,"")
            if (userType == UserType.HERO.value){
                navController?.navigate(R.id.goalsFragment)
            }else if (userType == UserType.NORMAL.value){
                navController?.navigate(R.id.reflectionFragment)
            }
        }else if (currentTab == 2){
            navController?.navigate(R.id.reflectionFragment)
        }


        // Recolours every tab: the selected one gets a mariner card and white text, and the others
        // get concrete and black_2.
        for (i in TABS!!.indices)
        {
            val tab:TabLayout.Tab? = viewBinding.tabSoloPlay.getTabAt(i)
            var flag =  false
            if (currentTab == i){
                flag = true
            }
            // Relies on initTab having set the custom view for every index in TABS.
            val customView = tab!!.customView!!
            val tabLayout = customView.findViewById<MaterialCardView>(R.id.tab_icon)
            val tvIconName = customView.findViewById<TextView>(R.id.tvIconName)
            if (flag)
            {
                customView.isSelected = flag
                tabLayout.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.mariner
                    )
                )
                tvIconName.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            else
            {
                customView.isSelected = flag
                tabLayout.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.concrete
                    )
                )
                tvIconName.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black_2
                    )
                )
            }
        }
    }
    /**
     * Show update secret Identity Dialog
     */
    private fun updateSecretIdentityDialog() {
        // Builds a new dialog on each call, so values typed earlier are not kept unless
        // secretIdentity refills them.
        val context = requireActivity()
        val customDialog = Dialog(context)
        dialogViewBinding = DialogUpdateSecretIdentityBinding.inflate(LayoutInflater.from(context))
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog.setContentView(dialogViewBinding.root)

        // Gives the window a transparent background and stretches it to the full display size in
        // pixels, so the layout draws its own card shape.
        val window = customDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)

        val display = context.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        layoutParams.width = size.x
        layoutParams.height = size.y

        window.attributes = layoutParams

        // The stored profile_image key is appended to a fixed bucket base to form the URL that
        // Glide loads.
        if (profileImage!=null){
            dialogViewBinding.rlNoProfileSquad.visibilityGone()
            dialogViewBinding.ivProfileSquadPlay.visibilityVisible()

            val url="https://s3.us-east-2.amazonaws.com/example-bucket/"+profileImage
            Glide.with(dialogViewBinding.ivProfileSquadPlay.context)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.ic_place_holder)
                .into(dialogViewBinding.ivProfileSquadPlay)
        }else{
            dialogViewBinding.rlNoProfileSquad.visibilityVisible()
            dialogViewBinding.ivProfileSquadPlay.visibilityGone()
        }

        // The avatar shows the first character of the identity, so "Nova" shows "N". Without an
        // identity it shows the first-name initial, and an empty first name throws on [0], which
        // the catch turns into a blank.
        if (secretIdentity!=null){
            dialogViewBinding.tvProfileSquad.text = secretIdentity!!.take(1)
            dialogViewBinding.etSecretIdentity.setText(secretIdentity)
            dialogViewBinding.etSecretIdentity.clearFocus()
        }else{
            try {
                dialogViewBinding.tvProfileSquad.text = requireActivity().getSharedPreference
                    .getString(SuperConstants.LoginData.FIRST_NAME.value,"")!![0].toString()
            }catch (e:Exception){
                dialogViewBinding.tvProfileSquad.text = ""
            }
        }

        // Tapping the avatar in either state opens the camera or gallery sheet.
        dialogViewBinding.rlNoProfileSquad.setOnClickListener {
            openCameraSheet()
        }

        dialogViewBinding.ivProfileSquadPlay.setOnClickListener {
            openCameraSheet()
        }

        dialogViewBinding.iconClose.setOnClickListener {
            updateSecretIdentity = false
            customDialog.dismiss()
        }

        dialogViewBinding.btSaveChanges.tvActionText.text = context.getString(R.string.save_change)
        dialogViewBinding.btSaveChanges.btActionButton.setOnClickListener {
            // A blank field shows a toast and keeps the dialog open. Otherwise the request carries
            // awsPath only if an image key was built, and the dialog closes right away; the result
            // arrives later through setSecretIdentityLive.
            if (dialogViewBinding.etSecretIdentity.textAndToString().isNotEmpty()){
                val secretIdentityRequest =
                    if (awsPath != "") {
                        SetSecretIdentityRequest(
                            dialogViewBinding.etSecretIdentity.textAndToString(),
                            awsPath)
                    } else {
                        SetSecretIdentityRequest(
                            dialogViewBinding.etSecretIdentity.textAndToString())
                    }

                secretLabViewModel.setSecretIdentity(secretIdentityRequest)
                customDialog.dismiss()
            }else{
                requireActivity().showCustomToast("Please provide secret identity!")
            }

        }
        customDialog.show()
    }

    /**
     * Show Camera Sheet
     */
    private fun openCameraSheet() {
        // Each option launches its intent and then dismisses the sheet.
        val dialog = BottomSheetDialog(requireActivity())
        val cameraDialogLayoutBinding = BottomSheetCameraGallaryBinding.inflate(dialog.layoutInflater)
        cameraDialogLayoutBinding.cvOpenGallery.setOnClickListener {
            browseImages()
            dialog.dismiss()
        }
        cameraDialogLayoutBinding.cvOpenCamera.setOnClickListener {
            openCamera()
            dialog.dismiss()
        }
        cameraDialogLayoutBinding.tvCancelSheet.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(cameraDialogLayoutBinding.root)
        dialog.show()
    }

    /**
     * Open gallery to pick image
     */
    private fun browseImages() {
        // Asks any app that can open image content; the picked item comes back as a content Uri in
        // data.data.
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
        galleryIntent.type = "image/*"
        imageLauncher.launch(galleryIntent)
    }

    /**
     * Open Camera
     */
    private fun openCamera() {
        val context = requireActivity()
        // Requests the CAMERA permission first; when it is denied or fails, nothing happens.
        DexterPermissions.askPermission(context, permissions, object : DexterPermissions.PermissionCallback {
            override fun granted() {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Continues only if some app can handle the capture intent.
                if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        // An IOException while creating the target file leaves photoFile null, and
                        // the camera is not launched.
                        photoFile = context.file
                    } catch (ex: IOException) {
                    }
                    if (photoFile != null) {
                        imageFile = photoFile
                        currentPhotoPath = photoFile.absolutePath
                        // The authority is the package prefix plus a string resource, and it has
                        // to match the FileProvider declared for the app.
                        val photoURI: Uri = FileProvider.getUriForFile(
                            context,
                            "com.sellelia.paid" + context.getString(R.string.file_provider_name),
                            photoFile
                        )
                        // With EXTRA_OUTPUT the camera writes to this file, and its result intent
                        // often has no data Uri, which is why handleImageRequest falls back to
                        // currentPhotoPath.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        imageLauncher.launch(cameraIntent)
                    }
                }
            }

            override fun denied() { }

            override fun error(error: String) { }
        })
    }

    /**
     * Get Aws Path for uploading file
     *
     * @param fileName
     * @return the S3 key of the user's profile image
     */
    private fun getAwsPath(fileName: String): String{
        // Builds UPLOAD/USER/<userId>/PROFILE/<random>.<fileName> and also stores it in awsPath.
        // The whole file name follows the dot, so with a random part "abc" and a file "photo.jpg"
        // the key ends in "abc.photo.jpg".
        awsPath =
            AwsConstants.UPLOAD.value +
                "/" + AwsConstants.USER.value +
                "/" + requireActivity().getSharedPreference
                .getString(SuperConstants.LoginData.USER_ID.value, "") +
                "/" + AwsConstants.PROFILE.value +
                "/" + requireActivity().randomString +
                "." + fileName

        return awsPath
    }

    /**
     * Upload the picked profile image
     */
    private fun uploadNewFile(file: File) {
        // A single-entry map from the S3 key to the file.
        val fileList: MutableMap<String, File> = HashMap()
        fileList[getAwsPath(file.name)] =  file
        uploadFileToAws(fileList)
    }

    /**
     * Upload file to s3
     *
     * @param multiUploadHashMap
     */
    private fun uploadFileToAws(multiUploadHashMap: Map<String, File>) {
        // The loader is hidden on both completion and error. An upload error clears awsPath and
        // shows a message.
        requireActivity().loaderManager(true)

        // Gets cached Cognito credentials for US_EAST_2 and creates a new TransferUtility for each
        // upload, kept in the field.
        val credentialsProvider = CognitoCachingCredentialsProvider(
            requireActivity(),
            "us-east-2:YOUR_IDENTITY_POOL_ID",
            Regions.US_EAST_2
        )
        val s3Client = AmazonS3Client(credentialsProvider)
        transferUtility = TransferUtility(s3Client, requireActivity())

        // Both subscription and callbacks run on the io scheduler, so the error toast is posted
        // back with runOnUiThread.
        AwsS3FileUpload(false).uploadMultiple(multiUploadHashMap, transferUtility!!)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                    requireActivity().loaderManager(false)
                }
                override fun onError(e: Throwable) {
                    requireActivity().loaderManager(false)
                    awsPath = ""
                    val activity = requireActivity()
                    activity.runOnUiThread {
                        activity.showCustomToast("Image upload failed, please try again!")
                    }
                }
            })
    }

    /**
     * Handle the picked or captured image
     *
     * @param data
     */
    private fun handleImageRequest(data: Intent?) {
        val context = requireActivity()
        // A failure here leaves the dialog unchanged and is reported with a toast.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            context.showCustomToast("Unable to process the selected image!")
        }
        // Runs on the main dispatcher, with failures routed to the handler above.
        GlobalScope.launch(Dispatchers.Main + handler) {
            // No data Uri is treated as a camera result. The captured file path is compressed in
            // place and its returned path is not used, while a gallery Uri's path is replaced by
            // the path that compressImageFile returns.
            if (data == null || data.data == null) {
                imageUri = Uri.parse(currentPhotoPath)
                imageS3Url = currentPhotoPath!!
                context.compressImageFile(
                    imageS3Url,
                    uri = imageUri!!
                )
            } else {
                val selectedImage: Uri? = data.data
                imageUri = selectedImage
                imageS3Url = selectedImage?.path!!
                imageS3Url =
                    context.compressImageFile(
                        imageS3Url,
                        false,
                        imageUri!!
                    )
            }

            // Compresses the chosen path into a file, and the Uri now points at that file in both
            // cases.
            imageFile = context.compressImage(File(imageS3Url))
            imageUri = Uri.fromFile(imageFile)

            try {
                if (imageUri == null) return@launch
                // Decoding the bitmap acts as a readability check; any exception in this block
                // returns without a preview or an upload.
                MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)

                // This branch tests only whether the intent itself is null. It then compresses the
                // current path again, using the camera path or the file Uri from above.
                if (data == null) {
                    imageS3Url = currentPhotoPath ?: ""
                    context.compressImageFile(imageS3Url, uri = imageUri!!)
                } else {
                    val selectedImage: Uri? = imageUri
                    imageS3Url = selectedImage?.path!!
                    imageS3Url =
                        context.compressImageFile(imageS3Url, false, imageUri!!)
                }

            } catch (e: Exception) {
                return@launch
            }

            // A final compression, then the dialog switches to the image view, shows the file and
            // starts the upload; exceptions here are dropped silently.
            try {
                imageFile = context.compressImage(File(imageS3Url))

                dialogViewBinding.rlNoProfileSquad.visibilityGone()
                dialogViewBinding.ivProfileSquadPlay.visibilityVisible()

                Glide.with(requireActivity()).load(imageFile).into(dialogViewBinding.ivProfileSquadPlay)
                uploadNewFile(imageFile!!)

            } catch (e: Exception) {
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the camera or the gallery, so the header
        // reflects the server's current identity.
        secretLabViewModel.getSecretIdentity()
    }

    /**
     * Handling Observable
     */
    fun setObserver(){
        // The win streak is requested once each time the view is created, not on every resume.
        secretLabViewModel.getResilienceScore()

        secretLabViewModel.getSecretIdentityLive.observe(viewLifecycleOwner,
            EventObserver{
                // On success it keeps the identity and image key for the next dialog and lets the
                // view model render the header.
                if (it.success == true){
                    it.response as SecretIdentityResponse
                    secretIdentity = it.response.data.details.secret_identity
                    profileImage = it.response.data.details.profile_image
                    secretLabViewModel.updateSecretIdentity(
                        viewBinding, it.response)
                }
            })

        secretLabViewModel.getResilienceScoreLive.observe(viewLifecycleOwner,
            EventObserver{
                if (it.success == true){
                    it.response as ResilienceScoreResponse
                    // win_streak goes through toInt before display, so it shows as a whole number.
                    viewBinding.tvStreakValue.text =
                        it.response.data.result.win_streak.toInt().toString()
                }
            })

        secretLabViewModel.setSecretIdentityLive.observe(viewLifecycleOwner,
            EventObserver{
                // Each emission drives the loader from isLoading. A successful save updates the
                // header exactly as a fetch does.
                requireActivity().loaderManager(it.isLoading!!)
                if (it.success == true) {
                    updateSecretIdentity = false
                    it.response as SecretIdentityResponse
                    secretIdentity = it.response.data.details.secret_identity
                    profileImage = it.response.data.details.profile_image
                    secretLabViewModel.updateSecretIdentity(
                        viewBinding, it.response)
                }
            })

        // The profile is fetched only to decide whether the trial prompt is needed.
        viewModel.getUserProfile2()
        // This observer uses the view as its owner, so it is removed when the view is destroyed.
        viewModel.getUserProfileLive2.observe(viewLifecycleOwner){
            // The prompt appears only when the trial is completed and the popup flag is exactly
            // false; a null flag does not trigger it.
            if (it.success == true){
                it.response as UserProfileResponse
                if (it.response.data.details.is_trial_completed
                    && it.response.data.details.is_trial_expire_popup_shown == false){
                    trialExpiredDialog()
                }
            }
        }

    }
    /**
     * Show Trial expired Dialog
     */
    private fun trialExpiredDialog() {
        // Not cancelable, so the user has to pick close or subscribe.
        val customDialog = Dialog(requireActivity())
        val dialogViewBinding = DialogTrialExpiredBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        customDialog.setCancelable(false)
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog.setContentView(dialogViewBinding.root)

        val window = customDialog.window!!
        window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)

        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        layoutParams.width = size.x
        layoutParams.height = size.y

        window.attributes = layoutParams

        // Closing marks the popup as shown and restarts DashboardActivity in a cleared task,
        // finishing the current one.
        dialogViewBinding.iconClose.setOnClickListener {
            customDialog.dismiss()
            viewModel.updateProfile(
                UpdateProfileRequest(
                    is_trial_expire_popup_shown = true
                )
            )
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            requireActivity().finish()
        }

        dialogViewBinding.btYes.tvActionText.text = "Subscribe"
        // Subscribing opens SettingActivity at the manage-subscription page, finishes this
        // activity and marks the popup as shown.
        dialogViewBinding.btYes.btActionButton.setOnClickListener {
            customDialog.dismiss()
            val bundle = Bundle()
            bundle.putString(
                SuperConstants.SettingWeb.SETTING_START_DESTINATION.value,
                SuperConstants.SettingWeb.MANAGE_SUBSCRIPTION.value)
            requireActivity().startActivityWithTransition(
                SettingActivity::class.java,bundle, null)
            requireActivity().finish()
            viewModel.updateProfile(
                UpdateProfileRequest(
                    is_trial_expire_popup_shown = true
                )
            )
        }

        customDialog.show()
    }

}
