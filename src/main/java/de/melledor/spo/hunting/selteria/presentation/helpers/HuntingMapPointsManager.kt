/*
 * Creates map markers from area points, keeps them in an ordered list and hands their positions to
 * callers that build lines or polygons.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint

class HuntingMapPointsManager(val settings: MapPointSettings = MapPointSettings()) {

    val markers = ArrayList<Marker>()
    var selectedMarker: Marker? = null
    var highlightedMarker: Marker? = null

    fun addPoint(point: HuntingGroundAreaPoint, canvas: GoogleMap, atPosition: Int) {
        val latLng = LatLng(point.latitude, point.longitude)
        val options = MarkerOptions()
        options.position(latLng)
        options.draggable(settings.draggable)
        options.title(settings.title)
        options.snippet(settings.snippet)
        options.visible(settings.visible)
        options.icon(settings.icon)
        options.anchor(settings.anchorX, settings.anchorY)
        // When addMarker yields null, no marker is stored or tagged.
        val newMarker = canvas.addMarker(options)

        newMarker?.let {
            // -1 appends; any other value inserts and shifts later markers, so it must lie in
            // 0..markers.size or ArrayList throws.
            if (atPosition != -1)
                markers.add(atPosition, it)
            else
                markers.add(it)
        }
        // The tag keeps the source point so it can be read back from the marker.
        newMarker?.tag = point
    }

    fun getPositions(): ArrayList<LatLng> {
        return ArrayList(markers.map { it.position })
    }

}
