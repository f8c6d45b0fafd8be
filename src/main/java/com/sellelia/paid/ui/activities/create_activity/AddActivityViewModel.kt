/*
 * Runs the add-or-edit form for a solo challenge activity of kind power-up, bad guy or quest, all
 * from the one manageAddChallengeUI call. That call wires the binding's views, fills them from an
 * optional ActivityData in the bundle, and on the action button checks the input and builds a
 * CreateActivityRequest. A non-empty activity id sends the request to editActivity, otherwise to
 * createActivity; both call the repository on the IO dispatcher and post loading, success or error
 * states to their own LiveData. Back clicks and validation errors go to addChallengeUILive
 * instead. The listeners share the form state through local variables that one call creates.
 */
package com.sellelia.paid.ui.activities.create_activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityAddChallenegeSoloBinding
import com.sellelia.paid.model.other_models.QuestDayModel
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.request.RepeatObject
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.CreateActivityRepository
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants.AddChallengeType
import com.sellelia.paid.utils.SuperConstants.SquadPlayEnums
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Gets the repository through constructor injection. Form state lives in locals of
 * manageAddChallengeUI, not in fields, so the three mutable LiveData are the only mutable fields.
 */
class AddActivityViewModel @Inject constructor(var repository: CreateActivityRepository) :
    ViewModel() {
    /**
     * Carries two kinds of event from the form: a buttonId for the back button, or an error text
     * for a failed check. It is written with value, which is fine because only click listeners
     * write it, and they run on the main thread.
     */
    private val addChallengeUIMutable = MutableLiveData<BaseCallbackState>()
    /**
     * Observers subscribe here to get back-button and validation events; it is the same object as
     * addChallengeUIMutable.
     */
    var addChallengeUILive = addChallengeUIMutable as LiveData<BaseCallbackState>


    /**
     * Must run on the main thread, because it changes views, sets listeners and writes
     * addChallengeUIMutable directly. Each call builds a new set of locals and listeners for the
     * given binding and bundle. The bundle's action string decides the title, which fields are
     * shown, the request shape and the type sent on create.
     */
    fun manageAddChallengeUI(
        mViewBinding: ActivityAddChallenegeSoloBinding,
        bundle: Bundle
    ) {
        // Stays empty for a new activity and takes the id of editData only in edit mode. At
        // submit, an empty or non-empty value is what picks createActivity or editActivity.
        var activityId = ""
        var questDaysArrayList = ArrayList<QuestDayModel>()
        // Mirrors the recurring checkbox. It starts false, and it becomes true when the toggle is
        // switched on or when the edit data has a repeat.
        var recurringActivity = false

        // Every resource string, the adapters and getChallengeId use the context of the
        // back-button view.
        val mContext = mViewBinding.tlAddChallenge.ivBack.context

        var editData: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData? =
            null
        // From API 33 the typed getSerializable overload is used; older releases use the untyped
        // call plus a cast. If the key is absent, editData stays null and the screen runs in
        // create mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            editData = bundle.getSerializable(
                SquadPlayEnums.EDIT_DATA.value,
                InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData::class.java
            )
        } else {
            editData = bundle.getSerializable(
                SquadPlayEnums.EDIT_DATA.value
            ) as InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData?

        }


        // An empty strengthToBuild means no strength was chosen, and the submit check rejects it.
        // type is filled by the block at the end of this method, which runs before any click can
        // read it.
        var strengthToBuild: String = ""
        var type: String = ""

        // Index 0 of this array is treated as a placeholder: the selection listener maps it to an
        // empty strength, which fails the submit check.
        val spinnerArray =
            mContext.resources.getStringArray(R.array.strength_to_build)

        // Adds one unselected QuestDayModel per day label, in resource order. The day adapter, its
        // tap listener, the recurring toggle, edit prefill and submit all share this one list.
        mContext.resources.getStringArray(R.array.days)
            .forEachIndexed { _, element ->
                questDaysArrayList.add(
                    QuestDayModel(
                        element,
                        false
                    )
                )
            }

        var questDaysAdapter =
            QuestDaysAdapter(questDaysArrayList)
        mViewBinding.rvDaysQuestCreateActivity.adapter = questDaysAdapter
        // Each tap flips the selected flag of the tapped day and redraws the whole list. Tapping a
        // day twice leaves it as it was.
        mViewBinding.rvDaysQuestCreateActivity.addOnItemTouchListener(
            RecyclerItemClickListener(
                mContext,
                object :
                    RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(
                        view: View,
                        position: Int
                    ) {
                        questDaysArrayList[position].selected =
                            !questDaysArrayList[position].selected
                        questDaysAdapter.notifyDataSetChanged()
                    }

                }
            )
        )


        var newsLetterCheckToggle = mViewBinding.tvNewsletterRegsister
        val adapter = ArrayAdapter(
            mContext,
            android.R.layout.simple_spinner_item, spinnerArray
        )
        // Turning the toggle off clears every selected day as well as hiding the list. This
        // matters because submit reads the selected flags and ignores recurringActivity, so hidden
        // days would otherwise still be sent as a repeat. Turning it on only shows the list and
        // keeps no earlier choice.
        newsLetterCheckToggle.setOnClickListener {
            when {
                (recurringActivity) -> {
                    recurringActivity = false
                    newsLetterCheckToggle.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_uncheck_news_letter,
                        0,
                        0,
                        0
                    )
                    for (i in 0 until questDaysArrayList.size) {
                        questDaysArrayList[i].selected = false
                    }
                    questDaysAdapter.notifyDataSetChanged()
                    mViewBinding.tvDaysTextCreateActivity.visibilityGone()
                    mViewBinding.rvDaysQuestCreateActivity.visibilityGone()
                }
                (!recurringActivity) -> {
                    recurringActivity = true
                    newsLetterCheckToggle.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_check_news_letter,
                        0,
                        0,
                        0
                    )
                    mViewBinding.tvDaysTextCreateActivity.visibilityVisible()
                    mViewBinding.rvDaysQuestCreateActivity.visibilityVisible()
                }
            }
        }

        // The hidden spinner holds the strength choices. tvStrengthToBuild shows the current label
        // and starts with the placeholder at index 0.
        mViewBinding.spStrengthToBuild.setAdapter(adapter)
        mViewBinding.tvStrengthToBuild.text = spinnerArray[0]
        strengthToBuild = ""
        // Tapping the visible text forwards the click to the spinner, which opens its choice list.
        mViewBinding.tvStrengthToBuild.setOnClickListener { mViewBinding.spStrengthToBuild.performClick() }

        mViewBinding.spStrengthToBuild
            .onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 gives an empty strength. Any other position gives its label
                // lowercased with Locale.ROOT, so the sent value does not depend on the device
                // language; a label "Focus" would be sent as "focus". The text view always shows
                // the label as written, the placeholder included.
                strengthToBuild = if (position == 0) {
                    ""
                } else {
                    spinnerArray[position].lowercase(
                        Locale.ROOT
                    )
                }
                mViewBinding.tvStrengthToBuild.text =
                    spinnerArray[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) =
                Unit
        }


        mViewBinding.tlAddChallenge.ivBack.visibilityVisible()
        // Only the button id is posted; the observer decides what to do with it, such as closing
        // the screen.
        mViewBinding.tlAddChallenge.ivBack.setOnClickListener {
            addChallengeUIMutable.value =
                BaseCallbackState(buttonId = R.id.iv_back)
        }
        // The title comes from the bundle's action string. A missing or unknown action gives an
        // empty title.
        mViewBinding.tlAddChallenge.tvTitle.text =
            when (bundle.getString(AddChallengeType.ACTION.value)) {
                AddChallengeType.POWER_UP.value ->
                    mContext.getString(R.string.add_a_power_up)
                AddChallengeType.BAD_GUY.value ->
                    mContext.getString(R.string.add_bad_guy)
                AddChallengeType.QUEST.value ->
                    mContext.getString(R.string.add_a_quest)
                else -> ""
            }


        // Edit mode: fills the fields from editData and keeps its id, so that submit sends an edit
        // instead of a create.
        if (editData != null) {
            activityId = editData.id.toString()
            mViewBinding.etTitleCreateActivity.setText(editData.title)
            mViewBinding.etTitleCreateActivity.clearFocus()
            mViewBinding.etDescCreateActivity.setText(editData.description)
            mViewBinding.etDescCreateActivity.clearFocus()

            // Looks for the spinner label that matches the stored strength, ignoring case, and
            // selects it. The spinner's selection listener then sets strengthToBuild. If no label
            // matches, strengthToBuild stays empty and submit reports the missing strength.
            for (i in spinnerArray.indices) {
                if (editData.strength_to_build?.lowercase(
                        Locale.ROOT
                    ) == spinnerArray[i].lowercase(Locale.ROOT)
                ) {
                    mViewBinding.spStrengthToBuild.setSelection(i)
                }
            }

            // Only a bad guy has a battle strategy field, so only that action fills it.
            if (bundle.getString(AddChallengeType.ACTION.value) == AddChallengeType.BAD_GUY.value) {
                mViewBinding.etBattleStrategyCreateActivity.setText(editData.battle_strategy)
                mViewBinding.etBattleStrategyCreateActivity.clearFocus()
            }

            // Replaces the title set above with the edit wording for the same action.
            mViewBinding.tlAddChallenge.tvTitle.text =
                when (bundle.getString(AddChallengeType.ACTION.value)) {
                    AddChallengeType.POWER_UP.value ->
                        mContext.getString(R.string.edit_a_power_up)
                    AddChallengeType.BAD_GUY.value ->
                        mContext.getString(R.string.edit_a_bad_guy)
                    AddChallengeType.QUEST.value ->
                        mContext.getString(R.string.edit_a_quest)
                    else -> ""
                }
            // Each stored weekday is compared case-insensitively with every day label, and
            // unmatched weekdays are ignored.
            if (editData.repeat != null) {
                for (i in 0 until questDaysArrayList.size) {
                    editData.repeat!!.weekdays.forEachIndexed { _, daysLevel ->
                        if (daysLevel.lowercase(
                                Locale.ROOT
                            ) == questDaysArrayList[i].days.lowercase(
                                Locale.ROOT
                            )
                        ) {
                            questDaysArrayList[i].selected = true
                        }
                    }

                }
                // Puts the screen into the same state the recurring toggle's on branch produces:
                // the flag set, the day list shown and redrawn with the matched days, and the
                // checked drawable.
                recurringActivity = true
                mViewBinding.tvDaysTextCreateActivity.visibilityVisible()
                mViewBinding.rvDaysQuestCreateActivity.visibilityVisible()
                questDaysAdapter.notifyDataSetChanged()
                mViewBinding.tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check_news_letter,
                    0,
                    0,
                    0
                )
            }
        }

        // Create mode shows the create string resource; edit mode shows the literal Save.
        mViewBinding.btCreateChallengeSolo.tvActionTextExpanded.text =
            if (editData == null) {
                mViewBinding.btCreateChallengeSolo.tvActionTextExpanded.context.getString(R.string.create)
            } else {
                "Save"
            }


        // Checks run in order: title, description, strength, then battle strategy for bad guys
        // only. The first failure posts its error and nothing is sent; only the else branch builds
        // a request.
        mViewBinding.btCreateChallengeSolo.btExpandedActionButton.setOnClickListener {
            when {
                mViewBinding.etTitleCreateActivity.textAndToString().isEmpty() -> {
                    addChallengeUIMutable.value =
                        BaseCallbackState(error = mContext.getString(R.string.add_title))
                }
                mViewBinding.etDescCreateActivity.textAndToString().isEmpty() -> {
                    addChallengeUIMutable.value =
                        BaseCallbackState(error = mContext.getString(R.string.add_description))
                }
                (strengthToBuild.isEmpty()) -> {
                    addChallengeUIMutable.value =
                        BaseCallbackState(error = mContext.getString(R.string.add_strength))
                }
                (bundle.getString(AddChallengeType.ACTION.value) == AddChallengeType.BAD_GUY.value
                        && mViewBinding.etBattleStrategyCreateActivity.textAndToString()
                    .isEmpty()) -> {
                    addChallengeUIMutable.value =
                        BaseCallbackState(error = mContext.getString(R.string.add_strategy))
                }
                else -> {
                    // Four request shapes are built. Edit requests leave out type, while create
                    // requests carry the type set at setup. A bad guy adds battle_strategy and
                    // never a repeat. The other kinds add repeat, which can only be non-null for
                    // quests.
                    var jsonObject: CreateActivityRequest? =
                        if (bundle.getString(AddChallengeType.ACTION.value) ==
                            AddChallengeType.BAD_GUY.value
                        ) {
                            if (activityId.isNotEmpty()) {
                                CreateActivityRequest(
                                    title = mViewBinding.etTitleCreateActivity.textAndToString(),
                                    description = mViewBinding.etDescCreateActivity.textAndToString(),
                                    strength_to_build = strengthToBuild,
                                    battle_strategy = mViewBinding.etBattleStrategyCreateActivity.textAndToString()
                                )
                            } else {
                                CreateActivityRequest(
                                    type = type,
                                    title = mViewBinding.etTitleCreateActivity.textAndToString(),
                                    description = mViewBinding.etDescCreateActivity.textAndToString(),
                                    strength_to_build = strengthToBuild,
                                    battle_strategy = mViewBinding.etBattleStrategyCreateActivity.textAndToString()
                                )
                            }
                        } else {
                            var repeatObject: RepeatObject? =
                                null
                            // Only quests send repeat days. For example, if the first and third
                            // day labels are selected, weekdays holds those two labels lowercased,
                            // in list order. With no day selected, repeat stays null.
                            if (bundle.getString(AddChallengeType.ACTION.value) == AddChallengeType.QUEST.value) {
                                val daysFilterList = ArrayList<String>()
                                for (i in 0 until questDaysArrayList.size) {
                                    if (questDaysArrayList[i].selected) {
                                        daysFilterList.add(
                                            questDaysArrayList[i].days.lowercase(
                                                Locale.ROOT
                                            )
                                        )
                                    }
                                }
                                if (daysFilterList.isNotEmpty()) {
                                    repeatObject =
                                        RepeatObject(weekdays = daysFilterList)
                                }
                            }
                            if (activityId.isNotEmpty()) {
                                CreateActivityRequest(
                                    title = mViewBinding.etTitleCreateActivity.textAndToString(),
                                    description = mViewBinding.etDescCreateActivity.textAndToString(),
                                    strength_to_build = strengthToBuild,
                                    repeat = repeatObject
                                )
                            } else {
                                CreateActivityRequest(
                                    type = type,
                                    title = mViewBinding.etTitleCreateActivity.textAndToString(),
                                    description = mViewBinding.etDescCreateActivity.textAndToString(),
                                    strength_to_build = strengthToBuild,
                                    repeat = repeatObject
                                )
                            }
                        }
                    when {
                        (activityId.isNotEmpty()) -> {
                            // The challenge id is read from the context. Edit also needs the
                            // activity id taken from editData.
                            editActivity(
                                mContext.getChallengeId()!!,
                                activityId,
                                jsonObject!!
                            )
                        }
                        (activityId.isEmpty()) -> {
                            createActivity(
                                mContext.getChallengeId()!!,
                                jsonObject!!
                            )
                        }
                    }
                }
            }
        }

        when {
            (bundle.getString(AddChallengeType.ACTION.value) == AddChallengeType.BAD_GUY.value) -> {
                // This setup block runs after the listeners are attached but before any click, so
                // the submit listener always sees type set. It also decides which sections are
                // shown for each action.
                mViewBinding.etTitleCreateActivity.hint = mContext.getString(R.string.eg_my_kryptonite)
                // These strings are sent as the type field of create requests: bad_guy, quests or
                // power_ups.
                type = "bad_guy"
                mViewBinding.llBattleStrategy.visibilityVisible()
                mViewBinding.llQuest.visibilityGone()
            }
            (bundle.getString(AddChallengeType.ACTION.value) == AddChallengeType.QUEST.value) -> {
                type = "quests"
                mViewBinding.llBattleStrategy.visibilityGone()
                // This hides the battle strategy section and shows the quest section; llQuest is
                // hidden only in the bad guy branch.
                mViewBinding.llQuestCreateQuest.visibilityVisible()
            }
            else -> {
                // Any other or missing action is sent as a power-up, with the layout left as
                // inflated.
                type = "power_ups"
            }
        }
    }

    /**
     * First posts show = true so the screen can display a loading state, then calls the repository
     * off the main thread; every state is therefore sent with postValue. A status of 200 posts the
     * body's success flag and the body itself. Any other status posts the error string parsed from
     * the error body. A wrapper Error posts the wrapped value as text. Each path ends with show =
     * false.
     */
    private fun editActivity(
        challengeId: String,
        activityId: String,
        map: CreateActivityRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            editActivityMutable.postValue(BaseCallbackState(show = true))
            when (val response =
                repository.editActivity(
                    challengeId,
                    activityId,
                    map
                )) {
                is ResponseWrapper.Success -> {
                    // The wrapper's generic type is not known at runtime, so this cast tells the
                    // compiler what Success holds; it is not checked.
                    response as ResponseWrapper.Success<Response<CreateActivityResponse>>
                    // Only exactly 200 counts as success; any other status, other 2xx codes
                    // included, takes the error branch.
                    if (response.value.code() == 200) {
                        editActivityMutable.postValue(
                            BaseCallbackState(
                                show = false,
                                success = response.value.body()!!.success,
                                response = response.value.body()
                            )
                        )
                    } else {
                        var errorMessage: String
                        // Reads the "error" field of a JSON error body. If the body is absent or
                        // not JSON, or the field is missing, the exception is caught and its
                        // message is posted instead.
                        try {
                            val jsonObj =
                                JSONObject(
                                    (response.value as Response<*>).errorBody()!!.string()
                                )
                            errorMessage = jsonObj.getString("error")
                        } catch (e: Exception) {
                            errorMessage = e.message.toString()
                        }

                        editActivityMutable.postValue(
                            BaseCallbackState(
                                show = false,
                                success = false,
                                error = errorMessage
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // A wrapper Error means the call produced no HTTP response for this branch;
                    // its value is posted as a string.
                    editActivityMutable.postValue(
                        BaseCallbackState(
                            show = false,
                            success = false,
                            error = response.value.toString()
                        )
                    )
                }

            }
        }
    }

    /**
     * Declared below the functions that use it, but property initializers run in order during
     * construction, and launches happen only later, so it is set before editActivity can post to
     * it.
     */
    private var editActivityMutable = MutableLiveData<BaseCallbackState>()
    val editActivityLive: LiveData<BaseCallbackState>
        get() = editActivityMutable

    /**
     * Follows the same loading, success and error sequence as editActivity, without an activity id
     * and with states posted to createActivityMutable. Observers therefore tell creates from edits
     * by which LiveData they watch.
     */
    private fun createActivity(
        challengeId: String,
        map: CreateActivityRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createActivityMutable.postValue(BaseCallbackState(show = true))
            when (val response =
                repository.createActivity(
                    challengeId,
                    map
                )) {
                is ResponseWrapper.Success -> {
                    // This cast is unchecked like the one in editActivity; the code relies on the
                    // repository returning a Retrofit Response here.
                    response as ResponseWrapper.Success<Response<CreateActivityResponse>>
                    // A status other than 200 is treated as failure even when the HTTP call itself
                    // succeeded.
                    if (response.value.code() == 200) {
                        createActivityMutable.postValue(
                            BaseCallbackState(
                                show = false,
                                success = response.value.body()!!.success,
                                response = response.value.body()
                            )
                        )
                    } else {
                        var errorMessage: String
                        try {
                            // The server's error text is expected under "error". Any other body
                            // shape ends in the catch and posts the exception message instead.
                            val jsonObj =
                                JSONObject(
                                    (response.value as Response<*>).errorBody()!!.string()
                                )
                            errorMessage = jsonObj.getString("error")
                        } catch (e: Exception) {
                            errorMessage = e.message.toString()
                        }
                        createActivityMutable.postValue(
                            BaseCallbackState(
                                show = false,
                                success = false,
                                error = errorMessage
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // A failed call that has no usable response is posted with its wrapped value
                    // as the error text and success set to false.
                    createActivityMutable.postValue(
                        BaseCallbackState(
                            show = false,
                            success = false,
                            error = response.value.toString()
                        )
                    )
                }

            }
        }
    }

    /**
     * Initialized during construction, before createActivity can run.
     */
    private var createActivityMutable = MutableLiveData<BaseCallbackState>()
    /**
     * Returns the same object as createActivityMutable, typed as LiveData so observers only read
     * it.
     */
    val createActivityLive: LiveData<BaseCallbackState>
        get() = createActivityMutable


}
