/*
 * Runs the rules tutorial screen: a ten-page ViewPager2 of rule fragments with a dots indicator,
 * plus title and body texts kept in step with the selected page through two parallel
 * string-resource arrays. onCreate inflates the binding, sets the toolbar and listeners and shows
 * the first rule's text. It switches to a how-to-play mode when the launching intent carries a
 * "from" extra, and only then sets the content view and builds the pager. The done button leaves
 * for the goals or dashboard screen depending on a stored first-login flag. The how-to-play link
 * relaunches this same activity in how-to-play mode.
 */
package com.sellelia.paid.ui.activities.rules_tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityRulesBinding
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.goals.GoalsActivity
import com.sellelia.paid.utils.PagerMarginItemDecoration
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.translucentScreen
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

class RulesTutorialActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var viewBinding: ActivityRulesBinding
    var pageNumber: Int = 0
    var tutorialCompleted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = getColor(R.color.white)
        viewBinding = ActivityRulesBinding.inflate(layoutInflater)
        translucentScreen()
        viewBinding.toolbarRules.apply {
            ivBack.visibilityGone()
            tvTitle.text = getString(R.string.welcome_to_sellelia)
        }
        setListeners()
        viewBinding.apply {
            // Index 0 matches the pager's first page, UnlockHeroicFragment, so the text is correct
            // before any page callback fires.
            tvRuleTitle.text = getString(ruleTitleArray[0])
            tvRuleBody.text = getString(ruleBodyArray[0])
            tvHowToPlayText.setOnClickListener(this@RulesTutorialActivity)
            // Only the presence of the key is checked. The how-to-play link below puts it there,
            // so the relaunched screen shows a back arrow and the how-to-play title and hides both
            // the link and the done button.
            if (intent.hasExtra("from")) {
                toolbarRules.apply {
                    ivBack.visibilityVisible()
                    tvTitle.text = getString(R.string.how_to_play)
                }
                tvHowToPlayText.visibilityGone()
                viewBinding.toolbarRules.ivBack.setOnClickListener {
                    onBackPressed()
                }
                ivDoneRule.visibilityGone()
            }
        }
        setContentView(viewBinding.root)
        // setUpViewPager works on views of viewBinding, so it must run after the binding is
        // inflated above.
        setUpViewPager()
    }

    /**
     * viewpager setup
     * **/
    private fun setUpViewPager() {
        viewBinding.apply {
            viewPagerRules.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Passing false selects the ten-page order, which matches ruleTitleArray and
                // ruleBodyArray index for index.
                adapter = RulesPagerAdapter(this@RulesTutorialActivity, false)
                // Keeps one page on each side of the current one laid out, so its neighbours exist
                // for the peek effect the transformer creates.
                offscreenPageLimit = 1
                // Pixel sum of the 10sdp dimension and the pager margin; for example, 20 px plus
                // 16 px gives 36 px.
                val currentOffset =
                    viewPagerRules.resources.getDimension(com.intuit.sdp.R.dimen._10sdp) + viewPagerRules.resources.getDimension(R.dimen.viewpager_horizontal_margin)
                // Shifts each page against its scroll offset: the next page (position 1) moves by
                // -currentOffset and the previous page (-1) moves by +currentOffset. This pulls
                // the neighbours inward to show at the edges, while scaleY 1 keeps full height.
                setPageTransformer { page, position ->
                    page.translationX = -currentOffset * position
                    page.scaleY = 1f
                }
                addItemDecoration(
                    PagerMarginItemDecoration(
                        this@RulesTutorialActivity,
                        R.dimen.viewpager_horizontal_margin
                    )
                )
            }
            dotsIndicator.attachTo(viewPagerRules)
            // Each selection stores the index and reloads the title and body by that index, so
            // both arrays need exactly as many entries as the adapter has pages.
            viewPagerRules.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pageNumber = position
                    viewBinding.tvRuleTitle.text = getString(ruleTitleArray[position])
                    viewBinding.tvRuleBody.text = getString(ruleBodyArray[position])
                    // Position 9 is the last of the ten pages and shows the next icon; every other
                    // page shows the skip icon.
                    if (position == 9){
                        viewBinding.ivDoneRule.setImageResource(R.drawable.ic_next_tutorial)
                    }else{
                        viewBinding.ivDoneRule.setImageResource(R.drawable.ic_skip_tutorial)
                    }
                }
            })

        }
    }

    /**
     * setting clicklisteners of this activity
     * **/
    private fun setListeners() {
        // tvHowToPlayText gets the same listener in onCreate, and onClick tells the two apart by
        // view id.
        viewBinding.ivDoneRule.setOnClickListener(this)
    }

    /**
     * list of title and body for rules
     * **/
    var ruleTitleArray = arrayOf(
        R.string.unlock_your_heroic_potential,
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

    /**
     * Entry i is the body for title i and for pager page i. These property initializers run during
     * construction, before onCreate reads them.
     */
    var ruleBodyArray = arrayOf(
        R.string.sellelia_uses_the_psychology_of_game_nplay_to_help_you_be_stronger_in_all_of_life_nlearn_the_rules,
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

    /**
     * A null view or an unmatched id falls through the when and does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {

            /**
             * navigate to main screen
             * **/
            R.id.iv_done_rule -> {
                // A missing preference reads as false, which leads to the dashboard.
                var heroFirstLogin: Boolean =
                    getSharedPreference.getBoolean(SuperConstants.LoginData.HERO_FIRST_LOGIN.value,
                        false)
               // True opens GoalsActivity and false opens DashboardActivity. Both pass NEW_TASK
               // and CLEAR_TASK so the new screen starts a fresh task in place of the current back
               // stack.
               if (!heroFirstLogin)
                   startActivityWithTransition(DashboardActivity::class.java, flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
               else if (heroFirstLogin){
                startActivityWithTransition(GoalsActivity::class.java, flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                finish()
            }

            /**
             * open how to play activity for app explanation
             * **/
            R.id.tv_how_to_play_text -> {
                // The value true is never read; only the key's presence switches the new instance
                // into how-to-play mode.
                val bundle = Bundle().apply {
                    putBoolean("from", true)
                }
                // No flags argument is passed here, unlike the done branch, and this screen is not
                // finished.
                startActivityWithTransition(RulesTutorialActivity::class.java, bundle = bundle)
            }
        }
    }

    /**
     * Only calls the default behaviour, which the how-to-play toolbar back arrow also triggers.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
