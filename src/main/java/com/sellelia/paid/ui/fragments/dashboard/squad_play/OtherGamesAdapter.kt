/*
 * Binds a horizontal list of invite activities into game cells. Each cell's background, badge
 * icon, label and play icon come from the activity's type and completion flags. There are three
 * type branches: bad_guy, quests, and everything else, which is drawn as an ally check-in cell. A
 * bad_guy row completed for a date other than selectedDate, while the constructor flag
 * is_bad_guy_completed is false, becomes an add cell. The local isAddBadGuy flag then sends its
 * tap to ClickSquad.addActivity instead of showDetail. The list must be non-null, because binding
 * and counting both dereference it with !!.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutGamesCellBinding
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.setBackgroundResourceImage
import com.sellelia.paid.utils.ktx.setMargin
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityInVisible
import com.sellelia.paid.utils.ktx.visibilityVisible

class OtherGamesAdapter(
    private val otherActivitiesList: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>?,
    private val clickManager: ClickSquad,
    private val is_bad_guy_completed: Boolean,
    private val selectedDate: String,
) : RecyclerView.Adapter<OtherGamesAdapter.PowerUpHorizontalViewHolder>() {

    interface ClickSquad {
        fun showDetail(pos: Int)
        fun addActivity(pos: Int)
    }

    inner class PowerUpHorizontalViewHolder(val viewBinding: LayoutGamesCellBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    // Set the layout file and view that has to be taken
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PowerUpHorizontalViewHolder {
        val view = LayoutGamesCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PowerUpHorizontalViewHolder(view)
    }

    /**
     * Take the particular object at that
     * position and bind all the retrieved
     * values to the UI
     */
    override fun onBindViewHolder(holder: PowerUpHorizontalViewHolder, position: Int) {
        // Set fresh on each bind and captured by the click listener below, so each cell's tap
        // target follows the state computed in this bind.
        var isAddBadGuy = false
        holder.viewBinding.apply {
            val context = ivPlayGames.context
            // Holders are recycled, so these views go back to their default state before the type
            // branches change them.
            rlHeaderGamesCell.visibilityVisible()
            ivAddSquadBad.visibilityGone()
            tvGameTitleSquad.visibilityVisible()
            // The third margin argument is 16 for a single item or for the first item, and 0 for
            // all others. With one item, this branch gives the same result as position 0.
            if (otherActivitiesList!!.size == 1) {
                rlRootGameCell.setMargin(
                    0, 0, 16, 16, SuperConstants.Params.RECYCLER.value
                )
            } else {
                if (position == 0) {
                    rlRootGameCell.setMargin(
                        0, 0, 16, 16, SuperConstants.Params.RECYCLER.value
                    )
                } else {
                    rlRootGameCell.setMargin(
                        0, 0, 0, 16, SuperConstants.Params.RECYCLER.value
                    )
                }
            }
            val data = otherActivitiesList!![position]
            // Sets the default play-icon rule from the completion flag. The bad_guy branch
            // overrides it and also looks at the attempted-today flag.
            if (data.is_completed == true) {
                ivPlayGames.visibilityGone()
            } else {
                ivPlayGames.visibilityVisible()
            }

            tvGameTitleSquad.text = data.title

            when (data.type) {
                "bad_guy" -> {
                    // Both flags are forced non-null, so a bad_guy item with either flag null
                    // throws NullPointerException.
                    val isBadGuyCompleted =
                        (data.is_completed!! || data.is_attempted_today!!)
                    if (isBadGuyCompleted) {
                        ivPlayGames.visibilityGone()
                        tvGameTitleSquad.visibilityVisible()
                        rlGamesCell.setBackgroundResourceImage(R.drawable.completed_challenge)
                        if (data.is_completed!!) {
                            // When completed_for is null, isAddBadGuy stays false and the add icon
                            // stays hidden.
                            if (data.completed_for != null) {
                                // Example: completed_for "A" and selectedDate "B" with
                                // is_bad_guy_completed false makes an add cell. The same dates
                                // with the flag true, or completed_for equal to selectedDate, keep
                                // the add icon hidden and the completed background.
                                if (data.completed_for != selectedDate) {
                                    if (is_bad_guy_completed) {
                                        isAddBadGuy = false
                                        ivAddSquadBad.visibilityGone()
                                    } else {
                                        isAddBadGuy = true
                                        ivAddSquadBad.visibilityVisible()
                                        // Making the title invisible rather than gone keeps its
                                        // space in the layout while the add icon shows.
                                        tvGameTitleSquad.visibilityInVisible()
                                        rlGamesCell.setBackgroundResourceImage(R.drawable.bad_guy_cell)
                                    }
                                } else {
                                    isAddBadGuy = false
                                    ivAddSquadBad.visibilityGone()
                                }
                            }
                        }
                    } else {
                        // When the item is neither completed nor attempted today, the cell shows
                        // its play icon and the bad_guy background.
                        ivPlayGames.visibilityVisible()
                        rlGamesCell.setBackgroundResourceImage(R.drawable.bad_guy_cell)
                    }
                    // Normal and hero users get the same badge. Any other stored user type,
                    // including the empty default, sets no drawable, so a recycled view keeps the
                    // one it had before.
                    when (context.getGetSharedPreference()
                        .getString(SuperConstants.LoginData.USER_TYPE.value, "")) {
                        SuperConstants.UserType.NORMAL.value -> {
                            tvGameTypeCell.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_bad_guy_badge_hero, 0, 0, 0
                            )
                        }
                        SuperConstants.UserType.HERO.value -> {
                            tvGameTypeCell.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_bad_guy_badge_hero, 0, 0, 0
                            )
                        }
                        else -> {
                        }
                    }
                    tvGameTypeCell.text = context.resources.getString(R.string.bad_guy_)
                }

                "quests" -> {
                    if (data.is_completed == true) {
                        rlGamesCell.setBackgroundResourceImage(R.drawable.completed_challenge)
                    } else {
                        rlGamesCell.setBackgroundResourceImage(R.drawable.quest_cell)
                    }
                    // Uses the same user-type rule as bad_guy, but with the quest badge.
                    when (context.getGetSharedPreference()
                        .getString(SuperConstants.LoginData.USER_TYPE.value, "")) {
                        SuperConstants.UserType.NORMAL.value -> {
                            tvGameTypeCell.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_quest_badge_hero, 0, 0, 0
                            )
                        }
                        SuperConstants.UserType.HERO.value -> {
                            tvGameTypeCell.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_quest_badge_hero, 0, 0, 0
                            )
                        }
                        else -> {
                        }
                    }
                    tvGameTypeCell.text = context.resources.getString(R.string.quest_)
                }

                else -> {
                    // Every type other than bad_guy and quests is drawn as an ally check-in cell.
                    if (data.is_completed == true) {
                        rlGamesCell.setBackgroundResourceImage(R.drawable.completed_challenge)
                    } else {
                        rlGamesCell.setBackgroundResourceImage(R.drawable.ally_cell)
                    }
                    // Replaces the data title set earlier with a fixed check-in string for these
                    // cells.
                    tvGameTitleSquad.text = context.resources.getString(R.string.check_in)
                    when (context.getGetSharedPreference()
                        .getString(SuperConstants.LoginData.USER_TYPE.value, "")) {
                        SuperConstants.UserType.NORMAL.value -> {
                            tvGameTypeCell.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_ally_badge_hero, 0, 0, 0
                            )
                        }
                        SuperConstants.UserType.HERO.value -> {
                            tvGameTypeCell.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_ally_badge_hero, 0, 0, 0
                            )
                        }
                        else -> {
                        }
                    }
                    tvGameTypeCell.text = context.resources.getString(R.string.ally_)
                }
            }

            // isAddBadGuy is true only in the bad_guy add case, so every other cell opens its
            // details.
            rlGamesCell.setOnClickListener {
                if (isAddBadGuy) {
                    clickManager.addActivity(position)
                } else {
                    clickManager.showDetail(position)
                }
            }
        }
    }

    /**
     * Get the size of the
     * other activities
     */
    override fun getItemCount(): Int {
        // Throws if the list is null, just as onBindViewHolder does.
        return otherActivitiesList!!.size
    }


}
