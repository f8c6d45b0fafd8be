/*
 * Drives a solo-play dashboard screen. It fills a FragmentSoloPlayBinding from challenge, badge,
 * secret-identity and power-up responses, wires click listeners, and runs repository calls whose
 * results the fragment observes. View clicks and list callbacks become BaseCallbackState values on
 * soloPlayUiMutable. Each value carries either a view id or a whichCase code with a list position
 * and type, so the fragment decides what to open. Every network method posts a loading state,
 * calls the repository on the IO dispatcher, then posts either the body with its own success flag
 * or an error string. Shared preferences carry the active challenge name, the chosen activity id,
 * its completion flag and the one-time showcase flag between this code and other screens.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSoloPlayBinding
import com.sellelia.paid.model.other_models.SoloPlayListModel
import com.sellelia.paid.model.request.BadgesRequest
import com.sellelia.paid.model.request.SetSecretIdentityRequest
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.model.response.BadgeDataResponse
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.FetchChallengeSoloResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.model.response.StreakResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.ui.activities.more_power_up.MorePowerUpActivity
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.fancyshowcase.FancyShowCaseView
import com.sellelia.paid.utils.fancyshowcase.listener.OnViewInflateListener
import com.sellelia.paid.utils.ktx.getGreeting
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Every UI method takes the binding as a parameter instead of storing it in a field; the injected
 * repository is the only dependency this object keeps.
 */
