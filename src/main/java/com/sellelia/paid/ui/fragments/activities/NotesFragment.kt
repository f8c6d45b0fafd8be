/*
 * Runs the notes screen on the activity-scoped ActivityViewModel: it sets the toolbar, hands the
 * binding to the view model and observes four result streams. A create-activity success can
 * trigger adding the typed note, and an add-note or edit-note success closes the screen. The
 * "CREATE_ACTIVITY" preference flag links these flows: the create-activity observer reads it and
 * the add-note observer clears it.
 */
package com.sellelia.paid.ui.fragments.activities

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentNotesBinding
import com.sellelia.paid.model.request.AddNoteRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showErrorDialog
import com.sellelia.paid.utils.ktx.textAndToString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotesFragment : Hilt_NotesFragment() {

    lateinit var viewBinding: FragmentNotesBinding
    /**
     * Scoped to the host activity, so this fragment shares the view model's state and streams with
     * the activity and its other fragments.
     */
    private val viewModel by activityViewModels<ActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Sets the status bar to white when the view is created; nothing here restores the
        // previous color.
        requireActivity().window?.statusBarColor = requireActivity().getColor(R.color.white)

        viewBinding = FragmentNotesBinding.inflate(layoutInflater)

      // Must run after the binding is inflated, because setObserver passes viewBinding to the view
      // model.
      setObserver()

        return viewBinding.root
    }

    private fun setObserver() {
        viewModel.setToolbarState(
            BaseCallbackState(
                tag = SuperConstants.ToolbarTag.NOTES.value,
                title = getString(R.string.reflections)
            )
        )
        viewModel.manageNotesFragment(viewBinding)
        viewModel.notesUILive.observe(viewLifecycleOwner, EventObserver {
            // Shows an error dialog only when the delivered state has a message.
            it.message?.let { it1 -> showErrorDialog(requireActivity(), it1) }
        })

        viewModel.addNotesLive.observe(viewLifecycleOwner, EventObserver {
            // Clears the flag on every add-note emission, including loading ones, so a later
            // create-activity success does not add the note again.
            getGetSharedPreference(requireActivity()).edit {
                putBoolean("CREATE_ACTIVITY", false)
            }
            // Throws if isLoading is null.
            loaderManager(requireActivity(), it.isLoading!!)
            if (it.success == true) {
                val data = it.response as CommonSuccessResponse
                viewModel.addNoteMutable.postValue(Event(BaseCallbackState(false, false)))
                // Waits 700 ms before going back; the isAdded check stops requireActivity from
                // throwing if the fragment was detached during the delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded) requireActivity().onBackPressed()
                }, 700)
            }
        })

        viewModel.editNoteLive.observe(viewLifecycleOwner, EventObserver {
            loaderManager(requireActivity(), it.isLoading!!)
            if (it.success == true) {
                // Goes back first, then resets the stored reflection id and notes to empty strings
                // in two separate preference edits.
                requireActivity().onBackPressed()
                getGetSharedPreference(requireActivity()).edit {
                    putString(
                        SuperConstants.ChallengeStartDest.EDIT_REFLECTION_ID.value, ""
                    )
                }

                getGetSharedPreference(requireActivity()).edit {
                    putString(
                        SuperConstants.ChallengeStartDest.EDIT_REFLECTION_NOTES.value, ""
                    )
                }
            }
        })

        viewModel.createActivityLive.observe(viewLifecycleOwner, EventObserver {
            if (it.success == true) {
                val data = it.response as CreateActivityResponse
                // Adds the note only when the flag is set, using the new activity's id and the
                // text in etNotes when the result arrives.
                if (getGetSharedPreference(requireActivity()).getBoolean("CREATE_ACTIVITY",false)){
                    viewModel.addNote(
                        challengeId = getChallengeId(requireActivity()),
                        activityId = data.data.result.id.toString(),
                        model = AddNoteRequest(viewBinding.etNotes.textAndToString())
                    )
                }
            }
        })
    }

}
