/*
 * Holds the profile screen's data and editing logic, and loads the signed-in user's profile as
 * soon as it is created. getUserProfile and updateProfile run repository calls on the IO
 * dispatcher and post a progress state and then a result state to two LiveData streams.
 * setUserData copies a loaded profile into the server* fields and into the views. Those fields are
 * the baseline that the click handlers from manageProfileUI restore into the other fields, and
 * that the save button compares against. Because of this, setUserData must have run before a save
 * can find the right difference, and the save sends one changed field per request.
 */
package com.sellelia.paid.ui.fragments.setting_module.profile

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentProfileBinding
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.UpdateProfileResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.SettingRepository
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutUTC
import com.sellelia.paid.utils.ktx.hideKeyboard
import com.sellelia.paid.utils.ktx.messageDialog
import com.sellelia.paid.utils.ktx.openKeypad
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class ProfileViewModel @Inject constructor(
    var repository: SettingRepository
) : ViewModel() {
    /**
     * Created inside getUserProfile, which the init block calls. getUserProfileLive reads it only
     * after construction, so the lateinit is always set by then.
     */
    private lateinit var getUserProfileMutable: MutableLiveData<BaseCallbackState>
    /**
     * The last chosen or loaded birth date. A year of 0 means nothing has been chosen, and
     * openDatePicker then keeps its default date. The month is zero-based, as DatePickerDialog
     * expects.
     */
    var selectedDay = 0
    var selectedMonth = 0
    var selectedYear = 0
    /**
     * Index 0 means subscribed and index 1 means unsubscribed. setUserData and the save handler
     * both rely on this order.
     */
    val newsLetterList = ArrayList<String>()
    /**
     * These server* values hold what was last loaded into setUserData. The click handlers write
     * them back into fields that are not being edited, and the save handler compares the fields
     * against them.
     */
    var serverFirstName = ""
    var serverLastName = ""
    var serverBirthDate = ""
    var serverEmailAddress = ""
    var serverSpecialCode = ""
    var serverNewsletter = ""

    private val cal = Calendar.getInstance()


    /**
     * Read once when the ViewModel is built. They become the date picker's starting date when no
     * birth date has been chosen or loaded.
     */
    private val y = cal[Calendar.YEAR]
    private val m = cal[Calendar.MONTH]
    private val d = cal[Calendar.DAY_OF_MONTH]
    /**
     * Created eagerly, unlike getUserProfileMutable, so updateProfileLive can be observed before
     * any save.
     */
    private val updateProfileMutable = MutableLiveData<BaseCallbackState>()

    val getUserProfileLive: LiveData<BaseCallbackState>
        get() = getUserProfileMutable
    val updateProfileLive: LiveData<BaseCallbackState>
        get() = updateProfileMutable

    /**
     * The profile fetch starts during construction. newsLetterList is filled afterwards, but that
     * is before any view can use it.
     */
    init {
        this.getUserProfile()
        newsLetterList.add("Subscribed")
        newsLetterList.add("Unsubscribed")
    }

    /**
     * Wires every control on the profile screen. Each edit icon starts editing of one field and
     * resets the other fields to their server values. Any unsaved change in another field is
     * therefore discarded when the user switches fields. The save button validates the names and
     * then sends a single-field update.
     */
    fun manageProfileUI(mViewBinding: FragmentProfileBinding, fragmentActivity: FragmentActivity) {
        val spinnerAdapter = ArrayAdapter(
            mViewBinding.btSaveChangesProfile.context,
            android.R.layout.simple_spinner_item,
            newsLetterList
        )

        mViewBinding.tvNewsletterProfile.setOnClickListener {
            // indexOf returns -1 when the label is not one of the two list entries. In that case
            // the spinner keeps its current selection before opening.
            val currentIndex = newsLetterList.indexOf(mViewBinding.tvNewsletterProfile.text.toString())
            if (currentIndex >= 0)
                mViewBinding.spinnerNewsletter.setSelection(currentIndex)
            mViewBinding.spinnerNewsletter.performClick()
            mViewBinding.viewSpecialCode.visibilityVisible()
            mViewBinding.etSpecialCodeProfile.apply {
                setText(serverSpecialCode)
                clearFocus()
            }
            mViewBinding.tvDobProfile.text = serverBirthDate
            mViewBinding.viewEmailAddress.visibilityVisible()
            mViewBinding.etEmailAddressProfile.apply {
                setText(serverEmailAddress)
                clearFocus()
            }
        }

        mViewBinding.spinnerNewsletter.apply {
            adapter = spinnerAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    pos: Int,
                    id: Long
                ) {
                    // The spinner only supplies the choice. The label text is what the save
                    // handler compares with serverNewsletter.
                    mViewBinding.tvNewsletterProfile.text = newsLetterList[pos]

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }

        // Starts editing the first name: hides its paired view, shows the last name's paired view
        // again, and restores the last name, email, birth date, special code and newsletter label
        // from the server values.
        mViewBinding.ivFirstNameProfile.setOnClickListener {
            mViewBinding.viewFirstName.visibilityGone()
            mViewBinding.viewLastName.visibilityVisible()
            mViewBinding.etLastNameProfile.apply {
                setText(serverLastName)
                clearFocus()
            }
            mViewBinding.etFirstNameProfile.apply {
                requestApplyInsets()
                // Puts the cursor after the existing text, so typing appends to the current name.
                setSelection(textAndToString().length)
                requestFocus()
                openKeypad()
            }

            mViewBinding.viewEmailAddress.visibilityVisible()
            mViewBinding.etEmailAddressProfile.apply {
                setText(serverEmailAddress)
                clearFocus()
            }

            mViewBinding.tvDobProfile.text = serverBirthDate
            mViewBinding.viewSpecialCode.visibilityVisible()
            mViewBinding.etSpecialCodeProfile.apply {
                setText(serverSpecialCode)
                clearFocus()
            }
            mViewBinding.tvNewsletterProfile.text = serverNewsletter
        }

        // Mirror of the first-name handler with the roles of the first and last name swapped.
        mViewBinding.ivLastNameProfile.setOnClickListener {
            mViewBinding.viewLastName.visibilityGone()
            mViewBinding.viewFirstName.visibilityVisible()
            mViewBinding.etFirstNameProfile.apply {
                setText(serverFirstName)
                clearFocus()
            }
            mViewBinding.etLastNameProfile.apply {
                requestApplyInsets()
                setSelection(textAndToString().length)
                requestFocus()
                openKeypad()
            }

            mViewBinding.viewEmailAddress.visibilityVisible()
            mViewBinding.etEmailAddressProfile.apply {
                setText(serverEmailAddress)
                clearFocus()
            }

            mViewBinding.tvDobProfile.text = serverBirthDate
            mViewBinding.viewSpecialCode.visibilityVisible()
            mViewBinding.etSpecialCodeProfile.apply {
                setText(serverSpecialCode)
                clearFocus()
            }
            mViewBinding.tvNewsletterProfile.text = serverNewsletter
        }

        // Starts editing the email. Unlike the name handlers, it leaves the first and last name
        // fields as they are.
        mViewBinding.ivEmailProfile.setOnClickListener {
            mViewBinding.viewEmailAddress.visibilityGone()
            mViewBinding.etEmailAddressProfile.apply {
                requestApplyInsets()
                requestFocus()
                openKeypad()
            }

            mViewBinding.tvDobProfile.text = serverBirthDate
            mViewBinding.viewSpecialCode.visibilityVisible()
            mViewBinding.etSpecialCodeProfile.apply {
                setText(serverSpecialCode)
                clearFocus()
            }
            mViewBinding.tvNewsletterProfile.text = serverNewsletter
        }

        // Here the click target is the special code's paired view itself, not a separate icon.
        // Hiding it starts editing the code.
        mViewBinding.viewSpecialCode.setOnClickListener {
            mViewBinding.viewSpecialCode.visibilityGone()
            mViewBinding.etSpecialCodeProfile.apply {
                requestApplyInsets()
                setSelection(textAndToString().length)
                requestFocus()
                openKeypad()
            }
            mViewBinding.tvDobProfile.text = serverBirthDate
            mViewBinding.viewEmailAddress.visibilityVisible()
            mViewBinding.etEmailAddressProfile.apply {
                setText(serverEmailAddress)
                clearFocus()
            }
            mViewBinding.tvNewsletterProfile.text = serverNewsletter
        }

        // The picker result is written to tvDobProfile from its callback, after this handler has
        // reset the label to serverBirthDate. The order keeps the user's choice on screen.
        mViewBinding.ivDobProfile.setOnClickListener {
            openDatePicker(mViewBinding.btSaveChangesProfile.context, mViewBinding)
            mViewBinding.viewSpecialCode.visibilityVisible()
            mViewBinding.etSpecialCodeProfile.apply {
                setText(serverSpecialCode)
                clearFocus()
                hideKeyboard()
            }
            mViewBinding.tvDobProfile.text = serverBirthDate
            mViewBinding.viewEmailAddress.visibilityVisible()
            mViewBinding.etEmailAddressProfile.apply {
                setText(serverEmailAddress)
                clearFocus()
            }
            mViewBinding.tvNewsletterProfile.text = serverNewsletter
        }

        mViewBinding.btSaveChangesProfile.apply {
            // Runs once during setup, not on click. It sets the button's label text.
            mViewBinding.tvActionText.text = mViewBinding.tvActionText.context.getString(R.string.save_changes)
            setOnClickListener {
                // The first and last name must be non-empty. The email, code and other fields have
                // no check here.
                if (mViewBinding.etFirstNameProfile.textAndToString().isEmpty())
                    messageDialog(fragmentActivity, "Please enter first name")
                else if (mViewBinding.etLastNameProfile.textAndToString().isEmpty())
                    messageDialog(fragmentActivity, "Please enter last name")
                else {
                    // Only the first field that differs from the server values is sent
                    val request = UpdateProfileRequest()
                    // The email is trimmed before comparing and sending, so only leading or
                    // trailing spaces do not count as a change.
                    if (mViewBinding.etEmailAddressProfile.text.toString().trim() != serverEmailAddress)
                        request.email = mViewBinding.etEmailAddressProfile.text.toString().trim()
                    else if (mViewBinding.etFirstNameProfile.textAndToString() != serverFirstName)
                        request.first_name = mViewBinding.etFirstNameProfile.textAndToString()
                    else if (mViewBinding.etLastNameProfile.textAndToString() != serverLastName)
                        request.last_name = mViewBinding.etLastNameProfile.textAndToString()
                    else if (serverSpecialCode.isEmpty() && mViewBinding.etSpecialCodeProfile.textAndToString().isNotEmpty())
                        request.special_code = mViewBinding.etSpecialCodeProfile.textAndToString()
                    else if (mViewBinding.tvDobProfile.text.toString() != serverBirthDate)
                        // The label holds day-month-year text, and the request gets the date
                        // reformatted to year-month-day.
                        request.dob = getDateInDesiredFormatWithoutUTC(
                            mViewBinding.tvDobProfile.text.toString(),
                            "dd-mm-yyyy",
                            "yyyy-mm-dd"
                        )
                    else if (mViewBinding.tvNewsletterProfile.text.toString() != serverNewsletter)
                        // This is true only when the label reads newsLetterList[0]. For example,
                        // "Unsubscribed" sends false.
                        request.newsletter_subscribed =
                            mViewBinding.tvNewsletterProfile.text.toString() == newsLetterList[0]
                    // updateProfile runs even when nothing differs. The request then carries no
                    // field set by this handler.
                    updateProfile(request)
                }
            }
        }
    }

    /**
     * Opens a date picker limited to today or earlier. It starts at the loaded or last chosen
     * birth date, otherwise at the date the ViewModel was created.
     */
    private fun openDatePicker(context: Context, mViewBinding: FragmentProfileBinding) {
        // serverBirthDate is held as day-month-year
        if (serverBirthDate.isNotEmpty()) {
            val oldDate = serverBirthDate.split("-")
            // Example: "05-3-1990" splits into ["05","3","1990"]. This gives year 1990, month 2
            // (zero-based) and day 5.
            selectedYear = oldDate[oldDate.size - 1].toInt()
            selectedMonth = oldDate[1].toInt() - 1
            selectedDay = oldDate[0].toInt()
        }
        val dialog = DatePickerDialog(
            context, { _, year, month, day ->
                mViewBinding.tvDobProfile.text = "$day-${month + 1}-$year"
                selectedDay = day
                selectedMonth = month
                selectedYear = year
            }, y, m, d
        )
        // Blocks picking a date after the current moment.
        dialog.datePicker.maxDate = Date().time


        // Overrides the starting date only once a year is known, either from serverBirthDate or
        // from an earlier pick.
        if (selectedYear != 0)
            dialog.updateDate(selectedYear, selectedMonth, selectedDay);
        dialog.show()
    }

    /**
     * Copies a loaded profile into the server* baseline and the views. The username is only
     * displayed.
     */
    fun setUserData(
        mViewBinding: FragmentProfileBinding,
        response: UserProfileResponse.UserProfileData.UserProfileDetails
    ) {
        serverFirstName = response.first_name
        serverLastName = response.last_name
        serverEmailAddress = response.email
        // When dob is null, serverBirthDate keeps its previous value, which is empty on the first
        // load. The label then shows that value.
        response.dob?.let {
            serverBirthDate = getDateInDesiredFormatWithoutUTC(it, "yyyy-m-dd", "dd-m-yyyy")
        }
        // With a code present, the field is just filled. The let block ends in a non-null
        // EditText, so the run branch is used only when special_code is null. That branch makes
        // ivCodeProfile start editing of the code field while resetting every other field to its
        // server value.
        response.special_code?.let {
            serverSpecialCode = it
            mViewBinding.etSpecialCodeProfile.apply {
                setText(serverSpecialCode)
                clearFocus()
            }
        } ?: run {
            mViewBinding.ivCodeProfile.setOnClickListener {
                mViewBinding.etSpecialCodeProfile.apply {
                    requestFocus()
                    openKeypad()
                }
                mViewBinding.viewSpecialCode.visibilityGone()
                mViewBinding.viewFirstName.visibilityVisible()
                mViewBinding.etFirstNameProfile.apply {
                    setText(serverFirstName)
                    clearFocus()
                    hideKeyboard()
                }
                mViewBinding.viewLastName.visibilityVisible()
                mViewBinding.etLastNameProfile.apply {
                    setText(serverLastName)
                    clearFocus()
                }
                mViewBinding.tvDobProfile.text = serverBirthDate
                mViewBinding.viewEmailAddress.visibilityVisible()
                mViewBinding.etEmailAddressProfile.apply {
                    setText(serverEmailAddress)
                    clearFocus()
                }
                mViewBinding.tvNewsletterProfile.text = serverNewsletter
            }
        }
        mViewBinding.etFirstNameProfile.apply {
            setText(response.first_name)
            clearFocus()
        }
        mViewBinding.etLastNameProfile.apply {
            setText(response.last_name)
            clearFocus()
        }
        mViewBinding.etEmailAddressProfile.apply {
            setText(response.email)
            clearFocus()
        }
        mViewBinding.tvDobProfile.text = serverBirthDate

        mViewBinding.tvUserNameProfile.text = response.username

        // Sets the label, the baseline and the spinner together, so an untouched newsletter choice
        // does not count as a change when saving.
        if (response.newsletter_subscribed) {
            mViewBinding.tvNewsletterProfile.text = newsLetterList[0]
            serverNewsletter = newsLetterList[0]
            mViewBinding.spinnerNewsletter.setSelection(0)
        } else if (!response.newsletter_subscribed) {
            mViewBinding.tvNewsletterProfile.text = newsLetterList[1]
            serverNewsletter = newsLetterList[1]
            mViewBinding.spinnerNewsletter.setSelection(1)
        }
    }

    /**
     * Posts a progress state, then one result state. A 200 response carries the body and its
     * success flag. Another status carries the error text. A ResponseWrapper.Error carries its
     * value as text.
     */
    private fun getUserProfile() {
        getUserProfileMutable = MutableLiveData()
        // postValue is used because the coroutine runs off the main thread, where setValue is not
        // allowed.
        viewModelScope.launch(Dispatchers.IO) {
            getUserProfileMutable.postValue(BaseCallbackState(true))
            val stateFlow = repository.getUserProfile()
            when (stateFlow) {
                is ResponseWrapper.Success -> {
                    val response = stateFlow.value as Response<UserProfileResponse>
                    if (response.code() == 200) {
                        val res = response.body()!!
                        getUserProfileMutable.postValue(
                            BaseCallbackState(
                                isProgress = false,
                                isSuccess = res.success,
                                data = res
                            )
                        )

                    } else {
                        // Reads the "error" key from a JSON error body. If the body is missing, is
                        // not JSON or has no such key, the exception's message becomes the error
                        // text instead.
                        val error = try {
                            JSONObject.NULL
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            jsonObject.getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        getUserProfileMutable.postValue(
                            BaseCallbackState(
                                isProgress = false,
                                isSuccess = false,
                                message = error
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    getUserProfileMutable.postValue(
                        BaseCallbackState(
                            isProgress = false,
                            isSuccess = false,
                            message = stateFlow.value.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Same state sequence as getUserProfile, posted to updateProfileLive for the given request.
     */
    private fun updateProfile(body: UpdateProfileRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            updateProfileMutable.postValue(BaseCallbackState(true))
            val stateFlow = repository.updateProfile(body)
            when (stateFlow) {
                is ResponseWrapper.Success -> {
                    val response = stateFlow.value as Response<UpdateProfileResponse>
                    if (response.code() == 200) {
                        val res = response.body()!!
                        updateProfileMutable.postValue(
                            BaseCallbackState(
                                isProgress = false,
                                isSuccess = res.success,
                                data = res
                            )
                        )

                    } else {
                        // Error text is taken as in getUserProfile: the JSON "error" value when
                        // present, otherwise the exception's message.
                        val error = try {
                            JSONObject.NULL
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            jsonObject.getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        updateProfileMutable.postValue(
                            BaseCallbackState(
                                isProgress = false,
                                isSuccess = false,
                                message = error
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    updateProfileMutable.postValue(
                        BaseCallbackState(
                            isProgress = false,
                            isSuccess = false,
                            message = stateFlow.value.toString()
                        )
                    )
                }
            }
        }
    }
}
