/*
 * Runs the login screen: it signs the user in through Facebook, Google or the view model's login,
 * saves the returned tokens and user fields to shared preferences, and opens the next screen.
 * onCreate builds the Google client and its result launcher and registers the Facebook callback
 * before it wires the observers, so both flows are ready before any click can reach them. Clicks
 * are handled indirectly. The view model receives the binding in setUpUi and reports the clicked
 * view id through loginUiLive, and this activity maps that id to navigation or a sign-in flow.
 * Both social providers pass their token to viewModel.socialSignIn, whose result arrives on
 * socialSignInLive, while the other login result arrives on loginLive.
 */
package com.sellelia.paid.ui.activities.login

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityLoginBinding
import com.sellelia.paid.model.request.SocialSignInRequest
import com.sellelia.paid.model.response.SocialSignInModel
import com.sellelia.paid.ui.activities.CreateAccountDOBActivity
import com.sellelia.paid.ui.activities.UpdateUsernameEmailActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordActivity
import com.sellelia.paid.ui.activities.register.RegisterActivity
import com.sellelia.paid.ui.activities.setting.SettingActivity
import com.sellelia.paid.utils.SuperConstants.LoginData.FIRST_NAME
import com.sellelia.paid.utils.SuperConstants.LoginData.USER_EMAIL
import com.sellelia.paid.utils.SuperConstants.LoginData.USER_GUARDIAN_EMAIL
import com.sellelia.paid.utils.SuperConstants.LoginData.USER_ID
import com.sellelia.paid.utils.SuperConstants.LoginData.USER_TYPE
import com.sellelia.paid.utils.SuperConstants.PrefConstants.ACCESS_TOKEN
import com.sellelia.paid.utils.SuperConstants.PrefConstants.REFRESH_TOKEN
import com.sellelia.paid.utils.SuperConstants.Registeration.EMAIL
import com.sellelia.paid.utils.SuperConstants.Registeration.MIGRATED
import com.sellelia.paid.utils.SuperConstants.Registeration.NEWSFLAG
import com.sellelia.paid.utils.SuperConstants.SettingWeb.PRIVACY
import com.sellelia.paid.utils.SuperConstants.SettingWeb.SETTING_START_DESTINATION
import com.sellelia.paid.utils.SuperConstants.SettingWeb.TERMS
import com.sellelia.paid.utils.SuperConstants.SettingWeb.TITLE
import com.sellelia.paid.utils.SuperConstants.SettingWeb.WEB_PAGE
import com.sellelia.paid.utils.SuperConstants.Verification.VERIFIED_ONCE
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showErrorDialog
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.translucentScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Scoped to this activity through viewModels, so the same instance and its LiveData outlive
     * configuration changes, and observers registered again receive the latest value.
     */
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Built in gmailLoginIntegration during onCreate; signInGmail reads it, so it must not be used
     * before onCreate has run.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Must be registered during onCreate, because the Activity Result API rejects registration
     * once the activity is started.
     */
    lateinit var gmailResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Inflated in onCreate and also handed to the view model, which attaches the click handling
     * that comes back through loginUiLive.
     */
    lateinit var viewBinding : ActivityLoginBinding

    /**
     * Created in setUpFbLogin and passed to the login button's registerCallback, linking the SDK's
     * login result to the callback object below.
     */
    lateinit var mCallbackManager: CallbackManager
    override fun onStart() {
        super.onStart()

        GoogleSignIn.getLastSignedInAccount(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.statusBarColor= this.getColor(R.color.sail)
        viewBinding = ActivityLoginBinding.inflate(layoutInflater)
        translucentScreen(this)
        setContentView(viewBinding.root)
        gmailLoginIntegration()
        setUpFbLogin()
        // Runs last because click ids from loginUiLive call signInGmail and fbLogin.performClick,
        // which rely on the client, launcher and callback set up just before.
        setUpObserver()
    }

    private fun setUpFbLogin() {
        // Initialize Facebook Login button
        mCallbackManager = CallbackManager.Factory.create()
        viewBinding.fbLogin.apply {
            // WEB_ONLY keeps the login in a web dialog rather than switching to an installed app.
            loginBehavior = LoginBehavior.WEB_ONLY
            setReadPermissions(listOf("public_profile, email"))

            // Callback registration
            registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
                // The access token is sent as provider "facebook" with platform "android"; the
                // outcome is delivered on socialSignInLive, not here.
                override fun onSuccess(result: LoginResult) {

                    val token = result?.accessToken?.token
                    viewModel.socialSignIn(
                        SocialSignInRequest("facebook", token!!,"android")
                    )

                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }

            })
        }
    }

    /**
     * Requests an ID token and the email address; handleSignInResult sends the ID token to the
     * server, so without requestIdToken the account would carry no token to send.
     */
    private fun gmailLoginIntegration(){
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signing out right after the client is built clears any Google account remembered from an
        // earlier session, so signInIntent shows the account chooser again instead of reusing
        // that account.
        mGoogleSignInClient.signOut()

        // Only RESULT_OK reaches handleSignInResult, so a cancelled chooser returns with no
        // request and no message.
        gmailResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                Log.e("RESULT", "${it.resultCode}")
                if (it.resultCode == Activity.RESULT_OK) {
                    // There are no request codes
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                    handleSignInResult(task)
                }
            }
    }



    /**
     * Triggered by the iv_gmail_login click id; the result comes back through gmailResultLauncher.
     */
    private fun signInGmail() {
        val signInIntent: Intent = mGoogleSignInClient.signInIntent

        gmailResultLauncher.launch(signInIntent)

    }

    /**
     * getResult throws ApiException when sign-in failed, so only its status code is logged and no
     * request is sent; on success the account's ID token goes out as provider "google".
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)

            viewModel.socialSignIn(SocialSignInRequest("google",account.idToken!!,"android"))
        } catch (e: ApiException) {
            Log.e("signInResult:failed code=", e.statusCode.toString())
        }
    }

    private fun setUpObserver() {
        // The binding must be passed before observing, since loginUiLive events come from the
        // handlers that setUpUi attaches.
        viewModel.setUpUi(viewBinding)
        // Each emission can carry an error message, a clicked view id, or both, and the two are
        // handled independently.
        viewModel.loginUiLive.observe(this) {
            it.message?.let { message ->
               showErrorDialog(this, message)
            }
            it.clickManager?.let { click ->
                when (click) {
                    // Terms and privacy both open SettingActivity at the WEB_PAGE destination and
                    // differ only in the TITLE value.
                    R.id.tv_terms_login -> {
                        val bundle = Bundle().apply {
                            putString(SETTING_START_DESTINATION.value, WEB_PAGE.value)
                            putString(TITLE.value, TERMS.value)
                        }
                        startActivityWithTransition(this, SettingActivity::class.java, bundle)
                    }
                    R.id.tv_privacy_login -> {
                        val bundle = Bundle().apply {
                            putString(SETTING_START_DESTINATION.value, WEB_PAGE.value)
                            putString(TITLE.value, PRIVACY.value)
                        }
                        startActivityWithTransition(this, SettingActivity::class.java, bundle)
                    }
                    R.id.tv_forgot_password_login -> {

                        startActivityWithTransition(
                            this,
                            ForgotPasswordActivity::class.java,
                            null,
                            null
                        )
                    }
                    R.id.iv_gmail_login->{
                        signInGmail()
                    }
                    // Passes the click to the SDK login button so the result goes through the
                    // callback registered in setUpFbLogin.
                    R.id.iv_fb_login->{
                        viewBinding.fbLogin.performClick()
                    }
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CreateAccountDOBActivity in the
                    // task and closes the activities above it instead of stacking a new copy.
                    R.id.tv_register_login -> {
                        startActivityWithTransition(
                            this,
                            CreateAccountDOBActivity::class.java,
                            flag = FLAG_ACTIVITY_CLEAR_TOP
                        )
                    }
                }
            }
        }
        viewModel.socialSignInLive.observe(this){
            // The loader is toggled on every emission, so each emission is expected to carry a
            // non-null isLoading.
            loaderManager(this, it.isLoading!!)

            // After an error, a fresh default Google client signs out, so the next Google attempt
            // shows the account chooser again. This local client shadows the field.
            it.message?.let { message ->
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
                mGoogleSignInClient.signOut()
                showErrorDialog(this, message)

            }

            // A null success counts as false, so nothing is stored and no screen opens.
            if (it.success == true){
                try {
                    // The response is cast to SocialSignInModel; any exception in this block,
                    // including a failed cast, is caught and the user stays on this screen.
                    val data = it.response as SocialSignInModel
                    val sharedPreferences = this.getSharedPreference
                    // Each edit is applied on its own, so each write is committed asynchronously
                    // and separately.
                    sharedPreferences.edit()
                        .putString(ACCESS_TOKEN.value, data.data.details.tokens.access.token)
                        .apply()
                    sharedPreferences.edit()
                        .putString(REFRESH_TOKEN.value, data.data.details.tokens.refresh.token)
                        .apply()

                    // Only non-null user fields are written, so a stored value from an earlier
                    // login is kept when the matching field is now null; USER_ID is written in
                    // every case.
                    data.data.details.user.apply {
                        user_type?.let { it1 ->
                            sharedPreferences.edit().putString(USER_TYPE.value, it1).apply()
                        }
                        first_name?.let { it1 ->
                            sharedPreferences.edit().putString(FIRST_NAME.value, it1).apply()
                        }
                        is_plan_viewed?.let { it1 ->
                            sharedPreferences.edit().putBoolean(VERIFIED_ONCE.value, it1).apply()
                        }
                        email?.let { it1 ->
                            sharedPreferences.edit().putString(USER_EMAIL.value, it1).apply()
                        }
                        profile_image?.let {
                            // The profile image is not a stored preference type, so nothing is written
                            sharedPreferences.edit().apply()
                        }
                        sharedPreferences.edit()
                            .putString(USER_ID.value, id.toString()).apply()

                    }

                    when {
                        // A user with no email goes to UpdateUsernameEmailActivity with "email"
                        // set to true; all others go to the dashboard. Both use NEW_TASK with
                        // CLEAR_TASK, so Back cannot return to this login screen.
                        data.data.details.user.email == null -> {
                            val bundle = Bundle()
                            if (data.data.details.user.email == null) {
                                bundle.putBoolean("email", true)
                            }
                            startActivityWithTransition(
                                this,
                                UpdateUsernameEmailActivity::class.java,
                                bundle = bundle,
                                flag = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
                            )

                        }

                        else -> {
                            startActivityWithTransition(
                                this,
                                DashboardActivity::class.java,
                                flag = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                    }
                }
                catch (e: Exception){

                }
            }



        }
        // Carries the non-social login result, with the same response model as the social path but
        // its own routing.
        viewModel.loginLive.observe(this) {
            loaderManager(this, it.isLoading!!)
            it.message?.let { message ->

                showErrorDialog(
                    this, message)
            }
            if (it.success == true) {
                val data = it.response as SocialSignInModel
                val sharedPreferences = this.getSharedPreference

                // The migrated-user case needs all three conditions, for example is_plan_viewed
                // false, is_migrated_user true and first_name null, and it opens RegisterActivity;
                // the same user with first_name "Ann" takes the else branch to the dashboard.
                if (data.data.details.user.is_plan_viewed == false
                    && data.data.details.user.is_migrated_user
                    && data.data.details.user.first_name == null
                ) {
                    // The typed username is passed as the email, together with the newsletter and
                    // migrated flags; no tokens are stored, and this screen stays on the back
                    // stack.
                    val bundle = Bundle().apply {
                        putString(
                            EMAIL.value,
                            viewBinding.etUserNameLogin.text.toString()
                        )
                        putBoolean(NEWSFLAG.value, true)
                        putBoolean(MIGRATED.value, true)

                    }
                    startActivityWithTransition(
                        this,
                        RegisterActivity::class.java,
                        bundle
                    )
                } else {
                    // This path reads user_type, is_plan_viewed and email with non-null
                    // assertions, so all three must be present. A null first_name is stored as an
                    // empty string, so FIRST_NAME is always overwritten.
                    sharedPreferences.edit()
                        .putString(ACCESS_TOKEN.value, data.data.details.tokens.access.token).apply()
                    sharedPreferences.edit()
                        .putString(REFRESH_TOKEN.value, data.data.details.tokens.refresh.token).apply()

                    data.data.details.user.apply {
                        sharedPreferences.edit()
                            .putString(USER_TYPE.value, user_type!!).apply()
                        sharedPreferences.edit()
                            .putString(FIRST_NAME.value, first_name ?: "")
                            .apply()
                        sharedPreferences.edit()
                            .putBoolean(VERIFIED_ONCE.value, is_plan_viewed!!)
                            .apply()
                        sharedPreferences.edit()
                            .putString(USER_EMAIL.value, email!!)
                            .apply()
                        profile_image?.let {
                            // The profile image is not a stored preference type, so nothing is written
                            sharedPreferences.edit().apply()
                        }

                        // The guardian email is written only when present, so an older stored
                        // value is kept otherwise.
                        guardian_email?.let {
                            sharedPreferences.edit()
                                .putString(USER_GUARDIAN_EMAIL.value, it)
                                .apply()
                        }

                        sharedPreferences.edit()
                            .putString(USER_ID.value, id.toString())
                            .apply()
                    }
                    // The task is cleared as in the social path, making the dashboard the new
                    // root.
                    startActivityWithTransition(
                        this,
                        DashboardActivity::class.java,
                        flag = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
                    )
                }


            }
        }
    }
}
