/*
 * Supplies a FragmentPagerAdapter with three main tabs, in this order: the entries list, the
 * shared entries and the map, each with a title from string resources.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundSharedEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.SelteRiaMapFragment
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class SelteRiaTabsAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * Builds a new fragment on each call. Any position outside 0..2 throws IllegalStateException.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: BaseFragment<*>
        when (position) {
            0 -> fragment = HuntingGroundEntriesFragment()
            1 -> fragment = HuntingGroundSharedEntriesFragment()
            2 -> fragment = SelteRiaMapFragment()
            else -> throw IllegalStateException("No fragment at position $position")
        }
        return fragment
    }

    override fun getCount(): Int {
        // Must equal the number of positions that getItem and getPageTitle handle. A larger count
        // would let the pager request a position that getItem rejects.
        return 3
    }

    /**
     * Unknown positions get an empty title instead of an exception, unlike getItem.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.hunting_grounds_main_list_tab)
            1 -> context.getString(R.string.hunting_grounds_shared_tab)
            2 -> context.getString(R.string.hunting_grounds_layers_default)
            else -> ""
        }
    }
}
