package de.melledor.spo.hunting.diary

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Keeps the scroll view from taking over a gesture while a finger is down on the view (a map or a
 * footer inside the scroll content). The touch itself is not consumed.
 */
class DisableScrollOnTouch(private val scrollView: ViewGroup) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> scrollView.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scrollView.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
