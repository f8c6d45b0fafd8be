/*
 * Binds active challenges into swipeable cells and reports user actions back through
 * SoloClickManager. soloFlag switches every cell between two modes. In solo mode the squad name
 * and the date row are hidden and tapping the drag card calls changeSolo. Otherwise both are shown
 * and the tap calls changeSquad. Every cell also wires its archive control to archive, passing the
 * challenge id rather than a position. The list is shared with the caller by reference.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.CellActiveSoloSwipeableBinding
import com.sellelia.paid.model.response.ChallengeResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutAnyChange
import com.sellelia.paid.utils.ktx.isDateAfter
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ActiveSoloAdapter (private val activeSquadsList: ArrayList<ChallengeResponse.ChallengeData>,
                         private val clickManager: SoloClickManager, private val soloFlag: Boolean):
    RecyclerView.Adapter<ActiveSoloAdapter.ActiveSoloViewHolder>() {
    inner class ActiveSoloViewHolder(val viewBinding: CellActiveSoloSwipeableBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Callbacks implemented by the hosting screen: the two change methods receive the adapter
     * position captured when the row was bound, while archive receives ChallengeData.id.
     */
    interface SoloClickManager {
        fun changeSolo(pos: Int)
        fun changeSquad(pos: Int)
        fun archive(id: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveSoloViewHolder {
        return ActiveSoloViewHolder(
            CellActiveSoloSwipeableBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return activeSquadsList.size
    }
    /**
     * Runs each time a row comes on screen, so listeners, visibility and texts are all set again
     * here instead of relying on what a recycled cell held before.
     */
    override fun onBindViewHolder(holder: ActiveSoloAdapter.ActiveSoloViewHolder, position: Int) {
        val viewBinding = holder.viewBinding
        val data = activeSquadsList.get(position)
        viewBinding.tvSubTitleActiveSquad.text = data.title
        viewBinding.tvTitleActiveSquad.text = data.squad_name

        if (soloFlag) {
            viewBinding.tvTitleActiveSquad.visibilityGone()

            viewBinding.cvDragSolo.setOnClickListener {
                clickManager.changeSolo(position)
            }
        } else {
            viewBinding.tvTitleActiveSquad.visibilityVisible()

            viewBinding.cvDragSolo.setOnClickListener {
                clickManager.changeSquad(position)
            }
        }

        viewBinding.ivImageActiveSquad.context?.let {
            Glide.with(it).asBitmap()
                .load("https://media.example/production/" + data.file)
                .placeholder(R.drawable.ic_placeholder_challenge)
                .into(viewBinding.ivImageActiveSquad)
        }

        // Converts started_at from the server pattern to MM-dd-yyyy, the same pattern as curDate
        // below, so that the two strings can be passed to the comparison with one format.
        val zeroDate = getDateInDesiredFormatWithoutAnyChange(
            data.started_at,
            SuperConstants.DateFormats.SERVER_DATE_FORMAT.value,
            "MM-dd-yyyy")

        val cal = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        // curDate is today's date as MM-dd-yyyy text, the second operand of the start-date
        // comparison.
        val curDate = dateFormat.format(Date())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Only squad rows show the date row; for those, the date text and its prefix label are
        // always set together in one branch.
        if (!soloFlag) {
            viewBinding.llStartDateActive.visibilityVisible()
            // Challenges that have not started yet show their start date, the others their end date
            if (isDateAfter(viewBinding.llStartDateActive.context, zeroDate, curDate, "MM-dd-yyyy")) {
                viewBinding.tvDatePrefix.text = viewBinding.tvStartDateChallenge.context.getString(R.string.start_date)

                // Both branches reformat to M/d/yyyy, which drops the leading zeros that
                // MM-dd-yyyy keeps, so a day written as 03-05 in the comparison appears as 3/5 on
                // screen.
                viewBinding.tvStartDateChallenge.text = getDateInDesiredFormatWithoutAnyChange(
                    data.started_at, SuperConstants.DateFormats.SERVER_DATE_FORMAT.value, "M/d/yyyy")
            } else {
                viewBinding.tvDatePrefix.text = viewBinding.tvStartDateChallenge.context.getString(R.string.end_date)

                viewBinding.tvStartDateChallenge.text = getDateInDesiredFormatWithoutAnyChange(
                    data.ended_at, SuperConstants.DateFormats.SERVER_DATE_FORMAT.value, "M/d/yyyy")
            }
        } else {
            viewBinding.llStartDateActive.visibilityGone()
        }

        // The listener captures data.id at bind time, so the callback names the challenge itself
        // even if positions in the list shift later.
        viewBinding.llArchiveSolo.setOnClickListener {
            clickManager.archive(data.id)
        }
    }
}
