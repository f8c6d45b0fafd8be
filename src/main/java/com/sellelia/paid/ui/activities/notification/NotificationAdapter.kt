/*
 * Shows each notification as a row with its message, a dot for unread items and a date label. The
 * date becomes the "today" string when the reformatted creation date equals today's date in the
 * same pattern. The adapter reads rows straight from the list it was given and keeps no other
 * state.
 */
package com.sellelia.paid.ui.activities.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.CellNotificationsBinding
import com.sellelia.paid.model.response.NotificationResponse.NotificationData.NotificationResult.NotificationObject
import com.sellelia.paid.utils.SuperConstants.DateFormats.SERVER_DATE_FORMAT
import com.sellelia.paid.utils.ktx.getDateInDesiredFormat3
import com.sellelia.paid.utils.ktx.visibilityInVisible
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationAdapter(private val dataList: ArrayList<NotificationObject>) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    inner class NotificationViewHolder(val viewBinding: CellNotificationsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            CellNotificationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.viewBinding.apply {
            // Device time is read on every bind, so a row bound after midnight compares against
            // the new day.
            val time = Calendar.getInstance().time
            System.out.println("Current time => " + time)
            // today's date in the same pattern the notification date is shown in
            val sdf = SimpleDateFormat(
                "M/d/yyyy",
                Locale.ENGLISH
            ).format(time)
            val data = dataList[position]
            // Read items hide the dot and unread ones show it, so each bind sets the dot and a
            // recycled row never keeps the previous item's state.
            if (data.is_read) {
                ivBlueBogDot.visibilityInVisible()
            } else {
                ivBlueBogDot.visibilityVisible()
            }
            tvTitleNotification.text = data.message
            // The match is plain string equality, so both sides must use the same "M/d/yyyy"
            // pattern. If the strings match, the label shows R.string.today; otherwise it shows
            // the converted string. The conversion runs twice: once to compare and once to
            // display.
            tvDateNotification.text = if (tvDateNotification.context.getDateInDesiredFormat3(
                    SERVER_DATE_FORMAT.value,
                    "M/d/yyyy",
                    data.created_at
                ) == sdf
            ) tvDateNotification.context.getString(R.string.today) else tvDateNotification.context.getDateInDesiredFormat3(
                SERVER_DATE_FORMAT.value,
                "M/d/yyyy",
                data.created_at
            )
        }
    }

    /**
     * The adapter holds the caller's list itself, so a change to that list shows only after the
     * RecyclerView is told through a notify call.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }
}
