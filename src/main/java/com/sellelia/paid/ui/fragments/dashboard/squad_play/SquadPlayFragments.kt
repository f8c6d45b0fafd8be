/*
 * Drives the squad-play dashboard tab: it inflates the view, registers observers on two
 * activity-scoped view models, and turns their results into screen changes, dialogs and
 * navigation. When connectivity reports true, the chain starts with getSecretIdentity. Its success
 * stores the identity and image and calls fetchChallenges, which loads streaks for the stored
 * accepted challenge id or else asks for the last selected challenge, whose success stores that id
 * and fetches again. A streak tap sets selectedDate and reloads challenge detail, which requests
 * badges, and the badge result fills the screen. A secret-identity dialog renames the user and
 * uploads a camera or gallery photo to S3 under a per-user key kept in awsPath. Shared preferences
 * carry selectedDate, epicWinName and the solo flag to the activities started from here.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.sellelia.paid.R
import com.sellelia.paid.databinding.BottomSheetCameraGallaryBinding
import com.sellelia.paid.databinding.DialogChallengeEndedBinding
import com.sellelia.paid.databinding.DialogTrialExpiredBinding
import com.sellelia.paid.databinding.DialogUpdateSecretIdentityBinding
import com.sellelia.paid.databinding.FragmentSquadPlayFragmentsBinding
import com.sellelia.paid.model.request.BadgesRequest
import com.sellelia.paid.model.request.SetSecretIdentityRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.BadgeDataResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.model.response.StreakResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ChallengeActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.ui.activities.more_power_up.MorePowerUpActivity
import com.sellelia.paid.ui.activities.setting.SettingActivity
import com.sellelia.paid.utils.AwsS3FileUpload
import com.sellelia.paid.utils.DexterPermissions
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.fancyshowcase.FancyShowCaseView
import com.sellelia.paid.utils.fancyshowcase.listener.OnViewInflateListener
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.getFile
import com.sellelia.paid.utils.ktx.getRandomString
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutAnyChange
import com.sellelia.paid.utils.ktx.isDateAfter
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.put
import com.sellelia.paid.utils.ktx.get
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hilt injects through the generated base class. Implementing StreakAdapter.ItemClickStreak lets
 * the streak adapter report taps through clickStreak.
 */
@AndroidEntryPoint
class SquadPlayFragments : Hilt_SquadPlayFragments(), StreakAdapter.ItemClickStreak {


    /**
     * Reassigned on each updateSecretIdentityDialog call, so it only refers to the most recently
     * built dialog.
     */
    lateinit var dialogViewBinding: DialogUpdateSecretIdentityBinding
    lateinit var dialogChallegeEndViewBinding: DialogChallengeEndedBinding
    /**
     * Shared with the host activity and its other fragments. It holds toolbar state, tab switching
     * and the user profile.
     */
    internal val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Activity-scoped, so its LiveData outlives this fragment's view and delivers stored values to
     * the observers a new view registers. The RESUMED checks below limit what those deliveries can
     * trigger.
     */
    private val squadPlayViewModel: SquadPlayViewModel by activityViewModels()

    /**
     * Only CAMERA is requested, and only right before launching image capture.
     */
    private val permissions = arrayListOf(Manifest.permission.CAMERA)

    lateinit var viewBinding: FragmentSquadPlayFragmentsBinding

    /**
     * Filled from each successful get or set secret-identity response. Both stay null until the
     * first success, and the dialog branches on null to choose the initial letter and the
     * placeholder.
     */
    var secretIdentity: String? = null
    var profileImage: String? = null
    lateinit var imageLauncher: ActivityResultLauncher<Intent>
    /**
     * Empty means no uploaded photo key. getAwsPath sets it before the upload starts, and onError
     * resets it to empty. The save button adds it to the request only when it is non-empty.
     */
    var awsPath = ""
    var imageS3Url = ""
    var order = 0
    /**
     * Written by SquadStreakCallback, which receives this fragment. Read by position in
     * clickStreak and scanned by date in getOrder1.
     */
    var streakList: ArrayList<StreakResponse.StreakObject> = arrayListOf()
    var streakAdapter: StreakAdapter? = null
    var transferUtility: TransferUtility? = null
    var inviteDetailResponse: InviteDetailResponse? = null
    /**
     * A yyyy-MM-dd date taken from the tapped streak entry, and empty until the first tap. It is
     * sent with the badges and challenge-detail requests and written to preferences before
     * ChallengeActivity or MorePowerUpActivity starts.
     */
    var selectedDate: String = ""
    val c = Calendar.getInstance().time

