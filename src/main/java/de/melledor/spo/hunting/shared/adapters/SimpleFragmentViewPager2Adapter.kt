/*
 * Pages through a fixed list of ready-made fragments hosted by one fragment. The page index equals
 * the list index, and the page count equals the list size.
 */
package de.melledor.spo.hunting.shared.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimpleFragmentViewPager2Adapter(
    hostFragment: Fragment,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(hostFragment) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
