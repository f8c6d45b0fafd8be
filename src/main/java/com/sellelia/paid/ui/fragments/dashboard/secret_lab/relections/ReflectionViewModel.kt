/*
 * Loads pages of reflections from the dashboard repository and publishes their loading, success
 * and error states through LiveData. It also shows the reflections list or its empty-state panel,
 * and deletes a reflection once the user confirms in a full-screen dialog. Network calls run on
 * the IO dispatcher inside viewModelScope and report through postValue, so observers receive the
 * states on the main thread. The list and dialog methods touch views through the passed
 * FragmentActivity, so they must be called on the main thread. The confirm button in
 * deleteReflectionDialog calls deleteNote, whose result is wrapped in Event and published on
 * deleteNoteLive.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.databinding.DialogDeleteReflectionBinding
import com.sellelia.paid.databinding.FragmentReflectionBinding
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.ReflectionResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.ui.activities.activities.ChallengeActivity
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest.EDIT_REFLECTION_ID
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest.EDIT_REFLECTION_NOTES
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest.NOTES
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest.START_DESTINATION
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class ReflectionViewModel @Inject constructor(private val repository: DashboardRepository) :
    ViewModel() {

    /**
     * Backing state for getReflectionLive: each getReflections call posts a loading state first
     * and then exactly one final state.
     */
    private var getReflectionMutable = MutableLiveData<BaseCallbackState>()
    val getReflectionLive: LiveData<BaseCallbackState> get() = getReflectionMutable
    /**
     * The page size is fixed at 10. Each call starts its own coroutine, so overlapping calls can
     * post their results in either order.
     */
    fun getReflections(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            getReflectionMutable.postValue(BaseCallbackState(isLoading = true))
            when (val response = repository.getReflections(page, 10)) {
                is ResponseWrapper.Error -> getReflectionMutable?.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = response.value.toString()))
                is ResponseWrapper.Success -> {
                    // Only HTTP 200 counts as success, so 201 goes to the error branch. Within a
                    // 200, isSuccess comes from the body's own success field, so a body with
                    // success false still reports failure while carrying data.
                    if ((response.value as Response<ReflectionResponse>).code() == 200) {
                        getReflectionMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = response.value.body()!!.success, data = response.value.body()!!))
                    } else {
                        // A non-200 error body is parsed as JSON and its "error" string is used;
                        // for example {"error":"Not found"} gives "Not found". If the body is
                        // missing, is not JSON or lacks that key, the exception message is used
                        // instead.
                        val error = try {
                            JSONObject(response.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        getReflectionMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = error))
                    }
                }
            }
        }
    }

    /**
     * Each call installs a new ReflectionAdapter over this response's result list, so the list
     * shows only the given page and not pages loaded earlier.
     */
    fun updateReflections(viewBinding: FragmentReflectionBinding, reflectionResponse: ReflectionResponse, requireActivity: FragmentActivity) {
        if (reflectionResponse.data.result.isNotEmpty()) {
            visibilityGone(viewBinding.rlNoDataReflections)
            viewBinding.rvReflections.apply {
                adapter = ReflectionAdapter(reflectionResponse.data.result, object : ReflectionAdapter.ReflectionOperations {
                    override fun edit(id: String, note: String) {
                        // The also block runs while the Bundle is built, so the id and note are
                        // written to shared preferences before ChallengeActivity is started with
                        // NOTES as its start destination and FLAG_ACTIVITY_CLEAR_TOP.
                        startActivityWithTransition(
                            requireActivity, ChallengeActivity::class.java, Bundle().apply {
                                putString(START_DESTINATION.value, NOTES.value)
                            }.also {
                                val sharedPreference = requireActivity.getSharedPreference
                                sharedPreference.edit().putString(EDIT_REFLECTION_ID.value, id).apply()
                                sharedPreference.edit().putString(EDIT_REFLECTION_NOTES.value, note).apply()
                            },
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )

                    }

                    // Delete does not remove anything directly; it only opens the confirmation
                    // dialog.
                    override fun delete(id: String) = deleteReflectionDialog(id, requireActivity)
                })
                visibilityVisible(this)
            }
        } else {
            visibilityGone(viewBinding.rvReflections)
            visibilityVisible(viewBinding.rlNoDataReflections)
        }
    }

    /**
     * Builds a title-less dialog with a transparent background. Only the button labelled yes
     * deletes; the close icon and tvDeleteAccount just dismiss the dialog.
     */
    fun deleteReflectionDialog(id: String, requireActivity: FragmentActivity) {
        val dialog = Dialog(requireActivity)
        val dialogView = DialogDeleteReflectionBinding.inflate(LayoutInflater.from(requireActivity))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = WindowManager.LayoutParams()
        val dialogWindow = dialog.window!!
        // Copying the current window attributes first means that only the width and height below
        // change.
        layoutParams.copyFrom(dialogWindow.attributes)
        // Size the dialog to the full display
        val display: Display = requireActivity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        layoutParams.width = size.x
        layoutParams.height = size.y
        dialogWindow.attributes = layoutParams

        dialogView.iconClose.setOnClickListener { dialog.dismiss() }
        dialogView.btKeepAccount.apply {
            tvActionText.text = tvActionText.context.getString(R.string.yes)
            btActionButton.setOnClickListener {
                // The dialog is dismissed right away without waiting for the result, which arrives
                // later on deleteNoteLive.
                deleteNote(id)
                dialog.dismiss()
            }
        }
        dialogView.tvDeleteAccount.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Each delete state is wrapped in Event before it is posted.
     */
    private var deleteNoteMutable = MutableLiveData<Event<BaseCallbackState>>()
    var deleteNoteLive: LiveData<Event<BaseCallbackState>> = deleteNoteMutable
    /**
     * Follows the same flow as getReflections: a loading state, then one final state whose data is
     * the CommonSuccessResponse body on a 200 response.
     */
    private fun deleteNote(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteNoteMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val response = repository.deleteNote(id)) {
                is ResponseWrapper.Error -> deleteNoteMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = response.value.toString())))
                is ResponseWrapper.Success -> {
                    if ((response.value as Response<CommonSuccessResponse>).code() == 200) {
                        deleteNoteMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = response.value.body()!!.success, data = response.value.body()!!)))
                    } else {
                        val error = try {
                            JSONObject(response.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        deleteNoteMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = error)))
                    }
                }
            }
        }
    }
}
