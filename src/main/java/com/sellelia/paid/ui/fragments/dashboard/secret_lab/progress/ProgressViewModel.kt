/*
 * Loads a user's resilience score and skill badges through DashboardRepository and shows them as a
 * pie chart and a badge grid on a FragmentProgressSoloBinding. getResilienceScore and
 * getSkillBadges each run on the IO dispatcher and post first a loading state, then one result
 * state, to their own MutableLiveData, which is exposed read-only. updateProgressUI takes the
 * resulting response objects and fills either the chart or the badge grid in a single call. The
 * chart is built by setData, which draws slices only for positive categories; setChart is a
 * separate builder with its own styling and a custom renderer.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress

import android.graphics.Color
import android.graphics.Typeface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentProgressSoloBinding
import com.sellelia.paid.model.response.ResilienceScoreResponse
import com.sellelia.paid.model.response.SkillBadgeResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.utils.CustomPieChartRenderer
import com.sellelia.paid.utils.GridSpacingItemDecoration
import com.sellelia.paid.utils.MyValueFormatter
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityInVisible
import com.sellelia.paid.utils.ktx.visibilityVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class ProgressViewModel @Inject constructor(private val repository: DashboardRepository) :
    ViewModel() {

    /**
     * Holds the state of the latest resilience score request; observers see a loading state
     * followed by either data or an error message.
     */
    private var getResilienceScoreMutable = MutableLiveData<BaseCallbackState>()
    /**
     * Same role as the resilience field, but for the skill badge request.
     */
    private var getSkillBadgesMutable = MutableLiveData<BaseCallbackState>()

    /**
     * The branches are exclusive: when response is non-null, only the chart is updated and
     * skillBadgeResponse is ignored, so a caller passes one response per call.
     */
    fun updateProgressUI(
        viewBiding: FragmentProgressSoloBinding,
        response: ResilienceScoreResponse?,
        skillBadgeResponse: SkillBadgeResponse?
    ) {
        val context = viewBiding.pieChartResilience.context
        if (response != null) {
            // Category order is fixed at emotional, physical, social, mental, and setData maps
            // index 0 to 3 to its colours in that same order.
            val resilienceList = ArrayList<Int>()
            val result = response.data.result

            // Each score is truncated to Int, so 30.6 becomes 30; a 0.0 score is stored as 0,
            // which setData later drops as a slice.
            if (result.emotional != 0.0)
                resilienceList.add(result.emotional.toInt())
            else
                resilienceList.add(0)
            if (result.physical != 0.0)
                resilienceList.add(result.physical.toInt())
            else
                resilienceList.add(0)
            if (result.social != 0.0)
                resilienceList.add(result.social.toInt())
            else
                resilienceList.add(0)
            if (result.mental != 0.0)
                resilienceList.add(result.mental.toInt())
            else
                resilienceList.add(0)

            if (resilienceList.isNotEmpty()) {
                // The centre text shows the total truncated to a whole number, for example 75.9 is
                // shown as 75.
                viewBiding.tvResilienceScore.text = "${result.total_resilience_score.toInt()}"
                viewBiding.pieChartResilience.apply {
                    setUsePercentValues(true)
                    description.isEnabled = false
                    setExtraOffsets(5f, 10f, 5f, 5f)
                    dragDecelerationFrictionCoef = 0.95f
                    isDrawHoleEnabled = true
                    holeRadius = 58f
                    transparentCircleRadius = 62f
                    setDrawCenterText(true)
                    rotationAngle = 0f
                    isRotationEnabled = true
                    isHighlightPerTapEnabled = true
                    // Slices grow along the Y animation over 1400 ms with ease-in-out easing.
                    animateY(1400, Easing.EaseInOutQuad)
                    setEntryLabelColor(Color.WHITE)
                    legend.isEnabled = false
                    setHoleColor(Color.WHITE)
                    setTransparentCircleColor(Color.WHITE)
                    setTransparentCircleAlpha(110)
                    setEntryLabelTextSize(12f)
                }
                viewBiding.pieChartResilience.let {
                    setData(it, resilienceList, result.total_resilience_score)
                }
            } else {
                viewBiding.pieChartResilience.visibilityInVisible()
            }
        } else if (skillBadgeResponse != null) {
            if (skillBadgeResponse.data.result.rows.isNotEmpty()) {
                viewBiding.tvNoSkillBadge.visibilityGone()
                viewBiding.rvSkillBadge.visibilityVisible()
                // Four badges per row; the decoration below uses the same span count of 4 so its
                // spacing lines up with the columns.
                viewBiding.rvSkillBadge.layoutManager = GridLayoutManager(context, 4)
                viewBiding.rvSkillBadge.adapter =
                    SkillBadgeAdapter(skillBadgeResponse.data.result.rows)
                // Gap in pixels between badge cells; false turns off spacing at the outer edges of
                // the grid.
                val spacingInPixels = 20
                viewBiding.rvSkillBadge.addItemDecoration(
                    GridSpacingItemDecoration(
                        4,
                        spacingInPixels,
                        false
                    )
                )
            } else {
                // An empty rows list hides the grid and shows the placeholder text in its place.
                viewBiding.rvSkillBadge.visibilityGone()
                viewBiding.tvNoSkillBadge.visibilityVisible()
            }
        }


    }

    /**
     * Builds the pie data and applies it to the chart. A slice and its colour are added only for
     * positive values, which keeps the two lists aligned by position. Example: scores [30, 0, 20,
     * 25] with a total of 75 give three slices of 40.0, 26.67 and 33.33 percent, coloured cabaret,
     * fuego and cerulean_blue; physical gets neither a slice nor a colour.
     */
    private fun setData(
        chart: PieChart,
        resilienceList: ArrayList<Int>,
        total_resilience_score: Double
    ) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // The chart is made visible here because the caller may have hidden it before.
        chart.visibilityVisible()
        val context = chart.context
        for (i in resilienceList.indices) {
            if (resilienceList[i] > 0) {
                // The value is the category's share of the total in percent, and the raw integer
                // score is attached to the entry as its data object.
                entries.add(
                    PieEntry(
                        (resilienceList[i].toDouble() / total_resilience_score).times(100)
                            .toFloat(),
                        resilienceList[i % resilienceList.size]
                    )
                )
                // Colour by category: emotional, physical, social, mental
                when (i) {
                    0 -> {
                        colors.add(
                            context.resources.getColor(R.color.cabaret)
                        )
                    }
                    1 -> {
                        colors.add(
                            context.resources.getColor(R.color.lightning_yellow_2)
                        )
                    }
                    2 -> {
                        colors.add(
                            context.resources.getColor(R.color.fuego)
                        )
                    }
                    3 -> {
                        colors.add(
                            context.resources.getColor(R.color.cerulean_blue)
                        )
                    }
                }
            }
        }

        // The empty label leaves the data set unnamed, which is harmless because the legend is
        // disabled on the chart.
        val dataSet = PieDataSet(entries, "")
        dataSet.apply {
            setDrawIcons(false)
            setSelectionShift(5f)
            this.colors = colors
        }

        val pieData = PieData(dataSet)
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.WHITE)
        // The chart receives its data before the data set's styling is changed below; the styling
        // still applies because the chart keeps the same data set object and redraws after
        // invalidate.
        chart.data = pieData
        dataSet.apply {
            // Values are drawn outside their slices with connector lines in each slice's colour,
            // so labels on small slices do not overlap the ring.
            pieData.setValueFormatter(MyValueFormatter())
            sliceSpace = 0f
            valueTextColor = Color.BLACK
            valueTextSize = 12f
            setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            isUsingSliceColorAsValueLineColor = true
            valueLineColor = 0x112233
            valueTypeface = Typeface.DEFAULT_BOLD
        }
        // Passing null clears any slice left highlighted from an earlier tap before the new data
        // is drawn.
        chart.highlightValues(null)
        chart.invalidate()
    }


    /**
     * A second chart builder. Unlike setData, it adds an entry for every value, including zeros,
     * and takes its colours from a fixed four-colour list applied to entries in order. Its
     * category colour order differs from setData: index 2 is cerulean_blue and index 3 is fuego.
     */
    fun setChart(
        pieChart: PieChart,
        resilienceList: ArrayList<Int>,
        total_resilience_score: Double
    ) {
        val colors = ArrayList<Int>()
        colors.apply {
            add(pieChart.context.resources.getColor(R.color.cabaret))
            add(pieChart.context.resources.getColor(R.color.lightning_yellow_2))
            add(pieChart.context.resources.getColor(R.color.cerulean_blue))
            add(pieChart.context.resources.getColor(R.color.fuego))
        }

        val entries = ArrayList<PieEntry>()
        // Each entry holds the value's percentage of total_resilience_score; for example, 20 out
        // of 80 gives 25.0.
        for (i in resilienceList.indices) {
            entries.add(
                PieEntry(
                    (resilienceList[i].toDouble() / total_resilience_score).times(100).toFloat(),
                    resilienceList[i % resilienceList.size]
                )
            )
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.apply {
            valueTextSize = 14f
            this.colors = colors
            setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            // The first connector segment starts at the slice's outer edge, and with a zero-length
            // second segment each label sits at the end of one straight line.
            valueLinePart1OffsetPercentage = 100f
            valueLinePart1Length = 0.8f
            valueLinePart2Length = 0f
            valueTextColor = Color.BLACK
            valueTypeface = Typeface.DEFAULT_BOLD
            valueLineColor = 0x112233
        }
        val data = PieData(dataSet)
        data.setValueTextColor(Color.BLACK)
        data.setDrawValues(true)
        data.setValueFormatter(MyValueFormatter())
        pieChart.data = data
        // The 35-unit margins on every side leave room for the value labels drawn outside the
        // slices.
        pieChart.setExtraOffsets(35f, 35f, 35f, 35f)
        pieChart.setEntryLabelColor(Color.BLACK)
        pieChart.setEntryLabelTextSize(14f)
        pieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD)
        pieChart.setUsePercentValues(true)
        pieChart.legend.isEnabled = false
        pieChart.description.isEnabled = false
        pieChart.isRotationEnabled = true
        pieChart.dragDecelerationFrictionCoef = 0.9f
        pieChart.rotationAngle = 220f
        pieChart.isHighlightPerTapEnabled = true
        pieChart.animateY(1400, Easing.EaseInOutQuad)
        pieChart.setHoleColor(Color.WHITE)
        // Replaces the default pie renderer, passing in the chart's own animator and viewport
        // handler so the animation and layout stay tied to this chart.
        pieChart.setRenderer(CustomPieChartRenderer(pieChart, pieChart.animator, pieChart.viewPortHandler))
        pieChart.invalidate()
    }

    /**
     * Read-only view of the resilience state, so only this class can post to it.
     */
    val getResilienceScoreLive: LiveData<BaseCallbackState>
        get() = getResilienceScoreMutable

    fun getResilienceScore() {
        // The work runs on the IO dispatcher, which is why every update uses postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            getResilienceScoreMutable.postValue(BaseCallbackState(true))
            val response = repository.getResilienceScore()
            when (response) {
                is ResponseWrapper.Success -> {
                    val result = response.value as Response<ResilienceScoreResponse>
                    // Only HTTP 200 counts as success; the posted success flag then comes from the
                    // response body itself, so a body can report failure even with a 200 status.
                    if (result.code() == 200) {
                        result.body()?.apply {
                            getResilienceScoreMutable.postValue(
                                BaseCallbackState(
                                    false,
                                    success,
                                    data = this
                                )
                            )
                        }!!
                    } else {
                        var error: String
                        try {
                            // The message is read from the "error" key of the JSON error body. If
                            // the body is missing, is not valid JSON or has no such key, the
                            // exception's message is used in its place.
                            error = JSONObject(result.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            error = e.message.toString()
                        }
                        getResilienceScoreMutable.postValue(BaseCallbackState(false, false, msg = error))
                    }
                }
                is ResponseWrapper.Error -> {
                    // A transport-level failure reported by the repository is passed on as its
                    // text, with both loading and success set to false.
                    getResilienceScoreMutable.postValue(
                        BaseCallbackState(false, false, msg = response.value.toString())
                    )
                }
            }

        }
    }

    /**
     * Read-only view of the skill badge state, mirroring getResilienceScoreLive.
     */
    val getSkillBadgesLive: LiveData<BaseCallbackState>
        get() = getSkillBadgesMutable

    /**
     * Follows the same flow as getResilienceScore: post loading, call the repository, then post
     * either the body for HTTP 200 or a parsed error message.
     */
    fun getSkillBadges() {
        viewModelScope.launch(Dispatchers.IO) {
            getSkillBadgesMutable.postValue(BaseCallbackState(true))
            val response = repository.getSkillBadges()
            when (response) {
                is ResponseWrapper.Success -> {
                    val result = response.value as Response<SkillBadgeResponse>
                    if (result.code() == 200) {
                        result.body()?.apply {
                            getSkillBadgesMutable.postValue(
                                BaseCallbackState(
                                    false,
                                    success,
                                    data = this
                                )
                            )
                        }!!
                    } else {
                        var error: String
                        try {
                            // Uses the same error-body parsing as the resilience request, and
                            // falls back to the exception message when parsing fails.
                            error = JSONObject(result.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            error = e.message.toString()
                        }
                        getSkillBadgesMutable.postValue(BaseCallbackState(false, false, msg = error))
                    }
                }
                is ResponseWrapper.Error -> {
                    getSkillBadgesMutable.postValue(
                        BaseCallbackState(false, false, msg = response.value.toString())
                    )
                }
            }

        }
    }
}
