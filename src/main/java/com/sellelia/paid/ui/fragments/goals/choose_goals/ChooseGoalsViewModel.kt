/*
 * Loads the list of goals and submits the chosen ones through GoalRepository, and wires up the
 * goals grid so that taps reach whoever observes it. Each of the three LiveData streams carries
 * BaseCallbackState values wrapped in Event. getGoals and setGoal each post a loading state and
 * then exactly one result state, while updateGoalsUI emits one click state per tap. The data of a
 * successful getGoals state is a GoalListResponse, which is the type updateGoalsUI takes to build
 * the grid.
 */
package com.sellelia.paid.ui.fragments.goals.choose_goals

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.FragmentChooseGoalsBinding
import com.sellelia.paid.model.request.SetGoalsRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.GoalListResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.GoalRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.GridSpacingItemDecoration
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class ChooseGoalsViewModel @Inject constructor(private val repository: GoalRepository) :
    ViewModel() {

    /**
     * Receives one state per tapped goal cell. Its index is the tapped position and its type is
     * RECYCLER_GOALS, so observers can tell it apart from other states.
     */
    private val chooseGoalUIMutable: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()
    var chooseGoalUILive: LiveData<Event<BaseCallbackState>> = chooseGoalUIMutable

    /**
     * Configures rvGoals as a two-column grid backed by a GoalListAdapter over
     * response.data.details. Decorations and touch listeners are added rather than replaced, so
     * calling this again on the same binding stacks extra spacing and emits the click state once
     * per added listener. Call it once per binding.
     */
    fun updateGoalsUI(viewBinding: FragmentChooseGoalsBinding, response: GoalListResponse) {
        val goalListData = response.data

        //Create Simple Recycler
        viewBinding.rvGoals.apply {
            //GridLayout Manager
            layoutManager = GridLayoutManager(context, 2)

            //Adapter
            adapter = GoalListAdapter(goalListData.details)

            //Item Decoration
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    30,
                    false
                )
            )

            //Click Listener
            addOnItemTouchListener(
                RecyclerItemClickListener(
                    context,
                    object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            chooseGoalUIMutable.value = Event(
                                BaseCallbackState(
                                    index = position,
                                    type = SuperConstants.GoalsEnums.RECYCLER_GOALS.value
                                )
                            )
                        }
                    })
            )
        }
    }


    private val getGoalsMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    val getGoalsLive: LiveData<Event<BaseCallbackState>>
        get() = getGoalsMutable

    /**
     * Runs on the IO dispatcher, so every state goes out through postValue. Posts made before the
     * main thread runs are merged, so an observer may never see the loading state when the
     * response returns quickly, and sees only the result.
     */
    fun getGoals() {
        viewModelScope.launch(Dispatchers.IO) {
            getGoalsMutable.postValue(
                Event(
                    BaseCallbackState(loading = true)
                )
            )
            // Generic arguments are erased, so this cast checks only that the result is a
            // ResponseWrapper. The body type is checked by the cast on the 200 path.
            val result: ResponseWrapper<Response<GoalListResponse>> = repository.getGoals() as ResponseWrapper<Response<GoalListResponse>>

            when (result) {
                is ResponseWrapper.Success -> {
                    // Only HTTP 200 counts as success; any other code, including 201 or 204, takes
                    // the error path. A null value also compares unequal to 200 and lands there.
                    // On success the state's success flag comes from the body rather than being
                    // forced to true.
                    if (result.value?.code() == 200) {
                        val responseBody = result.value.body() as GoalListResponse
                        getGoalsMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false,
                                    success = responseBody.success,
                                    data = responseBody
                                )
                            )
                        )
                    } else {
                        // Reads the error key from a JSON error body, so {"error":"Invalid goal"}
                        // gives Invalid goal. Any failure, such as a null error body, text that is
                        // not JSON or a missing error key, falls back to the exception's message.
                        // That message becomes the string null when the exception has none.
                        val errorMessage: String = try {
                            JSONObject(result.value?.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }

                        getGoalsMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false,
                                    success = false,
                                    error = errorMessage
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // An Error result carries no HTTP response, so the toString of its value
                    // becomes the message.
                    getGoalsMutable.postValue(
                        Event(
                            BaseCallbackState(
                                loading = false,
                                success = false,
                                error = result.value.toString()
                            )
                        )
                    )
                }
            }
        }

    }

    private val setGoalMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    val setGoalLive: LiveData<Event<BaseCallbackState>>
        get() = setGoalMutable

    /**
     * Follows the same flow as getGoals for submitting a SetGoalsRequest: a loading state, then
     * one success or error state on setGoalLive, with a CommonSuccessResponse as data on 200.
     */
    fun setGoal(map: SetGoalsRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            setGoalMutable.postValue(
                Event(
                    BaseCallbackState(loading = true)
                )
            )
            val result: ResponseWrapper<Response<CommonSuccessResponse>> =
                repository.setGoals(map) as ResponseWrapper<Response<CommonSuccessResponse>>

            when (result) {
                is ResponseWrapper.Success -> {
                    if (result.value?.code() == 200) {
                        val responseBody = result.value.body() as CommonSuccessResponse
                        setGoalMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false,
                                    success = responseBody.success,
                                    data = responseBody
                                )
                            )
                        )
                    } else {
                        val errorMessage: String = try {
                            JSONObject(result.value?.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }

                        setGoalMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false,
                                    success = false,
                                    error = errorMessage
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    setGoalMutable.postValue(
                        Event(
                            BaseCallbackState(
                                loading = false,
                                success = false,
                                error = result.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }
}
