/*
 * Hosts the settings screens in a navigation host and turns view-model events into screen changes,
 * system-settings launches, logout and account deletion. onCreate builds the payment sheet,
 * inflates the layout, and picks the graph's start destination from an intent extra; setUpObserver
 * then subscribes to the view model's LiveData streams. The from_TrialExpiredPopup flag is set
 * only when the screen opens on subscription management, and it changes back handling. Back then
 * relaunches the dashboard in a fresh task instead of popping the navigation stack. Payment sheet
 * results are only printed.
 */
package com.sellelia.paid.ui.activities.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.sellelia.paid.databinding.ActivitySettingBinding
import com.sellelia.paid.R
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.hideKeyboard
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.logout
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : com.sellelia.paid.ui.activities.setting.Hilt_SettingActivity() {
    /**
     * Assigned in onCreate before any listener can fire, so onBackPressed can use its root to hide
     * the keyboard.
     */
    lateinit var viewBinding: ActivitySettingBinding
    private var navController: NavController? = null

    private val viewModel: SettingViewModel by viewModels()
    /**
     * Read only in onBackPressed, and set only by the MANAGE_SUBSCRIPTION start branch in
     * onCreate.
     */
    var from_TrialExpiredPopup = false

    //Payment
    lateinit var paymentIntentClientSecret: String
    lateinit var paymentSheet: PaymentSheet
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A PaymentSheet registers for an activity result, so it must be created in onCreate,
        // before the activity is started; its results arrive in onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
        viewBinding = ActivitySettingBinding.inflate(layoutInflater).apply {
            with(toolbarSettings) {
                this.ivBack.apply {
                    visibilityVisible()
                    setOnClickListener {
                        onBackPressed()
                    }
                }
            }
        }
        // Gives the view model the same sheet instance whose results this activity receives.
        viewModel.providePaymentSheet(paymentSheet)
        setContentView(viewBinding.root)
        customerConfig = PaymentSheet.CustomerConfiguration(
            "CUSTOMER_ID_PLACEHOLDER",
            "EPHEMERAL_KEY_SECRET_PLACEHOLDER"
        )

        ///Navigation setting
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container_setting) as NavHostFragment
        navController = navHostFragment.navController
        // With no extras, or an extra that matches none of the three values below,
        // setNavigationGraph is never called and the controller keeps the graph it already has.
        val bundle = intent.extras

        if (bundle != null) {
            //Trial_Expired open manage settings screen
            val value = bundle.getString(
                SuperConstants.SettingWeb.SETTING_START_DESTINATION.value
            )
            when {
                // value is a nullable String, and Kotlin's String?.equals returns false for null
                // against a non-null string, so a missing key falls through every branch.
                value.equals(
                    SuperConstants.SettingWeb.SETTING_PAGE.value
                ) -> {
                    setNavigationGraph(R.id.settingFragment2)
                }

                value.equals(
                    SuperConstants.SettingWeb.WEB_PAGE.value
                ) -> {
                    setNavigationGraph(R.id.webViewFragment)
                    // The graph is set first, and then the whole incoming bundle is wrapped in an
                    // Event and stored in the view model.
                    viewModel.provideBundleMutable.value = Event(bundle)
                }

                value.equals(
                    SuperConstants.SettingWeb.MANAGE_SUBSCRIPTION.value
                ) -> {
                    from_TrialExpiredPopup = true
                    setNavigationGraph(R.id.manageSettingFragment)
                }
            }
        }
        setUpObserver()
    }


    /**
     * Inflates a fresh copy of the settings graph, overrides its start destination, and assigns
     * it. Assigning a graph to a NavController replaces its back stack with the new start
     * destination. If navController is null, nothing happens.
     */
    private fun setNavigationGraph(navGraphId: Int) {
        val graph = navController?.navInflater?.inflate(
            R.navigation.nav_graph_settings
        )
        if (graph != null) {
            graph.setStartDestination(navGraphId)
        }
        if (graph != null) navController?.graph = graph
    }

    /**
     * Each of the three outcomes is only printed to standard output; no state or navigation
     * changes.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                print("Canceled")
            }

            is PaymentSheetResult.Failed -> {
                print("Error: ${paymentSheetResult.error}")
            }

            is PaymentSheetResult.Completed -> {
                print("Completed")
            }
        }
    }

    // observe view model events and navigate accordingly
    private fun setUpObserver() {
        with(viewModel) {
            toolbarTitleLive.observe(this@SettingActivity) {
                // Reads the LiveData's current value instead of the lambda argument; both hold the
                // same value at dispatch time.
                viewBinding.toolbarSettings.tvTitle.text = toolbarTitleLive.value
            }
            clickSettingUiLive.observe(
                this@SettingActivity,
                EventObserver { status ->
                    val data = status.clickManager
                    // A null clickManager, or an id other than the two below, is ignored.
                    data?.let {
                        when (it) {
                            R.id.cv_settings_pref -> {
                                val intent =
                                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // Builds a "package:" URI from this app's package name, so the
                                // system opens this app's own details page.
                                val uri: Uri = Uri.fromParts(
                                    "package",
                                    packageName,
                                    null
                                )
                                intent.data = uri
                                startActivity(intent)
                            }
                            R.id.bt_cancel_profile -> {
                                onBackPressed()
                            }
                        }
                    }
                })

            // Small indices 0 to 7 select fixed destinations, and one case matches a view resource
            // id. App resource ids are large values, so they do not overlap 0 to 7. Any other int
            // does nothing.
            mangeSettingClickLive.observe(this@SettingActivity) {
                when (it) {
                    0 -> {
                        navController?.navigate(
                            R.id.profileFragment
                        )
                    }

                    1 -> {
                        navController?.navigate(
                            R.id.changePasswordFragment
                        )
                    }

                    2 -> {
                        navController?.navigate(
                            R.id.preferenceFragment
                        )
                    }

                    3 -> {
                        navController?.navigate(
                            R.id.manageSettingFragment
                        )
                    }

                    4 -> {
                        // Cases 4, 5 and 6 open the same web fragment and differ only in the TITLE
                        // argument: TERMS, PRIVACY or FAQ.
                        val bundle = Bundle()
                        bundle.putString(
                            SuperConstants.SettingWeb.TITLE.value,
                            SuperConstants.SettingWeb.TERMS.value
                        )
                        navController?.navigate(
                            R.id.webViewFragment, bundle
                        )
                    }

                    5 -> {
                        val bundle = Bundle()
                        bundle.putString(
                            SuperConstants.SettingWeb.TITLE.value,
                            SuperConstants.SettingWeb.PRIVACY.value
                        )
                        navController?.navigate(
                            R.id.webViewFragment, bundle
                        )
                    }

                    6 -> {
                        val bundle = Bundle()
                        bundle.putString(
                            SuperConstants.SettingWeb.TITLE.value,
                            SuperConstants.SettingWeb.FAQ.value
                        )
                        navController?.navigate(
                            R.id.webViewFragment, bundle
                        )
                    }

                    7 -> {
                        navController?.navigate(
                            R.id.contactUsFragment
                        )
                    }

                    R.id.cv_reminder_time_pref -> {
                        navController?.navigate(
                            R.id.reminderTimeFragment
                        )
                    }
                }
            }

            logoutLive.observe(this@SettingActivity) {
                // isLoading must be non-null on every emission, because !! throws otherwise. The
                // loader is updated before the success check, so it also reflects emissions that
                // are in progress or have failed.
                loaderManager(this@SettingActivity, it.isLoading!!)
                if (it.success == true) {
                    // Only on success, a Google client built with default sign-in options is
                    // signed out, and then the app-level logout runs. signOut returns a Task that
                    // is not awaited here.
                    val gso = GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .build()
                    val mGoogleSignInClient = GoogleSignIn.getClient(this@SettingActivity, gso)
                    mGoogleSignInClient.signOut()
                    logout(this@SettingActivity)
                }
            }

            // Same flow as logoutLive, triggered after account deletion instead of logout.
            deleteUserLive.observe(this@SettingActivity) {
                loaderManager(this@SettingActivity, it.isLoading!!)
                if (it.success == true) {
                    val gso = GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .build()
                    val mGoogleSignInClient = GoogleSignIn.getClient(this@SettingActivity, gso)
                    mGoogleSignInClient.signOut()
                    logout(this@SettingActivity)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Both the toolbar arrow and the bt_cancel_profile click route here, so the keyboard is
        // hidden on every back path.
        hideKeyboard(viewBinding.root)
        when {
            from_TrialExpiredPopup -> {
                val intent = Intent(
                    this@SettingActivity,
                    DashboardActivity::class.java
                )
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the
                // dashboard becomes the only screen. finish() also closes this activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }

            else -> {
                // navigateUp returns false at the graph's start destination; only then does the
                // default back behaviour finish the activity.
                if (navController?.navigateUp() != true) {
                    super.onBackPressed()
                }
            }
        }
    }
}
