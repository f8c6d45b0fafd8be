/*
 * Takes a parent, guardian or teacher email for a user under 13, adds it to the registration
 * fields passed in from the previous screen, and submits them through RegisterViewModel. onCreate
 * reads the map extra, wires the login link and the request-approval button, then observes
 * registerLive before showing the layout. Each click validates the email and calls register. The
 * observer handles each result by toggling the loader and showing any message. On success it saves
 * tokens and user details to shared preferences, then opens the verification screen.
 */
package com.sellelia.paid.ui.activities.below_13_register

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityBelow13RegisterBinding
import com.sellelia.paid.model.response.RegisterationModel
import com.sellelia.paid.ui.activities.login.LoginActivity
import com.sellelia.paid.ui.activities.register.RegisterViewModel
import com.sellelia.paid.ui.activities.verification.VerificationACtivity
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showErrorDialog
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.translucentScreen
import com.sellelia.paid.utils.ktx.validateEmail
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Below13RegisterActivity : Hilt_Below13RegisterActivity() {
    private val viewModel: RegisterViewModel by viewModels()
    lateinit var viewBinding: ActivityBelow13RegisterBinding
    /**
     * Registration fields to submit, replaced by the intent's "map" extra when present;
     * guardian_email is added just before register is called.
     */
    var map: HashMap<String, Any> = HashMap<String, Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityBelow13RegisterBinding.inflate(layoutInflater)
        translucentScreen()
        viewBinding.tvLoginRegister13.setOnClickListener {
            startActivityWithTransition(LoginActivity::class.java, null, null)
        }

        viewBinding.btRequestAproval.tvActionText.text = getString(R.string.request_approval)


        // Checks run in order (empty, email format, same as the user's own email), and only when
        // all pass is the request sent; its outcome arrives through setObserver, not here.
        viewBinding.btRequestAproval.btActionButton.setOnClickListener {
            if (viewBinding.etParentTeacherMailRegister.textAndToString().isEmpty()){
                showErrorDialog("Provide Parent, Guardian or Teacher Email")
            }else if (viewBinding.etParentTeacherMailRegister.validateEmail() != true) {
                showErrorDialog("Provide valid email address")
            } else if (map["email"] == viewBinding.etParentTeacherMailRegister.textAndToString()) {
                showErrorDialog("User cannot use the same email as Parent, Guardian or Teacher Email as the one used for user email")
            } else {
                map["guardian_email"] = viewBinding.etParentTeacherMailRegister.textAndToString()
                viewModel.register(map)
            }
        }


        if (intent.hasExtra("map")) {
            // From API 33 the typed getSerializable overload is used, and older versions fall back
            // to the untyped one; both results are cast to HashMap<String, Any> without a check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                map = this.intent!!.extras!!.getSerializable("map", HashMap::class.java) as HashMap<String, Any>
            } else {
                map = this.intent!!.extras!!.getSerializable("map") as HashMap<String, Any>
            }
        }



        // The observer is attached before the layout is shown, so no result emitted by
        // registerLive is handled before it exists.
        setObserver()
        setContentView(viewBinding.root)
    }


    fun setObserver() {
        // Each emission drives the loader from isLoading and toasts any message; only success ==
        // true leads to saving data and navigating.
        viewModel.registerLive.observe(this) { resource ->
            loaderManager(resource.isLoading!!)
            if (resource.message != null) {
                showCustomToast(resource.message)
            }
            if (resource.success == true) {
                (resource.response as RegisterationModel).let { response ->
                    getSharedPreference.edit()
                        .putString(
                            SuperConstants.PrefConstants.ACCESS_TOKEN.value,
                            response.data.details.tokens.access.token
                        ).apply()
                    getSharedPreference.edit()
                        .putString(
                            SuperConstants.PrefConstants.REFRESH_TOKEN.value,
                            response.data.details.tokens.refresh.token
                        ).apply()

                    // A missing user_type falls back to NORMAL, so USER_TYPE is written on every
                    // successful registration.
                    if (response.data.details.user.user_type != null){
                        getSharedPreference.edit()
                            .putString(
                                SuperConstants.LoginData.USER_TYPE.value,
                                response.data.details.user.user_type
                            ).apply()
                    }else {
                        getSharedPreference.edit()
                            .putString(
                                SuperConstants.LoginData.USER_TYPE.value,
                                SuperConstants.UserType.NORMAL.value
                            ).apply()
                    }
                    getSharedPreference.edit()
                        .putString(
                        SuperConstants.LoginData.USER_ID.value,
                        response.data.details.user.id
                    ).apply()

                    // Email, guardian email and first name are stored only when present, so a null
                    // field leaves any earlier stored value in place.
                    if (response.data.details.user.email != null){
                        getSharedPreference.edit()
                            .putString(
                                SuperConstants.LoginData.USER_EMAIL.value,
                                response.data.details.user.email
                            ).apply()
                    }


                    if (response.data.details.user.guardian_email != null){
                        getSharedPreference.edit()
                            .putString(
                                SuperConstants.LoginData.USER_GUARDIAN_EMAIL.value,
                                response.data.details.user.guardian_email
                            ).apply()
                    }


                    if (response.data.details.user.first_name != null){
                        getSharedPreference.edit()
                            .putString(
                                SuperConstants.LoginData.FIRST_NAME.value,
                                response.data.details.user.first_name
                            ).apply()
                    }


                }
                val bundle = Bundle()
                // The guardian email typed here is passed on as "mail", with below13 set to true
                // for the verification screen.
                bundle.putString("mail", viewBinding.etParentTeacherMailRegister.textAndToString())
                bundle.putBoolean("below13", true)
                startActivityWithTransition(VerificationACtivity::class.java, bundle,null)
            }
        }
    }

}
