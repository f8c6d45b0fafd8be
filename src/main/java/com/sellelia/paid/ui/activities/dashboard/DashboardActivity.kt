/*
 * Hosts the home screen: a bottom-navigation shell whose menu and navigation graph depend on the
 * stored user type and subscription, with a toolbar whose look changes for each tab. Control
 * starts in onCreate, which asks for the notification permission, starts a once-a-minute poll for
 * unread notifications, registers the broadcast receivers and calls setUpObserver. That method
 * fires the profile, device-token, secret-identity and verification requests and wires each
 * view-model LiveData to the views. Navigation is built only after the profile answer arrives,
 * because the user type and subscription flag it needs come from that answer and are written
 * first. Broadcasts from other screens and toolbar-state events drive tab switches through the
 * view model, while archiveId links the toolbar's archive button to the archive request and its
 * result handler.
 */
package com.sellelia.paid.ui.activities.dashboard

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityDashboardBinding
import com.sellelia.paid.databinding.DialogArchiveBinding
import com.sellelia.paid.model.request.ArchiveRestoreRequest
import com.sellelia.paid.model.request.SetDeviceTokenRequest
import com.sellelia.paid.model.request.UpdatePreferenceRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.ArchiveRestoreResponse
import com.sellelia.paid.model.response.CountResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.model.response.VerificationStatus
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity
import com.sellelia.paid.ui.activities.new_rules.NewRuleActivity
import com.sellelia.paid.ui.activities.notification.NotificationActivity
import com.sellelia.paid.ui.activities.plans.SelectAccountTypeActivity
import com.sellelia.paid.ui.activities.science_card.ScienceCardActivity
import com.sellelia.paid.ui.activities.setting.SettingActivity
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.ui.activities.verification.VerificationACtivity
import com.sellelia.paid.utils.DexterPermissions
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showSuccessDialogWithFinishFunction
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.getSharedPreference2
import com.sellelia.paid.utils.ktx.getGreeting
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityInVisible
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone

/**
 * Acts as its own toolbar click listener and bottom-navigation listener, so toolbar icon taps
 * reach onClick and menu selections reach onNavigationItemSelected through this one instance.
 */
