/*
 * Collects sign-up details, checks them in a fixed order, fills the shared field map with the
 * request values, and then registers, checks the email first, or hands off to the under-13 flow.
 * onCreate reads the launch extras to pick a mode: social login hides the password and any fields
 * the extras already supply, and a migrated account hides the password and locks the email. The
 * date popup's listener sets selectedDate and thirteenPlusFlag, which the continue button reads.
 * LiveData observers set up in setUpObserver take the view model's replies and store tokens and
 * user data in shared preferences before moving on to the next screen.
 */
package com.sellelia.paid.ui.activities.register

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.ozcanalasalvar.library.utils.DateUtils
import com.ozcanalasalvar.library.view.popup.DatePickerPopup
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityRegisterBinding
import com.sellelia.paid.model.request.CheckEmailRequest
import com.sellelia.paid.model.response.CheckEmailResponse
import com.sellelia.paid.model.response.CheckUserResponse
import com.sellelia.paid.model.response.RegisterationModel
import com.sellelia.paid.ui.activities.below_13_register.Below13RegisterActivity
import com.sellelia.paid.ui.activities.login.LoginActivity
import com.sellelia.paid.ui.activities.plans.SelectAccountTypeActivity
import com.sellelia.paid.ui.activities.setting.SettingActivity
import com.sellelia.paid.ui.activities.verification.VerificationACtivity
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.isValidPassword
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showErrorDialog
import com.sellelia.paid.utils.ktx.showPasswordSecurityDialog
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.translucentScreen
import com.sellelia.paid.utils.ktx.validateEmail
import com.sellelia.paid.utils.ktx.visibilityGone
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any listener or observer uses it, so reading it earlier throws.
     */
    lateinit var viewBinding: ActivityRegisterBinding
    private val viewModel: RegisterViewModel by viewModels()
    private var datePickerPopup: DatePickerPopup? = null
    /**
     * Read once when the activity is created, so initialYear, initialMonth and initialDay hold the
     * date on which the screen opened, with a zero-based month.
     */
    private val cal: Calendar = Calendar.getInstance()
    private val initialYear = cal[Calendar.YEAR]
    private val initialMonth = cal[Calendar.MONTH]
    private val initialDay = cal[Calendar.DAY_OF_MONTH]
    /**
     * Last picked date with a zero-based month; selectedYear of 0 means nothing has been picked
     * yet.
     */
    var selectedDay = 0
    var selectedMonth = 0
    var selectedYear = 0
    /**
     * True only after a birth date whose age from getAge is 13 or more has been picked; it stays
     * false until a date is chosen.
     */
    var thirteenPlusFlag = false
    var migrated = false
    var passwordNotRequired = false
    /**
     * Birth date as yyyy-MM-dd, for example "2010-03-05"; an empty value blocks the continue
     * button.
     */
    var selectedDate = ""
    /**
     * A field reused across taps, so keys from an earlier attempt stay unless they are written
     * again. The whole map goes to register or is passed to the under-13 screen.
     */
    val map = HashMap<String, Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = getColor(R.color.sail)
        viewBinding = ActivityRegisterBinding.inflate(layoutInflater)
        translucentScreen()
        with(viewBinding) {
            tvLoginRegister.setOnClickListener(this@RegisterActivity)
            tvTermsRegister.setOnClickListener(this@RegisterActivity)
            tvPrivacyRegister.setOnClickListener(this@RegisterActivity)
            btCreateAccount.tvActionText.text = getString(R.string.continue_text)
            btCreateAccount.btActionButton.setOnClickListener {
                val bundle = intent.extras
                // True only when the extras carry SOCIAL_LOGIN set to true and a TYPE equal to
                // "google"; in that case the last name may stay empty.
                val isSocialGoogle =
                    (bundle != null && bundle.getBoolean(SuperConstants.Registeration.SOCIAL_LOGIN.value) && bundle.getString(
                        SuperConstants.Registeration.TYPE.value, ""
                    ) == "google")
                // Checks run top to bottom, and only the first failing one shows a dialog, so a
                // missing first name is reported before a bad email.
                if (etFirstNameRegister.textAndToString().isEmpty()) {
                    showErrorDialog("Provide first name")
                } else if (etLastNameRegister.textAndToString()
                        .isEmpty() && !isSocialGoogle
                ) {
                    showErrorDialog("Provide last name")
                } else if (etEmailRegister.textAndToString()
                        .isEmpty()
                ) {
                    showErrorDialog("Provide email address")
                } else if (!etEmailRegister.validateEmail()) {
                    showErrorDialog("Provide valid email address")
                } else if (selectedDate.isEmpty()) {
                    showErrorDialog("Provide provide birthdate")
                } else if (!passwordNotRequired && etPasswordRegister.textAndToString()
                        .isEmpty()
                ) {
                    showErrorDialog("Provide password")
                } else if (!passwordNotRequired && !etPasswordRegister.isValidPassword()) {
                    showPasswordSecurityDialog()
                } else {
                    map["dob"] = selectedDate
                    map["email"] = etEmailRegister.textAndToString()
                    // Without a password the key is left out of the map rather than sent empty.
                    if (!passwordNotRequired) {
                        map["password"] = etPasswordRegister.textAndToString()
                    }
                    map["first_name"] = etFirstNameRegister.textAndToString()
                    map["last_name"] = etLastNameRegister.textAndToString()
                    map["timezone"] = TimeZone.getDefault().id
                    // Needs launch extras; without them the non-null assertion throws here.
                    bundle!!.let { bundle ->
                        map["newsletter_subscribed"] =
                            bundle.getBoolean(SuperConstants.Registeration.NEWSFLAG.value)
                        // Social sign-ups add the provider type, its token under identityToken,
                        // and the device name, so the server can link the external account.
                        if (bundle.getBoolean(SuperConstants.Registeration.SOCIAL_LOGIN.value)) {
                            map["type"] =
                                bundle.getString(SuperConstants.Registeration.TYPE.value, "")
                            val token =
                                bundle.getString(SuperConstants.Registeration.TOKEN.value, "")
                            map["identityToken"] = token
                            map["device"] = "android"
                        }
                    }
                    // A migrated account goes straight to registration, or to the under-13 screen,
                    // without the email check. Other accounts call checkEmail first, and the
                    // checkEmailLive observer makes the same age split once the email proves
                    // available.
                    if (migrated) {
                        if (thirteenPlusFlag) {
                            // loaderManager gets true before the request starts; the registerLive
                            // observer passes false once loading ends.
                            loaderManager(true)
                            viewModel.register(map)
                        } else if (!thirteenPlusFlag) {
                            loaderManager(false)
                            // The map travels as a Serializable under the key "map" for
                            // Below13RegisterActivity to read.
                            val bundle = Bundle().apply {
                                putSerializable("map", map)
                            }
                            startActivityWithTransition(
                                Below13RegisterActivity::class.java,
                                bundle,
                                null
                            )
                        }
                    } else if (!migrated) {
                        viewModel.checkEmail(CheckEmailRequest(etEmailRegister.textAndToString()))
                    }
                }
            }
            tvDateDob.setOnClickListener(this@RegisterActivity)
            tvMonthDob.setOnClickListener(this@RegisterActivity)
            tvYearDob.setOnClickListener(this@RegisterActivity)
            // Builds the popup now, because the date fields' clicks call show on it and would do
            // nothing while it is still null.
            setIosThemeDatePicker()
            // onCreate requires launch extras; if there are none, this assertion throws before the
            // layout is set.
            val bundle = intent.extras!!
            val socialLogin = bundle.getBoolean(SuperConstants.Registeration.SOCIAL_LOGIN.value)
            if (socialLogin) {
                passwordNotRequired = true
                tvPasswordRegister.visibilityGone()
                tilPasswordRegister.visibilityGone()
                // A field that the provider supplies is filled in and then hidden, so the user
                // cannot edit it but validation still reads its text.
                if (bundle.getString(SuperConstants.Registeration.EMAIL.value) != null) {
                    etEmailRegister.setText(bundle.getString(SuperConstants.Registeration.EMAIL.value))
                    etEmailRegister.visibilityGone()
                    tvEmailRegister.visibilityGone()
                }
                if (bundle.getString(SuperConstants.Registeration.FIRST_NAME.value) != null) {
                    etFirstNameRegister.setText(bundle.getString(SuperConstants.Registeration.FIRST_NAME.value))
                    etFirstNameRegister.visibilityGone()
                    tvFirstNameRegister.visibilityGone()
                }
                // The last name is only hidden when it is present and not empty, so the user can
                // still type one if the provider sent a blank value.
                if (bundle.getString(SuperConstants.Registeration.LAST_NAME.value) != null && bundle.getString(
                        SuperConstants.Registeration.LAST_NAME.value
                    )!!.isNotEmpty()
                ) {
                    etLastNameRegister.setText(bundle.getString(SuperConstants.Registeration.LAST_NAME.value))
                    etLastNameRegister.visibilityGone()
                    tvLastNameRegister.visibilityGone()
                }
            } else {
                if (bundle.getBoolean(SuperConstants.Registeration.MIGRATED.value)) {
                    migrated = true
                    passwordNotRequired = true
                    tvPasswordRegister.visibilityGone()
                    tilPasswordRegister.visibilityGone()
                    if (bundle.getString(SuperConstants.Registeration.EMAIL.value) != null) {
                        etEmailRegister.setText(bundle.getString(SuperConstants.Registeration.EMAIL.value))
                        // For migrated accounts the email is shown but cannot be edited, unlike
                        // the social case, where it is hidden.
                        etEmailRegister.isEnabled = false
                    }
                }
            }
        }
        // Observers are attached after the content is set, so any replies they react to find the
        // views ready.
        setContentView(viewBinding.root)
        setUpObserver()
    }

    private fun openDatePicker() {
        // Uses the platform dialog and opens it on the screen's start date unless a date was
        // already picked.
        val datePickerDialog: DatePickerDialog =
            DatePickerDialog(
                this,
                { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                    val month = month + 1
                    selectedDate =
                        "$year-${if (month.toString().length == 1) "0$month" else month.toString()}-${if (day.toString().length == 1) "0$day" else day.toString()}"
                    val month_name = returnMonthAsPerIndex(month)
                    with(viewBinding) {
                        tvDateDob.text = day.toString()
                        tvMonthDob.text = month_name
                        tvYearDob.text = year.toString()
                        selectedDay = day
                        // Stored back as zero-based so that updateDate and getAge get the Calendar
                        // convention.
                        selectedMonth = month - 1
                        selectedYear = year
                        thirteenPlusFlag = getAge(year, month - 1, day).toInt() >= 13
                    }
                },
                initialYear,
                initialMonth,
                initialDay
            )
        // Caps the picker at the current moment, so no birth date in the future can be picked.
        datePickerDialog.datePicker.maxDate = Date().time
        // Restores the earlier pick when the dialog reopens; 0 is treated as having no pick yet.
        if (selectedYear != 0) {
            datePickerDialog.updateDate(selectedYear, selectedMonth, selectedDay)
        }
        datePickerDialog.show()

    }

    /**
     * Expects a zero-based month, as Calendar does. Takes the difference in years and subtracts
     * one if this year's birthday, compared by month and day, is still ahead. For example, born
     * 2010-12-31 and checked on 2023-06-01 gives 13 - 1 = 12. The result is returned as a String,
     * and callers parse it back with toInt.
     */
    private fun getAge(year: Int, month: Int, day: Int): String {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        dob[year, month] = day
        var age = today[Calendar.YEAR] - dob.get(Calendar.YEAR)
        // Month and day are packed as month*100+day. Checked on June 1 (5*100+1 = 501) against a
        // December 31 birthday (11*100+31 = 1131), 501 is less than 1131, so the birthday is still
        // ahead and one year comes off.
        if (today[Calendar.MONTH] * 100 + today[Calendar.DAY_OF_MONTH] < dob[Calendar.MONTH] * 100 + dob[Calendar.DAY_OF_MONTH]) {
            age--
        }
        Log.e("AGE", "" + age)
        return age.toString()
    }

    private fun setIosThemeDatePicker() {
        // Builds an iOS-style wheel popup whose range runs from 1900-01-01 to the current time.
        // Its listener handles the result the same way as openDatePicker: it turns the month
        // one-based for the text, keeps it zero-based in selectedMonth, and then sets the age
        // flag.
        datePickerPopup = DatePickerPopup.Builder()
            .from(this)
            .offset(3)
            .darkModeEnabled(true)
            .pickerMode(0)
            .textSize(19)
            .endDate(DateUtils.getCurrentTime())
            .currentDate(DateUtils.getCurrentTime())
            .startDate(DateUtils.getTimeMiles(1900, 0, 1))
            .listener { _, _, day, month, year ->
                val month = month + 1
                // Pads single-digit months and days with a zero, so 7 becomes "07" and 12 stays
                // "12".
                selectedDate =
                    "$year-${if (month.toString().length == 1) "0$month" else month.toString()}-${if (day.toString().length == 1) "0$day" else day.toString()}"
                val month_name = returnMonthAsPerIndex(month)
                with(viewBinding) {
                    tvDateDob.text = day.toString()
                    tvMonthDob.text = month_name
                    tvYearDob.text = year.toString()
                    selectedDay = day
                    selectedMonth = month - 1
                    selectedYear = year
                    thirteenPlusFlag = getAge(year, month - 1, day).toInt() >= 13
                }

            }
            .build()
    }

    /**
     * Registers the three LiveData observers. They react to replies from the view model, so they
     * must be in place before any request that the continue button sends.
     */
    private fun setUpObserver() {
        viewModel.checkUsernameLive.observe(this) {
            // Each reply passes true to loaderManager. It passes false only when the name is
            // unavailable, and a response that fails the cast is ignored silently.
            loaderManager(true)
            it.message?.let { showErrorDialog(it) }
            if (it.success == true) {
                try {
                    val model = it.response as CheckUserResponse
                    if (!model.data.details.available) {
                        showErrorDialog(model.data.message)
                        loaderManager(false)
                    }
                } catch (_: Exception) {
                }
            }
        }
        viewModel.registerLive.observe(this) {
            // The non-null assertion requires every emission to set isLoading. The loader is
            // switched off as soon as a reply is no longer loading.
            if (!it.isLoading!!) {
                loaderManager(false)
            }
            // Any message is shown, even on a successful reply.
            it.message?.let { showErrorDialog(it) }
            // A response that does not cast to RegisterationModel shows an error.
            if (it.success == true) {
                try {
                    val model = it.response as RegisterationModel
                    with(model.data.details) {
                        // Each value gets its own edit block, so the values are written one after
                        // another and not as a single batch.
                        getGetSharedPreference().edit {
                            putString(
                                SuperConstants.PrefConstants.ACCESS_TOKEN.value,
                                tokens.access.token
                            )
                        }
                        getGetSharedPreference().edit {
                            putString(
                                SuperConstants.PrefConstants.REFRESH_TOKEN.value,
                                tokens.refresh.token
                            )
                        }
                        // A missing user type is stored as the NORMAL type, so later reads always
                        // find a value.
                        if (user.user_type != null) {
                            getGetSharedPreference().edit {
                                putString(
                                    SuperConstants.LoginData.USER_TYPE.value,
                                    user.user_type
                                )
                            }
                        } else {
                            getGetSharedPreference().edit {
                                putString(
                                    SuperConstants.LoginData.USER_TYPE.value,
                                    SuperConstants.UserType.NORMAL.value
                                )
                            }
                        }
                        if (user.first_name != null) {
                            getGetSharedPreference().edit {
                                putString(
                                    SuperConstants.LoginData.FIRST_NAME.value,
                                    user.first_name
                                )
                            }
                        }
                        getGetSharedPreference().edit {
                            putString(SuperConstants.LoginData.USER_ID.value, user.id)
                        }
                        if (user.email != null) {
                            getGetSharedPreference().edit {
                                putString(
                                    SuperConstants.LoginData.USER_EMAIL.value,
                                    user.email
                                )
                            }
                        }
                        val status = user.is_email_verified
                        // A verified email leads to account type selection and closes this screen.
                        // An unverified one opens verification with the typed email under "mail"
                        // and leaves this screen on the back stack.
                        if (status) {
                            startActivityWithTransition(
                                SelectAccountTypeActivity::class.java,
                                null,
                                null
                            )
                            finish()
                        } else {
                            startActivityWithTransition(
                                VerificationACtivity::class.java,
                                Bundle().apply {
                                    putString(
                                        "mail",
                                        viewBinding.etEmailRegister.textAndToString()
                                    )
                                }, null
                            )
                        }
                    }
                } catch (_: Exception) {
                    loaderManager(false)
                    showErrorDialog("Something went wrong, please try again")
                }
            }
        }
        viewModel.checkEmailLive.observe(this) {
            // The loader stays on for the available-and-13-plus path, because the register request
            // follows straight away. Every other path passes false to loaderManager.
            loaderManager(true)
            if (it.success == true) {
                try {
                    val model = it.response as CheckEmailResponse
                    if (model.data.details.available) {
                        // The age split matches the migrated branch in the button handler. Both
                        // use thirteenPlusFlag, which was set when the date was picked.
                        if (thirteenPlusFlag) {
                            viewModel.register(map)
                        } else {
                            loaderManager(false)
                            val bundle = Bundle().apply {
                                putSerializable("map", map)
                            }
                            startActivityWithTransition(
                                Below13RegisterActivity::class.java,
                                bundle,
                                null
                            )
                        }
                    } else {
                        loaderManager(false)
                        showErrorDialog(model.data.message)
                    }
                } catch (_: Exception) {
                    loaderManager(false)
                    showErrorDialog("Something went wrong, please try again")
                }
            } else {
                loaderManager(false)
                it.message?.let { showErrorDialog(it) }
            }
        }
    }

    /**
     * Sends clicks by view id. The login, terms and privacy links open other screens, and any of
     * the three birth-date fields opens the date popup.
     */
    override fun onClick(p0: View?) {
        with(viewBinding) {
            when (p0?.id) {
                R.id.tv_login_register -> {
                    startActivityWithTransition(LoginActivity::class.java, null, null)
                }
                R.id.tv_terms_register -> {
                    // Terms and privacy both open SettingActivity on its web page destination and
                    // differ only in the title value they pass.
                    val bundle = Bundle().apply {
                        putString(
                            SuperConstants.SettingWeb.SETTING_START_DESTINATION.value,
                            SuperConstants.SettingWeb.WEB_PAGE.value
                        )
                        putString(
                            SuperConstants.SettingWeb.TITLE.value,
                            SuperConstants.SettingWeb.TERMS.value
                        )
                    }
                    startActivityWithTransition(SettingActivity::class.java, bundle, null)
                }
                R.id.tv_privacy_register -> {
                    val bundle = Bundle().apply {
                        putString(
                            SuperConstants.SettingWeb.SETTING_START_DESTINATION.value,
                            SuperConstants.SettingWeb.WEB_PAGE.value
                        )
                        putString(
                            SuperConstants.SettingWeb.TITLE.value,
                            SuperConstants.SettingWeb.PRIVACY.value
                        )
                    }
                    startActivityWithTransition(SettingActivity::class.java, bundle, null)
                }
                R.id.tv_date_dob, R.id.tv_month_dob, R.id.tv_year_dob -> {
                    datePickerPopup?.show()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Expects a one-based month, as the date listeners pass it. 1 gives "Jan" and 12 gives "Dec",
     * while 0 or any value outside 1 to 12 gives an empty string.
     */
    private fun returnMonthAsPerIndex(month: Int): String {
        return when (month) {
            0 -> ""
            1 -> "Jan"
            2 -> "Feb"
            3 -> "Mar"
            4 -> "Apr"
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
