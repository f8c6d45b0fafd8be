/*
 * Lists the user's reflections, one card per result, and passes edit and delete taps to a
 * ReflectionOperations that the owner supplies. onBindViewHolder sets each card's margins by
 * position, loads the activity image with Glide, and fills the title, note and activity type. It
 * also formats created_at into a separate date and time. The adapter never changes its list
 * itself, so the owner must act on the callbacks, update the list and notify the adapter.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sellelia.paid.databinding.LayoutReflectionsBinding
import com.sellelia.paid.model.response.ReflectionResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithUTC
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutUTC
import com.sellelia.paid.utils.ktx.setMargin

import java.util.ArrayList

class ReflectionAdapter(
    val reflectionList: ArrayList<ReflectionResponse.ReflectionResponseData.ReflectionResult>, private val clicks: ReflectionOperations
) : RecyclerView.Adapter<ReflectionAdapter.ReflectionViewHolder>() {

    /**
     * The owner implements this. The adapter calls it only from the edit and delete icons and
     * passes the row id as a String.
     */
    interface ReflectionOperations {
        fun delete(id: String)

        fun edit(id: String, note: String)
    }

    inner class ReflectionViewHolder(val viewBinding: LayoutReflectionsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReflectionViewHolder {

        val view = ReflectionViewHolder(
            LayoutReflectionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )



        return view
    }

    override fun getItemCount(): Int = reflectionList.size

    override fun onBindViewHolder(holder: ReflectionViewHolder, position: Int) {

        with(holder) {
            with(reflectionList[position]) {

                // Only the first setMargin argument varies. It is 20 for position 0 or for a lone
                // item and 0 for every later card, so with three items only the first card gets
                // 20. The other arguments stay 20, 0, 0.
                if (reflectionList.size > 1) {
                    if (position == 0) {
                        viewBinding.llReflections.setMargin(
                            20,
                            20,
                            0,
                            0,
                            SuperConstants.Params.RECYCLER.value
                        )
                    } else
                        viewBinding.llReflections.setMargin(
                            0,
                            20,
                            0,
                            0,
                            SuperConstants.Params.RECYCLER.value
                        )
                } else {
                    viewBinding.llReflections.setMargin(
                        20,
                        20,
                        0,
                        0,
                        SuperConstants.Params.RECYCLER.value
                    )
                }

                // set image
                Glide.with(viewBinding.civReflectionImage.context)
                    .load("https://storage.example/production/" + this.challenge_activity_image)
                    .into(viewBinding.civReflectionImage)

                // set title
                viewBinding.tvTitleReflections.text = this.challenge_title

                // set notes
                viewBinding.tvNoteReflection.text = note

                viewBinding.tvTypeReflection.text = this.challenge_activity_title

                // set date
                viewBinding.tvDateReflection.text = getDateInDesiredFormatWithUTC(
                    this.created_at, SuperConstants.DateFormats.SERVER_DATE_FORMAT.value, "M/d/yyyy"
                )

                // set time
                viewBinding.tvTimeReflection.text = getDateInDesiredFormatWithUTC(
                    this.created_at, SuperConstants.DateFormats.SERVER_DATE_FORMAT.value, "h:mm a"
                )

                // Both listeners look up reflectionList[position] when tapped, not when bound. If
                // the list changes without a rebind, the tap reports whichever row is now at that
                // index.
                viewBinding.ivEditReflections.setOnClickListener {
                    clicks.edit(reflectionList[position].id.toString(),reflectionList[position].note)
                }

                viewBinding.ivDeleteReflections.setOnClickListener {
                    clicks.delete(reflectionList[position].id.toString())
                }

            }
        }

    }
}
