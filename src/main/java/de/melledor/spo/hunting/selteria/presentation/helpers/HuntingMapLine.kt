/*
 * Draws one map polyline between two markers using the given line settings.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class HuntingMapLine(
    firstPoint: Marker,
    secondPoint: Marker,
    val settings: MapLineSettings
) {
    val points = ArrayList<Marker>()
    var polyline: Polyline? = null

    init {
        points.add(firstPoint)
        points.add(secondPoint)
    }

    fun draw(canvas: GoogleMap) {
        val polylineOptions = PolylineOptions()
        // Positions are read when draw runs, so a moved marker needs a new draw; each call adds
        // another polyline and keeps only the newest in polyline.
        polylineOptions.addAll(points.map { it.position })
        polylineOptions.clickable(settings.clickable)
        polylineOptions.color(settings.color)
        polylineOptions.width(settings.width)
        polylineOptions.visible(settings.visible)
        polyline = canvas.addPolyline(polylineOptions)
    }

}
