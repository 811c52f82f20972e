/*
 * ViewPager that catches IllegalArgumentException from touch interception and returns false. The
 * pager then does not take that gesture, and its children keep receiving it.
 */
package de.melledor.spo.hunting.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

public class PhotoViewViewPager(context: Context, attributeSet: AttributeSet?) :
    ViewPager(context, attributeSet) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {

        try {
            return super.onInterceptTouchEvent(event)
        } catch (exception: IllegalArgumentException) {
            // Invalid touch events are ignored instead of crashing
        }
        return false
    }
}