class SoloPlayViewModel @Inject constructor(private val repository: DashboardRepository) :
    ViewModel() {

    /**
     * Single channel for clicks and list actions from both render methods. It is written with
     * value rather than postValue, which LiveData allows only on the main thread; every write here
     * sits inside a view click listener or an adapter callback.
     */
    private val soloPlayUiMutable =
        MutableLiveData<Event<BaseCallbackState>>()
    /**
     * Exposed with the read-only LiveData type, so observers can receive events but cannot push
     * them.
     */
    var soloPlayUiLive: LiveData<Event<BaseCallbackState>> = soloPlayUiMutable
    var delayMili: Long = 0

    /**
     * Unlike the Event-wrapped channels further down, this state and the challenge-detail and
     * badge states hold a bare BaseCallbackState. LiveData therefore redelivers the latest one to
     * any observer that subscribes again, for example after the fragment's view is recreated.
     */
    private val lastSelectedChallengeDetailMutable = MutableLiveData<BaseCallbackState>()
    val lastSelectedChallengeDetailLive: LiveData<BaseCallbackState> get() = lastSelectedChallengeDetailMutable

    private val challengeDetailMutable = MutableLiveData<BaseCallbackState>()
    var challengeDetailLive: LiveData<BaseCallbackState> = challengeDetailMutable

    private val badgesMutable = MutableLiveData<BaseCallbackState>()
    var badgesLive: LiveData<BaseCallbackState> = badgesMutable

    private val setSecretIdentityMutable = MutableLiveData<Event<BaseCallbackState>>()
    val setSecretIdentityLive: LiveData<Event<BaseCallbackState>> get() = setSecretIdentityMutable

    private val getSecretIdentityMuatble = MutableLiveData<Event<BaseCallbackState>>()
    val getSecretIdentityLive: LiveData<Event<BaseCallbackState>> get() = getSecretIdentityMuatble

    private val getStreaksMutable = MutableLiveData<Event<BaseCallbackState>>()
    val getStreaksLive: LiveData<Event<BaseCallbackState>> get() = getStreaksMutable

    /**
     * Receives the outcome of deletes started from the delete callback of either list adapter.
     */
    private val deleteActivityMutable = MutableLiveData<Event<BaseCallbackState>>()
    val deleteActivityLive: LiveData<Event<BaseCallbackState>> get() = deleteActivityMutable

    /**
     * Filled by claimEpicWin; the epic-win icon click in updateUISoloPlay only emits a UI event.
     */
    private val claimEpicWinMutable = MutableLiveData<Event<BaseCallbackState>>()
    val claimEpicWinLive: LiveData<Event<BaseCallbackState>> get() = claimEpicWinMutable

    private val fetchCustomSoloMutable = MutableLiveData<Event<BaseCallbackState>>()
    val fetchCustomSoloLive: LiveData<Event<BaseCallbackState>> get() = fetchCustomSoloMutable

    /**
     * Carries an ActivityPowerUpListResponse, the same type that updateUISoloPowerUp renders.
     */
    private val powerUpMutable = MutableLiveData<Event<BaseCallbackState>>()
    val powerUpLive: LiveData<Event<BaseCallbackState>> get() = powerUpMutable

    /**
     * Sets the time-of-day greeting and the click listeners for the invite link, the no-photo
     * placeholder and the profile image. Each listener only emits an event whose last argument is
     * that view's id, so the observer tells the clicks apart by id.
     */
    fun manageSoloPlay(mViewBinding: FragmentSoloPlayBinding) {
        // Any view from the binding gives the same context; this one is used for the greeting
        // text.
        val context = mViewBinding.tvNameSquadPlay.context

        mViewBinding.tvSeeInviteSquad.setOnClickListener {
            soloPlayUiMutable.value =
                Event(BaseCallbackState(null, null, null, null, null, null, R.id.tv_see_invite_squad))
        }

        mViewBinding.tvGreetingSquadPlay.text = context.getGreeting()
        // The pattern uses hh, a 12-hour field with no AM/PM marker, so 2:05:09 PM and 2:05:09 AM
        // both format their time part as 02:05:09.
        val currentDate = Calendar.getInstance().time
        val date = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).format(currentDate)

        // setOnClickListener replaces the listener set above on the same view; both emit the same
        // id, so a click behaves the same either way.
        mViewBinding.tvSeeInviteSquad.setOnClickListener {
            soloPlayUiMutable.value =
                Event(BaseCallbackState(null, null, null, null, null, null, R.id.tv_see_invite_squad))
        }

        // The placeholder and the image are alternatives (see updateSecretIdentity), so both get
        // listeners and each reports its own id.
        mViewBinding.rlNoProfileSquad.setOnClickListener {
            soloPlayUiMutable.value =
                Event(BaseCallbackState(null, null, null, null, null, null, R.id.rl_no_profile_squad))
        }

        mViewBinding.ivProfileSquadPlay.setOnClickListener {
            soloPlayUiMutable.value =
                Event(BaseCallbackState(null, null, null, null, null, null, R.id.iv_profile_squad_play))
        }
    }

    /**
     * Shows the player's avatar and display name from the secret-identity response, falling back
     * to the first name saved at login when no identity is set. After the call, exactly one of the
     * placeholder layout and the image view is visible.
     */
    fun updateSecretIdentity(
        mViewBinding: FragmentSoloPlayBinding,
        response: SecretIdentityResponse
    ) {
        val context = mViewBinding.tvSeeInviteSquad.context
        val secretIdentityData = response.data.details

        // A null image path means there is no uploaded photo, so the lettered placeholder is shown
        // instead of the image view.
        if (secretIdentityData.profile_image != null) {
            mViewBinding.rlNoProfileSquad.visibilityGone()
            mViewBinding.ivProfileSquadPlay.visibilityVisible()

            // The response holds only a relative path; it is appended to a fixed storage base to
            // form the full image URL.
            val imagePath =
                "https://storage.example/production/" + secretIdentityData.profile_image
            // asBitmap loads the image as a still bitmap; the placeholder drawable fills the view
            // until the load completes.
            Glide.with(context).asBitmap().load(imagePath).placeholder(R.drawable.ic_place_holder)
                .into(mViewBinding.ivProfileSquadPlay)
        } else {
            mViewBinding.rlNoProfileSquad.visibilityVisible()
            mViewBinding.ivProfileSquadPlay.visibilityGone()
        }

        // The catch turns any failure into blank texts. An empty identity or empty saved first
        // name makes get(0) or [0] throw an index error, and the catch then clears both views so
        // neither is left half-updated. For example, identity "Nova" gives initial "N" and name
        // "Nova", while identity "" leaves both views empty.
        try {
            if (secretIdentityData.secret_identity != null) {
                mViewBinding.tvProfileSquad.text =
                    secretIdentityData.secret_identity?.get(0).toString()
                mViewBinding.tvNameSquadPlay.text = secretIdentityData.secret_identity
            } else {
                // Falls back to the first name saved at login. The default "" means a missing key
                // reaches the catch below through the [0] index.
                mViewBinding.tvProfileSquad.text =
                    context.getSharedPreference.getString(SuperConstants.LoginData.FIRST_NAME.value, "")!![0].toString()

                mViewBinding.tvNameSquadPlay.text =
                    context.getSharedPreference.getString(SuperConstants.LoginData.FIRST_NAME.value, "")!!
            }
        } catch (e: Exception) {
            mViewBinding.tvProfileSquad.text = ""
            mViewBinding.tvNameSquadPlay.text = ""
        }
    }

    /**
     * Renders either the challenge detail or the badge row, never both in one call. A non-null
     * response wins, and badgeResponse is then ignored. The activity is needed for the one-time
     * showcase and for its preference flag.
     */
    fun updateUISoloPlay(
        mViewBinding: FragmentSoloPlayBinding,
        response: InviteDetailResponse?,
        badgeResponse: BadgeDataResponse?,
        activity: Activity
    ) {

        if (response != null) {
            val inviteData = response.data
            var isCustomChallenge = false

            //EPIC WIN LAYOUT
            if (inviteData.created_by == "user" && inviteData.is_cloned == false) {
                // A challenge counts as custom only when the user created it and it is not a
                // clone. This flag hides the library power-up layout below and is handed to the
                // list adapter.
                isCustomChallenge = true
                // The epic-win icon gets its listener only for custom challenges; for other
                // challenges, this call leaves the icon's existing listener as it was.
                mViewBinding.ivEpicWinSolo.setOnClickListener {
                    soloPlayUiMutable.value =
                        Event(BaseCallbackState(null, null, null, null, null, null, R.id.iv_epic_win_solo))
                }

                // The claim-epic-win tour runs at most once per stored preferences. The flag
                // defaults to false and is set to true inside the delayed block right after the
                // tour is shown.
                if (!activity.getSharedPreference
                        .getBoolean(
                            SuperConstants.ShowCase.CLAIM_EPIC_WIN.value,
                            false
                        )
                ) {
                    // The try wraps only building and posting the Handler callback. The runnable
                    // runs 300 ms later on the main looper, outside this block, so exceptions
                    // thrown inside it are not caught here.
                    try {
                        Handler(Looper.getMainLooper()).postDelayed({
                            //Triggers Showcase
                            var fancyShowCaseEpicWin: FancyShowCaseView? = null
                            // Declared first as a nullable var so the inflate listener, created
                            // inside the builder chain, can refer to the finished view. The
                            // listener reads it only inside layoutCompat.post, which runs on a
                            // later main-thread pass after this assignment and show(0) have
                            // completed, so the !! there holds.
                            fancyShowCaseEpicWin = FancyShowCaseView.Builder(activity)
                                .focusOn(mViewBinding.ivEpicWinSolo)
                                .enableTouchOnFocusedView(false)
                                .customView(
                                    R.layout.layout_showcase_claim_epicwin,
                                    object : OnViewInflateListener {
                                        // The custom layout's root must be a LinearLayoutCompat
                                        // containing ll_epic_win_showcase, and that container's
                                        // params must be LinearLayoutCompat.LayoutParams;
                                        // otherwise the casts throw.
                                        override fun onViewInflated(customView: View) {
                                            val layoutCompat =
                                                (customView as LinearLayoutCompat).findViewById<LinearLayoutCompat>(R.id.ll_epic_win_showcase)
                                            val layoutParams =
                                                layoutCompat.layoutParams as LinearLayoutCompat.LayoutParams

                                            // Place the hint just below the focused epic win icon
                                            layoutCompat.post {
                                                // The hint's left margin is the focus centre's x.
                                                // Its top margin is the centre's y plus focusHeight,
                                                // so focusCenterY 400 and focusHeight 80 give a top
                                                // margin of 480.
                                                layoutParams.leftMargin = fancyShowCaseEpicWin!!.focusCenterX
                                                layoutParams.topMargin =
                                                    fancyShowCaseEpicWin!!.focusCenterY + fancyShowCaseEpicWin!!.focusHeight

                                                // Assigning layoutParams back makes the view request
                                                // a new layout, and that is what applies the edited
                                                // margins.
                                                layoutCompat.layoutParams = layoutParams
                                            }
                                        }
                                    }
                                )
                                .disableFocusAnimation()
                                .closeOnTouch(true)
                                .build()

                            // Shows Showcase
                            fancyShowCaseEpicWin.show(0)

                            // Saved after the tour is shown, so the check above skips the tour on
                            // later calls.
                            activity.getSharedPreference.edit {
                                putBoolean(
                                    SuperConstants.ShowCase.CLAIM_EPIC_WIN.value,
                                    true
                                )
                            }
                        }, 300)
                    } catch (e: Exception) {
                        // Only exceptions from creating the Handler or posting reach here; they
                        // are printed and rendering continues with the rest of the method.
                        e.printStackTrace()
                    }
                }
            }

            // Library power-ups are shown for library and cloned challenges and hidden for custom
            // ones.
            if (!isCustomChallenge) {
                mViewBinding.layoutSoloLibraryPowerUp.visibilityVisible()
            } else {
                mViewBinding.layoutSoloLibraryPowerUp.visibilityGone()
            }

            // The challenge title is saved under the active solo challenge key for other screens
            // to read. The title must be non-null, or the !! throws before the epic-win row and
            // the list below are updated.
            val context = mViewBinding.tvProfileSquad.context
            context.getSharedPreference
                .edit {
                    putString(
                        SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value,
                        inviteData.title!!
                    )
                }

            // The epic-win text, row and divider are shown for every challenge, custom or not.
            mViewBinding.tvEpicWinSolo.text = inviteData.epic_win
            mViewBinding.llEpicWinSolo.visibilityVisible()
            mViewBinding.viewEpicLineSolo.visibilityVisible()

            // With no activities object, no list is built, and the recycler and no-data views keep
            // their previous visibility.
            if (inviteData.activities != null) {
                val activityData = inviteData.activities!!
                // Sections are appended in a fixed order: power-up, bad guy, quest, ally. Power-up
                // and bad-guy sections are always added. Quest and ally sections are added only
                // when their lists are present, and ally also needs at least one item.
                val eachItemDataList = java.util.ArrayList<SoloPlayListModel>()

                //POWER UP
                if (activityData.power_ups != null) {
                    // A section with four or more items flags its fourth item (index 3) with
                    // see_all, which reaches the adapter with the item. With five power-ups, items
                    // 0 to 2 stay unflagged, item 3 is marked, and item 4 is untouched.
                    if (activityData.power_ups!!.isNotEmpty()) {
                        if (activityData.power_ups!!.size >= 4) {
                            activityData.power_ups!![3].see_all = true
                        }
                    } else {
                        // The power-up list is edited in place on the response, so an empty list
                        // gets one placeholder item with emptyFlag set. Calling again with the
                        // same response finds that list non-empty and adds no second placeholder.
                        // ActivityData is an inner class, so it is created through the
                        // activityData instance.
                        activityData.power_ups!!.add(
                            activityData.ActivityData(
                                type = SuperConstants.ActivityType.POWER_UP.value, emptyFlag = true
                            )
                        )
                    }
                } else {
                    // A missing power-up list is replaced on the response by a new list holding
                    // only the placeholder, so the power-up section always has at least one item.
                    activityData.power_ups = arrayListOf(
                        activityData.ActivityData(
                            type = SuperConstants.ActivityType.POWER_UP.value, emptyFlag = true
                        )
                    )
                }
                eachItemDataList.add(
                    SoloPlayListModel(
                        SuperConstants.ActivityType.POWER_UP.value,
                        activityData.power_ups!!
                    )
                )


                //BAD GUY
                if (activityData.bad_guy != null) {
                    // Unlike power-ups, bad guys are copied into a new list. The items are the
                    // same objects, though, so setting see_all on badGuy[3] also marks the item
                    // the response holds.
                    val badGuy = java.util.ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
                    for (i in 0 until activityData.bad_guy!!.size) {
                        badGuy.add(activityData.bad_guy!![i])
                    }

                    if (badGuy.isNotEmpty()) {
                        if (badGuy.size >= 4) {
                            badGuy[3].see_all = true
                        }
                        eachItemDataList.add(
                            SoloPlayListModel(
                                SuperConstants.ActivityType.BAD_GUY.value,
                                badGuy
                            )
                        )
                    } else {
                        // An empty bad-guy list yields a separate one-item list with an emptyFlag
                        // placeholder, leaving the response's own list untouched.
                        val badGuyData = java.util.ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
                        badGuyData.add(
                            activityData.ActivityData(
                                type = SuperConstants.ActivityType.BAD_GUY.value, emptyFlag = true
                            )
                        )
                        eachItemDataList.add(
                            SoloPlayListModel(
                                SuperConstants.ActivityType.BAD_GUY.value,
                                badGuyData
                            )
                        )
                    }
                } else {
                    // A missing bad-guy list gives a section with no items and no placeholder,
                    // unlike the empty-list case above.
                    eachItemDataList.add(
                        SoloPlayListModel(
                            SuperConstants.ActivityType.BAD_GUY.value,
                            java.util.ArrayList()
                        )
                    )
                }

                //QUEST
                if (activityData.quests != null) {
                    // Quests follow the bad-guy rules for copying, see_all and the empty
                    // placeholder, but a missing quest list adds no section at all.
                    val qusetGuy = java.util.ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
                    for (i in 0 until activityData.quests!!.size) {
                        qusetGuy.add(activityData.quests!![i])
                    }

                    if (qusetGuy.isNotEmpty()) {
                        if (qusetGuy.size >= 4) {
                            qusetGuy[3].see_all = true
                        }

                        eachItemDataList.add(
                            SoloPlayListModel(
                                SuperConstants.ActivityType.QUEST.value,
                                qusetGuy
                            )
                        )
                    } else {
                        val questData = java.util.ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
                        questData.add(
                            activityData.ActivityData(
                                type = SuperConstants.ActivityType.QUEST.value, emptyFlag = true
                            )
                        )
                        eachItemDataList.add(
                            SoloPlayListModel(
                                SuperConstants.ActivityType.QUEST.value,
                                questData
                            )
                        )
                    }
                }

                //ALLY
                if (activityData.ally_check_in != null) {
                    // Ally check-ins are copied the same way. An empty list adds no section and
                    // gets no placeholder, and the see_all check before it changes nothing when
                    // there are no items.
                    val allyGuy = java.util.ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>()
                    for (i in 0 until activityData.ally_check_in!!.size) {
                        allyGuy.add(activityData.ally_check_in!![i])
                    }

                    if (allyGuy.size >= 4) {
                        allyGuy[3].see_all = true
                    }

                    if (allyGuy.isNotEmpty()) {
                        eachItemDataList.add(
                            SoloPlayListModel(
                                SuperConstants.ActivityType.ALLY_CHECK_IN.value,
                                allyGuy
                            )
                        )
                    }
                }

                // The recycler is made visible before it gets its adapter; the emptiness check
                // below can hide it again.
                mViewBinding.rvVerticalChallenges.visibilityVisible()

                // The adapter gets the section list, these callbacks, the custom flag and the
                // whole invite data. Every callback either calls the delete API or emits on
                // soloPlayUiMutable; none of them edits the section list.
                val challengeVerticalAdapter = ChallengeVerticalAdapter(
                    eachItemDataList,
                    object : ChallengeVerticalAdapter.ClicksChallenge {
                        override fun deleteActivity(challengeId: String, activityId: String) {
                            // The delete result comes back through deleteActivityLive, not through
                            // the UI event channel.
                            deleteActivityAPI(challengeId, activityId)
                        }

                        override fun openDetails(
                            data: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData,
                            position: Int
                        ) {
                            // The chosen activity's id and completion flag are saved before the
                            // event is emitted, so whatever handles the event can already read
                            // them. is_completed must be non-null, or the !! throws and no event
                            // is emitted.
                            mViewBinding.rvVerticalChallenges.context.getSharedPreference.edit {
                                putString(
                                    SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
                                    data.id.toString()
                                )
                                putBoolean(
                                    SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,
                                    data.is_completed!!
                                )
                            }

                            // Power-ups and all other activity types map to different whichCase
                            // codes; position is the item index as the adapter reports it.
                            if (data.type == SuperConstants.ActivityType.POWER_UP.value) {
                                soloPlayUiMutable.value =
                                    Event(
                                        BaseCallbackState(
                                            recyclerPosition = position,
                                            recyclerType = data.type,
                                            whichCase = SuperConstants.SquadPlayEnums.RECYCLER_POWER_CHALLENGE.value
                                        )
                                    )
                            } else {
                                soloPlayUiMutable.value =
                                    Event(
                                        BaseCallbackState(
                                            recyclerPosition = position,
                                            recyclerType = data.type,
                                            whichCase = SuperConstants.SquadPlayEnums.RECYCLER_OTHER_CHALLENGE.value
                                        )
                                    )
                            }
                        }

                        // Here position indexes the section list, not an item. Given the fixed
                        // order above, position 0 is always the power-up section and position 1
                        // the bad-guy section. recyclerPosition is sent as 0 in this case.
                        override fun addActivity(position: Int) {
                            soloPlayUiMutable.value =
                                Event(
                                    BaseCallbackState(
                                        recyclerPosition = 0,
                                        recyclerType = eachItemDataList[position].type,
                                        whichCase = SuperConstants.SquadPlayEnums.RECYCLER_SOLO_PLAY_SEE_ALL_ADD.value
                                    )
                                )
                        }

                        // The item itself travels as responseBody, with its type as recyclerType
                        // and position fixed at 0.
                        override fun editActivity(data: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData) {
                            soloPlayUiMutable.value =
                                Event(
                                    BaseCallbackState(
                                        responseBody = data,
                                        recyclerPosition = 0,
                                        recyclerType = data.type,
                                        whichCase = SuperConstants.SquadPlayEnums.RECYCLER_SOLO_EDIT_ACTIVITY.value
                                    )
                                )
                        }

                        // Only the section type is sent, with position fixed at 0.
                        override fun seeAll(type: String) {
                            soloPlayUiMutable.value =
                                Event(
                                    BaseCallbackState(
                                        recyclerPosition = 0,
                                        recyclerType = type,
                                        whichCase = SuperConstants.SquadPlayEnums.RECYCLER_SOLO_PLAY_SEE_ALL.value
                                    )
                                )
                        }
                    },
                    isCustomChallenge,
                    inviteData
                )

                // A new layout manager and adapter replace any previous ones on every call.
                mViewBinding.rvVerticalChallenges.apply {
                    layoutManager = LinearLayoutManager(this.context)
                    adapter = challengeVerticalAdapter
                }

                // The no-data panel and the streak row swap visibility depending on whether any
                // sections were built.
                if (eachItemDataList.isEmpty()) {
                    mViewBinding.rvVerticalChallenges.visibilityGone()
                    mViewBinding.llStreakSolo.visibilityGone()
                    mViewBinding.rlNoDataSolo.visibilityVisible()
                } else {
                    mViewBinding.rlNoDataSolo.visibilityGone()
                    mViewBinding.llStreakSolo.visibilityVisible()
                }
            }
        } else if (badgeResponse != null) {
            // A missing result dims all six badge icons to half opacity.
            if (badgeResponse.data.result == null) {
                mViewBinding.ivPowerUp1BadgeSolo.alpha = 0.5f
                mViewBinding.ivPowerUp2BadgeSolo.alpha = 0.5f
                mViewBinding.ivPowerUp3BadgeSolo.alpha = 0.5f

                mViewBinding.ivBadGuyBadgeSolo.alpha = 0.5f

                mViewBinding.ivQuestBadgeSolo.alpha = 0.5f

                mViewBinding.ivAllyBadgeSolo.alpha = 0.5f
            } else {
                val badgesResult = badgeResponse.data.result
                // The power-up count lights icons left to right: 0 dims all three, 1 lights the
                // first, and 2 lights the first two. Any other value, whether 3 or more or a
                // negative count, falls to else and lights all three.
                when (badgesResult!!.power_ups) {
                    0L -> {
                        mViewBinding.ivPowerUp1BadgeSolo.alpha = 0.5f
                        mViewBinding.ivPowerUp2BadgeSolo.alpha = 0.5f
                        mViewBinding.ivPowerUp3BadgeSolo.alpha = 0.5f
                    }

                    1L -> {
                        mViewBinding.ivPowerUp1BadgeSolo.alpha = 1f
                        mViewBinding.ivPowerUp2BadgeSolo.alpha = 0.5f
                        mViewBinding.ivPowerUp3BadgeSolo.alpha = 0.5f
                    }

                    2L -> {
                        mViewBinding.ivPowerUp1BadgeSolo.alpha = 1f
                        mViewBinding.ivPowerUp2BadgeSolo.alpha = 1f
                        mViewBinding.ivPowerUp3BadgeSolo.alpha = 0.5f
                    }

                    else -> {
                        mViewBinding.ivPowerUp1BadgeSolo.alpha = 1f
                        mViewBinding.ivPowerUp2BadgeSolo.alpha = 1f
                        mViewBinding.ivPowerUp3BadgeSolo.alpha = 1f
                    }
                }

                // Each of the remaining three badges is at full opacity when its flag is true and
                // at half opacity otherwise.
                if (badgesResult.is_bad_guy_completed) {
                    mViewBinding.ivBadGuyBadgeSolo.alpha = 1f
                } else {
                    mViewBinding.ivBadGuyBadgeSolo.alpha = 0.5f
                }

                if (badgesResult.is_quest_completed) {
                    mViewBinding.ivQuestBadgeSolo.alpha = 1f
                } else {
                    mViewBinding.ivQuestBadgeSolo.alpha = 0.5f
                }

                if (badgesResult.is_ally_completed) {
                    mViewBinding.ivAllyBadgeSolo.alpha = 1f
                } else {
                    mViewBinding.ivAllyBadgeSolo.alpha = 0.5f
                }
            }
        }
    }

    /**
     * Loads the last selected challenge's detail into lastSelectedChallengeDetailLive. The
     * coroutine runs on Dispatchers.IO, so every result goes out with postValue; setValue would
     * throw off the main thread.
     */
    fun lastSelectedChallengeDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            // The state built from just true marks loading. postValue calls made close together
            // can merge, because only the latest pending value is delivered, so an observer may
            // never see this loading state when the response arrives quickly.
            lastSelectedChallengeDetailMutable.postValue(BaseCallbackState(true))
            // The repository answers with either Success or Error; both branches end by posting a
            // state with loading off.
            when (val response = repository.challengeLastSelectedDetail(true)) {
                is ResponseWrapper.Success -> {
                    // The cast checks only that the value is a Response. The type argument is
                    // erased, so a body of another type fails later, when its fields are read.
                    val data = response.value as Response<InviteDetailResponse>
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, goes to the error-body branch.
                    if (data.code() == 200) {
                        // body() must be non-null on a 200 reply, or the !! throws inside the
                        // coroutine. isSuccess is copied from the body's own flag, so a 200 reply
                        // with success false still carries its body.
                        val errorBody = data.body()!!
                        lastSelectedChallengeDetailMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = errorBody.success,
                                error = null,
                                errorString = null,
                                responseBody = errorBody
                            )
                        )
                    } else {
                        // The error text is the "error" field of the JSON error body, so
                        // {"error":"Not found"} gives "Not found". A missing body, non-JSON text
                        // or a missing key throws instead, and the exception's message is used.
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            // The message can be null, and toString then gives the text "null".
                            e.message.toString()
                        }
                        lastSelectedChallengeDetailMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = errorData,
                                responseBody = null
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // The Error case's value becomes the error text through toString, and no
                    // response body is posted.
                    lastSelectedChallengeDetailMutable.postValue(
                        BaseCallbackState(
                            isLoading = false,
                            isSuccess = false,
                            error = null,
                            errorString = response.value.toString(),
                            responseBody = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Same flow as lastSelectedChallengeDetail, but for one challenge id on a given date. The
     * middle true is passed straight to the repository, and results land in challengeDetailLive
     * without an Event wrapper.
     */
    fun getChallengeDetail(id: String, date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            challengeDetailMutable.postValue(BaseCallbackState(true))
            when (val response = repository.getChallengeDetail(id, true, date)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<InviteDetailResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        challengeDetailMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = errorBody.success,
                                error = null,
                                errorString = null,
                                responseBody = errorBody
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        challengeDetailMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = errorData,
                                responseBody = null
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    challengeDetailMutable.postValue(
                        BaseCallbackState(
                            isLoading = false,
                            isSuccess = false,
                            error = null,
                            errorString = response.value.toString(),
                            responseBody = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches badge progress for a challenge. The date parameter holds a whole BadgesRequest,
     * passed to the repository as is. The posted BadgeDataResponse is the type the badge branch of
     * updateUISoloPlay reads.
     */
    fun badges(id: String, date: BadgesRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            badgesMutable.postValue(BaseCallbackState(true))
            when (val response = repository.getBadges(id, date)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<BadgeDataResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        badgesMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = errorBody.success,
                                error = null,
                                errorString = null,
                                responseBody = errorBody
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        badgesMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = errorData,
                                responseBody = null
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    badgesMutable.postValue(
                        BaseCallbackState(
                            isLoading = false,
                            isSuccess = false,
                            error = null,
                            errorString = response.value.toString(),
                            responseBody = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the chosen secret identity. The reply is a SecretIdentityResponse, the same type
     * updateSecretIdentity takes.
     */
    fun setSecretIdentity(body: SetSecretIdentityRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // From this method on, every posted state is a new Event, so observers of these
            // channels get the loading state and the outcome in separate wrappers.
            setSecretIdentityMutable.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.setSecretIdentity(body)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<SecretIdentityResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        setSecretIdentityMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = errorBody.success,
                                    error = null,
                                    errorString = null,
                                    responseBody = errorBody
                                )
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        setSecretIdentityMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = null,
                                    errorString = errorData,
                                    responseBody = null
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    setSecretIdentityMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = response.value.toString(),
                                responseBody = null
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the current secret identity into getSecretIdentityLive, with the same status and
     * error-text rules as the calls above.
     */
    fun getSecretIdentity() {
        viewModelScope.launch(Dispatchers.IO) {
            getSecretIdentityMuatble.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.getSecretIdentity()) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<SecretIdentityResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        getSecretIdentityMuatble.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = errorBody.success,
                                    error = null,
                                    errorString = null,
                                    responseBody = errorBody
                                )
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        getSecretIdentityMuatble.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = null,
                                    errorString = errorData,
                                    responseBody = null
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    getSecretIdentityMuatble.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = response.value.toString(),
                                responseBody = null
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads streak data for one challenge id into getStreaksLive.
     */
    fun getStreaks(challenge_id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getStreaksMutable.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.streaks(challenge_id)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<StreakResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        getStreaksMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = errorBody.success,
                                    error = null,
                                    errorString = null,
                                    responseBody = errorBody
                                )
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        getStreaksMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = null,
                                    errorString = errorData,
                                    responseBody = null
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    getStreaksMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = response.value.toString(),
                                responseBody = null
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Deletes one activity from a challenge. Both list adapters call this from their delete
     * callbacks, and the CommonSuccessResponse outcome goes to deleteActivityLive; no list on
     * screen is changed by this method.
     */
    fun deleteActivityAPI(challenge_id: String, activityId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteActivityMutable.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.deleteActivity(challenge_id, activityId)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<CommonSuccessResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        deleteActivityMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = errorBody.success,
                                    error = null,
                                    errorString = null,
                                    responseBody = errorBody
                                )
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        deleteActivityMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = null,
                                    errorString = errorData,
                                    responseBody = null
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    deleteActivityMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = response.value.toString(),
                                responseBody = null
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Claims the epic win for a challenge and posts the CommonSuccessResponse outcome to
     * claimEpicWinLive.
     */
    fun claimEpicWin(challenge_id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            claimEpicWinMutable.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.claimEpicWin(challenge_id)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<CommonSuccessResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        claimEpicWinMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = errorBody.success,
                                    error = null,
                                    errorString = null,
                                    responseBody = errorBody
                                )
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        claimEpicWinMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = null,
                                    errorString = errorData,
                                    responseBody = null
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    claimEpicWinMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = response.value.toString(),
                                responseBody = null
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the given map as the request body of the custom library fetch, passing keys and values
     * to the repository unchanged; the reply is a FetchChallengeSoloResponse.
     */
    fun fetchCustomSolo(body: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchCustomSoloMutable.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.fetchCustomLibrary(body)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<FetchChallengeSoloResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        fetchCustomSoloMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = errorBody.success,
                                    error = null,
                                    errorString = null,
                                    responseBody = errorBody
                                )
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        fetchCustomSoloMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = null,
                                    errorString = errorData,
                                    responseBody = null
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    fetchCustomSoloMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = response.value.toString(),
                                responseBody = null
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Lists solo power-ups from an ActivityPowerUpListResponse in the nested recycler; a null
     * response changes nothing. Each call sets a new layout manager and a new adapter over
     * response.data.result.
     */
    fun updateUISoloPowerUp(
        mViewBinding: FragmentSoloPlayBinding,
        response: ActivityPowerUpListResponse?,
        activity: Activity
    ) {
        if (response != null) {
            val context = mViewBinding.rvNestedChallengeSolo.context

            mViewBinding.rvNestedChallengeSolo.visibilityVisible()
            mViewBinding.rvNestedChallengeSolo.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = SoloPlayPowerUpAdapter(response.data.result,
                    object : SoloPlayPowerUpAdapter.ClicksChallenge {
                        override fun openDetails(
                            data: ActivityPowerUpListResponse.PowerUpData.PowerUpObject,
                            position: Int
                        ) {
                            // Only the activity id is saved here. Unlike in the challenge list, no
                            // completion flag is written, so that preference keeps whatever value
                            // was stored last.
                            context!!.getSharedPreference.edit {
                                putString(
                                    SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
                                    data.id.toString()
                                )
                            }

                            // For power-ups, the event carries a bundle with three entries: a flag
                            // marking a custom solo add, the item itself under the power-up data
                            // key, and POWER_UP as the start destination. putSerializable requires
                            // the item to be Serializable. Other types send only position and
                            // type.
                            if (data.type == SuperConstants.ActivityType.POWER_UP.value) {
                                soloPlayUiMutable.value =
                                    Event(
                                        BaseCallbackState(
                                            recyclerPosition = position,
                                            recyclerType = data.type,
                                            whichCase = SuperConstants.SquadPlayEnums.RECYCLER_POWER_CHALLENGE.value,
                                            bundle = Bundle().apply {
                                                this.putBoolean(
                                                    SuperConstants.AddChallengeType.ADD_SOLO_CUSTOM.value,
                                                    true
                                                )
                                                this.putSerializable(
                                                    SuperConstants.AddChallengeType.ADD_CUSTOM_DATA_POWER_UP.value,
                                                    data
                                                )
                                                this.putString(
                                                    SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                                    SuperConstants.ChallengeStartDest.POWER_UP.value
                                                )
                                            }
                                        )
                                    )
                            } else {
                                soloPlayUiMutable.value =
                                    Event(
                                        BaseCallbackState(
                                            recyclerPosition = position,
                                            recyclerType = data.type,
                                            whichCase = SuperConstants.SquadPlayEnums.RECYCLER_OTHER_CHALLENGE.value
                                        )
                                    )
                            }
                        }

                        // Adding from this list emits no event and calls nothing.
                        override fun addActivity(position: Int) {

                        }

                        // Edits send the same event as in the challenge list, with the item as
                        // responseBody.
                        override fun editActivity(data: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData) {
                            soloPlayUiMutable.value =
                                Event(
                                    BaseCallbackState(
                                        responseBody = data,
                                        recyclerPosition = 0,
                                        recyclerType = data.type,
                                        whichCase = SuperConstants.SquadPlayEnums.RECYCLER_SOLO_EDIT_ACTIVITY.value
                                    )
                                )
                        }

                        override fun deleteActivity(challengeId: String, activityId: String) {
                            // Deletes use the same API and result channel as the challenge list.
                            deleteActivityAPI(challengeId, activityId)
                        }

                        // See-all opens MorePowerUpActivity directly, with TYPE set to SOLO,
                        // instead of emitting an event; the type argument is not read.
                        override fun seeAll(type: String) {
                            context!!.startActivityWithTransition(
                                MorePowerUpActivity::class.java,
                                Bundle().apply {
                                    putString("TYPE", "SOLO")
                                },
                                null
                            )
                        }
                    })
            }
        }
    }

    /**
     * Loads the power-up list for the given query map into powerUpLive, using Event-wrapped states
     * and the same status and error-text rules as the other calls.
     */
    fun powerUpList(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            powerUpMutable.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.powerUpList(map)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<ActivityPowerUpListResponse>
                    if (data.code() == 200) {
                        val errorBody = data.body()!!
                        powerUpMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = errorBody.success,
                                    error = null,
                                    errorString = null,
                                    responseBody = errorBody
                                )
                            )
                        )
                    } else {
                        val errorData = try {
                            data.errorBody()!!.string().let {
                                JSONObject(it).getString("error")
                            }
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        powerUpMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = null,
                                    errorString = errorData,
                                    responseBody = null
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    powerUpMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = null,
                                errorString = response.value.toString(),
                                responseBody = null
                            )
                        )
                    )
                }
            }
        }
    }

}
