/*
 * Two-way binding for the current page of a pager. The setter adapters install a listener that
 * calls the InverseBindingListener each time a page is selected, and the inverse adapter reads
 * currentItem back for ViewPager. Each setter keeps its listener in a view tag, so the next
 * binding can remove the previous listener before adding a new one and repeated rebinds never
 * stack listeners. Passing a null listener only removes the old one.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import de.melledor.spo.hunting.R

@BindingAdapter("setCurrentPageAttrChangeListener")
fun setPageChangeListener(pager: ViewPager, listener: InverseBindingListener?) {
    val newValue = if (listener == null) {
        null
    } else {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(position: Int) {
            }

            /**
             * Only selection notifies the binding, while scroll progress and scroll state changes
             * are ignored.
             */
            override fun onPageSelected(state: Int) {
                listener.onChange()
            }
        }
    }

    // The view tag holds the listener registered by the previous binding
    val previousTag = pager.getTag(R.id.tag_page_change_listener)
    // The tag is overwritten before the old listener is removed, so a null listener also clears
    // the tag.
    pager.setTag(R.id.tag_page_change_listener, newValue)
    val oldValue = previousTag as ViewPager.OnPageChangeListener?

    if (oldValue != null) {
        pager.removeOnPageChangeListener(oldValue)
    }

    if (newValue != null) {
        pager.addOnPageChangeListener(newValue)
    }
}

@BindingAdapter("setCurrentPageAttrChangeListener")
fun setPage2ChangeListener(pager: ViewPager2, listener: InverseBindingListener?) {
    val newValue = if (listener == null) {
        null
    } else {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                listener.onChange()
            }
        }
    }

    // The view tag holds the callback registered by the previous binding
    val previousTag = pager.getTag(R.id.tag_page_change_listener)
    pager.setTag(R.id.tag_page_change_listener, newValue)
    val oldValue = previousTag as ViewPager2.OnPageChangeCallback?

    if (oldValue != null) {
        pager.unregisterOnPageChangeCallback(oldValue)
    }

    if (newValue != null) {
        pager.registerOnPageChangeCallback(newValue)
    }
}

/**
 * The binding calls this after onChange to copy the selected page into the value bound to "key".
 */
@InverseBindingAdapter(attribute = "key", event = "setCurrentPageAttrChangeListener")
fun getCurrentPage(pager: ViewPager): Int {
    return pager.currentItem
}
