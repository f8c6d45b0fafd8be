/*
 * Runs the settings screen's account, preference, CMS and subscription calls through
 * SettingRepository, and publishes each call's progress and outcome as a BaseCallbackState on its
 * own LiveData. Every network method follows the same steps on Dispatchers.IO: post a loading
 * state, await the repository result, then map the result to a final state. A
 * ResponseWrapper.Success with HTTP 200 yields the body's success flag plus the body; any other
 * status yields the "error" text read from the error body; a ResponseWrapper.Error yields its
 * value as text. A few plainer LiveData fields carry the toolbar title, a bundle, a payment sheet
 * and clicked view ids to observers, and managePrefUI turns preference-row clicks into those
 * signals or into updatePreference calls.
 */
package com.sellelia.paid.ui.activities.setting

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stripe.android.paymentsheet.PaymentSheet
import com.sellelia.paid.R
import com.sellelia.paid.app.SelleLiaApp
import com.sellelia.paid.databinding.FragmentPreferenceBinding
import com.sellelia.paid.model.request.ApplyPromoCodeRequest
import com.sellelia.paid.model.request.LogoutRequest
import com.sellelia.paid.model.request.PurchasePlanRequest
import com.sellelia.paid.model.request.UpdatePreferenceRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.AdminCmsResponse
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.LogoutResponse
import com.sellelia.paid.model.response.PromoCodeResponse
import com.sellelia.paid.model.response.PurchasePlanResponse
import com.sellelia.paid.model.response.SubscriptionPlanResponse
import com.sellelia.paid.model.response.SubscriptionStatusResponse
import com.sellelia.paid.model.response.UpdatePreferenceResponse
import com.sellelia.paid.model.response.UpdateProfileResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.SettingRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.ktx.logout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

/**
 * The repository arrives by constructor injection and is a public var, so it can be swapped after
 * construction. All requests run in viewModelScope, so a request still in flight when the
 * ViewModel is cleared is cancelled and posts nothing more.
 */
class SettingViewModel @Inject constructor(var repository: SettingRepository) : ViewModel() {

    /**
     * toolbarTitleLive below is the same MutableLiveData object, not a read-only view, so anything
     * holding either reference can both read and write the title.
     */
    var toolbarTitleMutable = MutableLiveData<String>()
    var toolbarTitleLive = toolbarTitleMutable
    /**
     * Uses setValue, so it must be called on the main thread. LiveData delivers every assignment,
     * even a title equal to the current one.
     */
    fun setToolbarState(state: String) {
        toolbarTitleMutable.value = state
    }

    /**
     * Nothing in this class assigns it; the public var hands out the MutableLiveData itself, and
     * provideBundleLive is the same object.
     */
    var provideBundleMutable = MutableLiveData<Event<Bundle?>>()
    var provideBundleLive = provideBundleMutable

    var paymentSheetMutable = MutableLiveData<Event<PaymentSheet?>>()
    var paymentSheetLive = paymentSheetMutable

    /**
     * Wraps the sheet in Event and sets it synchronously, so it must be called from the main
     * thread.
     */
    fun providePaymentSheet(state: PaymentSheet) {
        paymentSheetMutable.value = Event(state)
    }

    /**
     * Holds the view id of a clicked row that the screen handles itself; managePrefUI stores
     * R.id.cv_reminder_time_pref here. It is a plain Int rather than an Event, so an observer that
     * attaches later still receives the last id.
     */
    var manageSettingClicksMutable = MutableLiveData<Int?>()
    var mangeSettingClickLive = manageSettingClicksMutable

