/*
 * Supplies a fixed three-tab pager of info, map and point-of-interest fragments, each paired with
 * a title string resource resolved through the given Resources. Every fragment is created once
 * with the adapter, and getItem returns those same instances. Only the map tab receives
 * isHuntingGroundNew, through its arguments bundle.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.content.res.Resources
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsInfoFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsMapFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsPoiFragment
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class HuntingGroundPagerAdapter(
        fragmentManager: FragmentManager,
        private val resources: Resources,
        isHuntingGroundNew: Boolean
) : FragmentPagerAdapter(fragmentManager) {

    private class HuntingGroundEntryTab(
            fragment: BaseFragment<*>,
            @StringRes val titleResId: Int
    ) {
        /**
         * Stored as a plain Fragment so getItem can return it without a cast.
         */
        val fragment: Fragment = fragment
    }

    /**
     * List order is tab order: position 0 is info, 1 is map and 2 is POI. getPageTitle and getItem
     * index the list directly, bounded by getCount, which is 3.
     */
    private val tabs = listOf(
            HuntingGroundEntryTab(
                    HuntingGroundDetailsInfoFragment(),
                    R.string.hunting_ground_details_tab_information
            ),
            HuntingGroundEntryTab(
                    HuntingGroundDetailsMapFragment().apply {
                        arguments = Bundle().apply {
                            // The flag is stored under this key in the map fragment's arguments,
                            // before the fragment is attached.
                            putBoolean("HuntingGroundDetailsMapFragment.isHuntingGroundNew", isHuntingGroundNew)
                        }
                    },
                    R.string.hunting_ground_details_tab_map),
            HuntingGroundEntryTab(
                    HuntingGroundDetailsPoiFragment(),
                    R.string.hunting_ground_details_tab_poi
            )
    )

    override fun getPageTitle(position: Int): CharSequence =
            resources.getString(tabs[position].titleResId)

    override fun getItem(position: Int): Fragment = tabs[position].fragment

    override fun getCount(): Int = tabs.size
}
