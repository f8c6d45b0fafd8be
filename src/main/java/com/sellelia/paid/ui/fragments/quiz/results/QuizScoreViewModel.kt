/*
 * Loads saved quiz results when the view model is created and quiz history on demand, posting each
 * as Event-wrapped BaseCallbackState values that carry a loader flag, a success flag and either
 * the response body or an error string. updateUiOfScore renders whichever response it is given
 * into a FragmentQuizScoreBinding. A score response with data fills the total and the per-trait
 * bars and starts the history request. A score response without data shows the empty state and
 * wires the attempt button to post on quizQuestionsUILive. When the score response is null, a
 * history response is drawn as a line chart through setDataLineChart.
 */
package com.sellelia.paid.ui.fragments.quiz.results

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentQuizScoreBinding
import com.sellelia.paid.model.response.QuizDataResponse
import com.sellelia.paid.model.response.QuizHistoryResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.QuizRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.MyMarkerView
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The repository is injected, and every network call runs in viewModelScope, so requests end when
 * the view model is cleared.
 */
class QuizScoreViewModel @Inject constructor(private val repository: QuizRepository) :
    ViewModel() {
    /**
     * Read-only view of quizQuestionsUIMuatble, assigned once in init.
     */
    var quizQuestionsUILive: LiveData<Event<BaseCallbackState>>
    /**
     * Written only by the click listener that updateUiOfScore sets on the attempt button.
     */
    private var quizQuestionsUIMuatble: MutableLiveData<Event<BaseCallbackState>>

    /**
     * Backing store for savedQuestionDataLive; getQuizData is its only writer.
     */
    private var savedQuestionsMutable: MutableLiveData<Event<BaseCallbackState>>
    /**
     * Backing store for quizHistoryLive; quizHistory is its only writer.
     */
    private var quizHistoryMutbable: MutableLiveData<Event<BaseCallbackState>>

    init {
        quizQuestionsUIMuatble = MutableLiveData()
        quizQuestionsUILive = quizQuestionsUIMuatble
        savedQuestionsMutable = MutableLiveData()
        quizHistoryMutbable = MutableLiveData()
        // The saved-data request starts at construction, so the loader event may be posted before
        // anything observes; LiveData then delivers only the latest value to a later observer.
        getQuizData()
    }

    /**
     * Expects at most one of the two responses to be of interest per call: the score branch runs
     * when scoreResponse is non-null, and the history branch runs through the elvis operator when
     * it is null.
     */
    fun updateUiOfScore(
        viewBinding: FragmentQuizScoreBinding,
        scoreResponse: QuizDataResponse?,
        historyResponse: QuizHistoryResponse?,
        requireActivity: FragmentActivity
    ) {
        scoreResponse?.run {
            if (data != null) {
                // Each render of a score with data launches a new history request, so calling this
                // repeatedly repeats the network call.
                quizHistory()
                // Scales the total down by 100 for the circular progress, e.g. a total of 72 gives
                // 0.72.
                val res = (data.total.toFloat() / 100).toFloat()
                viewBinding.run {
                    progressScoreQuiz.setProgress(
                        res
                    )
                    tvScoreQuiz.text = data.total.toString()
                    tvChallengeMindsetScore.text = data.challenge_mindset.toString()
                    seekbarChallengeMindset.apply {
                        // Zero padding lets the track span the full view width.
                        setPadding(0, 0, 0, 0)
                        // mutate() gives this bar its own drawable state, so hiding the thumb does
                        // not change other views that share the same thumb drawable.
                        thumb.mutate().alpha = 0
                        progress = data.challenge_mindset.toInt()
                    }

                    tvOptimismScore.text = data.optimism.toString()
                    seekbarOptimism.apply {
                        setPadding(0, 0, 0, 0)
                        thumb.mutate().alpha = 0
                        progress = data.optimism.toInt()
                    }

                    tvEmotionalControlScore.text = data.emotional_control.toString()
                    seekbarEmotionalControl.apply {
                        setPadding(0, 0, 0, 0)
                        thumb.mutate().alpha = 0
                        progress = data.emotional_control.toInt()
                    }

                    // The problem-solving views show the mental_flexibility score.
                    tvProblemSolvingScore.text = data.mental_flexibility.toString()
                    seekbarProblemSolving.apply {
                        setPadding(0, 0, 0, 0)
                        thumb.mutate().alpha = 0
                        progress = data.mental_flexibility.toInt()
                    }

                    tvSelfEfficencyScore.text = data.self_efficacy.toString()
                    seekbarSelfEfficency.apply {
                        setPadding(0, 0, 0, 0)
                        thumb.mutate().alpha = 0
                        progress = data.self_efficacy.toInt()
                    }

                    tvSenseOfPurposeScore.text = data.sense_of_purpose.toString()
                    seekbarSenseOfPurpose.apply {
                        setPadding(0, 0, 0, 0)
                        thumb.mutate().alpha = 0
                        progress = data.sense_of_purpose.toInt()
                    }

                    tvSocialConnectedness.text = data.social_connectedness.toString()
                    seekbarSocialConnectedness.apply {
                        setPadding(0, 0, 0, 0)
                        thumb.mutate().alpha = 0
                        progress = data.social_connectedness.toInt()
                    }
                }
            } else {
                // No score data: the loader is hidden and the results scroll view is replaced by
                // the empty-state layout with an attempt button.
                viewBinding.run {
                    btAttemptQuiz.tvActionText.text =
                        btAttemptQuiz.tvActionText.context.getString(R.string.attempt_quiz)
                    btAttemptQuiz.btActionButton.setOnClickListener {
                        // Only the last argument is set, the button id, which lets observers of
                        // quizQuestionsUILive tell which action was clicked.
                        val baseCallbackState = BaseCallbackState(
                            null, null, null, null, null, null, R.id.bt_action_button
                        )
                        quizQuestionsUIMuatble.value = Event(baseCallbackState)
                    }
                    requireActivity.loaderManager(false)
                    svQuizResults.visibilityGone()
                    llNoQuizResults.visibilityVisible()
                }
            }
        } ?: historyResponse?.let {
            // The list is copied before it is handed to setDataLineChart.
            val data = it.data.clone() as ArrayList<QuizHistoryResponse.QuizHistoryData.QuizHistoryObject>
            val context = viewBinding.lineChartHistory.context
            // Axis and interaction styling is applied on every call, before any data is set.
            viewBinding.lineChartHistory.run {
                setBackgroundColor(Color.WHITE)

                description.isEnabled = false

                setTouchEnabled(true)

                setDrawGridBackground(false)

                isDragEnabled = true
                setScaleEnabled(true)
                setPinchZoom(false)

                val xAxis: XAxis = xAxis
                xAxis.enableGridDashedLine(10f, 10f, 0f)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                // The left axis is fixed to 0..100 and the right axis is hidden, so scores are
                // always drawn against the same scale whatever the history holds.
                val leftAxis: YAxis = axisLeft
                axisRight.isEnabled = false
                leftAxis.enableGridDashedLine(10f, 10f, 0f)
                leftAxis.axisMaximum = 100f
                leftAxis.axisMinimum = 0f
                leftAxis.setDrawLimitLinesBehindData(true)
                xAxis.setDrawLimitLinesBehindData(true)
            }

            setDataLineChart(context, data, viewBinding.lineChartHistory)
            // The x-animation runs after the data is set, so the new points are revealed left to
            // right over 1500 ms.
            viewBinding.lineChartHistory.animateX(1500)
        }
    }

    /**
     * Maps each history item to a point whose x is its list index and whose y is its total, and
     * uses created_at strings as x labels and marker text; this either updates an existing chart
     * or builds it on first use.
     */
    private fun setDataLineChart(
        context: Context,
        quizData: ArrayList<QuizHistoryResponse.QuizHistoryData.QuizHistoryObject>,
        chart: LineChart
    ) {
        val values: MutableList<Entry> = mutableListOf()

        var pointValues: MutableList<String> = mutableListOf()
        // E.g. totals 40, 55, 70 become entries (0,40), (1,55), (2,70), with labels at indices 0,
        // 1 and 2.
        for (i in quizData.indices) {
            val entry =
                Entry(i.toFloat() + 0, (quizData[i].total.toFloat()))
            val point = quizData[i].total
            pointValues.add(quizData[i].created_at)

            values.add(entry)
        }
        // When the chart already holds data, the entries of the first dataset, the labels and
        // the marker are replaced. Styling is set only on the first build.
        if (chart.data != null &&
            (chart.data as LineData).dataSetCount > 0
        ) {
            // Assumes the first dataset is the LineDataSet created by the else branch on an
            // earlier call.
            val set1 = (chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.notifyDataSetChanged()
            (chart.data as LineData).notifyDataChanged()
            // The formatter and marker are rebuilt so that their labels match the new entries by
            // index.
            chart.xAxis.valueFormatter = IndexAxisValueFormatter(pointValues)
            val mv = MyMarkerView(
                chart.context,
                R.layout.custom_marker_view, pointValues
            )
            mv.setChartView(chart)
            chart.marker = mv
            // Makes the chart recompute its bounds from the replaced entries.
            chart.notifyDataSetChanged()
        } else {
            val set1: LineDataSet

            // The empty label is never shown because the legend is disabled below.
            set1 = LineDataSet(values, "")

            set1.setDrawIcons(false)
            set1.color = ContextCompat.getColor(context, R.color.saffron)
            set1.setCircleColor(ContextCompat.getColor(context, R.color.saffron))
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(true)
            set1.formLineWidth = 1f
            set1.formSize = 15f
            set1.valueTextSize = 9f

            set1.setDrawFilled(true)
            // Fills from the line down to the left axis minimum, which is 0 here, so the whole
            // area under the scores is shaded.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> chart.axisLeft.axisMinimum }

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_graph_shadow)
                set1.fillDrawable = drawable
            } else {
                // Older API levels get a plain white fill instead of the drawable.
                set1.fillColor = Color.WHITE
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chart.data = data
            for (set in chart.data!!.dataSets as List<LineDataSet>) set.setDrawIcons(
                !set.isDrawIconsEnabled
            )
            chart.legend.isEnabled = false

            chart.xAxis.valueFormatter = IndexAxisValueFormatter(pointValues)
            // Granularity 1 keeps x-axis labels on whole indices, so each label lines up with
            // exactly one created_at string rather than with fractional positions.
            chart.xAxis.granularity = 1f
            chart.xAxis.isGranularityEnabled = true
            val mv = MyMarkerView(
                chart.context,
                R.layout.custom_marker_view, pointValues
            )
            mv.setChartView(chart)
            // The marker shows the label for a tapped point, using the same index-aligned list as
            // the axis.
            chart.marker = mv
            chart.invalidate()
        }
    }

    val savedQuestionDataLive: LiveData<Event<BaseCallbackState>>
        get() = savedQuestionsMutable

    /**
     * Posts loader-on, awaits the repository on the IO dispatcher, then posts loader-off with
     * either the body or an error; postValue is used because this runs off the main thread.
     */
    private fun getQuizData() {
        viewModelScope.launch(Dispatchers.IO) {
            savedQuestionsMutable.postValue(Event(BaseCallbackState(set_my_loader = true)))
            val response = repository.getQuizSavedData()
            if (response is ResponseWrapper.Success) {
                // Only HTTP 200 counts as success; any other code, including other 2xx codes, is
                // treated as an error.
                if (response.value.code() == 200) {
                    // The success flag posted is the one from the response body, not the HTTP
                    // status.
                    val successResponse = response.value.body()!!
                    savedQuestionsMutable.postValue(
                        Event(
                            BaseCallbackState(
                                set_my_loader = false,
                                success = successResponse.success,
                                response = successResponse
                            )
                        )
                    )
                } else {
                    // Takes the "error" field from a JSON error body; if the body is missing, is
                    // not JSON or lacks that key, the exception message is posted instead.
                    val error = try {
                        JSONObject.NULL
                        JSONObject(response.value.errorBody()!!.string()).getString("error")

                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    savedQuestionsMutable.postValue(
                        Event(
                            BaseCallbackState(
                                set_my_loader = false,
                                success = false,
                                errorData = error
                            )
                        )
                    )
                }
            } else if (response is ResponseWrapper.Error) {
                // Error responses from the wrapper are posted as their string form.
                val error = response.value.toString()
                savedQuestionsMutable.postValue(
                    Event(
                        BaseCallbackState(
                            set_my_loader = false,
                            success = false,
                            errorData = error
                        )
                    )
                )
            }
        }
    }

    val quizHistoryLive: LiveData<Event<BaseCallbackState>>
        get() = quizHistoryMutbable

    /**
     * Same flow as getQuizData, but for the history endpoint, and it posts to quizHistoryMutbable;
     * updateUiOfScore starts it when score data is present.
     */
    fun quizHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            quizHistoryMutbable.postValue(Event(BaseCallbackState(set_my_loader = true)))
            val response = repository.getQuizHistory()
            if (response is ResponseWrapper.Success) {
                // As in getQuizData, any status other than 200 goes to the error branch.
                if (response.value.code() == 200) {
                    val successResponse = response.value.body()!!
                    quizHistoryMutbable.postValue(
                        Event(
                            BaseCallbackState(
                                set_my_loader = false,
                                success = successResponse.success,
                                response = successResponse
                            )
                        )
                    )
                } else {
                    // The error text comes from the JSON "error" field, or from the exception
                    // message if parsing fails.
                    val error = try {
                        JSONObject.NULL
                        JSONObject(response.value.errorBody()!!.string()).getString("error")

                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    quizHistoryMutbable.postValue(
                        Event(
                            BaseCallbackState(
                                set_my_loader = false,
                                success = false,
                                errorData = error
                            )
                        )
                    )
                }
            } else if (response is ResponseWrapper.Error) {
                // Error responses from the wrapper are posted as their string form, with the
                // loader off.
                val error = response.value.toString()
                quizHistoryMutbable.postValue(
                    Event(
                        BaseCallbackState(
                            set_my_loader = false,
                            success = false,
                            errorData = error
                        )
                    )
                )
            }
        }
    }
}