    /**
     * Only logoutLive is public, typed as LiveData, so observers cannot post into it; the same
     * private/public pairing is repeated for every request below.
     */
    private val logoutMutable = MutableLiveData<BaseCallbackState>()
    val logoutLive: LiveData<BaseCallbackState> get() = logoutMutable
    /**
     * Reports first isLoading = true and then one final state. Because postValue is called from
     * the IO thread, a fast reply can replace the pending loading value before the main thread
     * delivers it, so observers may see only the final state.
     */
    fun logout(body: LogoutRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            logoutMutable.postValue(BaseCallbackState(isLoading = true))
            // Success means a Response came back, not that the call succeeded; the HTTP status
            // checked below still decides which state is posted.
            when (val result = repository.logout(body)) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<LogoutResponse>).code()) {
                        200 -> {
                            // A 200 can still report failure: isSuccess is the body's own success
                            // flag, and the whole body goes out as data. Example: a 200 whose body
                            // has success = false posts isLoading false, isSuccess false and that
                            // body.
                            logoutMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<LogoutResponse>).body()!!.success, data = (result.value as Response<LogoutResponse>).body()))
                        }

                        // On 401 the app-level logout extension runs and no final state is posted
                        // to logoutLive.
                        401 -> {
                            SelleLiaApp.instance.logout()
                        }
                        else -> {
                            // Reads the server's message from the error body, e.g.
                            // {"error":"Session expired"} gives "Session expired". Any status
                            // other than 200 reaches here, even another 2xx, and Retrofit leaves
                            // errorBody null on successful responses. A missing error body,
                            // non-JSON text or a missing "error" key throws, and the exception's
                            // message is posted instead; a null message becomes the text "null".
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            logoutMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    // The Error branch turns the wrapper's value into the message with toString(),
                    // so the text the user sees depends on what the repository stored in value.
                    logoutMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString()))
                }
            }
        }
    }

    private val deleteUserMutable = MutableLiveData<BaseCallbackState>()
    val deleteUserLive: LiveData<BaseCallbackState> get() = deleteUserMutable
    /**
     * Same flow as logout but with no request body. A 401 again hands off to the app-level logout
     * and posts nothing further to deleteUserLive.
     */
    fun deleteUser() {
        viewModelScope.launch(Dispatchers.IO) {
            deleteUserMutable.postValue(BaseCallbackState(isLoading = true))
            when (val result = repository.deleteUser()) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<CommonSuccessResponse>).code()) {
                        200 -> {
                            deleteUserMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<CommonSuccessResponse>).body()!!.success, data = (result.value as Response<CommonSuccessResponse>).body()))
                        }

                        401 -> {
                            SelleLiaApp.instance.logout()
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            deleteUserMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    deleteUserMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString()))
                }
            }
        }
    }

    private val updateProfileMutable = MutableLiveData<BaseCallbackState>()
    val updateProfileLive: LiveData<BaseCallbackState> get() = updateProfileMutable
    /**
     * Unlike logout and deleteUser, this method has no 401 branch, so an expired session is
     * reported like any other non-200 status, with the parsed error text.
     */
    fun updateProfile(body: UpdateProfileRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            updateProfileMutable.postValue(BaseCallbackState(isLoading = true))
            when (val result = repository.updateProfile(body)) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<UpdateProfileResponse>).code()) {
                        200 -> {
                            updateProfileMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<UpdateProfileResponse>).body()!!.success, data = (result.value as Response<UpdateProfileResponse>).body()))
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            updateProfileMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    updateProfileMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString()))
                }
            }
        }
    }

    private val freeTrialMutable = MutableLiveData<BaseCallbackState>()
    val freeTrialLive: LiveData<BaseCallbackState> get() = freeTrialMutable
    /**
     * Starts the free trial with no request body; the outcome reaches freeTrialLive through the
     * same mapping of 200, error body and Error.
     */
    fun freeTrial() {
        viewModelScope.launch(Dispatchers.IO) {
            freeTrialMutable.postValue(BaseCallbackState(isLoading = true))
            when (val result = repository.freeTrial()) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<CommonSuccessResponse>).code()) {
                        200 -> {
                            freeTrialMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<CommonSuccessResponse>).body()!!.success, data = (result.value as Response<CommonSuccessResponse>).body()))
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            freeTrialMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    freeTrialMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString()))
                }
            }
        }
    }

    private val promoCodeMutable = MutableLiveData<BaseCallbackState>()
    val promoCodeLive: LiveData<BaseCallbackState> get() = promoCodeMutable
    /**
     * On a 200, the PromoCodeResponse is passed as data and isSuccess follows its success flag, so
     * a 200 whose body says success = false still reads as unsuccessful.
     */
    fun promoCode(body: ApplyPromoCodeRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            promoCodeMutable.postValue(BaseCallbackState(isLoading = true))
            when (val result = repository.applyPromoCode(body)) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<PromoCodeResponse>).code()) {
                        200 -> {
                            promoCodeMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<PromoCodeResponse>).body()!!.success, data = (result.value as Response<PromoCodeResponse>).body()))
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            promoCodeMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    promoCodeMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString()))
                }
            }
        }
    }

    /**
     * Carries clicks that the screen must handle itself, wrapped in Event. Only tag is set on the
     * BaseCallbackState, and it holds the clicked view's id.
     */
    var clickSettingUiMutable = MutableLiveData<Event<BaseCallbackState>>()
    val clickSettingUiLive: LiveData<Event<BaseCallbackState>> get() = clickSettingUiMutable

    /**
     * Attaches click listeners to the preference rows of the given binding. Each call replaces the
     * rows' existing listeners. Click listeners run on the main thread, which is why they can
     * assign .value directly instead of posting.
     */
    fun managePrefUI(mViewBiding: FragmentPreferenceBinding) {

        // The settings row makes no request here; it is forwarded through clickSettingUiLive for
        // the screen to act on.
        mViewBiding.cvSettingsPref.setOnClickListener {
            clickSettingUiMutable.value =
                    Event(BaseCallbackState(tag = R.id.cv_settings_pref))
        }

        // Flips the switch first, so the request carries the switch's new state; e.g. a switch
        // that was off sends is_daily_reminder_enable = true. Only that field is named in the
        // request.
        mViewBiding.cvDailyReminderPref.setOnClickListener {
            mViewBiding.swReminderPref.isChecked = !mViewBiding.swReminderPref.isChecked
            updatePreference(
                    UpdatePreferenceRequest(
                            is_daily_reminder_enable = mViewBiding.swReminderPref.isChecked
                    )
            )
        }

        mViewBiding.cvNotificationsPref.setOnClickListener {
            // Same order as the reminder row: toggle the switch, then send only is_notifications_enable
            // with the new state.
            mViewBiding.swNotificationPref.isChecked = !mViewBiding.swNotificationPref.isChecked
            updatePreference(
                    UpdatePreferenceRequest(
                            is_notifications_enable = mViewBiding.swNotificationPref.isChecked
                    )
            )
        }

        // The time row makes no request; it only publishes its id, so the screen decides what
        // happens next.
        mViewBiding.cvReminderTimePref.setOnClickListener {
            manageSettingClicksMutable.value = R.id.cv_reminder_time_pref
        }
    }

    private val updatePrefMutable = MutableLiveData<Event<BaseCallbackState?>>()
    val updatePrefLive: LiveData<Event<BaseCallbackState?>> get() = updatePrefMutable
    /**
     * Every state here, the loading one included, is wrapped in Event. managePrefUI calls this on
     * each toggle, and each call launches its own coroutine, so rapid toggles start overlapping
     * requests whose replies post in whatever order they finish.
     */
    fun updatePreference(body: UpdatePreferenceRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            updatePrefMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val result = repository.updatePreferences(body)) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<UpdatePreferenceResponse>).code()) {
                        200 -> {
                            updatePrefMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<UpdatePreferenceResponse>).body()!!.success, data = (result.value as Response<UpdatePreferenceResponse>).body())))
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            updatePrefMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage)))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    updatePrefMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString())))
                }
            }
        }
    }

    private val adminMutable = MutableLiveData<BaseCallbackState>()
    val adminLive: LiveData<BaseCallbackState> get() = adminMutable

    /**
     * The id is passed to the repository unchanged, and its result reaches adminLive through the
     * usual mapping, unwrapped by Event.
     */
    fun adminCms(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            adminMutable.postValue(BaseCallbackState(isLoading = true))
            when (val result = repository.adminCms(id)) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<AdminCmsResponse>).code()) {
                        200 -> {
                            adminMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<AdminCmsResponse>).body()!!.success, data = (result.value as Response<AdminCmsResponse>).body()))
                        }

                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            adminMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    adminMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString()))
                }
            }
        }
    }

    private val subPlanMutable = MutableLiveData<Event<BaseCallbackState?>>()
    val subPlanLive: LiveData<Event<BaseCallbackState?>> get() = subPlanMutable

    /**
     * Loads the plan list. Loading, success and error states all go to subPlanLive wrapped in
     * Event.
     */
    fun subscriptionPlans() {
        viewModelScope.launch(Dispatchers.IO) {
            subPlanMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val result = repository.subscriptionPlans()) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<SubscriptionPlanResponse>).code()) {
                        200 -> {
                            subPlanMutable.postValue(
                                Event(
                                    BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<SubscriptionPlanResponse>).body()!!.success, data = (result.value as Response<SubscriptionPlanResponse>).body())
                                )
                            )
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            subPlanMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage)))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    subPlanMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString())))
                }
            }
        }
    }

    private val purchasePlanMutable = MutableLiveData<Event<BaseCallbackState?>>()
    val purchasePlanLive: LiveData<Event<BaseCallbackState?>> get() = purchasePlanMutable

    /**
     * Sends the chosen plan. On a 200, the PurchasePlanResponse goes out as data inside an Event,
     * and isSuccess follows the body's success flag.
     */
    fun purchasePlan(plan: PurchasePlanRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            purchasePlanMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val result = repository.purchasePlan(plan)) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<PurchasePlanResponse>).code()) {
                        200 -> {
                            purchasePlanMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<PurchasePlanResponse>).body()!!.success, data = (result.value as Response<PurchasePlanResponse>).body())))
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            purchasePlanMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage)))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    purchasePlanMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString())))
                }
            }
        }
    }

    private val cancelPlanMutable = MutableLiveData<Event<BaseCallbackState?>>()
    val cancelPlanLive: LiveData<Event<BaseCallbackState?>> get() = cancelPlanMutable

    /**
     * Takes no arguments. A 401 has no special branch and is reported with the error-body text
     * like any other non-200 status.
     */
    fun cancelSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            cancelPlanMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val result = repository.cancelSubscription()) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<CommonSuccessResponse>).code()) {
                        200 -> {
                            cancelPlanMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<CommonSuccessResponse>).body()!!.success, data = (result.value as Response<CommonSuccessResponse>).body())))
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            cancelPlanMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage)))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    cancelPlanMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString())))
                }
            }
        }
    }

    private val subStatusMutable = MutableLiveData<Event<BaseCallbackState?>>()
    val subStatusLive: LiveData<Event<BaseCallbackState?>> get() = subStatusMutable

    /**
     * Like every request method here, each call starts a new coroutine. Repeated calls are not
     * merged, and each one posts its own loading and final Events to subStatusLive.
     */
    fun subscriptionStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            subStatusMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val result = repository.subscriptionStatus()) {
                is ResponseWrapper.Success<*> -> {
                    when ((result.value as Response<SubscriptionStatusResponse>).code()) {
                        200 -> {
                            subStatusMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = (result.value as Response<SubscriptionStatusResponse>).body()!!.success, data = (result.value as Response<SubscriptionStatusResponse>).body())))
                        }
                        else -> {
                            val errorMessage = try {
                                JSONObject.NULL
                                val jObjError = JSONObject((result.value as Response<*>).errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            subStatusMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = errorMessage)))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    subStatusMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, message = result.value.toString())))
                }
            }
        }
    }
}
