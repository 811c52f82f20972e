/*
 * Writes each selected page index into indexObservable and stores the pager's scroll state in its
 * tag, where ViewPager.setupWith checks for 0, the idle state, before moving the pager to a field
 * value.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.ObservableInt
import androidx.viewpager.widget.ViewPager
import de.melledor.spo.hunting.core.extensions.setIntValue

class ViewPagerIndexListener(val indexObservable: ObservableInt, val pager: ViewPager): ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(position: Int) {
        pager.tag = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        indexObservable.setIntValue(position)
    }
}
