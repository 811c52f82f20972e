package de.melledor.spo.hunting.shared.listeners

import com.google.android.material.tabs.TabLayout

/**
 * Only a forwards its tab to the callback; b and c do nothing.
 */
class OnTabSelectedListener(onTabSelected: (tab: TabLayout.Tab?) -> Unit) : TabLayout.OnTabSelectedListener {

    private val tabSelectedCallback = onTabSelected

    override fun a(tab: TabLayout.Tab?) {
        tabSelectedCallback(tab)
    }

    override fun b() {
        // not used
    }

    override fun c(tab: TabLayout.Tab?) {
        // not used
    }
}
