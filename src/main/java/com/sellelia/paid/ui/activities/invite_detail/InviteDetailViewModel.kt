/*
 * Drives the invite and challenge detail screen. manageInviteDetail must run first: it binds click
 * listeners, picks squad or solo mode from the bundle and starts the detail fetch. Taps are
 * published as view ids on inviteDetailUILive for the activity to handle. The fetched response,
 * together with the same bundle, is then passed back into updateInviteUI to fill the views. Each
 * network method runs on the IO dispatcher and posts a progress state first, then a success or
 * error state, to its own LiveData.
 */
package com.sellelia.paid.ui.activities.invite_detail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityInviteDetailBinding
import com.sellelia.paid.model.request.ChallengeRequest
import com.sellelia.paid.model.request.InviteActionRequest
import com.sellelia.paid.model.response.InviteActionResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutUTC
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Gets the repository that makes the network calls. Each public LiveData is a cast view of a
 * private MutableLiveData, so values can only be posted from inside this class.
 */
class InviteDetailViewModel @Inject constructor( private val repository: DashboardRepository) :
    ViewModel() {

    /**
     * Carries click events only: each state holds just the viewId of the tapped view, and the
     * activity branches on that id.
     */
    private var inviteDetailUIMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    var inviteDetailUILive = inviteDetailUIMutable as LiveData<BaseCallbackState>

    /**
     * Fed by getChallengeDetail; its success state carries the InviteDetailResponse that
     * updateInviteUI expects.
     */
    private var challengeDetailMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    var challengeDetailLive = challengeDetailMutable as LiveData<BaseCallbackState>

    /**
     * Fed by challengeAction with the same progress, then result sequence.
     */
    private var challengeActionMutable : MutableLiveData<BaseCallbackState> = MutableLiveData()
    var challengeActionLive = challengeActionMutable as LiveData<BaseCallbackState>

    /**
     * Unlike the other streams, each state here is wrapped in Event before posting.
     */
    private var acceptSoloChallengeMutable : MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var acceptSoloChallengeLive = acceptSoloChallengeMutable as LiveData<Event<BaseCallbackState>>


    /**
     * Sets up the action button label and the "No thanks" view for the mode. If CHALLENGE_TYPE is
     * neither the squad nor the solo value, only the click listeners are bound: no fetch starts
     * and no title is set.
     */
    fun manageInviteDetail(mViewBinding: ActivityInviteDetailBinding, bundle: Bundle) {
        // Any view of the binding supplies the context; it is used only to resolve string
        // resources.
        val context = mViewBinding.tvNoThanks.context

        mViewBinding.tlInviteDetails.ivBack.visibilityVisible()
        mViewBinding.tlInviteDetails.ivBack.setOnClickListener {
            inviteDetailUIMutable.value = BaseCallbackState(
                viewId = R.id.iv_back
            )
        }

        mViewBinding.tvNoThanks.setOnClickListener {
            inviteDetailUIMutable.value = BaseCallbackState(
                viewId = R.id.tv_no_thanks
            )
        }

        mViewBinding.btAcceptChallenge.btExpandedActionButton.setOnClickListener {
            inviteDetailUIMutable.value = BaseCallbackState(
                viewId = R.id.bt_expanded_action_button
            )
        }

        // Squad mode reads the id under CHALLENGE_ID and solo mode under ID; the !! throws if the
        // key for the chosen mode is absent from the bundle.
        if (bundle.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value) == SuperConstants.DiscoverSquadChallenge.SQUAD.value) {

            val challengeID = bundle.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_ID.value)!!

            // The false flag selects the squad variant of the repository call; solo mode below
            // passes true.
            getChallengeDetail(challengeID, false)

            mViewBinding.tlInviteDetails.tvTitle.text = context.getString(R.string.challenge_invitations)
            mViewBinding.tvNoThanks.visibilityVisible()
            mViewBinding.btAcceptChallenge.tvActionTextExpanded.text = context.getString(R.string.i_accept_the_challenge)

        } else if (bundle.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value) == SuperConstants.DiscoverSquadChallenge.SOLO.value) {

            val challengeId = bundle.getString(SuperConstants.DiscoverSquadChallenge.ID.value)!!

            getChallengeDetail(challengeId, true)

            mViewBinding.tlInviteDetails.tvTitle.text = context.getString(R.string.solo_play)
            // Solo mode hides the decline option, so only the start button remains.
            mViewBinding.tvNoThanks.visibilityGone()
            mViewBinding.btAcceptChallenge.tvActionTextExpanded.text = context.getString(R.string.start_challenge)

        }
    }

    /**
     * Must receive the bundle that was given to manageInviteDetail, because it picks the squad or
     * solo card with the same CHALLENGE_TYPE test. Several fields are asserted non-null and throw
     * if the server omits them.
     */
    fun updateInviteUI(mViewBinding: ActivityInviteDetailBinding, response: InviteDetailResponse,bundle: Bundle) {
        val inviteData = response.data
        mViewBinding.tvSubTitleActiveSquad.text = inviteData.title

        mViewBinding.tvEpicWinDetail.text = inviteData.epic_win
        mViewBinding.tvEpicWin2Detail.text = inviteData.epic_win

        // The image URL is the fixed media prefix joined with the file name from the response. The
        // placeholder drawable shows while the bitmap loads.
        Glide.with(mViewBinding.cvImageDetailInvite.context)
            .asBitmap()
            .load("https://media.example/app-production/"+inviteData.file)
            .placeholder(R.drawable.ic_placeholder_challenge)
            .into(mViewBinding.cvImageDetailInvite)

        if(inviteData.started_at!=null){
            // Reformats the server timestamp to M/d/yyyy, so single-digit months and days have no
            // leading zero. When the date is missing, the row and its divider are hidden.
            mViewBinding.tvStartDateDetails.text = inviteData.started_at!!.getDateInDesiredFormatWithoutUTC(SuperConstants.DateFormats.SERVER_DATE_FORMAT.value,"M/d/yyyy")
        }else{
            mViewBinding.llStartDateDetails.visibilityGone()
            mViewBinding.viewStartDateDetails.visibilityGone()
        }

        if(inviteData.ended_at!=null){
            mViewBinding.tvEndDateDetails.text = inviteData.ended_at!!.getDateInDesiredFormatWithoutUTC(SuperConstants.DateFormats.SERVER_DATE_FORMAT.value,"M/d/yyyy")
        }else{
            // With no end date, the end row is hidden and one divider is dropped. If an invitee
            // exists, the invitees divider goes; otherwise the epic divider goes.
            mViewBinding.llEndDateDetails.visibilityGone()

            if(inviteData.invitee!=null){
                mViewBinding.viewInviteesDetail.visibilityGone()
            }else{
                mViewBinding.viewEpicDetail.visibilityGone()
            }
        }

        // Picks the invitee label. Admin-created challenges use the invitee field; others use the
        // squad name when a squad exists. If neither applies, the label stays null and the
        // invitees row is hidden below.
        val createdBy = inviteData.created_by
        var inviteeName: String? = null
        if(createdBy=="admin")
            inviteeName = inviteData.invitee
        else if(inviteData.squad!=null)
            inviteeName = inviteData.squad!!.name

        mViewBinding.tvDescriptionDetail.text = inviteData.description

        if(inviteeName!=null)
            mViewBinding.tvInviteesDetail.text = inviteeName
        else{
            mViewBinding.llInviteesDetail.visibilityGone()
            mViewBinding.viewInviteesDetail.visibilityGone()
        }

        // The heading uses the squad name when created_by is "admin" and the invitee field
        // otherwise. It is hidden entirely when there is no squad.
        if(inviteData.squad!=null){
            if(inviteData.created_by == "admin")
                mViewBinding.tvTitleActiveSquad.text = "${inviteData.squad!!.name} is inviting you to join"
            else
                mViewBinding.tvTitleActiveSquad.text = "${inviteData.invitee} is inviting you to join"

        }else
            mViewBinding.tvTitleActiveSquad.visibilityGone()

        // The skill badge row is only made visible when a badge is present. If the badge is empty,
        // the row keeps whatever visibility the layout gives it. A null badge throws here.
        if(inviteData.skill_badge!!.isNotEmpty()){
            mViewBinding.llSkillBadgeDetail.visibilityVisible()
            mViewBinding.viewSkillBadgeDetail.visibilityVisible()
            mViewBinding.tvSkillBadgeDetail.text = inviteData.skill_badge
        }

        if (bundle.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value) == SuperConstants.DiscoverSquadChallenge.SQUAD.value) {
            mViewBinding.cvSquadDetail.visibilityVisible()
            mViewBinding.cvSoloDetails.visibilityGone()
        }else if (bundle.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value) == SuperConstants.DiscoverSquadChallenge.SOLO.value){
            mViewBinding.cvSquadDetail.visibilityGone()
            mViewBinding.cvSoloDetails.visibilityVisible()

            // Capitalises only the first character, so "high" becomes "High". The English locale
            // keeps the result from changing with the device language.
            mViewBinding.tvResilienceDetail.text =  inviteData.resilience!!.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() }

            // Shows how many quests and bad guys the activities hold, so a list of three shows
            // "3". A null list shows "0", but null activities throws.
            if(inviteData.activities!!.quests!=null){
                mViewBinding.tvQuestsDetails.text = inviteData.activities!!.quests!!.size.toString()
            }else{
                mViewBinding.tvQuestsDetails.text = "0"
            }
            if(inviteData.activities!!.bad_guy!=null){
                mViewBinding.tvBadGuyDetails.text = inviteData.activities!!.bad_guy!!.size.toString()
            }else{
                mViewBinding.tvBadGuyDetails.text = "0"
            }


        }

    }

    /**
     * Parses both timestamps with the server format and returns the whole days between them,
     * rounded down by integer division. For example, 36 hours is 129,600,000 ms, divided by
     * 86,400,000 gives 1, so the result is "1 day". Zero and negative counts also get the singular
     * "day". If either string fails to parse, the stack trace is printed and the !! below throws.
     */
    private fun getDuration(date1: String, date2: String): String{
        val dateFormat = SimpleDateFormat(SuperConstants.DateFormats.SERVER_DATE_FORMAT.value)
        var startDate: Date? = null
        var endDate: Date? = null
        try{
            startDate = dateFormat.parse(date1)
            endDate = dateFormat.parse(date2)
        }catch (e:ParseException){
            e.printStackTrace()
        }

        val different = endDate!!.time - startDate!!.time

        println("startDate : $startDate")
        println("endDate : $endDate")
        println("different : $different")

        // Builds the millisecond length of a day step by step: 1000 × 60 × 60 × 24 = 86,400,000.
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli

        return if(elapsedDays<=1)
            "$elapsedDays day"
        else
            "$elapsedDays days"
    }

    /**
     * Runs on the IO dispatcher, so states go out through postValue, which is callable from any
     * thread. LiveData may merge posts that land before the main thread runs, so an observer can
     * miss the progress state and see only the result.
     */
    private fun getChallengeDetail(id: String, isSolo: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            challengeDetailMutable.postValue(
                BaseCallbackState(
                    startProgress = true
                )
            )

            val getDetail = repository.getChallengeDetail(id = id, isSolo = isSolo)
            when (getDetail) {
                is ResponseWrapper.Success -> {
                    // The cast is unchecked; it relies on the repository wrapping a Retrofit
                    // Response of this type.
                    val response = getDetail.value as Response<InviteDetailResponse>
                    when (response.code()) {
                        200 -> {
                            // Only HTTP 200 counts as a response. The body is asserted non-null,
                            // and the success flag comes from the body, not from the status code.
                            val jsonArray = response.body()!!
                            challengeDetailMutable.postValue(
                                BaseCallbackState(
                                    startProgress = false,
                                    isSuccess = jsonArray.success,
                                    response = jsonArray
                                )
                            )
                        }
                        else -> {
                            val msg = try {
                                JSONObject.NULL
                                // Other status codes read the "error" key from the JSON error
                                // body. If the body is null, not JSON or lacks the key, the
                                // exception message becomes the error text instead.
                                JSONObject(response.errorBody()!!.string()).getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            challengeDetailMutable.postValue(
                                BaseCallbackState(
                                    startProgress = false,
                                    isSuccess = false,
                                    isError = msg
                                )
                            )
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    // Failures reported by the repository as ResponseWrapper.Error reach observers
                    // as the string form of the wrapped value.
                    challengeDetailMutable.postValue(
                        BaseCallbackState(
                            startProgress = false,
                            isSuccess = false,
                            isError = getDetail.value.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the invite action in the request for the given id. Status and error handling match
     * getChallengeDetail; results go to challengeActionLive.
     */
    fun challengeAction(id:String, map:InviteActionRequest){
        viewModelScope.launch (Dispatchers.IO){
            challengeActionMutable.postValue(
                BaseCallbackState(
                    startProgress = true
                )
            )

            val getResult = repository.challengeInviteAction(id = id, map = map)
            when(getResult){
                is ResponseWrapper.Success -> {
                    val response = getResult.value as Response<InviteActionResponse>

                    when(response.code()){
                        200 -> {
                            // As above, success mirrors the body's own flag, so a 200 can still
                            // post isSuccess false.
                            val jsonArray = response.body()!!

                            challengeActionMutable.postValue(
                                BaseCallbackState(
                                    startProgress = false,
                                    isSuccess = jsonArray.success,
                                    response = jsonArray
                                )
                            )
                        }
                        else -> {
                            // Error text comes from the error body's "error" field, falling back
                            // to the exception message.
                            val msg = try {
                                JSONObject.NULL
                                JSONObject(response.errorBody()!!.string()).getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }

                            challengeActionMutable.postValue(
                                BaseCallbackState(
                                    startProgress = false,
                                    isSuccess = false,
                                    isError = msg
                                )
                            )
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    challengeActionMutable.postValue(
                        BaseCallbackState(
                            startProgress = false,
                            isSuccess = false,
                            isError = getResult.value.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Same request flow as challengeAction, but with no id parameter. Every state, progress
     * included, is wrapped in a fresh Event before posting.
     */
    fun acceptSoloChallenge(map: ChallengeRequest){
        viewModelScope.launch (Dispatchers.IO){
            acceptSoloChallengeMutable.postValue(
                Event(
                    BaseCallbackState(
                    startProgress = true
                    ))
            )

            val getResult = repository.acceptSoloChallenge(map = map)
            when(getResult){
                is ResponseWrapper.Success -> {
                    // Expects the same InviteActionResponse type that challengeAction uses.
                    val response = getResult.value as Response<InviteActionResponse>

                    when(response.code()){
                        200 -> {
                            val jsonArray = response.body()!!

                            acceptSoloChallengeMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                    startProgress = false,
                                    isSuccess = jsonArray.success,
                                    response = jsonArray
                                    )
                                ))
                        }
                        else -> {
                            // Same error-text extraction as the other two calls.
                            val msg = try {
                                JSONObject.NULL
                                JSONObject(response.errorBody()!!.string()).getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }

                            acceptSoloChallengeMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                    startProgress = false,
                                    isSuccess = false,
                                    isError = msg
                                    )
                                ))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    // Repository-level failures post the wrapped value's string form inside an
                    // Event.
                    acceptSoloChallengeMutable.postValue(
                        Event(
                            BaseCallbackState(
                            startProgress = false,
                            isSuccess = false,
                            isError = getResult.value.toString()
                            )
                        ))
                }
            }
        }
    }
}
