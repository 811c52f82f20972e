/*
 * Backs the two main ballistic tabs: the profile list at position 0 and the groups at 1. getItem
 * returns a new fragment each time it is asked, and any position other than 0 gives the groups
 * fragment. getPageTitle returns an empty title for positions outside 0 and 1.
 */
package de.melledor.spo.hunting.ballistic.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticGroupsFragment
import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticListFragment

class BallisticMainTabsLayoutAdapter(val context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> BallisticListFragment()
            else -> BallisticGroupsFragment()
        }
    }

    override fun getCount(): Int {
        // Fixed at two, matching the positions that getItem and getPageTitle handle.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.ballistic_tab_profiles_title)
            1 -> context.getString(R.string.ballistic_tab_groups_title)
            else -> ""
        }
    }
}
