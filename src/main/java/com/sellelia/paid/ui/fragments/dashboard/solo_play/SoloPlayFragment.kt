/*
 * Drives the solo-play dashboard screen by turning results from SoloPlayViewModel and the
 * activity-scoped DashboardViewModel into view updates, full-screen dialogs and navigation to
 * other activities. onCreateView registers the image launcher and every observer. A true value
 * from the connection LiveData calls onConnected, and onResume asks for the secret identity unless
 * the edit dialog is open. A successful identity result calls fetchChallenges, which loads either
 * the stored solo challenge for selectedDate or the last selected one; those results then request
 * badges and power-ups. selectedDate, epicWinName, the updateSecretIdentity flag and several
 * shared-preference keys written before other activities are started carry state between these
 * steps.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sellelia.paid.R
import com.sellelia.paid.databinding.BottomSheetCameraGallaryBinding
import com.sellelia.paid.databinding.DialogClaimEpicWinBinding
import com.sellelia.paid.databinding.DialogTrialExpiredBinding
import com.sellelia.paid.databinding.DialogUpdateSecretIdentityBinding
import com.sellelia.paid.databinding.FragmentSoloPlayBinding
import com.sellelia.paid.model.request.BadgesRequest
import com.sellelia.paid.model.request.SetSecretIdentityRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.model.response.BadgeDataResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.model.response.StreakResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.ui.activities.ChallengeStatusActivity
import com.sellelia.paid.ui.activities.activities.ChallengeActivity
import com.sellelia.paid.ui.activities.create_activity.AddActivitySoloActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.ui.activities.setting.SettingActivity
import com.sellelia.paid.ui.fragments.dashboard.squad_play.StreakAdapter
import com.sellelia.paid.utils.AwsS3FileUpload
import com.sellelia.paid.utils.DexterPermissions
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.ActivityType
import com.sellelia.paid.utils.SuperConstants.AddChallengeType
import com.sellelia.paid.utils.SuperConstants.AwsConstants
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest
import com.sellelia.paid.utils.SuperConstants.ChallengeStatusEnums
import com.sellelia.paid.utils.SuperConstants.Dashboard
import com.sellelia.paid.utils.SuperConstants.LoginData
import com.sellelia.paid.utils.SuperConstants.SettingWeb
import com.sellelia.paid.utils.SuperConstants.SquadPlayEnums
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.getFile
import com.sellelia.paid.utils.ktx.getRandomString
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SoloPlayFragment : Hilt_SoloPlayFragment(), StreakAdapter.ItemClickStreak {
    /**
     * Scoped to the host activity, so the toolbar state, tab switches, pushed fragments and user
     * profile set here are shared with the activity and its other fragments.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()
    /**
     * Scoped to this fragment, so the solo-play requests and their LiveData live as long as the
     * fragment, not the activity.
     */
    private val soloPlayViewModel: SoloPlayViewModel by viewModels()
    lateinit var viewBinding: FragmentSoloPlayBinding
    /**
     * Only the camera is requested, and only before a capture; the gallery path in browseImages
     * asks for no permission.
     */
    private val permissions = arrayListOf(Manifest.permission.CAMERA)
    var imageS3Url: String = ""
    /**
     * Produces a four-digit year, two-digit month and two-digit day joined by hyphens. Streak
     * items are matched to selectedDate by plain string equality, so this pattern has to match the
     * streak date strings exactly. Locale.ENGLISH keeps the digits ASCII whatever the device
     * locale.
     */
    val df: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Taken once, when the fragment instance is built, not each time the view is created;
     * onCreateView formats this same instant into selectedDate.
     */
    val c: Date = Calendar.getInstance().time
    /**
     * True while the secret-identity dialog is open or a save from it is still pending. onResume
     * checks it so that coming back from the camera or gallery to the open dialog does not start a
     * fresh identity load and challenge fetch. It is cleared by cancelling, by the close icon, or
     * by a finished set request.
     */
    var updateSecretIdentity = false
    /**
     * Day in df format for which challenge detail, badges and new activities are requested.
     * onCreateView resets it to today and clickStreak changes it.
     */
    var selectedDate = ""

    /**
     * Assigned only when updateSecretIdentityDialog runs; reading it before the dialog has been
     * opened once throws UninitializedPropertyAccessException.
     */
    lateinit var dialogViewBinding: DialogUpdateSecretIdentityBinding

    var imageUri: Uri? = null
    /**
     * Storage key of the profile image. The dialog appends it to a fixed storage base URL when it
     * is non-null.
     */
    var profileImage: String? = null
    /**
     * Must be initialized before clickStreak runs, because clickStreak calls notifyDataSetChanged
     * on it.
     */
    lateinit var streakAdapter: StreakAdapter
    /**
     * Absolute path of the file handed to the camera as EXTRA_OUTPUT; set just before the capture
     * intent is launched.
     */
    var currentPhotoPath: String? = null
    var imageFile: File? = null
    /**
     * One launcher serves both the gallery and the camera; only RESULT_OK results reach
     * handleImageRequest.
     */
    lateinit var imageLauncher: ActivityResultLauncher<Intent>
    var secretIdentity: String? = null
    var transferUtility: TransferUtility? = null
    /**
     * S3 key of the last uploaded profile image, set by getAwsPath. An empty value makes the save
     * button send the identity without an image, and a failed upload clears it back to empty.
     */
    var awsPath = ""
    /**
     * Epic-win name from the latest challenge detail. It is copied into shared preferences before
     * the claim request and before each activity is launched from a list click.
     */
    var epicWinName = ""
    /**
     * Selection state for the streak strip. It is replaced by a copy of each successful streak
     * response, and clickStreak changes its selected flags.
     */
    private var streakList = ArrayList<StreakResponse.StreakObject>()
    /**
     * Cleared on each successful power-up response before that response is applied to the view.
     */
    var powerUpList: ArrayList<ActivityPowerUpListResponse.PowerUpData.PowerUpObject> =
        ArrayList()

    /**
     * Sets up the screen in a fixed order: toolbar state, binding, result launcher, preference
     * reset, today's date, then observers. setObserver needs viewBinding, so it has to come after
     * the inflate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel.setToolbarState(SuperConstants.HomeToolBarState.SOLO_PLAY.value)
        viewBinding = FragmentSoloPlayBinding.inflate(layoutInflater)
        // The Activity Result API only accepts registration before the fragment reaches STARTED;
        // onCreateView runs before that, so registering here is allowed. Each new view registers a
        // new launcher.
        imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                handleImageRequest(result.data)
            }
        }
        // Records that the discover tab is not the one on screen; other screens read this flag
        // from shared preferences.
        requireActivity().getSharedPreference.edit()
            .putBoolean(SuperConstants.Dashboard.IS_ON_DISCOVER_TAB.value, false).apply()
        // Resets the selected day to the construction-time date each time the view is recreated,
        // so a streak choice does not survive view recreation.
        selectedDate = df.format(c)
        setObserver()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the identity dialog is open or saving, so returning from an image picker
        // does not reload the screen behind the dialog.
        if(!updateSecretIdentity){
            soloPlayViewModel.getSecretIdentity()
        }
    }

    /**
     * Opens a full-screen dialog for editing the secret identity and its avatar. The flag is set
     * first so that onResume calls caused by the image pickers leave the data alone. Saving sends
     * the text, plus awsPath when an image has been uploaded, and setSecretIdentityLive handles
     * the result.
     */
    private fun updateSecretIdentityDialog() {
        updateSecretIdentity = true
        val dialog = Dialog(requireActivity())
        dialogViewBinding = DialogUpdateSecretIdentityBinding.inflate(
            LayoutInflater.from(requireActivity())
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogViewBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Copies the window's current attributes and then widens them to the display size in
        // pixels, so the transparent dialog covers the whole screen.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val point = Point()
        requireActivity().windowManager.defaultDisplay.getSize(point)
        lp.width = point.x
        lp.height = point.y

        dialog.window?.attributes = lp
        // Runs only on back press or an outside tap. Dialog.dismiss() does not call a cancel
        // listener, which is why the close icon resets the flag itself.
        dialog.setOnCancelListener {
            updateSecretIdentity = false
        }

        dialogViewBinding.apply {
            // A known image key shows the avatar image; without one, the placeholder holding an
            // initial letter is shown.
            if(profileImage != null){
                rlNoProfileSquad.visibilityGone()
                ivProfileSquadPlay.visibilityVisible()
                Glide.with(ivProfileSquadPlay.context).asBitmap()
                    .load("https://storage.example/media-production/${profileImage}")
                    .placeholder(R.drawable.ic_place_holder)
                    .into(ivProfileSquadPlay)
            }else{
                rlNoProfileSquad.visibilityVisible()
                ivProfileSquadPlay.visibilityGone()
            }
            if (secretIdentity != null) {
                // Shows the first character of the identity, for example "Nova" gives "N"; an
                // empty identity gives an empty label.
                tvProfileSquad.text = secretIdentity?.take(1).orEmpty()
                etSecretIdentity.setText(secretIdentity)
                etSecretIdentity.clearFocus()
            } else {
                // Without an identity, falls back to the first letter of the stored first name. An
                // empty name makes [0] throw, and the catch leaves the label blank.
                try {
                    tvProfileSquad.text = requireActivity().getSharedPreference.getString(
                        SuperConstants.LoginData.FIRST_NAME.value, ""
                    )!![0].toString()
                } catch (ex: Exception) {
                    tvProfileSquad.text = ""
                }
            }
            // Both avatar states open the same camera-or-gallery picker, so an image can be added
            // whether or not one exists.
            rlNoProfileSquad.setOnClickListener {
                openCameraSheet()
            }
            ivProfileSquadPlay.setOnClickListener {
                openCameraSheet()
            }

            iconClose.setOnClickListener {
                updateSecretIdentity = false
                dialog.dismiss()
            }
            btSaveChanges.apply {
                tvActionText.text = getString(R.string.save_change)
                btActionButton.setOnClickListener {
                    // An empty identity is refused with a toast and the dialog stays open; whether
                    // whitespace-only text passes depends on textAndToString.
                    if (etSecretIdentity.textAndToString().isNotEmpty()) {
                        // A non-empty awsPath means an upload was started for the new avatar, so
                        // its key goes into the request.
                        val body = if(awsPath != ""){
                            SetSecretIdentityRequest(etSecretIdentity.textAndToString(), awsPath)
                        }else{
                            SetSecretIdentityRequest(etSecretIdentity.textAndToString())
                        }
                        soloPlayViewModel.setSecretIdentity(
                            body
                        )
                        // The dialog closes before the request finishes. updateSecretIdentity
                        // stays true until setSecretIdentityLive reports a result.
                        dialog.dismiss()
                    } else {
                        requireActivity().showCustomToast("Please provide secret identity!")
                    }
                }
            }
            dialog.show()
        }

    }

    /**
     * Bottom sheet for choosing the image source. Each option launches its intent first and then
     * dismisses the sheet; the result comes back through imageLauncher.
     */
    private fun openCameraSheet() {
        val dialog = BottomSheetDialog(requireActivity())
        val bottomSheetView = BottomSheetCameraGallaryBinding.inflate(dialog.layoutInflater)
        bottomSheetView.cvOpenGallery.setOnClickListener {
            browseImages()
            dialog.dismiss()
        }
        bottomSheetView.cvOpenCamera.setOnClickListener {
            openCamera()
            dialog.dismiss()
        }
        bottomSheetView.tvCancelSheet.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(bottomSheetView.root)
        dialog.show()
    }


    /**
     * CATEGORY_OPENABLE limits the choice to content that can be opened as a stream. The picked
     * item's URI comes back in the result Intent's data.
     */
    private fun browseImages() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        imageLauncher.launch(intent)
    }

    /**
     * Asks for the camera permission and, once granted, starts a full-size capture into a new
     * file. Denial or an error does nothing.
     */
    private fun openCamera() {
        DexterPermissions.askPermission(
            requireActivity(),
            permissions,
            object : DexterPermissions.PermissionCallback {
                override fun granted() {
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Launches only when some app can handle the capture intent, which avoids
                    // ActivityNotFoundException.
                    if (cameraIntent.resolveActivity(requireContext().packageManager) != null) {
                        var imageFile: File? = null
                        // If the file cannot be created, the IOException is swallowed, imageFile
                        // stays null and the apply block below is skipped, so no capture starts.
                        try {
                            imageFile = requireActivity().getFile()
                        } catch (ex: IOException) {
                        }
                        imageFile?.apply {
                            // The local variable shadows the field, so this line copies the file
                            // into the fragment field where later processing can find it.
                            this@SoloPlayFragment.imageFile = this
                            currentPhotoPath = absolutePath
                            // The authority is the app package string followed by a string
                            // resource, and it must match a provider declared for the app,
                            // otherwise getUriForFile throws IllegalArgumentException.
                            val imageUri = FileProvider.getUriForFile(
                                requireActivity(),
                                "com.sellelia.paid${requireActivity()
                                    .getString(R.string.file_provider_name)}",
                                this
                            )
                            // With EXTRA_OUTPUT set, the camera writes the full image to this file
                            // and the returned Intent data may be null, so handling the capture
                            // depends on the stored file and path.
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                            imageLauncher.launch(cameraIntent)
                        }
                    }
                }

                override fun denied() {
                }

                override fun error(error: String) {
                }
            }
        )
    }

    private fun getAwsPath(fileName: String) = buildString {
        append(AwsConstants.UPLOAD.value)
        append("/")
        append(AwsConstants.USER.value)
        append("/")
        // getString with a non-null default does not return null from standard SharedPreferences,
        // so the !! holds; a missing user id leaves an empty segment and a double slash.
        append(requireActivity().getSharedPreference.getString(LoginData.USER_ID.value, "")!!)
        append("/")
        append(AwsConstants.PROFILE.value)
        append("/")
        append(requireContext().getRandomString())
        append(".")
        append(fileName)
    }.also {
        awsPath = it
    }

    /**
     * Wraps a single file in the key-to-file map that uploadFileToAws expects, computing the key
     * and awsPath in the same step.
     */
    internal fun uploadNewFile(file: File) {
        uploadFileToAws(mutableMapOf<String, File>().apply {
            put(getAwsPath(file.name), file)
        })
    }

    /**
     * Shows the loader, builds a Cognito-backed S3 client, and uploads each map entry with
     * TransferUtility. The TransferUtility is kept in a field.
     */
    private fun uploadFileToAws(multiUploadHashMap: Map<String, File>) {
        requireActivity().loaderManager(true)
        val credentialsProvider = CognitoCachingCredentialsProvider(
            requireActivity(),
            "COGNITO_IDENTITY_POOL_ID",
            Regions.US_EAST_2
        )
        val s3Client = AmazonS3Client(credentialsProvider)
        transferUtility = TransferUtility(s3Client, requireActivity())
        // Both subscribeOn and observeOn use the io scheduler, so onError and onComplete run on a
        // background thread, not the main thread.
        AwsS3FileUpload(false).uploadMultiple(multiUploadHashMap, transferUtility)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    // Clears the key so that a later save does not point the profile at an object
                    // that failed to upload.
                    awsPath = ""
                    requireActivity().loaderManager(false)
                }

                override fun onComplete() {
                    // awsPath keeps the new key, which the save button in the identity dialog
                    // sends.
                    requireActivity().loaderManager(false)
                }
            })
    }


    /**
     * Hands the picker result, including a null Intent from a camera capture, to
     * handleImageRequestResult in a coroutine on the main dispatcher. The job is launched in
     * GlobalScope, so it is not tied to the fragment's lifecycle.
     */
    private fun handleImageRequest(data: Intent?) {
        requireActivity().apply {
            // Failures while processing the picked image are reported with a toast
            GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
                showCustomToast("Unable to load the selected image!")
            }) {
                handleImageRequestResult(data, this@SoloPlayFragment, this@apply)
            }
        }
    }


    /**
     * Full-screen confirmation for claiming the epic win. Confirming writes the solo flag and the
     * epic-win name to preferences before sending the claim, so the status screen opened by
     * claimEpicWinLive can read them. The other two controls only close the dialog.
     */
    private fun claimEpicWinDialog() {
        val dialog = Dialog(requireActivity())
        val bindingDialog: DialogClaimEpicWinBinding = DialogClaimEpicWinBinding.inflate(
            LayoutInflater.from(requireActivity())
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(bindingDialog.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val point = Point()
        requireActivity().windowManager.defaultDisplay.getSize(point)
        lp.width = point.x
        lp.height = point.y

        dialog.window!!.attributes = lp
        bindingDialog.iconClose.setOnClickListener {

            dialog.dismiss()
        }
        bindingDialog.btKeepAccount.apply {
            tvActionText.text = getString(R.string.i_did_it)
            btActionButton.setOnClickListener {
                requireActivity().getSharedPreference.edit()
                    .putBoolean(SuperConstants.ChallengeStartDest.IS_SOLO.value, true).apply()
                requireActivity().getSharedPreference.edit()
                    .putString(
                        SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                        epicWinName
                    ).apply()
                soloPlayViewModel.claimEpicWin(
                    requireActivity().getChallengeId()
                )
                dialog.dismiss()
            }
        }
        bindingDialog.tvNotYetClaimEpic.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Chooses what to load for selectedDate. With a stored solo challenge id, it requests four
     * random power-ups for that challenge and the challenge's detail for the day. With no stored
     * id, it requests the last selected challenge, whose success stores the id so that later calls
     * take the first branch.
     */
    private fun fetchChallenges() {
        with(soloPlayViewModel) {
            if (requireActivity().getSharedPreference.getString(
                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value, ""
                )!!.isNotEmpty()
            ) {
                // The first page of four random power-ups for the accepted solo challenge.
                powerUpList(HashMap<String, Any>().apply {
                    put("page", "1")
                    put("per_page", "4")
                    put("type", "power_ups")
                    put("is_random", true)
                    put(
                        "challenge_id",
                        requireActivity().getSharedPreference.getString(
                            SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                            ""
                        )!!
                    )
                })
                getChallengeDetail(
                    requireActivity().getSharedPreference.getString(
                        SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value, ""
                    )!!, selectedDate
                )
            } else {
                lastSelectedChallengeDetail()
            }
        }
    }


    /**
     * Registers every observer for the current view. Almost all of them use viewLifecycleOwner, so
     * they are removed with the view and registered again on the next onCreateView.
     */
    fun setObserver() {
        with(this) {
            viewModel.updateSoloLive.observe(viewLifecycleOwner) { }
        }
        with(requireActivity()) {
            // Each true value, including one after a reconnect, reloads streaks and the solo-play
            // view through onConnected; false values are ignored.
            getConnectionLiveData().observe(viewLifecycleOwner) {
                if (it) onConnected()
            }
        }
        with(viewBinding) {
            with(soloPlayViewModel) {
                // Wrapped in EventObserver, so each result is handled once and not replayed when
                // the view is recreated.
                powerUpLive.observe(
                    viewLifecycleOwner,
                    EventObserver {
                        if (it.success == true) {
                            this@SoloPlayFragment.powerUpList.clear()
                            updateUISoloPowerUp(
                                viewBinding,
                                it.response as ActivityPowerUpListResponse, requireActivity()
                            )
                        }
                    }
                )
                // Drives the loader from isLoading, which has to be non-null on every event
                // because of the !!. A successful claim opens the status screen in claim-epic-win
                // mode.
                claimEpicWinLive.observe(viewLifecycleOwner, EventObserver {
                    requireActivity().loaderManager(it.isLoading!!)
                    if (it.success == true) {
                        val bundle = Bundle()
                        bundle.putString(
                            ChallengeStatusEnums.STATUS_DESTINATION.value,
                            ChallengeStatusEnums.CLAIM_EPIC_WIN.value
                        )
                        requireActivity().startActivityWithTransition(
                            ChallengeStatusActivity::class.java, bundle, null
                        )
                    }
                })

                deleteActivityLive.observe(viewLifecycleOwner, EventObserver(
                    SecretIdentityRequestObserver(soloPlayViewModel)
                ))

                // The ArrayList clone is shallow, so the list is new but the StreakObject items
                // are the response's own. Selection is then marked by exact date-string match, for
                // example only the item whose date equals selectedDate gets selected = true.
                getStreaksLive.observe(viewLifecycleOwner, EventObserver {
                    if (it.success == true) {
                        streakList = (it.response as StreakResponse).data.clone()
                            as ArrayList<StreakResponse.StreakObject>
                        for (i in streakList.indices) {
                            streakList[i].selected = streakList[i].date == selectedDate
                        }
                    }
                })

                // Routes clicks reported by the view model. Only events arriving while the view is
                // RESUMED are acted on; others are dropped. View-id clicks are handled first, then
                // list clicks keyed by recycler_name and tag.
                soloPlayUiLive.observe(
                    viewLifecycleOwner, EventObserver {
                        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            if (it.clickManager != null) {
                                when (it.clickManager) {
                                    // Moves the dashboard to tab 0 and posts 1 as a one-shot event
                                    // for the discover screen's own tab switch.
                                    R.id.tv_see_invite_squad -> {
                                        viewModel.apply {
                                            switchTab(0)
                                            switchDiscoverTabMutable.value = Event(1)
                                        }
                                    }
                                    R.id.iv_epic_win_solo -> {
                                        claimEpicWinDialog()
                                    }
                                    R.id.rl_no_profile_squad -> {
                                        updateSecretIdentityDialog()
                                    }
                                    R.id.iv_profile_squad_play -> {
                                        updateSecretIdentityDialog()
                                    }
                                }
                            }
                            // The list-click branches write their launch context (solo flag,
                            // epic-win name and, for adds and starts, the selected date) to
                            // preferences before navigating, because the target activities read it
                            // from there.
                            if (it.recyclerClickPos != null) {
                                when (it.recycler_name) {
                                    // Edit: serializes the tapped activity into the bundle, which
                                    // makes the cast throw ClassCastException if the response is
                                    // another type. A tag other than power-up, quest or bad-guy
                                    // leaves ACTION unset.
                                    SquadPlayEnums.RECYCLER_SOLO_EDIT_ACTIVITY.value -> {
                                        val bundle = Bundle()
                                        requireActivity().getSharedPreference.edit()
                                            .putBoolean(ChallengeStartDest.IS_SOLO.value, true)
                                            .apply()
                                        requireActivity().getSharedPreference.edit()
                                            .putString(
                                                ChallengeStatusEnums.EPIC_WIN_NAME.value,
                                                epicWinName
                                            ).apply()
                                        bundle.putSerializable(
                                            SquadPlayEnums.EDIT_DATA.value,
                                            it.response as InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData
                                        )
                                        when (it.tag) {
                                            ActivityType.POWER_UP.value -> {
                                                bundle.putString(
                                                    AddChallengeType.ACTION.value,
                                                    AddChallengeType.POWER_UP.value
                                                )
                                            }
                                            ActivityType.QUEST.value -> {
                                                bundle.putString(
                                                    AddChallengeType.ACTION.value,
                                                    AddChallengeType.QUEST.value
                                                )
                                            }
                                            ActivityType.BAD_GUY.value -> {
                                                bundle.putString(
                                                    AddChallengeType.ACTION.value,
                                                    AddChallengeType.BAD_GUY.value
                                                )
                                            }
                                        }
                                        requireActivity().startActivityWithTransition(
                                            AddActivitySoloActivity::class.java, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                                    }
                                    // Add: also saves selectedDate, so the new activity belongs to
                                    // the day chosen in the streak strip.
                                    SquadPlayEnums.RECYCLER_SOLO_PLAY_ADD.value -> {
                                        val bundle = Bundle()
                                        requireActivity().getSharedPreference.edit()
                                            .putString(
                                                SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                                                selectedDate
                                            ).apply()
                                        requireActivity().getSharedPreference.edit()
                                            .putBoolean(ChallengeStartDest.IS_SOLO.value, true)
                                            .apply()
                                        requireActivity().getSharedPreference.edit()
                                            .putString(
                                                ChallengeStatusEnums.EPIC_WIN_NAME.value,
                                                epicWinName
                                            ).apply()
                                        when (it.tag) {
                                            ActivityType.POWER_UP.value -> {
                                                bundle.putString(
                                                    AddChallengeType.ACTION.value,
                                                    AddChallengeType.POWER_UP.value
                                                )
                                            }
                                            ActivityType.BAD_GUY.value -> {
                                                bundle.putString(
                                                    AddChallengeType.ACTION.value,
                                                    AddChallengeType.BAD_GUY.value
                                                )
                                            }
                                            ActivityType.QUEST.value -> {
                                                bundle.putString(
                                                    AddChallengeType.ACTION.value,
                                                    AddChallengeType.QUEST.value
                                                )
                                            }
                                        }
                                        requireActivity().startActivityWithTransition(
                                            AddActivitySoloActivity::class.java, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                                    }
                                    // Start: maps the tag to a start destination for
                                    // ChallengeActivity. Only bad-guy, quest and ally check-in are
                                    // mapped here; power-ups go through the next branch.
                                    SquadPlayEnums.RECYCLER_OTHER_CHALLENGE.value -> {
                                        val bundle = Bundle()
                                        requireActivity().getSharedPreference.edit()
                                            .putString(
                                                SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                                                selectedDate
                                            ).apply()
                                        requireActivity().getSharedPreference.edit()
                                            .putBoolean(ChallengeStartDest.IS_SOLO.value, true)
                                            .apply()
                                        requireActivity().getSharedPreference.edit()
                                            .putString(
                                                ChallengeStatusEnums.EPIC_WIN_NAME.value,
                                                epicWinName
                                            ).apply()
                                        when (it.tag) {
                                            ActivityType.BAD_GUY.value -> {
                                                bundle.putString(
                                                    ChallengeStartDest.START_DESTINATION.value,
                                                    ChallengeStartDest.BAD_GUY.value
                                                )
                                            }
                                            ActivityType.QUEST.value -> {
                                                bundle.putString(
                                                    ChallengeStartDest.START_DESTINATION.value,
                                                    ChallengeStartDest.QUEST.value
                                                )
                                            }
                                            ActivityType.ALLY_CHECK_IN.value -> {
                                                bundle.putString(
                                                    ChallengeStartDest.START_DESTINATION.value,
                                                    ChallengeStartDest.ALLY_CHECK_IN.value
                                                )
                                            }
                                        }
                                        requireActivity().startActivityWithTransition(
                                            ChallengeActivity::class.java, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                                    }
                                    // Power-up start: a custom power-up in the event bundle is
                                    // copied across and flagged as a solo custom one. The start
                                    // destination is set to power-up in every case.
                                    SquadPlayEnums.RECYCLER_POWER_CHALLENGE.value -> {
                                        val bundle = Bundle()
                                        if (it.bundle != null && it.bundle!!.containsKey(
                                                AddChallengeType.ADD_CUSTOM_DATA_POWER_UP.value
                                            )
                                        ) {
                                            bundle.apply {
                                                putSerializable(
                                                    AddChallengeType.ADD_CUSTOM_DATA_POWER_UP.value,
                                                    (it.bundle?.getSerializable(
                                                        AddChallengeType.ADD_CUSTOM_DATA_POWER_UP.value
                                                    ) as ActivityPowerUpListResponse
                                                            .PowerUpData.PowerUpObject)
                                                )
                                                putBoolean(AddChallengeType.ADD_SOLO_CUSTOM.value,
                                                    true)
                                            }
                                        }
                                        requireActivity().getSharedPreference.edit()
                                            .putString(
                                                SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                                                selectedDate
                                            ).apply()
                                        requireActivity().getSharedPreference.edit()
                                            .putBoolean(ChallengeStartDest.IS_SOLO.value, true)
                                            .apply()
                                        requireActivity().getSharedPreference.edit()
                                            .putString(
                                                ChallengeStatusEnums.EPIC_WIN_NAME.value,
                                                epicWinName
                                            ).apply()
                                        bundle.putString(
                                            ChallengeStartDest.START_DESTINATION.value,
                                            ChallengeStartDest.POWER_UP.value
                                        )
                                        requireActivity().startActivityWithTransition(
                                            ChallengeActivity::class.java, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                                    }
                                    // Both see-all branches push the same list request through the
                                    // shared view model and differ only in add_solo, which is
                                    // false here and true below.
                                    SquadPlayEnums.RECYCLER_SOLO_PLAY_SEE_ALL.value -> {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            ActivityType.TYPE.value, it.tag
                                        )
                                        bundle.putString(
                                            "push",
                                            Dashboard.PUSH_SEE_ALL.value
                                        )
                                        bundle.putBoolean(
                                            "add_solo",
                                            false
                                        )
                                        bundle.putString(
                                            "selectedDate",
                                            selectedDate
                                        )
                                        viewModel.pushFragMutable.value = Event(bundle)
                                    }
                                    SquadPlayEnums.RECYCLER_SOLO_PLAY_SEE_ALL_ADD.value -> {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            ActivityType.TYPE.value, it.tag
                                        )
                                        bundle.putString(
                                            "push",
                                            Dashboard.PUSH_SEE_ALL.value
                                        )
                                        bundle.putBoolean(
                                            "add_solo",
                                            true
                                        )
                                        bundle.putString(
                                            "selectedDate",
                                            selectedDate
                                        )
                                        viewModel.pushFragMutable.value = Event(bundle)
                                    }
                                }
                            }
                        }
                    }
                )

                // A plain observer rather than EventObserver, so the latest value is delivered
                // again when the view re-attaches. The loader is hidden whenever loading ends, but
                // the view changes only on success while RESUMED. The stored skill badge and
                // epicWinName are refreshed, and badges are then requested for this challenge and
                // day.
                challengeDetailLive.observe(viewLifecycleOwner) {
                    if (it.isLoading == false) {
                        requireActivity().loaderManager(false)
                    }
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                        && it.success == true
                    ) {
                        rlSoloPlayCell.visibilityVisible()
                        rlNoDataSolo.visibilityGone()
                        val response = it.response as InviteDetailResponse
                        epicWinName = response.data.epic_win
                        requireActivity().getSharedPreference.edit()
                            .putString(
                                ChallengeStatusEnums.SKILL_BADGE.value,
                                response.data.skill_badge
                            ).apply()
                        updateUISoloPlay(viewBinding, response, null, requireActivity())
                        viewModel.setToolbarState(SuperConstants.HomeToolBarState.SOLO_PLAY.value)
                        badges(response.data.id.toString(), BadgesRequest(selectedDate))
                    }
                }
                // Success stores the challenge id as the accepted solo challenge, so the next
                // fetchChallenges loads its detail directly, then requests power-ups and badges.
                // Failure while RESUMED shows the no-data panel and hides the greeting and the
                // list.
                lastSelectedChallengeDetailLive.observe(viewLifecycleOwner) {
                    if (it.isLoading == false) {
                        requireActivity().loaderManager(false)
                    }
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (it.success == true) {
                            tvGreetingSquadPlay.visibilityVisible()
                            tvNameSquadPlay.visibilityVisible()
                            rlSoloPlayCell.visibilityVisible()
                            rlNoDataSolo.visibilityGone()
                            val response = it.response as InviteDetailResponse
                            updateUISoloPlay(viewBinding, response, null, requireActivity())
                            viewModel.setToolbarState(SuperConstants.HomeToolBarState.SOLO_PLAY.value)
                            requireActivity().getSharedPreference.edit()
                                .putString(
                                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                                    response.data.id.toString()
                                ).apply()
                            powerUpList(HashMap<String, Any>().apply {
                                put("page", "1")
                                put("per_page", "4")
                                put("type", "power_ups")
                                put("is_random", true)
                                put("challenge_id", response.data.id.toString())
                            })
                            badges(response.data.id.toString(), BadgesRequest(selectedDate))
                        } else {
                            requireActivity().loaderManager(false)
                            rlNoDataSolo.visibilityVisible()
                            rvVerticalChallenges.visibilityGone()
                            viewModel.setToolbarState(SuperConstants.HomeToolBarState.SOLO_PLAY.value)
                            tvGreetingSquadPlay.visibilityGone()
                            tvNameSquadPlay.visibilityGone()
                            rlSoloPlayCell.visibilityVisible()
                        }
                    }
                }
                // Passes only the badge data; the detail argument is null in this call.
                badgesLive.observe(viewLifecycleOwner) {
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                        && it.success == true
                    ) {
                        updateUISoloPlay(
                            viewBinding, null, it.response as BadgeDataResponse,
                            requireActivity()
                        )
                    }
                }
                // A loading event shows the loader and hides the challenge cell until a challenge
                // observer hides the loader again. Success stores the identity and avatar key,
                // refreshes the header, and then calls fetchChallenges, so every identity refresh
                // reloads the day's challenges.
                getSecretIdentityLive.observe(viewLifecycleOwner, EventObserver {
                    with(this@SoloPlayFragment) {
                        with(viewBinding) {
                            with(soloPlayViewModel) {
                                if (it.isLoading == true) {
                                    requireActivity().loaderManager(true)
                                    rlSoloPlayCell.visibilityGone()
                                }
                                if (it.success == true) {
                                    (it.response as SecretIdentityResponse).let {
                                        secretIdentity = it.data.details.secret_identity
                                        profileImage = it.data.details.profile_image
                                        updateSecretIdentity(viewBinding, it)
                                    }
                                    fetchChallenges()
                                }
                            }
                        }
                    }
                })

                // Also reads isLoading with !!. Success or a finished failure clears
                // updateSecretIdentity, so onResume refreshes again; success also updates the
                // header and the avatar key without refetching challenges.
                setSecretIdentityLive.observe(viewLifecycleOwner, EventObserver {
                    with(this@SoloPlayFragment) {
                        requireActivity().loaderManager(it.isLoading!!)
                        if(it.success == true){
                            updateSecretIdentity = false
                            with(soloPlayViewModel) {
                                (it.response as SecretIdentityResponse).let {
                                    secretIdentity = it.data.details.secret_identity
                                    profileImage = it.data.details.profile_image
                                    updateSecretIdentity(viewBinding, it)
                                }
                            }
                        } else if (it.isLoading == false) {
                            updateSecretIdentity = false
                        }
                    }
                })

            }
        }

        with(viewModel) {
            // Requested once per view creation. The result can open the trial-expired dialog when
            // the trial is complete and the popup is not yet marked as shown.
            getUserProfile2()
            // The owner here is viewLifecycleOwner, so this observer is removed with the
            // fragment's view.
            getUserProfileLive2.observe(viewLifecycleOwner) {
                if (it.success == true) {
                    val details = (it.response as UserProfileResponse).data.details
                    if (details.is_trial_completed && !details.is_trial_expire_popup_shown) {
                        trialExpiredDialog()
                    }
                }
            }
        }
    }

    /**
     * Runs on every true connectivity value. It reloads the streaks for the stored solo challenge
     * id, which is an empty string when none is stored, and rebuilds the solo-play view.
     */
    private fun onConnected() {
        with(soloPlayViewModel) {
            onResume()
            getStreaks(
                requireActivity().getSharedPreference.getString(
                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                    ""
                )!!
            )
            manageSoloPlay(
                viewBinding
            )
        }
    }


    /**
     * Selects the tapped day. For example, tapping position 2 sets selectedDate to
     * streakList[2].date, clears every other selected flag and marks only item 2. It then redraws,
     * shows the loader, hides the cell and reloads the challenges for that day, so position has to
     * be a valid index into streakList.
     */
    override fun clickStreak(position: Int) {
        selectedDate = streakList[position].date
        for (i in streakList.indices) {
            streakList[i].selected = false
        }
        streakList[position].selected = true
        streakAdapter.notifyDataSetChanged()
        with(viewBinding) {
            requireActivity().loaderManager(true)
            rlSoloPlayCell.visibilityGone()
        }
        fetchChallenges()

    }


    /**
     * Full-screen, non-cancellable dialog shown after the trial ends, so back and outside taps do
     * nothing. Both exits mark the popup as shown through updateProfile. Closing restarts
     * DashboardActivity in a cleared task, and subscribing opens the subscription settings and
     * then finishes this activity.
     */
    private fun trialExpiredDialog() {
        val dialog = Dialog(requireActivity())
        val dialogBinding: DialogTrialExpiredBinding = DialogTrialExpiredBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val point = Point()
        requireActivity().windowManager.defaultDisplay.getSize(point)
        lp.width = point.x
        lp.height = point.y
        dialog.window!!.attributes = lp

        with(dialogBinding) {
            iconClose.setOnClickListener {
                dialog.dismiss()
                viewModel.updateProfile(
                    body = UpdateProfileRequest(
                        is_trial_expire_popup_shown = true
                    )
                )
                val intent = Intent(requireContext(), DashboardActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the current task's activities, so the
                // dashboard starts fresh as the only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                requireActivity().finish()
            }

            btYes.apply {
                tvActionText.text = "Subscribe"
                btActionButton.setOnClickListener {
                    dialog.dismiss()
                    val bundle = Bundle()
                    bundle.putString(
                        SettingWeb.SETTING_START_DESTINATION.value,
                        SettingWeb.MANAGE_SUBSCRIPTION.value
                    )
                    requireActivity().startActivityWithTransition(
                        SettingActivity::class.java,
                        bundle,
                        null
                    )
                    requireActivity().finish()
                    // Called after finish(), but viewModel is held by the fragment and the request
                    // goes through it.
                    viewModel.updateProfile(
                        body = UpdateProfileRequest(
                            is_trial_expire_popup_shown = true
                        )
                    )
                }
            }
            dialog.show()
        }
    }
}