    /**
     * Taken from the last successful challenge detail and written to preferences before each
     * activity launch.
     */
    var epicWinName=""
    @SuppressLint("SimpleDateFormat")
    val df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Holds the most recently built showcase. It is rebuilt each time a delayed showcase post
     * runs.
     */
    var mFancyShowCaseView: FancyShowCaseView? = null

    /**
     * Copied from a 400 challenge-detail reply. It is read only when the challenge-ended dialog's
     * button is tapped.
     */
    var chalengeActive = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set first so the activity toolbar matches this tab as soon as the view is created.
        viewModel.setToolbarState(SuperConstants.HomeToolBarState.SQUAD_PLAY.value)
        viewBinding = FragmentSquadPlayFragmentsBinding.inflate(layoutInflater)

        // One launcher serves both gallery and camera. Only RESULT_OK results reach
        // handleImageRequest, so a cancelled pick or capture changes nothing.
        imageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleImageRequest(result.data)
            }
        }
        // Records that the discover tab is not the current one for code that reads this flag.
        requireActivity().getSharedPreference.edit()
            .putBoolean(SuperConstants.Dashboard.IS_ON_DISCOVER_TAB.value, false).apply()

        // Every observer is registered against the view lifecycle here, so each new view gets its
        // own set and old ones are removed with the old view.
        setObserver()

        return viewBinding.root
    }

    /**
     * Builds a new full-screen dialog on each call, prefilled from secretIdentity and
     * profileImage. Image taps open the camera or gallery sheet. Saving sends
     * SetSecretIdentityRequest, and the reply reaches setSecretIdentityLive rather than this
     * method.
     */
    private fun updateSecretIdentityDialog() {
        val dialog = Dialog(requireActivity())
        dialogViewBinding = DialogUpdateSecretIdentityBinding.inflate(
            LayoutInflater.from(requireActivity())
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogViewBinding.root)

        // The transparent background lets the layout's own shape show. The copied window
        // attributes are then resized to the full display size.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        lp.width = size.x
        lp.height = size.y
        dialog.window!!.attributes = lp
        val dialogComponentsBinding = dialogViewBinding
        // With a stored image key, the photo view loads the storage prefix plus that key through
        // Glide and shows the placeholder drawable until it arrives. Without a key, the letter
        // block is shown instead.
        if (profileImage != null) {
            dialogComponentsBinding.rlNoProfileSquad.visibilityGone()
            dialogComponentsBinding.ivProfileSquadPlay.visibilityVisible()
            Glide.with(dialogComponentsBinding.ivProfileSquadPlay.context)
                .asBitmap()
                .load("https://storage.example/production/" + profileImage)
                .placeholder(R.drawable.ic_place_holder)
                .into(dialogComponentsBinding.ivProfileSquadPlay)
        } else {
            dialogComponentsBinding.rlNoProfileSquad.visibilityVisible()
            dialogComponentsBinding.ivProfileSquadPlay.visibilityGone()
        }
// first character of the secret identity, or of the first name
        if (secretIdentity != null) {

            // take(1) never throws. An empty identity gives an empty initial.
            val firstChar = secretIdentity?.take(1).orEmpty()
            dialogComponentsBinding.tvProfileSquad.text = firstChar
            dialogComponentsBinding.etSecretIdentity.setText(secretIdentity)
            dialogComponentsBinding.etSecretIdentity.clearFocus()

        } else {

            // An empty stored first name makes the [0] index throw. The catch then leaves the
            // initial blank instead of crashing.
            try {
                val firstChar = requireActivity().getSharedPreference.get(
                    SuperConstants.LoginData.FIRST_NAME.value,
                    ""
                )[0]
                dialogComponentsBinding.tvProfileSquad.text = firstChar.toString()
            } catch (e: Exception) {
                dialogComponentsBinding.tvProfileSquad.text = ""

            }


        }



        // The placeholder and the photo open the same sheet. The chosen image returns through
        // imageLauncher.
        dialogViewBinding.rlNoProfileSquad.setOnClickListener {
            openCameraSheet()
        }
        dialogViewBinding.ivProfileSquadPlay.setOnClickListener {
            openCameraSheet()
        }


        dialogViewBinding.iconClose.setOnClickListener {
            dialog.dismiss()
        }
        dialogViewBinding.btSaveChanges.apply {
            tvActionText.text = requireActivity().getString(R.string.save_change)
            btActionButton.setOnClickListener {
                // Blank text keeps the dialog open and shows a toast. Any non-empty name is sent,
                // even if it is unchanged.
                if (dialogComponentsBinding.etSecretIdentity.textAndToString().isNotEmpty()) {
                    // A non-empty awsPath means a photo key was produced, so the request carries
                    // both name and key. Otherwise the name-only constructor is used.
                    val request = if (awsPath != "") {
                        SetSecretIdentityRequest(
                            dialogComponentsBinding.etSecretIdentity.textAndToString(),
                            awsPath
                        )
                    } else {
                        SetSecretIdentityRequest(dialogComponentsBinding.etSecretIdentity.textAndToString())
                    }
                    // The result is handled by the setSecretIdentityLive observer, which updates
                    // the fields, the header and the shared dashboard value.
                    squadPlayViewModel.setSecretIdentity(request)
                    dialog.dismiss()
                } else {
                    requireActivity().showCustomToast("Please provide secret identity!")
                }

            }
        }

        dialog.show()

    }

    /**
     * Shows a full-screen notice once a challenge has ended. Its button broadcasts
     * CHALLENGE_ENDED, and the receiver uses the discoverTab extra to decide the next screen.
     */
    private fun challengeEndedDialog() {
        val activity = requireActivity()
        val dialog = Dialog(activity)
        dialogChallegeEndViewBinding = DialogChallengeEndedBinding.inflate(
            LayoutInflater.from(activity)
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogChallegeEndViewBinding.root)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        lp.width = size.x
        lp.height = size.y
        dialog.window!!.attributes = lp


        dialogChallegeEndViewBinding.btPlay.setOnClickListener {
            // goToDiscover is true only when chalengeActive is false. For example, a 400 reply
            // with activeChallenge = true leads to discoverTab 0, and one with false leads to 1.
            val goToDiscover = if (!chalengeActive) {
                    true
                } else if (chalengeActive) {
                    false
            } else {
                    false
            }

            // The fragment only sends this broadcast. Whatever receiver is registered for the
            // CHALLENGE_ENDED action acts on it.
            val intent = Intent(SuperConstants.BroadcastEnums.CHALLENGE_ENDED.value)
            intent.putExtra("discoverTab",if(goToDiscover) 1 else 0)
            activity.sendBroadcast(intent)
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Each option starts its action and then dismisses the sheet. Cancel only dismisses.
     */
    private fun openCameraSheet() {
        val dialog = BottomSheetDialog(requireActivity())
        BottomSheetCameraGallaryBinding.inflate(dialog.layoutInflater).apply {

            cvOpenGallery.setOnClickListener {
                browseImages()
                dialog.dismiss()
            }

            cvOpenCamera.setOnClickListener {
                openCamera()
                dialog.dismiss()
            }

            tvCancelSheet.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(this.root)
            dialog.show()

        }
    }

    private fun browseImages() {

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        imageLauncher.launch(intent)

    }

    /**
     * Set only on the camera path, just before capture launches. The capture app writes the photo
     * into the file passed as EXTRA_OUTPUT, and these fields keep that file.
     */
    lateinit var imageFile: File
    var imageUri: Uri? = null
    var currentPhotoPath: String? = null


    private fun openCamera() {

        // Denied and error do nothing, so a refused permission just leaves the sheet closed with
        // no message.
        DexterPermissions.askPermission(
            requireActivity(),
            permissions,
            object : DexterPermissions.PermissionCallback {

                override fun granted() {
                    val intent1 = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // A null resolveActivity means no app can handle image capture, and then
                    // nothing is launched.
                    if (intent1.resolveActivity(requireActivity().packageManager) !== null) {
                        // If the file cannot be created, the IOException becomes null and the let
                        // block is skipped, so the camera is not opened.
                        val photoFile: File? = try {
                            requireActivity().getFile()
                        } catch (ex: IOException) {
                            // Error occurred while creating the File
                            null
                        }
                        photoFile?.let {
                            imageFile = it
                            currentPhotoPath = it.absolutePath

                            // The authority passed to getUriForFile must match a provider declared
                            // in the manifest. Otherwise getUriForFile throws
                            // IllegalArgumentException.
                            intent1.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(
                                    requireActivity(),
                                    "com.sellelia.paid" + getString(R.string.file_provider_name),
                                    it
                                )
                            )
                            imageLauncher.launch(intent1)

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
     * Joins UPLOAD, USER, the stored user id, PROFILE and a random string plus "." plus the whole
     * file name with slashes. For example, file "img.jpg" with random string R gives
     * .../PROFILE/R.img.jpg. It also assigns the result to awsPath, so callers see the key before
     * any upload begins.
     */
    private fun getAwsPath(fileName: String): String {
        awsPath =
            SuperConstants.AwsConstants.UPLOAD.value + "/" + SuperConstants.AwsConstants.USER.value + "/" + requireActivity().getSharedPreference.get(SuperConstants.LoginData.USER_ID.value, "") + "/" + SuperConstants.AwsConstants.PROFILE.value + "/" + requireActivity().getRandomString() + "." + fileName
        return awsPath
    }

    internal fun uploadNewFile(file: File) {
        // A one-entry map from S3 key to file, because uploadFileToAws takes several files at
        // once.
        val multipleFileUpload = HashMap<String, File>()
        awsPath = getAwsPath(file.name)
        multipleFileUpload[awsPath] = file
        uploadFileToAws(multipleFileUpload)

    }

    /**
     * Shows the loader and builds a Cognito credentials provider for US_EAST_2 with an S3 client
     * on top. The TransferUtility is kept in a field, and AwsS3FileUpload turns the map into one
     * Completable.
     */
    private fun uploadFileToAws(multiUploadHashMap: Map<String, File>) {
        requireActivity().loaderManager(true)
        val region: Regions = Regions.US_EAST_2
        val credentialsProvider = CognitoCachingCredentialsProvider(
            requireActivity(),
            "YOUR_COGNITO_IDENTITY_POOL_ID",// Identity Pool ID
            region
        )
        val s3: AmazonS3 = AmazonS3Client(credentialsProvider)

        transferUtility = TransferUtility(s3, requireActivity())

        val fileUpload: Completable? =
            AwsS3FileUpload(false).uploadMultiple(multiUploadHashMap, transferUtility)


        // onComplete leaves awsPath set, so the next save includes the key. onError clears it, so
        // a save sends the name only. Both hide the loader.
        fileUpload?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())
            ?.subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {
                    requireActivity().loaderManager(false)
                }

                override fun onError(e: Throwable) {
                    awsPath = ""
                    requireActivity().loaderManager(false)
                }

            })
    }

    /**
     * The activity is captured before the coroutine starts, so requireActivity is not called
     * later. The coroutine runs on the main dispatcher in GlobalScope, so it is not tied to this
     * fragment and keeps running after the view is destroyed. The handler shows a toast for any
     * exception thrown while processing the image.
     */
    private fun handleImageRequest(data: Intent?) {
        val activity = requireActivity()
        CoroutineExceptionHandler { _, exception ->
            activity.showCustomToast("Unable to process the selected image!")
        }.apply {
            GlobalScope.launch(Dispatchers.Main + this) {
                handleImageRequestCoroutine(data, activity)
            }
        }
    }

    /**
     * The stored id is read twice. The lastSelectedChallengeDetailLive observer stores the
     * returned id and calls this method again, so that second call takes the getStreaks branch.
     */
    private fun fetchChallenges() {
        // Streaks of the accepted challenge, or the last selected challenge when none is stored
        if (requireActivity().getSharedPreference.get(
                SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                ""
            ).isNotEmpty()
        ) {
            squadPlayViewModel.getStreaks(
                requireActivity().getSharedPreference.get(
                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                    ""
                )
            )
        } else {

            squadPlayViewModel.lastSelectedChallengeDetail()

        }

    }

    // Day of the streak entry for the selected date, or of the last entry
    fun getOrder1(): Int {
        // Returns the first entry whose date equals selectedDate. Before any tap, selectedDate is
        // empty and matches no entry, so the last entry's day is used. For example, with days 1 to
        // 5 and selectedDate equal to day 3's date the result is 3, and with no match it is 5.
        for (i in streakList.indices) {
            if (streakList[i].date == selectedDate) {
                return streakList[i].day
            }
        }
        // Callers need a non-empty streakList, since an empty list makes this index -1.
        return streakList[streakList.size - 1].day
    }

    fun setObserver() {

        // Each true emission, including one after a reconnect, reloads the secret identity and
        // rewires the UI. That restarts the whole loading chain.
        requireActivity().getConnectionLiveData().observe(viewLifecycleOwner) {
            if (it) {
                squadPlayViewModel.getSecretIdentity()
                squadPlayViewModel.manageUiSquadPLay(viewBinding)
            }
        }

        viewBinding.run {

            squadPlayViewModel.run {

                // While streaks load, the cell stays hidden. On success SquadStreakCallback fills the
                // streak list and the day cells.
                getStreaksLive.observe(viewLifecycleOwner, EventObserver<BaseCallbackState> { state ->
                    if (state.isLoading!!) {
                        requireActivity().loaderManager(true)
                        rlSquadPlayCell.visibilityGone()
                    }
                    SquadStreakCallback(viewBinding, this@SquadPlayFragments, squadPlayViewModel).invoke(state)
                    // The showcase tour starts after each successful streak load that produced at
                    // least one entry.
                    if (state.success == true && streakList.size > 0) {
                        ShowCaseTourSquad(requireActivity(), viewBinding)
                    }
                })


                // Success here is the step that starts challenge loading: the fields are filled,
                // the header is updated, then fetchChallenges runs.
                getSecretIdentityLive.observe(viewLifecycleOwner, EventObserver<BaseCallbackState> { state ->
                    if (state.isLoading == true) {
                        requireActivity().loaderManager(true)
                        rlSquadPlayCell.visibilityGone()
                    }
                    if (state.success == true) {
                        val response = state.response as SecretIdentityResponse
                        secretIdentity =
                            response.data.details.secret_identity
                        profileImage =
                            response.data.details.profile_image


                        squadPlayViewModel.updateSecretIdentity(viewBinding, response)
                        fetchChallenges()
                    }
                })
                // The loader follows isLoading. Success also publishes the new name on the
                // dashboard view model so its observers see it.
                setSecretIdentityLive.observe(viewLifecycleOwner, EventObserver<BaseCallbackState> { state ->
                    requireActivity().loaderManager(state.isLoading!!)
                    if (state.success == true) {
                        val response = state.response as SecretIdentityResponse
                        secretIdentity =
                            response.data.details.secret_identity
                        profileImage =
                            response.data.details.profile_image
                        squadPlayViewModel.updateSecretIdentity(viewBinding, response)
                        viewModel.updatedSecretIdentityMutable.value =secretIdentity
                    }
                })

                // States arriving while the view is not RESUMED are dropped, not queued, so a
                // delivery during a transition cannot start navigation.
                squadPlayUiLive.observe(viewLifecycleOwner, EventObserver<BaseCallbackState> { state ->
                    if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@EventObserver
                    }


                    // clickManager holds the id of the clicked view. tv_see_invite_squad switches
                    // the dashboard to tab 0 and posts Event(1) for the discover tab's inner
                    // switch.
                    if (state.clickManager != null) {
                        when (state.clickManager) {

                            R.id.tv_see_invite_squad -> {
                                viewModel.switchTab(0)
                                viewModel.switchDiscoverTabMutable.value = Event(1)
                            }
                            R.id.rl_no_profile_squad -> {
                                updateSecretIdentityDialog()
                            }

                            R.id.iv_profile_squad_play -> {
                                updateSecretIdentityDialog()
                            }
                            // The solo flag, epic win and selected date go into preferences, not
                            // the intent. MorePowerUpActivity only gets TYPE "SQUAD" in the
                            // bundle.
                            R.id.rl_power_up_view_more_squad -> {

                                requireActivity().getSharedPreference.edit()
                                    .putBoolean(SuperConstants.ChallengeStartDest.IS_SOLO.value, false).apply()

                                requireActivity().getSharedPreference.edit()
                                    .putString(SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value, epicWinName).apply()
                                requireActivity().getSharedPreference.edit()
                                    .putString(SuperConstants.ChallengeStartDest.SELECTED_DATE.value, selectedDate).apply()

                                val bundle = Bundle()
                                    bundle.putString(
                                        "TYPE",
                                        "SQUAD"
                                    )
                                requireActivity().startActivityWithTransition(
                                    MorePowerUpActivity::class.java, bundle, null
                                )

                            }
                        }
                    }


                    // For RECYCLER_OTHER_CHALLENGE, positions 0, 1 and 2 map to BAD_GUY, QUEST and
                    // ALLY_CHECK_IN. For example, position 1 starts ChallengeActivity at QUEST,
                    // and any other position starts it with no START_DESTINATION.
                    if (state.recyclerClickPos != null) {
                        when (state.recycler_name) {
                            SuperConstants.SquadPlayEnums.RECYCLER_OTHER_CHALLENGE.value -> {

                                val bundle = Bundle()

                              requireActivity().getSharedPreference.edit()
                                    .putString(SuperConstants.ChallengeStartDest.SELECTED_DATE.value, selectedDate).apply()

                                requireActivity().getSharedPreference.edit()
                                    .putString(SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value, epicWinName).apply()

                                requireActivity().getSharedPreference.edit()
                                    .putBoolean(SuperConstants.ChallengeStartDest.IS_SOLO.value, false).apply()

                                when (state.recyclerClickPos) {
                                    0 -> {
                                        bundle.putString(
                                            SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                            SuperConstants.ChallengeStartDest.BAD_GUY.value
                                        )
                                    }
                                    1 -> {
                                        bundle.putString(
                                            SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                            SuperConstants.ChallengeStartDest.QUEST.value
                                        )
                                    }
                                    2 -> {
                                        bundle.putString(
                                            SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                            SuperConstants.ChallengeStartDest.ALLY_CHECK_IN.value
                                        )
                                    }

                                }

                                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                // ChallengeActivity in the task and hands the new intent to it.
                                requireActivity().startActivityWithTransition(
                                    ChallengeActivity::class.java,
                                    bundle,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )

                            }
                            // A power-challenge tap writes the same three preferences and always
                            // starts ChallengeActivity at POWER_UP, whatever the position.
                            SuperConstants.SquadPlayEnums.RECYCLER_POWER_CHALLENGE.value -> {

                                requireActivity().getSharedPreference.edit()
                                    .putBoolean(SuperConstants.ChallengeStartDest.IS_SOLO.value, false).apply()

                                requireActivity().getSharedPreference.edit()
                                    .putString(SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value, epicWinName).apply()
                                requireActivity().getSharedPreference.edit()
                                    .putString(SuperConstants.ChallengeStartDest.SELECTED_DATE.value, selectedDate).apply()

                                val bundle = Bundle()
                                bundle.putString(
                                    SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                    SuperConstants.ChallengeStartDest.POWER_UP.value
                                )

                                requireActivity().startActivityWithTransition(
                                    ChallengeActivity::class.java,
                                    bundle,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )

                            }
                        }
                    }
                })

                // The loader is hidden on any non-loading state, even when the view is not
                // resumed. Everything after the RESUMED check is skipped otherwise.
                challengeDetailLive.observe(viewLifecycleOwner) {
                    if (it.isLoading == false) {
                        requireActivity().loaderManager(false)
                    }
                    if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@observe
                    }
                    if (it.success == true) {

                        val responseBody = it.response as InviteDetailResponse
                        // A 200 reply requests badges for this challenge id and selectedDate,
                        // keeps the epic win name, stores the skill badge and keeps the whole
                        // response. The badges observer passes that response to updateUISquadPlay.
                        if (it.responseCode == 200) {
                         squadPlayViewModel.badges(responseBody.data.id.toString(),BadgesRequest(selectedDate))
                            epicWinName =responseBody.data.epic_win
                            requireActivity().getSharedPreference.put(SuperConstants.ChallengeStatusEnums.SKILL_BADGE.value,responseBody.data.skill_badge)
                            inviteDetailResponse = responseBody

                            viewModel.setToolbarState(SuperConstants.HomeToolBarState.SQUAD_PLAY.value)
                            // The showcase runs at most once, because the flag is written only
                            // after it is shown. The 500 ms post is skipped if the fragment has
                            // lost its view by then. If the current tab is not 1, nothing is shown
                            // and the flag stays false, so a later reply can try again.
                            if (!requireActivity().getSharedPreference.get(SuperConstants.ShowCase.SECRET_IDENTITY.value, false)) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (!this@SquadPlayFragments.isAdded || this@SquadPlayFragments.view == null) return@postDelayed

                                    mFancyShowCaseView = FancyShowCaseView.Builder(requireActivity())
                                        .focusOn(viewBinding.rlImageSquad)
                                        .enableTouchOnFocusedView(false)
                                        .customView(
                                            R.layout.layout_secret_identity_showcase,
                                            SecretShowcaseListener(this@SquadPlayFragments))
                                        .disableFocusAnimation()
                                        .closeOnTouch(true)
                                        .build()

                                    if (viewModel.currentTabIndexLive.value==1){
                                        mFancyShowCaseView?.show(0)
                                       requireActivity().getSharedPreference.edit().putBoolean(SuperConstants.ShowCase.SECRET_IDENTITY.value,true).apply()
                                    }
                                }, 500)
                            }
                        }
                    }else if (it.success == false){
                     // Only a 400 reply is handled. isChallengeEnded opens the ended dialog before
                     // chalengeActive is set, but the dialog reads that field only on a button
                     // tap.
                     if (it.responseCode==400){

                         if (it.isChallengeEnded==true){
                             challengeEndedDialog()

                         }
                         if (it.activeChallenge!=null){
                             chalengeActive =  it.activeChallenge!!
                         }
                     }

                    }
                }
                // Success reveals the cell and greeting, stores the returned id so fetchChallenges
                // takes the streak branch, and requests badges for that id. Failure shows the
                // no-data view and may run the same one-time showcase.
                lastSelectedChallengeDetailLive.observe(viewLifecycleOwner) {

                    if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@observe
                    }
                    if (it.success == true) {
                        viewBinding.rlSquadPlayCell.visibilityVisible()
                        viewBinding.tvGreetingSquadPlay.visibilityVisible()
                        viewBinding.tvNameSquadPlay.visibilityVisible()
                        viewBinding.rlNoDataSquad.visibilityGone()
                        val responseBody = it.response as InviteDetailResponse
                        requireActivity().getSharedPreference.put(SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,responseBody.data.id.toString())

                        fetchChallenges()
                        squadPlayViewModel.badges(responseBody.data.id.toString(),BadgesRequest(selectedDate))
                    }else if (it.success == false){

                        requireActivity().loaderManager(false)
                        viewBinding.rlNoDataSquad.visibilityVisible()
                        viewBinding.tvGreetingSquadPlay.visibilityGone()
                        viewBinding.tvNameSquadPlay.visibilityGone()
                        viewBinding.rlSquadPlayCell.visibilityVisible()
                        if (!requireActivity().getSharedPreference.get(SuperConstants.ShowCase.SECRET_IDENTITY.value, false)) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (!this@SquadPlayFragments.isAdded || this@SquadPlayFragments.view == null) return@postDelayed

                                mFancyShowCaseView = FancyShowCaseView.Builder(requireActivity())
                                    .focusOn(viewBinding.rlImageSquad)
                                    .enableTouchOnFocusedView(false)
                                    .customView(
                                        R.layout.layout_secret_identity_showcase,
                                        SecretShowcaseListener(this@SquadPlayFragments))
                                    .disableFocusAnimation()
                                    .closeOnTouch(true)
                                    .build()

                                if (viewModel.currentTabIndexLive.value==1){
                                    mFancyShowCaseView?.show(0)
                                    requireActivity().getSharedPreference.edit().putBoolean(SuperConstants.ShowCase.SECRET_IDENTITY.value,true).apply()
                                }
                            }, 500)
                        }
                    }
                }
                // Only success is handled. It fills the screen from the last stored
                // inviteDetailResponse together with these badges and selectedDate.
                badgesLive.observe(viewLifecycleOwner){
                    if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@observe
                    }
                    if (it.success == true){
                        val responseBody = it.response as BadgeDataResponse
                        viewBinding.rlSquadPlayCell.visibilityVisible()
                        viewBinding.rlNoDataSquad.visibilityGone()
                        squadPlayViewModel.updateUISquadPlay(viewBinding,inviteDetailResponse,responseBody,selectedDate)
                        viewModel.setToolbarState(SuperConstants.HomeToolBarState.SQUAD_PLAY.value)
                    }
                }
            }
        }
        viewModel.run {

            // Requested once for each view creation. The popup opens only when the trial is
            // completed and the profile says it has not been shown yet.
            getUserProfile2()
            // This observer is bound to the view's lifecycle, so it is removed when the view is
            // destroyed.
            getUserProfileLive2.observe(viewLifecycleOwner){
                if (it.success == true){
                    val responseBody = it.response as UserProfileResponse
                if (responseBody.data.details.is_trial_completed){
                    if (!responseBody.data.details.is_trial_expire_popup_shown) {
                        trialExpiredDialog()
                    }
                }
                }
            }
        }

    }


    override fun clickStreak(position: Int) {
        // The entry's yyyy-MM-dd date is converted to MM-dd-yyyy so it can be compared with today
        // formatted the same way.
        val streakDate = streakList[position].date.getDateInDesiredFormatWithoutAnyChange(
            "yyyy-MM-dd",
            "MM-dd-yyyy"
        )
        val currentDate = SimpleDateFormat(
            "MM-dd-yyyy",
            Locale.ENGLISH
        ).format(Date())
        SimpleDateFormat(
            "MM-dd-yyyy",
            Locale.ENGLISH
        ).timeZone = TimeZone.getTimeZone("UTC")
        // The tap is acted on only when isDateAfter returns false for the entry against today and
        // the entry allows jumping. Any other tap is ignored.
        if (!requireActivity().isDateAfter(
                streakDate, currentDate,
                "MM-dd-yyyy"
            ) && streakList[position].canJumpToThisDate
        ) {
            selectedDate = streakList[position].date
            // Single selection: every flag is cleared, the tapped one is set, and the whole
            // adapter is redrawn.
            for (i in streakList.indices) {
                streakList[i].selected = false
            }
            streakList[position].selected = true
            streakAdapter?.notifyDataSetChanged()
            // Last Selected Challenge detail would be fetched for selectedDate
            viewBinding.run {
                requireActivity().run {
                    loaderManager(true)
                    rlSquadPlayCell.visibilityGone()
                    // getOrder1 now finds the tapped entry, so a tap on the day 4 entry sends
                    // order 4. The reply arrives on challengeDetailLive, which then requests
                    // badges.
                    getSharedPreference.get(SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,"").let { it1 -> squadPlayViewModel.getChallengeDetail(it1,selectedDate,getOrder1()) }

                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose close or subscribe. Both choices
     * send is_trial_expire_popup_shown = true, which keeps the profile check from reopening it.
     */
    private fun trialExpiredDialog() {
        val dialog = Dialog(requireActivity())
        val dialogViewBinding = DialogTrialExpiredBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogViewBinding.root)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        lp.width = size.x
        lp.height = size.y
        dialog.window!!.attributes = lp

        dialogViewBinding.iconClose.setOnClickListener {
            dialog.dismiss()
            // The profile update is sent before the restart, so the flag is already on its way
            // when the dashboard starts again and fetches the profile.
            viewModel.updateProfile(
                UpdateProfileRequest(
                    is_trial_expire_popup_shown = true
                )
            )
            // CLEAR_TASK with NEW_TASK clears the existing task before DashboardActivity starts,
            // and finish() ends the current host.
            startActivity(
                Intent(requireContext(), DashboardActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
            requireActivity().finish()
        }
        dialogViewBinding.btYes.apply {
            tvActionText.text = "Subscribe"
            btActionButton.setOnClickListener {
                dialog.dismiss()

                val bundle = Bundle()
                bundle.putString(
                    SuperConstants.SettingWeb.SETTING_START_DESTINATION.value,
                    SuperConstants.SettingWeb.MANAGE_SUBSCRIPTION.value
                )
                // Opens SettingActivity at its manage-subscription destination, then finishes the
                // current activity before marking the popup as shown.
                requireActivity().startActivityWithTransition(
                    SettingActivity::class.java, bundle, null
                )
                requireActivity().finish()

                viewModel.updateProfile(
                    UpdateProfileRequest(
                        is_trial_expire_popup_shown = true
                    )
                )
            }
        }
        dialog.show()

    }



}
