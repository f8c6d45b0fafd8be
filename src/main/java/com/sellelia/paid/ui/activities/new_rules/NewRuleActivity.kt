/*
 * Shows a horizontal pager of rule pages, with a title and body text that follow the selected
 * page. onCreate inflates the binding, sets the toolbar title and a back button that closes the
 * screen, and attaches the layout. Only then does it build the pager, because setUpViewPager reads
 * the lateinit viewBinding. The pager gets RulesPagerAdapter, a page transformer that pulls
 * neighbouring pages into view, a margin decoration and a dots indicator. A page-change callback
 * maps each selected position to one entry in each of the two string arrays.
 */
package com.sellelia.paid.ui.activities.new_rules

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityNewRuleBinding
import com.sellelia.paid.ui.activities.rules_tutorial.RulesPagerAdapter
import com.sellelia.paid.utils.PagerMarginItemDecoration
import com.sellelia.paid.utils.ktx.visibilityVisible

class NewRuleActivity : AppCompatActivity() {

    lateinit var viewBinding: ActivityNewRuleBinding

    /**
     * Titles by page index, where page n reads entry n, so the order must match ruleBodyArray and
     * the adapter's pages.
     */
    var ruleTitleArray = arrayOf(
        R.string.challenge_yourself,
        R.string.go_for_an_epic_win,
        R.string.seek_out_and_complete_quests,
        R.string.find_and_battle_the_bad_guys,
        R.string.collect_and_activate_power_ups,
        R.string.recruit_your_allies,
        R.string.adopt_a_secret_identity,
        R.string.win_the_day,
        R.string.keep_score
    )

    var ruleBodyArray = arrayOf(
        R.string.create_a_gameful_mindset_choose_an_obstacle_to_overcome_or_a_positive_change_you_want_to_make,
        R.string.an_epic_win_is_a_goal_that_motivates_you_it_can_be_small_large_or_a_step_toward_something_bigger,
        R.string.quests_are_simple_actions_that_help_you_reach_your_goals,
        R.string.bad_guys_are_the_obstacles_that_block_your_progress,
        R.string.power_ups_are_activities_that_give_you_a_positive_energy_boost,
        R.string.aallies_are_your_people_to_support_you_along_the_way_take_a_minute_to_check_in_each_day,
        R.string.pick_a_heroic_nickname_and_avatar_that_inspire_you,
        R.string.complete_a_quest_battle_a_bad_guy_activate_3_power_ups_and_check_in_with_an_ally_to_win_the_day,
        R.string.playing_sellelia_builds_your_whole_person_resilience_mental_social_emotional_and_physical
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityNewRuleBinding.inflate(layoutInflater).apply {
            tlNewRules.apply {
                tvTitle.text = getString(R.string.how_to_play)

                ivBack.visibilityVisible()
                ivBack.setOnClickListener {
                    finish()
                }
            }
        }

        setContentView(viewBinding.root)

        setUpViewPager()
    }


    private fun setUpViewPager() {
        viewBinding.viewPagerRules.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = RulesPagerAdapter(this@NewRuleActivity, true)
            // Keeps one page on each side laid out, so the neighbours that the transformer below
            // shifts exist to be seen.
            offscreenPageLimit = 1

            val pageMarginPx =
                resources.getDimension(com.intuit.sdp.R.dimen._10sdp) + resources.getDimension(R.dimen.viewpager_horizontal_margin)

            setPageTransformer { page, position ->
                page.translationX = -pageMarginPx * position
                page.scaleY = 1f
            }

            addItemDecoration(PagerMarginItemDecoration(this@NewRuleActivity, R.dimen.viewpager_horizontal_margin))
        }

        viewBinding.dotsIndicator.attachTo(viewBinding.viewPagerRules)

        viewBinding.viewPagerRules.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                viewBinding.apply {
                    // position indexes both nine-entry arrays directly, so the pager must not show
                    // more pages than that.
                    tvRuleTitle.text = getString(ruleTitleArray[position])
                    tvRuleBody.text = getString(ruleBodyArray[position])
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}
