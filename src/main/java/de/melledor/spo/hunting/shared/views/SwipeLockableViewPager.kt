package de.melledor.spo.hunting.shared.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    // Whether the user can swipe between pages
    var swipeEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Ignore swipe gestures while swiping is disabled
        return swipeEnabled && super.onInterceptTouchEvent(ev)
    }

    /**
     * Returning false while locked leaves the touch unconsumed for parent views.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Ignore swipe gestures while swiping is disabled
        return swipeEnabled && super.onTouchEvent(ev)
    }
}

/**
 * Lets layouts bind swipeEnabled directly through data binding.
 */
@BindingAdapter("swipeEnabled")
fun bindSwipeEnabled(view: SwipeLockableViewPager, enabled: Boolean) {
    view.swipeEnabled = enabled
}
