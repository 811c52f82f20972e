/*
 * Adapts ViewPager's three-callback page change listener to one lambda. The two scroll callbacks
 * do nothing, and only the selected page index is forwarded.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.viewpager.widget.ViewPager

class OnPageSelectedListener(
    private val onPageSelectedBlock: (Int) -> Unit
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        onPageSelectedBlock.invoke(position)
    }
}
