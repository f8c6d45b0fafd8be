package com.sellelia.paid.ui.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityCreateAccountDobBinding
import com.sellelia.paid.model.request.SocialSignInRequest
import com.sellelia.paid.model.response.FacebookUserResponse
import com.sellelia.paid.model.response.SocialSignInModel
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.login.LoginActivity
import com.sellelia.paid.ui.activities.login.LoginViewModel
import com.sellelia.paid.ui.activities.register.RegisterActivity
import com.sellelia.paid.ui.activities.setting.SettingActivity
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.translucentScreen
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.HashMap

@AndroidEntryPoint
class CreateAccountDOBActivity : Hilt_CreateAccountDOBActivity(), View.OnClickListener {
    /**
     * This stays false until a date is picked in the dialog, because onCreate fills in today's
     * date without computing an age.
     */
    var ageFlag: Boolean = false
    private val cal: Calendar = Calendar.getInstance()
    private val currentYear = cal.get(Calendar.YEAR)
    private val currentMonth = cal.get(Calendar.MONTH)
    private val currentDay = cal.get(Calendar.DAY_OF_MONTH)
    lateinit var mCallbackManager: CallbackManager
    lateinit var viewBinding: ActivityCreateAccountDobBinding

    var selectedDay = 0
    var selectedMonth = 0
    var selectedYear = 0
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    lateinit var gmailResultLauncher: ActivityResultLauncher<Intent>
    var newsLetterFlag = false
    var selectedDate = ""
    var fbAccessToken = ""
    var type = ""
    val bundle = Bundle()
    private val viewModel: LoginViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        GoogleSignIn.getLastSignedInAccount(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = getColor(R.color.sail)
        val createAccountDOB =
            ActivityCreateAccountDobBinding.inflate(
                layoutInflater,
            )
        translucentScreen(this)
        createAccountDOB.tvDateDob.setOnClickListener(this)
        createAccountDOB.tvMonthDob.setOnClickListener(this)
        createAccountDOB.tvYearDob.setOnClickListener(this)
        createAccountDOB.tvTermsDob.setOnClickListener(this)
        createAccountDOB.tvPrivacyDob.setOnClickListener(this)
        createAccountDOB.ivMailCreateAccount.setOnClickListener(this)
        selectedDay = cal.get(Calendar.DATE)
        selectedMonth = cal.get(Calendar.MONTH)
        selectedYear = cal.get(Calendar.YEAR)
        createAccountDOB.tvYearDob.text = cal.get(Calendar.YEAR).toString()
        createAccountDOB.tvMonthDob.text = returnMonthAsPerIndex(cal.get(Calendar.MONTH) + 1)
        createAccountDOB.tvDateDob.text = cal.get(Calendar.DATE).toString()
        // selectedDate is "year-month-day" with a 1-based month and no zero padding, e.g.
        // "2024-3-5". The picker callback writes the same format.
        selectedDate = "$selectedYear-${selectedMonth + 1}-$selectedDay"
        createAccountDOB.tvLoginCreateDob.setOnClickListener(this)
        createAccountDOB.tvNewsletterRegsister.setOnClickListener {
            if (newsLetterFlag) {
                newsLetterFlag = false
                createAccountDOB.tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_uncheck_news_letter, 0, 0, 0
                )
            } else {
                newsLetterFlag = true
                createAccountDOB.tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check_news_letter, 0, 0, 0
                )
            }
        }
        createAccountDOB.ivGmailCreateAccount.setOnClickListener(this)
        createAccountDOB.ivFbCreateAccount.setOnClickListener(this)

        // Must be assigned before setUpFbLogin, which reads viewBinding.fbCreate. Reading the
        // lateinit earlier would throw.
        viewBinding = createAccountDOB
        // Clears any cached Facebook session so the sign-up starts without a previous user's
        // token.
        LoginManager.getInstance().logOut()
        setContentView(createAccountDOB.root)
        gmailLoginIntegration()
        setUpFbLogin()
        setUpObserver()


    }


    /**
     * Age is the year difference, less one when today's day of the year is still before the birth
     * day's. For example, born 2010-06-15 and checked on 2024-03-01 gives 14 - 1 = 13. The result
     * is a String, and the picker callback parses it back with toInt().
     */
    private fun getAge(year: Int, month: Int, day: Int): String {
        var age: Int
        val dob: Calendar = Calendar.getInstance()
        val today: Calendar = Calendar.getInstance()
        dob.set(year, month, day)
        age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--
        }
        return age.toString()
    }

    private fun openDatePicker() {
        val datePickerDialog = DatePickerDialog(this, { _, year, month, day ->
            val month = month + 1
            selectedDate = "$year-$month-$day"
            val setMonth = returnMonthAsPerIndex(month)
            viewBinding.tvDateDob.text = day.toString()
            viewBinding.tvMonthDob.text = setMonth
            viewBinding.tvYearDob.text = year.toString()
            selectedDay = day
            selectedMonth = month - 1
            selectedYear = year
            val age = (getAge(year, month - 1, day)).toInt()
            // The comparison is strict, so only ages 14 and above set ageFlag and show the social
            // sign-up row. Exactly 13 hides it.
            if (age > 13) {
                ageFlag = true
                visibilityVisible(viewBinding.llCreateSocialMedia)
            } else {
                ageFlag = false
                visibilityGone(viewBinding.llCreateSocialMedia)
            }
        }, currentYear, currentMonth, currentDay)
        // Keeps birth dates from being set later than the moment the dialog is built.
        datePickerDialog.datePicker.maxDate = Date().time
        // onCreate already sets the selected fields to today, so this always reopens the dialog at
        // the last chosen date rather than at currentYear/currentMonth/currentDay.
        if (selectedYear != 0) {
            datePickerDialog.updateDate(selectedYear, selectedMonth, selectedDay)
        }
        datePickerDialog.show()
    }

    private fun gmailLoginIntegration() {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signing out of the cached Google account makes the next signInIntent ask which account
        // to use.
        mGoogleSignInClient.signOut()

        // Must be registered during onCreate, because registerForActivityResult throws once the
        // activity is started.
        gmailResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    handleSignInResult(task)
                }
            }
    }

    private fun signInGmail() {
        val signInIntent = mGoogleSignInClient.signInIntent
        gmailResultLauncher.launch(signInIntent)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // The names and email come from the last signed-in account, and the token comes from
            // the completed task. getResult throws ApiException when sign-in failed, and the catch
            // below handles that.
            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (account != null) {
                val firstName = account.givenName ?: ""
                val lastName = account.familyName ?: ""
                val email = account.email ?: ""
                val tokkenId = completedTask.getResult(ApiException::class.java)
                // This is the activity-level bundle, not a local one. It is filled here so the
                // Google failure branch of socialSignInLive can pass it unchanged to
                // RegisterActivity.
                bundle.clear()
                bundle.putBoolean(SuperConstants.Registeration.THIRTEEN_PLUS.value, ageFlag)
                bundle.putString(SuperConstants.Registeration.DATE.value, selectedDate)
                bundle.putBoolean(SuperConstants.Registeration.SOCIAL_LOGIN.value, true)
                bundle.putString(SuperConstants.Registeration.TOKEN.value, tokkenId.idToken!!)
                bundle.putString(SuperConstants.Registeration.TYPE.value, "google")
                bundle.putString(SuperConstants.Registeration.EMAIL.value, email)
                bundle.putString(SuperConstants.Registeration.FIRST_NAME.value, firstName)
                bundle.putString(SuperConstants.Registeration.LAST_NAME.value, lastName)
                bundle.putBoolean(SuperConstants.Registeration.NEWSFLAG.value, newsLetterFlag)
                type = "google"
                viewModel.socialSignIn(
                    SocialSignInRequest(
                        type,
                        tokkenId.idToken!!,
                        "android"
                    )
                )
            }
        } catch (e: ApiException) {
            Log.e("signInResult:failed code=", e.statusCode.toString())
        }
    }

    private fun setUpFbLogin() {
        val fbCreate = viewBinding.fbCreate
        mCallbackManager = CallbackManager.Factory.create()
        // The login runs in a web dialog rather than through an installed Facebook app.
        fbCreate.loginBehavior = LoginBehavior.WEB_ONLY
        fbCreate.setReadPermissions("public_profile,email")
        fbCreate.registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {

            }

            override fun onError(error: FacebookException) {

            }

            // The token is kept in fbAccessToken because the Graph profile request and the
            // registration bundle reuse it if the server sign-in fails.
            override fun onSuccess(result: LoginResult) {
                type = "facebook"
                fbAccessToken = result?.accessToken?.token!!
                viewModel.socialSignIn(
                    SocialSignInRequest( type, fbAccessToken,
                        "android"
                        )
                )
            }

        })
    }

    private fun setUpObserver() {
        // This only fires after a failed Facebook server sign-in, with the profile fetched from
        // the Graph fields requested below.
        viewModel.fbSignUpLive.apply {
            observe(this@CreateAccountDOBActivity) {
                // isLoading must be non-null on every emission, or the double bang throws here.
                val loadingFlag = it.isLoading!!
                loaderManager(this@CreateAccountDOBActivity, loadingFlag)
                if (it.success == true) {
                    try {
                        val success = it.response as FacebookUserResponse

                        val bundle = Bundle()
                        bundle.putBoolean(
                            SuperConstants.Registeration.THIRTEEN_PLUS.value,
                            ageFlag
                        )
                        bundle.putString(
                            SuperConstants.Registeration.DATE.value,
                            selectedDate
                        )
                        bundle.putBoolean(
                            SuperConstants.Registeration.SOCIAL_LOGIN.value,
                            true
                        )
                        bundle.putString(
                            SuperConstants.Registeration.TOKEN.value,
                            fbAccessToken
                        )
                        bundle.putString(
                            SuperConstants.Registeration.TYPE.value,
                            "facebook"
                        )
                        // Missing Graph fields are turned into empty strings so RegisterActivity
                        // always gets String values under these keys.
                        if (success.email == null) {
                            success.email = ""
                        }
                        bundle.putString(
                            SuperConstants.Registeration.EMAIL.value,
                            success.email
                        )
                        if (success.first_name == null) {
                            success.first_name = ""
                        }
                        bundle.putString(
                            SuperConstants.Registeration.FIRST_NAME.value,
                            success.first_name
                        )
                        if (success.last_name == null) {
                            success.last_name = ""
                        }
                        bundle.putString(
                            SuperConstants.Registeration.LAST_NAME.value,
                            success.last_name
                        )
                        bundle.putBoolean(
                            SuperConstants.Registeration.NEWSFLAG.value,
                            newsLetterFlag
                        )
                        this@CreateAccountDOBActivity.startActivityWithTransition(
                            RegisterActivity::class.java,
                            bundle,
                            null
                        )
                        // The Facebook session is dropped once its data has been handed to
                        // registration.
                        LoginManager.getInstance().logOut()
                    } catch (e: Exception) {

                    }
                }
            }
        }

        viewModel.socialSignInLive.apply {
            observe(this@CreateAccountDOBActivity) {
                // The loader is shown on every emission. It is hidden only on success or in the
                // Google failure branch. In the Facebook failure branch, fbSignUpLive controls it.
                loaderManager(this@CreateAccountDOBActivity, true)
                if (it.message != null)
                    showCustomToast(this@CreateAccountDOBActivity, it.message)
                if (it.success == true) {
                    try {
                        loaderManager(this@CreateAccountDOBActivity, false)
                        val data = it.response as SocialSignInModel
                        val prefObject =
                            this@CreateAccountDOBActivity.getSharedPreference
                        // The tokens are saved outside the inner try, so they persist even if
                        // storing the user fields fails.
                        prefObject.edit()
                            .putString(
                                SuperConstants.PrefConstants.ACCESS_TOKEN.value, data.data.details.tokens.access.token
                            ).apply()
                        prefObject.edit()
                            .putString(
                                SuperConstants.PrefConstants.REFRESH_TOKEN.value, data.data.details.tokens.refresh.token
                            ).apply()
                        // The first exception in here, e.g. a null is_plan_viewed, skips the rest
                        // of the user fields, including USER_ID. Navigation below still happens.
                        try {
                            val userModel = data.data.details.user
                            if (userModel.user_type != null) {
                                prefObject.edit()
                                    .putString(
                                        SuperConstants.LoginData.USER_TYPE.value,
                                        userModel.user_type
                                    ).apply()
                            }
                            if (userModel.first_name != null) {
                                prefObject.edit()
                                    .putString(
                                        SuperConstants.LoginData.FIRST_NAME.value,
                                        userModel.first_name
                                    )
                                    .apply()
                            }
                            prefObject.edit()
                                .putBoolean(
                                    SuperConstants.Verification.VERIFIED_ONCE.value,
                                    userModel.is_plan_viewed!!
                                ).apply()
                            if (userModel.email != null) {
                                prefObject.edit()
                                    .putString(
                                        SuperConstants.LoginData.USER_EMAIL.value,
                                        userModel.email
                                    ).apply()
                            }
                            // The profile image is neither a String nor a Boolean, so nothing is stored for it
                            if (userModel.profile_image != null) {
                                prefObject.edit()
                                    .apply()
                            }
                            val userID = data.data.details.user.id.toString()
                            prefObject.edit()
                                .putString(
                                    SuperConstants.LoginData.USER_ID.value, userID
                                ).apply()

                        } catch (e: Exception) {
                        }

                        // An account without an email goes to UpdateUsernameEmailActivity, flagged
                        // with "email" = true. Both routes clear the task so Back cannot return to
                        // sign-up.
                        if (data.data.details.user.email == null) {
                            val bundle = Bundle()
                            bundle.putBoolean("email", data.data.details.user.email == null)
                            this@CreateAccountDOBActivity.startActivityWithTransition(
                                UpdateUsernameEmailActivity::class.java, bundle,
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        } else {
                            this@CreateAccountDOBActivity.startActivityWithTransition(
                                DashboardActivity::class.java,
                                null,
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }

                    } catch (e: Exception) {
                    }
                } else if (it.success == false) {

                    // A failed server sign-in is treated as an unregistered account. Facebook
                    // first fetches the profile, and Google goes straight to registration with the
                    // bundle from handleSignInResult.
                    if (type.equals("facebook")) {
                        val map = HashMap<String, Any>()
                        map["fields"] = "email,first_name,last_name"
                        map["access_token"] = fbAccessToken
                        viewModel.fbSignUp(map)
                    } else if (type.equals("google")) {
                        loaderManager(this@CreateAccountDOBActivity, false)
                        this@CreateAccountDOBActivity.startActivityWithTransition(
                            RegisterActivity::class.java,
                            bundle,
                            null
                        )
                        // A client with default options is enough to sign the cached Google
                        // account out, so the chooser appears again next time.
                        val gso =
                            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                        val mGoogleSignInClient = GoogleSignIn.getClient(this@CreateAccountDOBActivity, gso)
                        mGoogleSignInClient.signOut()
                    }
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Email sign-up carries the birth date, age flag and newsletter choice with
            // SOCIAL_LOGIN false, and no token.
            R.id.iv_mail_create_account, R.id.bt_action_button -> {
                val bundle = Bundle()
                bundle.putBoolean(SuperConstants.Registeration.THIRTEEN_PLUS.value, ageFlag)
                bundle.putString(SuperConstants.Registeration.DATE.value, selectedDate)
                bundle.putBoolean(SuperConstants.Registeration.NEWSFLAG.value, newsLetterFlag)
                bundle.putBoolean(SuperConstants.Registeration.SOCIAL_LOGIN.value, false)
                this.startActivityWithTransition(RegisterActivity::class.java, bundle, null)
            }
            R.id.tv_date_dob, R.id.tv_month_dob, R.id.tv_year_dob -> openDatePicker()
            R.id.tv_login_create_dob -> {
                this.startActivityWithTransition(LoginActivity::class.java, null, null)
            }
            R.id.iv_gmail_create_account -> {
                signInGmail()
            }
            R.id.iv_fb_create_account -> {
                // The custom icon forwards to the LoginButton, so the callback registered in
                // setUpFbLogin handles the result.
                viewBinding.fbCreate.performClick()
            }
            R.id.tv_terms_dob -> {
                val bundle = Bundle()
                bundle.putString(
                    SuperConstants.SettingWeb.SETTING_START_DESTINATION.value,
                    SuperConstants.SettingWeb.WEB_PAGE.value
                )
                bundle.putString(
                    SuperConstants.SettingWeb.TITLE.value,
                    SuperConstants.SettingWeb.TERMS.value
                )
                this.startActivityWithTransition(SettingActivity::class.java, bundle, null)
            }
            R.id.tv_privacy_dob -> {
                val bundle = Bundle()
                bundle.putString(
                    SuperConstants.SettingWeb.SETTING_START_DESTINATION.value,
                    SuperConstants.SettingWeb.WEB_PAGE.value
                )
                bundle.putString(
                    SuperConstants.SettingWeb.TITLE.value,
                    SuperConstants.SettingWeb.PRIVACY.value
                )
                this.startActivityWithTransition(SettingActivity::class.java, bundle, null)
            }
        }
    }

    /**
     * The index is 1-based, 1 -> "Jan" through 12 -> "Dec". Anything else, including a 0-based
     * month of 0, gives "".
     */
    private fun returnMonthAsPerIndex(index: Int): String {
        return when (index) {
            1 -> {
                "Jan"
            }
            2 -> {
                "Feb"
            }
            3 -> {
                "Mar"
            }
            4 -> {
                "Apr"
            }
            5 -> {
                "May"
            }
            6 -> {
                "June"
            }
            7 -> {
                "July"
            }
            8 -> {
                "Aug"
            }
            9 -> {
                "Sept"
            }
            10 -> {
                "Oct"
            }
            11 -> {
                "Nov"
            }
            12 -> {
                "Dec"
            }
            else -> {
                ""
            }
        }
    }
}