@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity(), View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Copied from the profile response before initNavigation runs; only together with a HERO user
     * type does it select the hero menu and graph.
     */
    var isSubscribed = false
    lateinit var viewBinding: ActivityDashboardBinding
    private val viewModel: DashboardViewModel by viewModels()
    private var navController: NavController? = null
    lateinit var navHost: NavHostFragment
    /**
     * Unread notification count that manageBoilerPlateForNotificationBadge reads; a value of 0
     * always hides the toolbar badge.
     */
    var notificationCount = 0
    /**
     * True while the discover item was the last selected bottom item, false after any other item;
     * passed to viewModel.counts when the profile loads.
     */
    var isOnTab: Boolean = true
    /**
     * Id of the challenge shown in the solo or squad toolbar, read from preferences when that
     * toolbar state is shown and reset to an empty string when no challenge name is stored; the
     * archive dialog and the archive result handler both use it.
     */
    var archiveId = ""
    /**
     * Main-looper handler that drives the notification poll; onDestroy clears all its callbacks,
     * which is what stops the repeating loop.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Used here only to send the notification preference after the permission prompt answers.
     */
    private val settingViewModel: SettingViewModel by viewModels()


    /**
     * Runtime permission asked for in onCreate, and only on Android 13 (API 33) or later, where it
     * exists.
     */
    private val permissionsNotification = arrayListOf(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Handles an accepted invitation: extra challenge_started true moves to bottom tab 1, false
     * keeps the user on discover but posts discover sub-tab 0, and an intent without the extra
     * does nothing.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SuperConstants.BroadcastEnums.INVITE_ACCEPTED.value) {
                if (intent.hasExtra("challenge_started")) {
                    if (intent.getBooleanExtra(
                            "challenge_started",
                            false
                        )
                    ) {
                        viewModel.switchTab(1)
                    } else {
                        viewModel.switchDiscoverTabMutable.value = Event(0)
                    }
                }
            }
        }
    }

    /**
     * A completed challenge selects bottom tab 0 and then posts discover sub-tab 1, so discover
     * opens on its second sub-tab.
     */
    private val challengeCompletedReciever = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SuperConstants.BroadcastEnums.CHALLENGE_COMPLETED.value) {
                viewModel.switchTab(0)
                viewModel.switchDiscoverTabMutable.value = Event(1)
            }
        }
    }
    /**
     * Same tab move as the completed case, but the discover sub-tab comes from the discoverTab
     * extra, defaulting to 0 when the sender left it out.
     */
    private val challengeEndedeciever = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SuperConstants.BroadcastEnums.CHALLENGE_ENDED.value) {
                val discoverTab = intent.getIntExtra("discoverTab", 0)
                viewModel.switchTab(0)
                viewModel.switchDiscoverTabMutable.value = Event(discoverTab)
            }
        }
    }
    /**
     * Requests the Play review only when the IS_TO_SHOW_REVIEW flag is set, then clears the flag,
     * so each setting of the flag yields at most one review request from this receiver.
     */
    private val reviewReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SuperConstants.BroadcastEnums.SHOW_REVIEW.value) {
                if (this@DashboardActivity.getSharedPreference.getBoolean(
                        SuperConstants.ChallengeStatusEnums.IS_TO_SHOW_REVIEW.value,
                        false
                    )
                ) {
                    showReviewDialog(this@DashboardActivity)
                    this@DashboardActivity.getSharedPreference.edit {
                        putBoolean(
                            SuperConstants.ChallengeStatusEnums.IS_TO_SHOW_REVIEW.value,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * An accepted solo invitation asks for tab 2; the switchTabLive observer acts on index 2 only
     * for HERO users.
     */
    private val soloInviteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SuperConstants.BroadcastEnums.SOLO_INVITE_ACCEPTED.value) {
                viewModel.switchTab(2)
            }
        }
    }


    /**
     * Finishes and relaunches this screen with its own launching intent, so onCreate runs again,
     * refetches the profile and rebuilds navigation for the new subscription state.
     */
    private val subReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SuperConstants.BroadcastEnums.SUBSCRIPTION_ACTION.value) {
                finish()
                startActivity(this@DashboardActivity.intent)
            }
        }
    }

    /**
     * A refreshed token restarts the dashboard in a fresh task through restartApp.
     */
    private val tokenRefreshed = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SuperConstants.BroadcastEnums.TOKEN_REFRESHED.value) {
                restartApp()
            }
        }
    }

    /**
     * Starts a new DashboardActivity as the root of a new, cleared task, which drops every screen
     * stacked in the current task, and then finishes this instance.
     */
    private fun restartApp() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }


    /**
     * Order here: toolbar listeners, notification permission, the polling loop, the layout, the
     * receivers, then the observers with the requests they fire; a notification-launched intent is
     * handled last, after the dashboard is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDashboardBinding.inflate(layoutInflater)
        viewBinding.toolbarHome.tvTitleToolbar2.text = resources.getString(R.string.discover)
        viewBinding.toolbarHome.ivNotification.setOnClickListener(this)
        viewBinding.toolbarHome.ivReceipt.setOnClickListener(this)
        viewBinding.toolbarHome.ivPower.setOnClickListener(this)
        viewBinding.toolbarHome.ivSetting.setOnClickListener(this)
        viewBinding.toolbarHome.ivArchive.setOnClickListener(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            DexterPermissions.askPermission(this,
                permissionsNotification,
                object : DexterPermissions.PermissionCallback {
                    // Both outcomes are sent to the server so its notification preference matches
                    // the permission; a denial also shows the explanatory dialog first.
                    override fun granted() {
                        //granted
                        settingViewModel.updatePreference(
                            UpdatePreferenceRequest(
                                is_notifications_enable = true
                            )
                        )
                    }

                    override fun denied() {
                        showSuccessDialogWithFinishFunction(
                            getString(R.string.permission_message),
                            false, false
                        )
                        settingViewModel.updatePreference(
                            UpdatePreferenceRequest(
                                is_notifications_enable = false
                            )
                        )
                    }

                    override fun error(error: String) {
                        //error
                    }
                },

                )

        }
        // Posted with zero delay, so the first unread-notification request runs as soon as the
        // main looper is free after onCreate; each run re-posts the same Runnable, giving one
        // request every 60,000 ms until onDestroy removes it.
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Call the method to fetch data from the API
                viewModel.getNotifications(
                    HashMap<String, Any>().apply {
                        put("is_opened", false)
                    }
                )
                // Schedule the next execution after 1 min
                handler.postDelayed(this, 60000L)
            }
        }, 0)
        setContentView(viewBinding.root)
        // Registered apart from registerReceivers, yet removed in onDestroy together with the
        // others.
        registerReceiver(
            subReceiver,
            IntentFilter(SuperConstants.BroadcastEnums.SUBSCRIPTION_ACTION.value)
        )
        // A failure to register this receiver is swallowed; unregisterQuietly later tolerates it
        // never having been registered.
        try {
            registerReceiver(
                tokenRefreshed,
                IntentFilter(SuperConstants.BroadcastEnums.TOKEN_REFRESHED.value)
            )
        } catch (_: Exception) {
        }
        registerReceivers()

        // setUpObserver also fires the profile request whose answer builds the navigation, so tab
        // switches arriving before that answer find no navController yet.
        setUpObserver()
        // notification handling while click
        if (intent.extras != null) {
            // Opened from a notification tap: a notificationType of squad_challenge forwards
            // challengeId with the squad type, any other non-null type forwards only the solo
            // type, and in both cases invitationId becomes the ID extra for InviteDetailActivity.
            val bundle = intent?.extras!!
            if (bundle.getString("notificationType") != null) {
                val challengeId = bundle.getString("challengeId")
                val notificationId = bundle.getString("invitationId")
                val b = Bundle()
                if (bundle.getString("notificationType")
                    == "squad_challenge"
                ) {
                    b.putString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_ID.value, challengeId)
                    b.putString(
                        SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value,
                        SuperConstants.DiscoverSquadChallenge.SQUAD.value
                    )


                } else {
                    b.putString(
                        SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value,
                        SuperConstants.DiscoverSquadChallenge.SOLO.value
                    )
                }
                b.putString(SuperConstants.DiscoverSquadChallenge.ID.value, notificationId)
                startActivityWithTransition(this, InviteDetailActivity::class.java, b, null)
            }
        }

    }

    fun showReviewDialog(context: Activity) {
        // Runs the Play In-App Review flow in two steps: requestReviewFlow obtains a ReviewInfo,
        // and only when that task succeeds is launchReviewFlow called with it on the given
        // activity.
        val manager: ReviewManager = ReviewManagerFactory.create(context)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                val flow: Task<Void> = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            } else {
                // There was some problem, log or handle the error code.
                (task.exception as ReviewException).errorCode
            }
        }
    }

    /**
     * These five receivers are registered once, in onCreate, and removed with the others in
     * onDestroy, so they also hear the broadcasts sent by the screens opened on top of this one.
     */
    private fun registerReceivers() {
        registerReceiver(
            mMessageReceiver,
            IntentFilter(SuperConstants.BroadcastEnums.INVITE_ACCEPTED.value)
        )
        registerReceiver(
            challengeCompletedReciever,
            IntentFilter(SuperConstants.BroadcastEnums.CHALLENGE_COMPLETED.value)
        )
        registerReceiver(
            challengeEndedeciever,
            IntentFilter(SuperConstants.BroadcastEnums.CHALLENGE_ENDED.value)
        )
        registerReceiver(
            reviewReceiver,
            IntentFilter(SuperConstants.BroadcastEnums.SHOW_REVIEW.value)
        )
        registerReceiver(
            soloInviteReceiver,
            IntentFilter(SuperConstants.BroadcastEnums.SOLO_INVITE_ACCEPTED.value)
        )
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, as
     * with tokenRefreshed if its registration failed; catching here lets onDestroy reach every
     * receiver.
     */
    private fun unregisterQuietly(receiver: BroadcastReceiver) {
        try {
            unregisterReceiver(receiver)
        } catch (_: Exception) {
        }
    }

    /**
     * Stops the polling loop so no request is scheduled after destruction, then removes all seven
     * receivers registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()


        handler.removeCallbacksAndMessages(null)
        unregisterQuietly(mMessageReceiver)
        unregisterQuietly(soloInviteReceiver)
        unregisterQuietly(challengeCompletedReciever)
        unregisterQuietly(subReceiver)
        unregisterQuietly(tokenRefreshed)
        unregisterQuietly(reviewReceiver)
        unregisterQuietly(challengeEndedeciever)
    }

    /**
     * Called from the profile observer after user_type and isSubscribed are stored; clearing the
     * menu first keeps a repeated profile answer from appending a second set of items, since
     * inflateMenu adds to what is there.
     */
    private fun initNavigation() {
        setSupportActionBar(viewBinding.toolbarHome.tlSuper2)
        viewBinding.bottomNavigation.menu.clear()
        soloPlayIndicatorVisibilityState()
        navHost =
            supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val navInflater = navHost.navController.navInflater
        // With no type stored the default is an empty string, which never equals HERO and so
        // routes to the player graph.
        val userType = getSharedPreference.getString(
            SuperConstants.LoginData.USER_TYPE.value,
            ""
        )!!
        // A HERO without a subscription falls to the player branch. On the first hero login the
        // flag is consumed here and discover sub-tab 1 is posted, so this happens once per stored
        // flag.
        if (userType == SuperConstants.UserType.HERO.value && isSubscribed) {
            navInflater.let {
                viewBinding.bottomNavigation.inflateMenu(R.menu.player_bottom_navigation_hero)
                val graph = it.inflate(R.navigation.nav_graph_home_hero)
                navHost.navController.graph = graph
                val firstLogin = getSharedPreference.getBoolean(
                    SuperConstants.LoginData.HERO_FIRST_LOGIN.value, false
                )
                if (firstLogin) {
                    getSharedPreference.edit {
                        putBoolean(SuperConstants.LoginData.HERO_FIRST_LOGIN.value, false)
                    }

                    viewModel.switchDiscoverTabMutable.value = Event(1)
                }
            }
        } else {
            navInflater.let {
                viewBinding.bottomNavigation.inflateMenu(R.menu.player_bottom_navigation_player)
                val graph: NavGraph = it.inflate(R.navigation.nav_graph_home_player)
                navHost.navController.graph = graph
                // Player users clear the hero first-login flag too, so the hero branch later reads
                // false and skips the first-login sub-tab.
                getSharedPreference.edit {
                    putBoolean(SuperConstants.LoginData.HERO_FIRST_LOGIN.value, false)
                }
            }
        }
        this.navController = navHost.navController
        // The listener set here and the one installed by setupWithNavController are both replaced
        // by the lambda below: it records tab state through onNavigationItemSelected, ignores its
        // false result, and returns whether NavigationUI navigated, which decides if the item
        // shows as selected.
        viewBinding.bottomNavigation.setOnNavigationItemSelectedListener(this)
        NavigationUI.setupWithNavController(viewBinding.bottomNavigation, navController!!)
        viewBinding.bottomNavigation.setupWithNavController(navController!!)
        viewBinding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            onNavigationItemSelected(item)
            NavigationUI.onNavDestinationSelected(item, navController!!)
        }
        // A non-null reselected listener stops a tap on the current item from reaching the
        // selected listener, so reselecting a tab triggers no navigation.
        viewBinding.bottomNavigation.setOnNavigationItemReselectedListener { }
    }

    /**
     * HERO keeps the solo indicator's space but hides it (invisible), NORMAL removes it from the
     * layout (gone), and any other or missing type leaves it as it was.
     */
    private fun soloPlayIndicatorVisibilityState() {

        val userType = getSharedPreference.getString(
            SuperConstants.LoginData.USER_TYPE.value,
            ""
        )!!
        if (userType == SuperConstants.UserType.HERO.value) {
            viewBinding.rlSoloIndicator.visibilityInVisible()

        } else if (userType == SuperConstants.UserType.NORMAL.value) {


            viewBinding.rlSoloIndicator.visibilityGone()

        }
    }

    /**
     * Builds a title-less dialog stretched to the full display size, with a transparent window
     * background so only the layout's own drawing shows. Yes sends an archive request for id with
     * ArchiveRestoreRequest(true, false) and closes; the close icon and the No text only close.
     * The result arrives through archiveLive.
     */
    private fun archiveDialog(id: String) {
        val dialog = Dialog(this)
        val binding = DialogArchiveBinding.inflate(LayoutInflater.from(this))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val display = windowManager.defaultDisplay
        val size = Point()
        // retrieve screen size
        display.getSize(size)
        lp.width = size.x
        lp.height = size.y
        dialog.window!!.attributes = lp

        binding.iconClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btYes.tvActionText.text = getString(R.string.yes)
        binding.btYes.btActionButton.setOnClickListener {
            viewModel.archiveOrRestore(id, ArchiveRestoreRequest(true, false))
            dialog.dismiss()

        }
        binding.tvNoArchive.setOnClickListener {
            dialog.dismiss()

        }
        dialog.show()
    }

    /**
     * Marks the badge view so the remove path can find it again with findViewWithTag.
     */
    private val TAG = "Badge"
    /**
     * Works on the first bottom item view, reached through the menu view that is the navigation
     * view's first child. A badge is inflated on each call; show adds it, otherwise the view
     * carrying TAG is removed. HERO shows the count in tv_discover_count, NORMAL in
     * tv_discover_count_solo. For example, 3 new invitations gives show true with text 3, while 0
     * takes the remove path.
     */
    private fun addOrRemoveBadgeView(show: Boolean, count: String) {
        val bottomNavigationMenuView: BottomNavigationMenuView =
            viewBinding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val view = bottomNavigationMenuView.getChildAt(0) as BottomNavigationItemView
        val badgeView: View = LayoutInflater.from(viewBinding.bottomNavigation.context).inflate(
            R.layout.discover_badge, bottomNavigationMenuView, false
        )
        badgeView.tag = TAG

        val tvDiscoverCount: AppCompatTextView = badgeView.findViewById(R.id.tv_discover_count)
        val tvDiscoverCountSolo: AppCompatTextView =
            badgeView.findViewById(R.id.tv_discover_count_solo)

        val userType = getSharedPreference.getString(
            SuperConstants.LoginData.USER_TYPE.value,
            ""
        )!!
        if (userType == SuperConstants.UserType.HERO.value) {
            tvDiscoverCountSolo.visibilityGone()
            tvDiscoverCount.visibilityVisible()

        } else if (userType == SuperConstants.UserType.NORMAL.value) {


            tvDiscoverCountSolo.visibilityVisible()
            tvDiscoverCount.visibilityGone()
        }
        tvDiscoverCount.text = count
        tvDiscoverCountSolo.text = count

        if (show) {
            view.addView(badgeView)
        } else {
            val view1 = view.findViewWithTag<View>(TAG)
            view.removeView(view1)
        }
    }

    /**
     * The toolbar badge shows only when notificationCount is non-zero and rlAction1 is visible; a
     * count of 5 with rlAction1 hidden still hides it.
     */
    private fun manageBoilerPlateForNotificationBadge() {
        val toolbar = viewBinding.toolbarHome
        if (notificationCount == 0) {
            toolbar.tvNotificationCount1.visibilityGone()
        } else if (toolbar.rlAction1.isVisible) {
            toolbar.tvNotificationCount1.visibilityVisible()
        } else {
            toolbar.tvNotificationCount1.visibilityGone()
        }
    }

    /**
     * Requests are fired next to the observers that handle them; a LiveData observer also receives
     * the latest value when it becomes active, so an answer landing before observe is still
     * delivered.
     */
    private fun setUpObserver() {
        viewModel.getUserProfile()
        viewModel.getUserProfileLive.observe(this) {
            // User type is written to preferences before initNavigation, which reads it back from
            // there. The timezone is sent only when the server has none or a different id, e.g.
            // server Asia/Tokyo against a device on Europe/Paris sends Europe/Paris.
            if (it.success == true) {
                val data = it.response as UserProfileResponse
                val details = data.data.details
                getSharedPreference.edit {
                    putString(
                        SuperConstants.LoginData.USER_TYPE.value,
                        (details.user_type)
                    )
                }
                isSubscribed = details.is_subscribed
                if (details.timezone == null || details.timezone != TimeZone.getDefault().id) {
                    viewModel.updateProfile(
                        UpdateProfileRequest(
                            timezone = TimeZone.getDefault().id
                        )
                    )
                }
                initNavigation()
                // counts receives isOnTab, which stays true until a non-discover item is selected.
                viewModel.counts(isOnTab)
            }
        }
        // The device's ANDROID_ID is stored as the unique id and sent with the FCM token read from
        // the second preference store, so the server can tie the token to this device.
        val android_id = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
        getSharedPreference.edit {
            putString(SuperConstants.FCM.UNIQUE_ID.value, android_id)
        }
        val tokenNew =
            getSharedPreference2.getString(SuperConstants.FCM.FCM_TOKEN_NEW.value, "")!!
        viewModel.setDeviceToken(SetDeviceTokenRequest(tokenNew, android_id))
        viewModel.getNotificationLive.observe(
            this,
            EventObserver<BaseCallbackState>(NotificationCountObserver(viewBinding, this))
        )
        // Adds the discover badge when the response reports new invitations and removes it
        // otherwise.
        viewModel.countsLive.observe(this, EventObserver {
            if (it.success == true) {
                val data = it.response as CountResponse
                addOrRemoveBadgeView(
                    data.data.new_invitations > 0,
                    data.data.new_invitations.toString()
                )
            }
        })
        // Only the PUSH_SEE_ALL value navigates, to seeAllFragment with the whole bundle as its
        // arguments; other push values are ignored, as is any event before navController is set.
        viewModel.pushFragLive.observe(this, EventObserver { b ->
            when (b.getString("push")) {
                SuperConstants.Dashboard.PUSH_SEE_ALL.value -> {
                    navController?.navigate(R.id.seeAllFragment, b)
                }
            }
        })
        // Only the POP value pops the nav back stack; navController is null until initNavigation,
        // so earlier events do nothing.
        viewModel.popFragLive.observe(this, EventObserver { b ->
            when (b.getString("pop")) {
                SuperConstants.Dashboard.POP.value -> {
                    navController?.popBackStack()
                }
            }
        })
        // Secret identity is requested here and again whenever the solo or squad toolbar state is
        // shown; updatedSecretIdentityLive writes the new name into the toolbar.
        viewModel.getSecretIdentity()
        viewModel.getSecretIdentityLive.observe(
            this,
            EventObserver<BaseCallbackState>(SecretIdentityObserver(viewBinding, this))
        )
        viewModel.updatedSecretIdentityLive.observe(this) {
            viewBinding.toolbarHome.tvTitleToolbarName.text = it
        }
        viewModel.verificationStatus()
        // Unverified email opens verification with a mail extra: the stored guardian email plus
        // below13 true when one exists, else the user's own email. A verified user not yet marked
        // VERIFIED_ONCE goes to account type selection and this screen finishes.
        viewModel.verificationStatusLive.observe(this) {
            if (it.success == true) {
                val data = it.response as VerificationStatus
                if (!data.data.is_email_verified) {
                    // below 13
                    val b = Bundle()
                if (getSharedPreference.getString(
                        SuperConstants.LoginData.USER_GUARDIAN_EMAIL.value,
                        ""
                    )!!.isNotEmpty()) {
                        b.putString(
                            "mail",
                            getSharedPreference.getString(
                                SuperConstants.LoginData.USER_GUARDIAN_EMAIL.value,
                                ""
                            )!!
                        )

                        b.putBoolean("below13", true)

                    } else
                        b.putString(
                            "mail",
                            getSharedPreference.getString(
                                SuperConstants.LoginData.USER_EMAIL.value,
                                ""
                            )!!
                        )

                    startActivityWithTransition(this, VerificationACtivity::class.java, b, null)
                } else if (!getSharedPreference.getBoolean(
                        SuperConstants.Verification.VERIFIED_ONCE.value, false
                    )
                ) {
                    startActivityWithTransition(this, SelectAccountTypeActivity::class.java, null, null)
                    finish()
                }
            }
        }
        // A title string swaps the home toolbar for the secondary white one, with a back arrow
        // that goes through onBackPressed; toolbarStateLive performs the reverse swap.
        viewModel.updateToolbarTitleLive.observe(this) {
            // common toolbar code
            viewBinding.toolbarHome.tlSuper2.visibilityGone()
            viewBinding.tlHome2.tlSuper.visibilityVisible()
            viewBinding.tlHome2.rlTlSuper.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            viewBinding.tlHome2.tvTitle.text = it
            viewBinding.tlHome2.ivBack.visibilityVisible()
            viewBinding.tlHome2.ivBack.setOnClickListener {
                onBackPressed()
            }
        }
        // Each home state sets the current tab index (DISCOVER 0, SQUAD_PLAY 1, SOLO_PLAY 2,
        // SECRET_LAB 3), the tab indicators and the toolbar icons, and re-evaluates the
        // notification badge last, after the toolbar views have been set.
        viewModel.toolbarStateLive.observe(this) {
            viewBinding.tlHome2.tlSuper.visibilityGone()
            viewBinding.toolbarHome.tlSuper2.visibilityVisible()
            viewBinding.toolbarHome.tvTitleToolbarGreeting.text = getGreeting(this)
            when (it) {
                SuperConstants.HomeToolBarState.DISCOVER.value -> {
                    viewModel.currentTabIndexMutable.value = 0
                    viewBinding.rlDiscoverIndicator.visibilityVisible()
                    viewBinding.rlSquadIndicator.visibilityInVisible()
                    viewBinding.rlSecretLabIndicator.visibilityInVisible()
                    soloPlayIndicatorVisibilityState()
                    viewBinding.toolbarHome.llNameToolbar.visibilityGone()
                    viewBinding.toolbarHome.tvSquadNameToolbar.visibilityGone()
                    viewBinding.toolbarHome.llCellTitleWithSquadName.visibilityVisible()
                    viewBinding.toolbarHome.tvTitleToolbar2.text =
                        resources.getString(R.string.discover)
                    viewBinding.toolbarHome.ivReceipt.visibilityVisible()
                    viewBinding.toolbarHome.ivSetting.visibilityGone()
                    viewBinding.toolbarHome.ivPower.visibilityGone()
                    manageBoilerPlateForNotificationBadge()

                }

                SuperConstants.HomeToolBarState.SOLO_PLAY.value -> {

                    viewModel.currentTabIndexMutable.value = 2
                    viewBinding.rlDiscoverIndicator.visibilityInVisible()
                    viewBinding.rlSquadIndicator.visibilityInVisible()
                    viewBinding.rlSecretLabIndicator.visibilityInVisible()
                    viewBinding.rlSoloIndicator.visibilityVisible()
                    viewModel.getSecretIdentity()
                    // A stored active solo challenge name becomes the title and arms archiveId
                    // with the accepted solo challenge id; without a name archiveId is cleared and
                    // the plain name row is shown instead.
                    if (getSharedPreference.getString(
                            SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value,
                            ""
                        )!!.isNotEmpty()
                    ) {
                        viewBinding.toolbarHome.llCellTitleWithSquadName.visibilityVisible()
                        viewBinding.toolbarHome.tvSquadNameToolbar.visibilityGone()
                        viewBinding.toolbarHome.llNameToolbar.visibilityGone()
                        viewBinding.toolbarHome.tvTitleToolbar2.text = getSharedPreference.getString(SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value,"")!!

                        archiveId=getSharedPreference.getString(SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,"")!!
                    } else {
                        archiveId=""
                        viewBinding.toolbarHome.llCellTitleWithSquadName.visibilityGone()
                        viewBinding.toolbarHome.llNameToolbar.visibilityVisible()

                    }
                    viewBinding.toolbarHome.ivReceipt.visibilityVisible()
                    viewBinding.toolbarHome.ivSetting.visibilityGone()
                    viewBinding.toolbarHome.ivPower.visibilityGone()
                    manageBoilerPlateForNotificationBadge()


                }

                SuperConstants.HomeToolBarState.SQUAD_PLAY.value -> {

                    viewModel.currentTabIndexMutable.value = 1

                    viewBinding.rlDiscoverIndicator.visibilityInVisible()
                    viewBinding.rlSquadIndicator.visibilityVisible()
                    viewBinding.rlSecretLabIndicator.visibilityInVisible()
                    soloPlayIndicatorVisibilityState()
                    viewModel.getSecretIdentity()
                    viewBinding.toolbarHome.ivReceipt.visibilityVisible()
                    viewBinding.toolbarHome.ivSetting.visibilityGone()
                    viewBinding.toolbarHome.ivPower.visibilityGone()
                    // A stored active squad challenge shows its name as title with the squad name
                    // beneath and arms archiveId with the accepted squad challenge id; otherwise
                    // archiveId is cleared.
                    if (getSharedPreference.getString(
                            SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                            ""
                        )!!.isNotEmpty()
                    ) {
                        viewBinding.toolbarHome.llNameToolbar.visibilityGone()
                        viewBinding.toolbarHome.llCellTitleWithSquadName.visibilityVisible()
                        viewBinding.toolbarHome.tvSquadNameToolbar.visibilityVisible()
                        viewBinding.toolbarHome.tvTitleToolbar2.text =
                            getSharedPreference.getString(
                                SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                                ""
                            )!!
                        viewBinding.toolbarHome.tvSquadNameToolbar.text =
                            getSharedPreference.getString(
                                SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value,
                                ""
                            )!!
                        archiveId=getSharedPreference.getString(SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,"")!!

                    } else {
                        archiveId=""
                        viewBinding.toolbarHome.llNameToolbar.visibilityVisible()
                        viewBinding.toolbarHome.llCellTitleWithSquadName.visibilityGone()
                    }

                    manageBoilerPlateForNotificationBadge()

                }

                // Secret lab swaps the receipt icon for the settings and power icons, which open
                // the settings and science card screens.
                SuperConstants.HomeToolBarState.SECRET_LAB.value -> {

                    viewModel.currentTabIndexMutable.value = 3

                    viewBinding.rlDiscoverIndicator.visibilityInVisible()
                    viewBinding.rlSquadIndicator.visibilityInVisible()
                    viewBinding.rlSecretLabIndicator.visibilityVisible()
                    soloPlayIndicatorVisibilityState()
                    viewBinding.toolbarHome.llNameToolbar.visibilityGone()
                    viewBinding.toolbarHome.tvSquadNameToolbar.visibilityGone()
                    viewBinding.toolbarHome.llCellTitleWithSquadName.visibilityVisible()
                    viewBinding.toolbarHome.tvTitleToolbar2.text =
                        resources.getString(R.string.secret_lab)
                    viewBinding.toolbarHome.ivReceipt.visibilityGone()
                    viewBinding.toolbarHome.ivSetting.visibilityVisible()
                    viewBinding.toolbarHome.ivPower.visibilityVisible()
                    manageBoilerPlateForNotificationBadge()
                }
            }

        }
        // Maps tab indexes to menu items; setting selectedItemId goes through the selected
        // listener just like a tap. Index 2 acts only for HERO users, and any index outside 0, 1
        // and 2 is ignored.
        viewModel.switchTabLive.observe(this) {
            when (it) {
                0 -> {
                    viewBinding.bottomNavigation.selectedItemId = R.id.discoverFragment

                }
                2 -> {
                    if (getSharedPreference.getString(
                            SuperConstants.LoginData.USER_TYPE.value,
                            ""
                        )!! == SuperConstants.UserType.HERO.value
                    ) {

                        viewBinding.bottomNavigation.selectedItemId = R.id.soloPlayFragment
                    } else if (getSharedPreference.getString(
                            SuperConstants.LoginData.USER_TYPE.value,
                            ""
                        )!! == SuperConstants.UserType.NORMAL.value
                    ) {
                    }

                }
                1 -> {

                    viewBinding.bottomNavigation.selectedItemId = R.id.squadPlayFragments

                }
            }
        }

        // Shows or hides the loader for each state. On success it toasts the message, returns to
        // tab 0 and, when archiveId matches the stored squad or solo accepted challenge, blanks
        // that challenge's stored keys so the toolbar stops showing it; the response data is then
        // forwarded through archiveDashboardMutable.
        viewModel.archiveLive.observe(this@DashboardActivity, EventObserver {
            this@DashboardActivity.loaderManager(it.isLoading!!)
            if (it.success == true) {

                val data = it.response as ArchiveRestoreResponse
                this@DashboardActivity.showCustomToast(data.data.message)
                viewModel.switchTab(0)
                if (archiveId == getSharedPreference.getString(
                        SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value, ""
                    )!!
                ) {
                    getSharedPreference.edit {
                        putString(
                            SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value, ""
                        )
                    }
                    getSharedPreference.edit {
                        putString(
                            SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, ""
                        )
                    }
                    getSharedPreference.edit {
                        putString(
                            SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value, ""
                        )
                    }
                    getSharedPreference.edit {
                        putString(
                            SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value, ""
                        )
                    }
                } else if (archiveId == getSharedPreference.getString(
                        SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value, ""
                    )!!) {
                    getSharedPreference.edit {
                        putString(
                            SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value, ""
                        )
                    }
                    getSharedPreference.edit {
                        putString(
                            SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value, ""
                        )
                    }

                }
                viewModel.archiveDashboardMutable.value=Event(data.data)

            }
        })
    }

    /**
     * Routes toolbar icon taps by view id; settings opens at the settings page, and archive opens
     * the confirmation for the current archiveId.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_setting -> {
                val b = Bundle()
                b.putString(
                    SuperConstants.SettingWeb.SETTING_START_DESTINATION.value,
                    SuperConstants.SettingWeb.SETTING_PAGE.value
                )
                startActivityWithTransition(
                    this,
                    SettingActivity::class.java,
                    b,
                    null
                )
            }
            R.id.iv_receipt -> {
                startActivityWithTransition(this, NewRuleActivity::class.java, null, null)
            }
            R.id.iv_power -> {
                startActivityWithTransition(this, ScienceCardActivity::class.java, null, null)


            }
            R.id.iv_notification -> {
                startActivityWithTransition(this, NotificationActivity::class.java, null, null)

            }
            R.id.iv_archive -> {
                archiveDialog(archiveId)
            }
        }
    }

    /**
     * navigateUp pops within the nav graph first; only when there is no controller yet or nothing
     * left to pop does the activity handle back itself.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (navController == null || !navController!!.navigateUp()) {
            super.onBackPressed()

        }
    }

    //  bottom navigation selected item
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // The false result is ignored: the lambda in initNavigation returns the NavigationUI
        // result instead.
        isOnTab = item.itemId == R.id.discoverFragment;

        Log.e("IS_ON_TAB", isOnTab.toString())

        return false
    }
}
