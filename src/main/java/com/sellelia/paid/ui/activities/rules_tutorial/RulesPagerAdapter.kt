/*
 * Supplies the rule pages for a ViewPager2. A flag fixed at construction picks one of two page
 * counts and one of two position-to-fragment orders. With the flag off there are ten pages,
 * starting with UnlockHeroicFragment. With the flag on that first page is dropped, and the other
 * nine keep their order but sit one position lower.
 */
package com.sellelia.paid.ui.activities.rules_tutorial

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sellelia.paid.ui.fragments.rules.BadGuysFragment
import com.sellelia.paid.ui.fragments.rules.ChallengeFragment
import com.sellelia.paid.ui.fragments.rules.EpicWinFragment
import com.sellelia.paid.ui.fragments.rules.PowerUpFragment
import com.sellelia.paid.ui.fragments.rules.RecruitFragment
import com.sellelia.paid.ui.fragments.rules.ResilienceFragment
import com.sellelia.paid.ui.fragments.rules.SecretIdentityFragment
import com.sellelia.paid.ui.fragments.rules.SeekOutFragment
import com.sellelia.paid.ui.fragments.rules.UnlockHeroicFragment
import com.sellelia.paid.ui.fragments.rules.WinFragment

class RulesPagerAdapter(activity: AppCompatActivity, private val inAppRules: Boolean) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        // The count must match the last mapped position in createFragment: 9 pages cover positions
        // 0 to 8 and 10 pages cover 0 to 9, so each else branch is reached only for positions
        // outside those ranges.
        return if (inAppRules) 9 else 10
    }

    override fun createFragment(position: Int): Fragment {
        // With inAppRules true, position 0 is ChallengeFragment, so every page is one index lower
        // than in the ten-page list; for example, ResilienceFragment is at 8 here and at 9 below.
        if (inAppRules) {
            return when (position) {
                0 -> ChallengeFragment()
                1 -> EpicWinFragment()
                2 -> SeekOutFragment()
                3 -> BadGuysFragment()
                4 -> PowerUpFragment()
                5 -> RecruitFragment()
                6 -> SecretIdentityFragment()
                7 -> WinFragment()
                8 -> ResilienceFragment()
                else -> UnlockHeroicFragment()
            }
        } else {
            return when (position) {
                0 -> UnlockHeroicFragment()
                1 -> ChallengeFragment()
                2 -> EpicWinFragment()
                3 -> SeekOutFragment()
                4 -> BadGuysFragment()
                5 -> PowerUpFragment()
                6 -> RecruitFragment()
                7 -> SecretIdentityFragment()
                8 -> WinFragment()
                9 -> ResilienceFragment()
                else -> UnlockHeroicFragment()
            }
        }
    }
}
