/*
 * Fetches the selected goal from DashboardRepository on an IO coroutine and publishes each stage
 * as a BaseCallbackState through getSelectedGoalLive. An observer can then pass a received
 * SelectedGoalResponse together with the fragment's binding to updateGoalFragment, which fills in
 * the goal title and the optional note. The mutable live data is the only state held between these
 * two steps.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.databinding.FragmentGoalsBinding
import com.sellelia.paid.model.response.SelectedGoalResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class GoalFragmentViewModel @Inject constructor(private val repository: DashboardRepository) :
    ViewModel() {


        /**
         * Only this class posts to it; outside code reads it through getSelectedGoalLive.
         */
        private var getSelectedGoalMutable = MutableLiveData<BaseCallbackState>()
        val getSelectedGoalLive: LiveData<BaseCallbackState>
            get() = getSelectedGoalMutable

        /**
         * Touches views, so it must be called on the main thread.
         */
        fun updateGoalFragment(viewBinding: FragmentGoalsBinding, selectedGoalResponse: SelectedGoalResponse){
            // When details is null, the run block only hides the note label and text and leaves
            // tvGoalAreaGoal as it was.
            selectedGoalResponse.data.details?.let {
                // Both note views are shown first and then set again by the note check, so the end
                // result depends only on the note. For example, note "" hides both, and a
                // non-empty note shows both with that text.
                viewBinding.tvTextSpecificGoal.visibilityVisible()
                viewBinding.tvSpecificGoal.visibilityVisible()
                viewBinding.tvGoalAreaGoal.text = it.title
                if (it.note.isNotEmpty()){
                    viewBinding.tvSpecificGoal.text = it.note
                    viewBinding.tvSpecificGoal.visibilityVisible()
                    viewBinding.tvTextSpecificGoal.visibilityVisible()
                }else{
                    viewBinding.tvTextSpecificGoal.visibilityGone()
                    viewBinding.tvSpecificGoal.visibilityGone()
                }
            } ?: run {
                viewBinding.tvTextSpecificGoal.visibilityGone()
                viewBinding.tvSpecificGoal.visibilityGone()
            }
        }

      // Loads the selected goal and posts loading, result and error states to the live data.
      fun getSelectedGoal() {
            // postValue is used because this runs off the main thread; quickly repeated posts may
            // reach observers only as the latest one.
            viewModelScope.launch(Dispatchers.IO) {
                getSelectedGoalMutable.postValue(BaseCallbackState(isLoading = true))

                when (val response = repository.getSelectedGoal()) {
                    is ResponseWrapper.Success -> {
                        val value = response.value as Response<SelectedGoalResponse>
                        // Only exactly 200 counts as a result; a 201, for example, goes to the
                        // error branch.
                        if (value.code() == 200) {
                            // isSuccessful comes from the body's success flag, so a 200 with
                            // success false is posted as unsuccessful but still carries the data.
                            val responseBody = value.body()!!
                            getSelectedGoalMutable.postValue(
                                BaseCallbackState(
                                    isLoading = false,
                                    data = responseBody,
                                    isSuccessful = responseBody.success
                                )
                            )
                        } else {
                            // Reads the "error" field of a JSON error body; a missing body,
                            // non-JSON text or a missing key makes the exception's message the
                            // text instead.
                            val message =
                                try {
                                    JSONObject(value.errorBody()!!.string()).getString("error")
                                } catch (e: Exception) {
                                    e.message.toString()
                                }
                            getSelectedGoalMutable.postValue(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccessful = false,
                                    errorMessage = message
                                )
                            )
                        }
                    }
                    is ResponseWrapper.Error -> {
                        // The wrapper's value is turned into text with toString() as the error
                        // message.
                        getSelectedGoalMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccessful = false,
                                errorMessage = response.value.toString()
                            )
                        )
                    }
                }
            }
        }


}
