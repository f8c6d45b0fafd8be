/*
 * Binds the squad play screen onto a FragmentSquadPlayFragmentsBinding: it sets the greeting, the
 * user-type icon, the profile area, the power-up and other-games lists and the badge opacities,
 * and it forwards taps on four views to squadPlayUiLive as view ids. Six repository calls each run
 * in viewModelScope on Dispatchers.IO. Each one posts a loader state, then one success or failure
 * BaseCallbackState to its own LiveData, and three of them wrap their states in Event.
 * updateSecretIdentity and updateUISquadPlay take responses of the same types those calls post, so
 * fetching and drawing are separate steps. powerList is the only collection kept across calls, and
 * each power-up setup refills it.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSquadPlayFragmentsBinding
import com.sellelia.paid.model.request.BadgesRequest
import com.sellelia.paid.model.request.SetSecretIdentityRequest
import com.sellelia.paid.model.response.BadgeDataResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.model.response.StreakResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.getGreeting
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Drives the squad play screen by binding click and display logic onto
 * FragmentSquadPlayFragmentsBinding and running repository calls on Dispatchers.IO. Each call
 * posts a loader state and then one result to its own LiveData.
 */
class SquadPlayViewModel @Inject constructor(private val repository: DashboardRepository) :
    ViewModel() {
    /**
     * Backs the power-up adapter. setUpPowerUpHorizontal clears and refills this same instance
     * before building a new PowerUpHorizontalAdapter over it, so after each setup it holds exactly
     * the last non-empty power_ups list drawn.
     */
    val powerList =
        ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
    /**
     * Carries only click ids, as btnClick, from the listeners registered in manageUiSquadPLay.
     * Values are set with .value inside click callbacks on the main thread, so each tap is
     * dispatched at once instead of being merged the way postValue can merge values.
     */
    var squadPlayUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * Observers read this. It refers to the same object as squadPlayUiMutable, so every value set
     * there reaches them.
     */
    var squadPlayUiLive: LiveData<Event<BaseCallbackState>> = squadPlayUiMutable

    /**
     * Receives states from lastSelectedChallengeDetail: first a loader state, then a result whose
     * responseData is an InviteDetailResponse on a 200.
     */
    private var lastSelectedChallengeDetailMutable: MutableLiveData<BaseCallbackState> =
        MutableLiveData()
    val lastSelectedChallengeDetailLive: LiveData<BaseCallbackState>
        get() = lastSelectedChallengeDetailMutable

    /**
     * Fed by getChallengeDetail. Unlike the other result streams, its states can carry errorCode,
     * set to 200 on success and 400 together with the challenge flags.
     */
    private var challengeDetailMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    var challengeDetailLive: LiveData<BaseCallbackState> = challengeDetailMutable

    /**
     * Fed by badges. A 200 result carries the BadgeDataResponse that updateUISquadPlay reads for
     * badge opacities.
     */
    private var badgesMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    var badgesLive: LiveData<BaseCallbackState> = badgesMutable
    /**
     * Fed by setSecretIdentity. Each state is wrapped in Event, and a 200 result carries the
     * SecretIdentityResponse type that updateSecretIdentity draws from.
     */
    private var setSecretIdentityMutable: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()
    val setSecretIdentityLive: LiveData<Event<BaseCallbackState>>
        get() = setSecretIdentityMutable

    /**
     * Fed by getSecretIdentity with Event-wrapped states of the same shape as the set call's.
     */
    private var getSecretIdentityMuatble: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()
    val getSecretIdentityLive: LiveData<Event<BaseCallbackState>>
        get() = getSecretIdentityMuatble

    /**
     * Fed by getStreaks. A 200 result carries a StreakResponse inside an Event.
     */
    private var getStreaksMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    val getStreaksLive: LiveData<Event<BaseCallbackState>>
        get() = getStreaksMutable

    /**
     * Wires the parts of the screen that need no server data. It reads the user type from shared
     * preferences, picks the icon for the power-up text and registers four listeners that only
     * forward view ids, so any reaction to a tap is left to whatever observes squadPlayUiLive.
     */
    fun manageUiSquadPLay(mViewBinding: FragmentSquadPlayFragmentsBinding) {
        // The context comes from a view in the binding, so this must run after the binding has
        // been inflated.
        val context = mViewBinding.tvPowerUpText.context
        val sharedPreferences: SharedPreferences =
            context.getSharedPreference
        //check user type and draw a drawable
        val userType = context.getSharedPreference.getString(
            SuperConstants.LoginData.USER_TYPE.value, ""
        ) as String
        // Only NORMAL and HERO set a start drawable, ic_power_up_badge_hero in either case. Any
        // other value, including the empty default returned when USER_TYPE is absent, leaves the
        // text's drawables unchanged.
        if (userType == SuperConstants.UserType.NORMAL.value) {
            mViewBinding.tvPowerUpText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_power_up_badge_hero, 0, 0, 0
            )
        } else if (userType == SuperConstants.UserType.HERO.value) {
            mViewBinding.tvPowerUpText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_power_up_badge_hero, 0, 0, 0
            )
        }
        // Each listener posts a fresh Event whose BaseCallbackState sets only btnClick, so
        // observers tell taps apart purely by that id.
        mViewBinding.tvSeeInviteSquad.setOnClickListener {
            squadPlayUiMutable.value =
                Event(
                    BaseCallbackState(
                        btnClick = R.id.tv_see_invite_squad
                    )
                )
        }
        // A tap on the no-profile placeholder is reported separately from a tap on the profile
        // image. updateSecretIdentity shows only one of the two views at a time.
        mViewBinding.rlNoProfileSquad.setOnClickListener {
            squadPlayUiMutable.value =
                Event(
                    BaseCallbackState(
                        btnClick = R.id.rl_no_profile_squad
                    )
                )
        }
        mViewBinding.ivProfileSquadPlay.setOnClickListener {
            squadPlayUiMutable.value =
                Event(
                    BaseCallbackState(
                        btnClick = R.id.iv_profile_squad_play
                    )
                )
        }

        // The view-more row reports its own id in the same way as the other three views.
        mViewBinding.rlPowerUpViewMoreSquad.setOnClickListener {
            squadPlayUiMutable.value =
                Event(
                    BaseCallbackState(
                        btnClick = R.id.rl_power_up_view_more_squad
                    )
                )
        }
        //Change the hello text
        mViewBinding.tvGreetingSquadPlay.text = context.getGreeting()
    }

    /**
     * Draws the profile area from a SecretIdentityResponse: either the loaded image or the
     * no-profile layout, then a one-letter initial and a display name. A present secret identity
     * takes priority over the saved first name.
     */
    fun updateSecretIdentity(
        mViewBinding: FragmentSquadPlayFragmentsBinding,
        response: SecretIdentityResponse
    ) {
        val context = mViewBinding.tvPowerUpText.context
        response.data.details.let {
            // A non-null profile_image shows the image view and hides the no-profile layout, and a
            // null one does the reverse. After this step exactly one of the two is visible.
            if (it.profile_image != null) {
                mViewBinding.rlNoProfileSquad.visibilityGone()
                mViewBinding.ivProfileSquadPlay.visibilityVisible()
                // Glide loads the image asynchronously as a bitmap and shows ic_place_holder until
                // it arrives. The request path is the profile_image value appended to a fixed base
                // string.
                Glide.with(context)
                    .asBitmap()
                    .load("https://storage.example/uploads/" + it.profile_image)
                    .placeholder(R.drawable.ic_place_holder)
                    .into(mViewBinding.ivProfileSquadPlay)
            } else {
                mViewBinding.rlNoProfileSquad.visibilityVisible()
                mViewBinding.ivProfileSquadPlay.visibilityGone()
            }
            //show secret identity
            try {
                // The initial is the first character of the chosen name. For example,
                // secret_identity "Nova" gives "N" and "Nova". An empty string makes get(0) throw,
                // so the catch blanks both texts.
                if (it.secret_identity != null) {
                    mViewBinding.tvProfileSquad.text = it.secret_identity?.get(0).toString()
                    mViewBinding.tvNameSquadPlay.text = it.secret_identity
                } else {
                    // Without a secret identity, the saved FIRST_NAME is used the same way. An
                    // absent key yields the empty default, whose [0] throws and lands in the catch
                    // below.
                    mViewBinding.tvProfileSquad.text = (context.getSharedPreference.getString(
                        SuperConstants.LoginData.FIRST_NAME.value, ""
                    ) as String)[0].toString()
                    mViewBinding.tvNameSquadPlay.text = context.getSharedPreference.getString(
                        SuperConstants.LoginData.FIRST_NAME.value, ""
                    ) as String
                }
            } catch (e: Exception) {
                // Any failure in either branch clears both fields together, so the initial and the
                // name are never left out of step with each other.
                mViewBinding.tvProfileSquad.text = ""
                mViewBinding.tvNameSquadPlay.text = ""
            }
        }
    }

    //Setup the client API data
    fun updateUISquadPlay(
        mViewBinding: FragmentSquadPlayFragmentsBinding,
        response: InviteDetailResponse?,
        badgeResponse: BadgeDataResponse?,
        selectedDate: String
    ) {
        //Set up the Power ups in a list
        var isBadGuyComplete = false
        // badgeResponse must be non-null, because the !! throws before anything is drawn. A null
        // result only leaves isBadGuyComplete false, which is passed on to the other-games
        // adapter.
        val badgeResult = badgeResponse!!.data.result
        if (badgeResult != null) {
            isBadGuyComplete = badgeResult.is_bad_guy_completed
        }
        // The lists, the epic win text and the saved names are handled only for a non-null
        // response, and data.activities must then be non-null for the !! to pass. With a null
        // response the method skips straight to the badge opacities below.
        response?.let { playWindow ->
            val allModules = playWindow.data.activities!!
            // A non-null, non-empty power_ups list goes to setUpPowerUpHorizontal. Otherwise the
            // horizontal list is hidden and powerList keeps whatever it held before.
            if (allModules.power_ups != null && allModules.power_ups!!.isNotEmpty()) {
                setUpPowerUpHorizontal(selectedDate, mViewBinding, allModules.power_ups!!)
            } else {
                mViewBinding.rvHorizontalPowerUpsSquad.visibilityGone()
            }
            //set epic winn
            if (mViewBinding.tvEpicWinSquad != null) {
                if (mViewBinding.llEpicWinSquad != null) {
                    mViewBinding.llEpicWinSquad?.visibilityVisible()
                }
                if (mViewBinding.viewEpicLine != null) {
                    mViewBinding.viewEpicLine?.visibilityVisible()
                }
                mViewBinding.tvEpicWinSquad?.text = playWindow.data.epic_win
            }
            val context = mViewBinding.tvProfileSquad.context
            val sharedPreferences = context.getSharedPreference
            // The challenge title and squad name are saved to shared preferences with separate
            // asynchronous apply calls. A null title makes the cast to String throw, and nothing
            // here catches it, so the rest of this method would not run.
            sharedPreferences.edit()
                .putString(
                    SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                    playWindow.data.title as String
                )
                .apply()
            // If squad is null, the safe call gives null and the cast to String still throws.
            sharedPreferences.edit()
                .putString(
                    SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value,
                    playWindow.data.squad?.name as String
                )
                .apply()
            // Collects at most three entries, one each from bad_guy, quests and ally_check_in in
            // that order, skipping any category that is missing or empty. For example, two bad_guy
            // items, no quests and one ally_check_in give [bad_guy[0], ally_check_in[0]].
            val otherItems = ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
            if (allModules.bad_guy?.isNotEmpty() == true) {
                val lvBadGuyList =
                    ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
                // The whole category is copied, but only index 0 is used. The isNotEmpty check
                // above guarantees that index exists.
                for (item in allModules.bad_guy!!.indices) {
                    lvBadGuyList.add(allModules.bad_guy!![item])
                }
                if (lvBadGuyList.isNotEmpty()) {
                    otherItems.add(lvBadGuyList[0]) //add 1 item only
                }
            }
            // Quests contribute their first entry the same way, placed after any bad guy entry.
            if (allModules.quests?.isNotEmpty() == true) {
                val lvQuestyList =
                    ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
                for (item in allModules.quests!!.indices) {
                    lvQuestyList.add(allModules.quests!![item])
                }
                if (lvQuestyList.isNotEmpty()) {
                    otherItems.add(lvQuestyList[0]) //add 1 item only
                }
            }
            // Ally check-ins contribute their first entry last.
            if (allModules.ally_check_in?.isNotEmpty() == true) {
                val lvAllyList =
                    ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
                for (item in allModules.ally_check_in!!.indices) {
                    lvAllyList.add(allModules.ally_check_in!![item])
                }
                if (lvAllyList.isNotEmpty()) {
                    otherItems.add(lvAllyList[0]) //add 1 item only
                }
            }
            // The other-games adapter is replaced even when otherItems is empty, which leaves
            // rvOtherGamesSquad with no rows.
            setUpPowerOtherGames(
                mViewBinding,
                otherItems,
                selectedDate,
                isBadGuyComplete,
                response.data.epic_win
            )

            // The empty state appears only when power_ups is null and no other games were
            // collected. A non-null but empty power_ups list keeps llChallengesSquad visible while
            // its horizontal list is hidden.
            if (allModules.power_ups == null && otherItems.isEmpty()) {
                mViewBinding.llChallengesSquad.visibilityGone()
                mViewBinding.rlNoDataSquad.visibilityVisible()
            } else {
                mViewBinding.llChallengesSquad.visibilityVisible()
                mViewBinding.rlNoDataSquad.visibilityGone()
            }
        }
        // Badge opacities use 1f for earned and 0.5f for not earned. With no badge result, all six
        // badges are dimmed.
        if (badgeResponse.data.result == null) {
            mViewBinding.ivPowerUp1BadgeSquad.alpha = 0.5f
            mViewBinding.ivPowerUp2BadgeSquad.alpha = 0.5f
            mViewBinding.ivPowerUp3BadgeSquad.alpha = 0.5f
            mViewBinding.ivBadGuyBadgeSquad.alpha = 0.5f
            mViewBinding.ivQuestSquad.alpha = 0.5f
            mViewBinding.ivAllySquad.alpha = 0.5f

        } else {
            val badgeData = badgeResponse.data.result!!
            // power_ups is a count that lights the three badges from the first onward: 0 dims all
            // three, 1 lights only the first, and 2 lights the first two. Any other value, 3 or
            // more or even negative, lights all three.
            when (badgeData.power_ups) {
                0L -> {
                    mViewBinding.ivPowerUp1BadgeSquad.alpha = 0.5f
                    mViewBinding.ivPowerUp2BadgeSquad.alpha = 0.5f
                    mViewBinding.ivPowerUp3BadgeSquad.alpha = 0.5f
                }
                1L -> {
                    mViewBinding.ivPowerUp1BadgeSquad.alpha = 1f
                    mViewBinding.ivPowerUp2BadgeSquad.alpha = 0.5f
                    mViewBinding.ivPowerUp3BadgeSquad.alpha = 0.5f
                }
                2L -> {
                    mViewBinding.ivPowerUp1BadgeSquad.alpha = 1f
                    mViewBinding.ivPowerUp2BadgeSquad.alpha = 1f
                    mViewBinding.ivPowerUp3BadgeSquad.alpha = 0.5f
                }
                else -> {
                    mViewBinding.ivPowerUp1BadgeSquad.alpha = 1f
                    mViewBinding.ivPowerUp2BadgeSquad.alpha = 1f
                    mViewBinding.ivPowerUp3BadgeSquad.alpha = 1f
                }
            }
            // Each activity badge follows its own completion flag, independently of which lists
            // were drawn above.
            if (badgeData.is_bad_guy_completed) {
                mViewBinding.ivBadGuyBadgeSquad.alpha = 1f
            } else {
                mViewBinding.ivBadGuyBadgeSquad.alpha = 0.5f
            }
            if (badgeData.is_quest_completed) {
                mViewBinding.ivQuestSquad.alpha = 1f
            } else {
                mViewBinding.ivQuestSquad.alpha = 0.5f
            }
            if (badgeData.is_ally_completed) {
                mViewBinding.ivAllySquad.alpha = 1f
            } else {
                mViewBinding.ivAllySquad.alpha = 0.5f
            }
        }
    }

    /**
     * Fills rvHorizontalPowerUpsSquad with power-ups whose taps go through
     * RecyclerItemClickListener to PowerUpItemClickListener.
     */
    private fun setUpPowerUpHorizontal(
        selectedDate: String,
        mViewBinding: FragmentSquadPlayFragmentsBinding,
        list: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>
    ) {
        // Clearing first keeps powerList equal to the incoming list instead of adding to entries
        // from earlier calls.
        powerList.clear()
        val rvHorizontalList = mViewBinding.rvHorizontalPowerUpsSquad
        for (item in list.indices) {
            powerList.add(list[item])
        }
        // This check can only hide the list when it was called with an empty list, because
        // updateUISquadPlay passes only non-empty ones.
        if (powerList.isEmpty()) {
            mViewBinding.rvHorizontalPowerUpsSquad.visibilityGone()
        } else {
            mViewBinding.rvHorizontalPowerUpsSquad.visibilityVisible()
        }
        // A new adapter over powerList is built on every call and replaces whatever adapter the
        // RecyclerView held.
        val powerUpAdapter = PowerUpHorizontalAdapter(powerList)
        rvHorizontalList.adapter = powerUpAdapter
        // RecyclerItemClickListener detects taps and hands them to PowerUpItemClickListener, which
        // is given the RecyclerView and this view model.
        val touchListener = RecyclerItemClickListener(
            rvHorizontalList.context,
            PowerUpItemClickListener(
                recyclerView = rvHorizontalList,
                viewModel = this@SquadPlayViewModel
            )
        )
        rvHorizontalList.removeOnItemTouchListener(touchListener)
        rvHorizontalList.addOnItemTouchListener(touchListener)
    }

    /**
     * Replaces the other games adapter on each call, and the same list backs both the adapter and
     * OtherGamesClickSquadListener's otherActivitiesList.
     */
    private fun setUpPowerOtherGames(
        mViewBinding: FragmentSquadPlayFragmentsBinding,
        otherActivitiesList: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>,
        selectedDate: String,
        isBadGuyCompleted: Boolean,
        epicWinName: String?
    ) {
        // selectedDate and isBadGuyCompleted go to both the adapter and, for the date, the click
        // listener. epicWinName is passed only to the listener.
        mViewBinding.rvOtherGamesSquad.adapter =
            OtherGamesAdapter(
                otherActivitiesList,
                OtherGamesClickSquadListener(
                    recyclerView = mViewBinding.rvOtherGamesSquad,
                    selectedDate = selectedDate,
                    epicWinName = epicWinName,
                    otherActivitiesList = otherActivitiesList,
                    viewModel = this@SquadPlayViewModel
                ),
                isBadGuyCompleted,
                selectedDate
            )
    }

    /**
     * Fetches the most recently selected challenge, passing false to the repository, and posts the
     * outcome to lastSelectedChallengeDetailLive. There are three outcomes: a 200 with the parsed
     * body, another code with the server's error text, or a ResponseWrapper.Error turned into a
     * string.
     */
    fun lastSelectedChallengeDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread. If the result is posted
            // before the main thread delivers this loader state, LiveData keeps only the newer
            // value, so observers may never see showLoader true.
            lastSelectedChallengeDetailMutable.postValue(BaseCallbackState(showLoader = true))
            when (val api = repository.challengeLastSelectedDetail(false)) {
                is ResponseWrapper.Success -> {
                    // The bare cast smart-casts api.value to Response for the lines below. At
                    // runtime only the Response class is checked, not its body type.
                    api.value as Response<InviteDetailResponse>
                    // responseSuccess comes from the body's own success flag, so a 200 can still
                    // report failure to the observer.
                    if (api.value.code() == 200) {
                        lastSelectedChallengeDetailMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                responseSuccess = api.value.body()!!.success,
                                responseData = api.value.body()
                            )
                        )
                    } else {
                        // Error bodies are expected to be JSON with an error string. If the body
                        // is absent, is not JSON or has no error key, the exception's message is
                        // used instead, and an exception with no message gives the text "null"
                        // through toString.
                        val error = try {
                            val jsonObj = JSONObject.NULL
                            val jsonObject = JSONObject(api.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        lastSelectedChallengeDetailMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                responseSuccess = false,
                                error = error
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // A failure of the ResponseWrapper.Error kind carries no HTTP code, so the
                    // wrapper's value is turned into a string as the error.
                    lastSelectedChallengeDetailMutable.postValue(
                        BaseCallbackState(
                            showLoader = false,
                            responseSuccess = false,
                            error = api.value.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads one challenge by id for a date and an order, passing false to the repository as
     * lastSelectedChallengeDetail does. It handles three kinds of response: a 200 with the body, a
     * 400 carrying challenge flags, and any other code with an error string.
     */
    fun getChallengeDetail(id: String, date: String, order: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loader state may be merged away by the result post, as in
            // lastSelectedChallengeDetail.
            challengeDetailMutable.postValue(BaseCallbackState(showLoader = true))
            when (val api =
                repository.getChallengeDetail(
                    id,
                    false,
                    date,
                    order
                )) {
                is ResponseWrapper.Success -> {
                    api.value as Response<InviteDetailResponse>
                    when (api.value.code()) {
                        200 -> {
                            // errorCode is set to 200 on success as well, so observers can branch
                            // on errorCode alone for both the 200 and the 400 states.
                            challengeDetailMutable.postValue(
                                BaseCallbackState(
                                    showLoader = false,
                                    responseSuccess = api.value.body()!!.success,
                                    errorCode = api.value.code(),
                                    responseData = api.value.body()
                                )
                            )
                        }

                        // A 400 carries flags rather than a message. data.isChallengeEnded and
                        // data.hasActiveChallenge are read from the error body and posted with
                        // errorCode 400, so the observer can tell this case apart. If that body is
                        // missing, is not JSON or lacks either key, the exception is printed and
                        // a failure state carrying the exception message is posted instead.
                        400 -> {
                            try {
                                val jsonObj = JSONObject.NULL
                                val jsonObject =
                                    JSONObject(api.value.errorBody()!!.string()).getJSONObject("data")
                                challengeDetailMutable.postValue(
                                    BaseCallbackState(
                                        showLoader = false,
                                        responseSuccess = false,
                                        isChallengeEnded = jsonObject.getBoolean(
                                            "isChallengeEnded"
                                        ),
                                        hasActiveChallenge = jsonObject.getBoolean(
                                            "hasActiveChallenge"
                                        ),
                                        errorCode = api.value.code()
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                challengeDetailMutable.postValue(
                                    BaseCallbackState(
                                        showLoader = false,
                                        responseSuccess = false,
                                        error = e.message.toString()
                                    )
                                )
                            }
                        }
                        else -> {
                            // Any code other than 200 and 400 is handled like the non-200 case of
                            // the other calls and carries no errorCode.
                            val error = try {
                                val jsonObj = JSONObject.NULL
                                val jsonObject = JSONObject(api.value.errorBody()!!.string())
                                jsonObject.getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            challengeDetailMutable.postValue(
                                BaseCallbackState(
                                    showLoader = false,
                                    responseSuccess = false,
                                    error = error
                                )
                            )
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    // No code is available here either, so these states also lack errorCode.
                    challengeDetailMutable.postValue(
                        BaseCallbackState(
                            showLoader = false,
                            responseSuccess = false,
                            error = api.value.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Requests badge data for an id with a BadgesRequest body and posts to badgesLive. The 200
     * body is the BadgeDataResponse that updateUISquadPlay requires to be non-null.
     */
    fun badges(id: String, date: BadgesRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            badgesMutable.postValue(BaseCallbackState(showLoader = true))
            when (val api = repository.getBadges(id, date)) {
                is ResponseWrapper.Success -> {
                    api.value as Response<BadgeDataResponse>
                    // As elsewhere, a 200 passes the body's success flag through rather than
                    // assuming true.
                    if (api.value.code() == 200) {
                        badgesMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                responseSuccess = api.value.body()!!.success,
                                responseData = api.value.body()
                            )
                        )
                    } else {
                        // The error text comes from the body's error key when it parses, or from
                        // the exception message when it does not.
                        val error = try {
                            val jsonObj = JSONObject.NULL
                            val jsonObject = JSONObject(api.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        badgesMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                responseSuccess = false,
                                error = error
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    badgesMutable.postValue(
                        BaseCallbackState(
                            showLoader = false,
                            responseSuccess = false,
                            error = api.value.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends a new secret identity and posts each state, loader included, wrapped in its own Event
     * to setSecretIdentityLive. A 200 body is a SecretIdentityResponse.
     */
    fun setSecretIdentity(body: SetSecretIdentityRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            setSecretIdentityMutable.postValue(Event(BaseCallbackState(showLoader = true)))
            when (val api = repository.setSecretIdentity(body)) {
                is ResponseWrapper.Success -> {
                    api.value as Response<SecretIdentityResponse>
                    if (api.value.code() == 200) {
                        setSecretIdentityMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    showLoader = false,
                                    responseSuccess = api.value.body()!!.success,
                                    responseData = api.value.body()
                                )
                            )
                        )
                    } else {
                        // Error extraction matches the other calls, so callers see either the
                        // server's error string or an exception message.
                        val error = try {
                            val jsonObj = JSONObject.NULL
                            val jsonObject = JSONObject(api.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        setSecretIdentityMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    showLoader = false,
                                    responseSuccess = false,
                                    error = error
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    setSecretIdentityMutable.postValue(
                        Event(
                            BaseCallbackState(
                                showLoader = false,
                                responseSuccess = false,
                                error = api.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the current secret identity with no arguments. Apart from the repository call and the
     * LiveData it targets, it follows setSecretIdentity step for step.
     */
    fun getSecretIdentity() {
        viewModelScope.launch(Dispatchers.IO) {
            getSecretIdentityMuatble.postValue(Event(BaseCallbackState(showLoader = true)))
            when (val api = repository.getSecretIdentity()) {
                is ResponseWrapper.Success -> {
                    api.value as Response<SecretIdentityResponse>
                    if (api.value.code() == 200) {
                        getSecretIdentityMuatble.postValue(
                            Event(
                                BaseCallbackState(
                                    showLoader = false,
                                    responseSuccess = api.value.body()!!.success,
                                    responseData = api.value.body()
                                )
                            )
                        )
                    } else {
                        // A non-200 reply produces a failure Event carrying the parsed error or
                        // exception text.
                        val error = try {
                            val jsonObj = JSONObject.NULL
                            val jsonObject = JSONObject(api.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        getSecretIdentityMuatble.postValue(
                            Event(
                                BaseCallbackState(
                                    showLoader = false,
                                    responseSuccess = false,
                                    error = error
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // A wrapper-level failure is reported as the string form of its value.
                    getSecretIdentityMuatble.postValue(
                        Event(
                            BaseCallbackState(
                                showLoader = false,
                                responseSuccess = false,
                                error = api.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches streaks for one challenge id and posts a StreakResponse on a 200. Failure states
     * carry the parsed error or the exception text, exactly as in the other calls.
     */
    fun getStreaks(challenge_id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getStreaksMutable.postValue(Event(BaseCallbackState(showLoader = true)))
            when (val api = repository.streaks(challenge_id)) {
                is ResponseWrapper.Success -> {
                    api.value as Response<StreakResponse>
                    if (api.value.code() == 200) {
                        getStreaksMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    showLoader = false,
                                    responseSuccess = api.value.body()!!.success,
                                    responseData = api.value.body()
                                )
                            )
                        )
                    } else {
                        // A body without an error key falls back to the exception's message.
                        val error = try {
                            val jsonObj = JSONObject.NULL
                            val jsonObject = JSONObject(api.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        getStreaksMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    showLoader = false,
                                    responseSuccess = false,
                                    error = error
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // The string form of the wrapper's value becomes the error shown to observers.
                    getStreaksMutable.postValue(
                        Event(
                            BaseCallbackState(
                                showLoader = false,
                                responseSuccess = false,
                                error = api.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

}
