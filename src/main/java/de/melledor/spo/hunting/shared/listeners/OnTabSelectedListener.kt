/*
 * Adapts a single lambda to TabLayout.OnTabSelectedListener, so callers handle only selection and
 * ignore reselect and unselect.
 */
package de.melledor.spo.hunting.shared.listeners

import com.google.android.material.tabs.TabLayout

class OnTabSelectedListener(onTabSelected: (tab: TabLayout.Tab?) -> Unit) : TabLayout.OnTabSelectedListener {

    private val tabSelectedCallback = onTabSelected

    /**
     * Passes the tab, which may be null, straight to the constructor lambda.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelectedCallback(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // not used
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // not used
    }
}
