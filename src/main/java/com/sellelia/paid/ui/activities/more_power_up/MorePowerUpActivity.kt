/*
 * Shows a two-column grid of power-ups filtered by one strength, loading them four per page from
 * MorePowerUpViewModel. Whenever connectivity returns, the resilience score is fetched. The four
 * strengths are then ranked by score, the lowest one is preselected, and its first page is
 * requested. The More button and clickStrength both use the shared paginationCount, loading and
 * bottomOfList flags to request further pages or restart from page one. Tapping a power-up takes
 * one of two paths. In squad mode it first creates an activity through the API and then opens
 * ChallengeActivity. Otherwise it opens ChallengeActivity directly with the item attached.
 */
package com.sellelia.paid.ui.activities.more_power_up

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityMorePowerUpBinding
import com.sellelia.paid.model.other_models.TypeModel
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.model.response.ActivityPowerUpListResponse.PowerUpData.PowerUpObject
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.ResilienceScoreResponse
import com.sellelia.paid.ui.activities.activities.ChallengeActivity
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.SecretLabViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint
class MorePowerUpActivity : Hilt_MorePowerUpActivity(),
    StrengthToBuildAdapter2.ClickManager {

    private val viewModel: MorePowerUpViewModel by viewModels()
    lateinit var viewBinding: ActivityMorePowerUpBinding

    var apiFlag = false
    var strengthToBuild = ""
    var apiInProgress = false
    var loading = true
    var bottomOfList = false
    lateinit var powerUpAdapter: PowerUpAdapter
    /**
     * Zero-based count of pages fetched after the first; each request asks for page
     * paginationCount + 1.
     */
    var paginationCount = 0
    lateinit var type: String
    /**
     * True when the resilience score should be fetched on the next online signal.
     */
    var hitApi = true
    lateinit var strengthAdapter: StrengthToBuildAdapter2
    private val secretLabViewModel: SecretLabViewModel by viewModels()
    /**
     * The same list instance is handed to PowerUpAdapter, so appends show after
     * notifyDataSetChanged.
     */
    var powerUpList: ArrayList<PowerUpObject> = arrayListOf()
    var strengthToBuildList: ArrayList<TypeModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, toString on null yields the text "null", so only an explicit
        // "SQUAD" takes the squad path.
        type = intent.extras?.getString("TYPE").toString()
        viewBinding = ActivityMorePowerUpBinding.inflate(layoutInflater)

        //toolbar
        viewBinding.tlMoreChallenges.tvTitle.text = getString(R.string.power_up)
        viewBinding.tlMoreChallenges.rlTlSuper.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )

        viewBinding.tlMoreChallenges.ivBack.visibilityVisible()
        viewBinding.tlMoreChallenges.ivBack.setOnClickListener { onBackPressed() }

        //more button
        viewBinding.btMore.tvActionText.text = getString(R.string.more)
        viewBinding.btMore.btActionButton.setOnClickListener {
            // loading is set false here and back to true only when a page response succeeds, so at
            // most one More request runs at a time; bottomOfList stops requests once an empty page
            // has arrived.
            if (loading && !apiInProgress && !bottomOfList) {
                loading = false
                paginationCount++
                apiFlag = false
                val params = HashMap<String, Any>()
                // paginationCount is incremented first. The first tap after the initial load
                // (count 0) sends page "2", the next sends "3".
                params["page"] = (paginationCount + 1).toString()
                params["per_page"] = "4"
                params["strength_to_build"] = strengthToBuild
                params["type"] = "power_ups"
                viewModel.powerUpList(params)
            }
        }

        // Observers are registered before the content is shown, so the first connectivity emission
        // can start the score request.
        setObserver()
        // The button stays hidden until setMorePowerUps receives a non-empty first page.
        viewBinding.btMore.btActionButton.visibilityGone()
        setContentView(viewBinding.root)
    }

    private fun setUpStrengths() {
        // Rebuilt on every score response; the activity receives taps through clickStrength.
        strengthAdapter = StrengthToBuildAdapter2(strengthToBuildList, this)
        viewBinding.rvPowerTypes.adapter = strengthAdapter
    }

    private fun setMorePowerUps() {
        //data
        viewBinding.apply {
            if (powerUpList.isNotEmpty()) {
                btMore.btActionButton.visibilityVisible()
                // Read before the reassignment below so the item touch listener is attached only
                // once; attaching it on every rebuild would fire each tap once per listener.
                val firstList = !::powerUpAdapter.isInitialized
                powerUpAdapter = PowerUpAdapter(powerUpList)

                rvPowerUpsMore.visibilityVisible()
                rvPowerUpsMore.layoutManager = GridLayoutManager(this@MorePowerUpActivity, 2)
                rvPowerUpsMore.adapter = powerUpAdapter

                if (firstList) rvPowerUpsMore.addOnItemTouchListener(
                    RecyclerItemClickListener(
                        this@MorePowerUpActivity,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                // Squad mode needs a server-side activity before ChallengeActivity
                                // opens, and navigation waits for createActivityLive.
                                if (type == "SQUAD") {
                                    getGetSharedPreference(this@MorePowerUpActivity).edit().putBoolean(
                                        SuperConstants.ChallengeStartDest.IS_SOLO.value,
                                        false
                                    ).apply()
                                    // Defaults to an empty id when no accepted challenge is
                                    // stored.
                                    val squadId = getGetSharedPreference(this@MorePowerUpActivity).getString(
                                        SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                                        ""
                                    )
                                    // clone_from carries the chosen power-up's id, while
                                    // strength_to_build is the currently selected strength rather
                                    // than the item's own.
                                    viewModel.createActivity(squadId!!,
                                        CreateActivityRequest(
                                            type = powerUpList[position].type,
                                            title = powerUpList[position].title,
                                            description = powerUpList[position].description,
                                            activity_image = powerUpList[position].activity_image,
                                            battle_strategy = powerUpList[position].battle_strategy,
                                            strength_to_build = strengthToBuild,
                                            question = powerUpList[position].question,
                                            clone_from = powerUpList[position].id
                                        ))
                                } else {
                                    // Solo mode makes no API call and passes the whole power-up
                                    // object, serialized, to ChallengeActivity.
                                    val bundle = Bundle()
                                    getGetSharedPreference(this@MorePowerUpActivity).edit().putBoolean(
                                        SuperConstants.ChallengeStartDest.IS_SOLO.value,
                                        true
                                    ).apply()
                                    bundle.putBoolean(
                                        SuperConstants.AddChallengeType.ADD_SOLO_CUSTOM.value,
                                        true
                                    )
                                    bundle.putSerializable(
                                        SuperConstants.AddChallengeType.ADD_CUSTOM_DATA_POWER_UP.value,
                                        powerUpList[position]
                                    )
                                    bundle.putString(
                                        SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                        SuperConstants.ChallengeStartDest.POWER_UP.value
                                    )
                                    startActivityWithTransition(
                                        this@MorePowerUpActivity,
                                        ChallengeActivity::class.java,
                                        bundle,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    )
                                }
                            }
                        })
                )

            } else {
                // An empty first page hides the grid and button. The net effect leaves
                // bottomOfList false and paginationCount 0, so a later strength change starts
                // fresh.
                bottomOfList = true
                btMore.btActionButton.visibilityGone()
                rvPowerUpsMore.visibilityGone()
                bottomOfList = false
                paginationCount = 0
            }
        }
    }

    fun setObserver() {

        //internet connectivity
        getConnectionLiveData(this).observe(this) {
            // hitApi limits the score fetch to once per online period. Going offline sets it back
            // to true, so reconnecting fetches again.
            if (it) {
                if (hitApi) {
                    hitApi = false
                    secretLabViewModel.getResilienceScore()
                }
            } else {
                hitApi = true
            }
        }

        secretLabViewModel.getResilienceScoreLive.observe(this, EventObserver {
            // The non-null assertion requires every emitted state to carry isLoading.
            loaderManager(this, it.isLoading!!)
            if (it.success == true) {
                val response = it.response as ResilienceScoreResponse
                strengthToBuildList.clear()
                var value = 0.0
                val abilityList = resources.getStringArray(R.array.strength_to_build_2)
                // Provisional value, replaced after sorting.
                strengthToBuild = abilityList[0].lowercase()
                for (i in abilityList.indices) {
                    // Matches each lowercased label to its score field; an unrecognized label
                    // scores 0.0.
                    value = when (abilityList[i].lowercase()) {
                        SuperConstants.StrengthEnums.Emotional.value -> {
                            response.data.result.emotional
                        }
                        SuperConstants.StrengthEnums.Social.value -> {
                            response.data.result.social
                        }
                        SuperConstants.StrengthEnums.Mental.value -> {
                            response.data.result.mental
                        }
                        SuperConstants.StrengthEnums.Physical.value -> {
                            response.data.result.physical
                        }
                        else -> {
                            0.0
                        }
                    }
                    strengthToBuildList.add(TypeModel(abilityList[i], false, value))
                }
                // Sorts ascending so the weakest strength comes first. For example, emotional 3.2,
                // social 1.5, mental 4.0 and physical 2.1 put social at index 0. Indexing below
                // needs the string array to be non-empty.
                strengthToBuildList.sortWith { o1, o2 -> o1.value!!.compareTo(o2.value!!) }
                strengthToBuildList[0].selected = true
                strengthToBuild = strengthToBuildList[0].title.lowercase()
                val params = HashMap<String, Any>()
                // paginationCount is 0 on first load, giving page "1"; the response then follows
                // the first-page branch in powerUpLive.
                params["page"] = (paginationCount + 1).toString()
                params["per_page"] = "4"
                params["strength_to_build"] = strengthToBuild
                params["type"] = "power_ups"
                viewModel.powerUpList(params)
                setUpStrengths()
            }
        })
        // Receives the result of the squad createActivity call made from an item tap.
        viewModel.createActivityLive.observe(this, EventObserver {
            loaderManager(this, it.isLoading!!)
            if (it.success == true) {
                // The cast smart-casts it.response so the data access below compiles.
                it.response as CreateActivityResponse
                // The new activity's id is stored as text under ACTIVITY_ID before
                // ChallengeActivity is started.
                getGetSharedPreference(this).edit().putString(
                    SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
                    it.response.data.result.id.toString()
                ).apply()
                val bundle = Bundle()
                bundle.putString(
                    SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                    SuperConstants.ChallengeStartDest.POWER_UP.value
                )
                bundle.putBoolean(
                    SuperConstants.AddChallengeType.SHOW_NOTE_ICON.value,
                    false
                )
                startActivityWithTransition(
                    this, ChallengeActivity::class.java, bundle,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )

            }
        })
        viewModel.powerUpLive.observe(this, EventObserver {
            loaderManager(this, it.isLoading!!)
            if (it.success == true) {
                it.response as ActivityPowerUpListResponse
                // A count of 0 marks a first page, either from the initial load or after
                // clickStrength. The list is replaced and the adapter rebuilt; later pages are
                // appended instead.
                if (paginationCount == 0) {
                    powerUpList.clear()
                    // clone returns Any, hence the cast. powerUpList now refers to a new list,
                    // which setMorePowerUps wraps in a new adapter.
                    powerUpList = it.response.data.result.clone() as ArrayList<PowerUpObject>
                    setMorePowerUps()
                } else {
                    // An empty later page marks the end; the button is hidden and the More guard
                    // blocks further requests.
                    if (it.response.data.result.isEmpty()) {
                        bottomOfList = true
                        viewBinding.btMore.btActionButton.visibilityGone()
                    }
                    for (i in it.response.data.result.indices) {
                        val move = it.response.data.result[i]
                        powerUpList.add(move)
                    }
                    // The adapter holds this same list, so a full refresh shows the appended
                    // items.
                    powerUpAdapter.notifyDataSetChanged()
                }
                // Re-enables the More button. These flags are reset only on success, so an
                // unsuccessful page leaves loading false.
                loading = true
                apiInProgress = false
            }
        })
    }

    /**
     * Called by StrengthToBuildAdapter2 with the tapped chip's index; it switches the filter and
     * reloads from page one.
     */
    override fun clickStrength(position: Int) {
        strengthToBuild = strengthToBuildList[position].title.lowercase()
        for (i in strengthToBuildList.indices) {
            // Single selection: only the tapped index stays selected.
            strengthToBuildList[i].selected = i == position
        }
        strengthAdapter.notifyDataSetChanged()
        val params = HashMap<String, Any>()
        // Resetting to 0 sends the response through the replace branch in powerUpLive.
        paginationCount = 0
        bottomOfList = false
        powerUpList.clear()
        // The adapter is lateinit and exists only after a first non-empty page, so it is notified
        // only if it has been created.
        if(::powerUpAdapter.isInitialized)
            powerUpAdapter.notifyDataSetChanged()
        // page and per_page go as Int here, while the other two request sites send them as
        // strings.
        params["page"] = paginationCount + 1
        params["per_page"] = 4
        params["strength_to_build"] = strengthToBuild
        params["type"] = "power_ups"
        viewModel.powerUpList(params)
    }
}
