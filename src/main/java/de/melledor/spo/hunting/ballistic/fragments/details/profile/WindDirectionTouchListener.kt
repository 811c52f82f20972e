/*
 * Converts each touch into a clockwise compass bearing around the view's centre and stores it as
 * the wind direction.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile

import android.view.MotionEvent
import android.view.View

class WindDirectionTouchListener(
        private val fragment: WeatherConditionsWindDirectionFragment
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toDouble()
        val y = event.y.toDouble()
        // A touch at top centre gives 0 and right of centre gives 90. Left of centre gives -90,
        // which the next line wraps to 270.
        val angle = 90 - Math.toDegrees(Math.atan2(v.height / 2.0 - y, x - v.width / 2.0))
        fragment.viewModel.windDirection.setValue((angle + 360) % 360)
        return true
    }
}
