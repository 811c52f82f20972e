/*
 * Keeps one editable area on a Google map: an ordered list of markers, line segments joining
 * neighbouring markers, and an optional filled polygon over the same positions. Marker order in
 * pointsManager sets both the segment order and the polygon's vertex order. The closed and
 * polygonDrawn flags stop a second closing segment or a second polygon from being added, and the
 * clear and remove methods reset them. After markers change, redraw rebuilds the map objects from
 * the current marker list.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

class HuntingMapArea(
    val googleMap: GoogleMap,
    val settings: AreaSettings,
    pointsSettings: MapPointSettings,
    val linesSettings: MapLineSettings
) {
    val pointsManager: HuntingMapPointsManager
    val lines: ArrayList<HuntingMapLine>
    var polygon: Polygon? = null
    /**
     * True once the last-to-first segment exists; only clearLines sets it back to false.
     */
    var closed: Boolean
    var polygonDrawn: Boolean

    init {
        closed = false
        polygonDrawn = false
        pointsManager = HuntingMapPointsManager(pointsSettings)
        lines = ArrayList()
    }

    /**
     * Appends to lines without removing old ones, so redraw calls clearLines first. With 4 markers
     * the loop adds 3 segments (the last index pairs with a null and is skipped) and closeLoop
     * adds the fourth; with 2 markers only one segment is drawn.
     */
    fun connectAllPoints() {
        for (i in 0 until pointsManager.markers.size) {
            val firstMarker = pointsManager.markers.getOrNull(i)
            val secondMarker = pointsManager.markers.getOrNull(i + 1)
            addLine(firstMarker, secondMarker)
        }
        closeLoop()
    }

    fun closeLoop() {
        if (pointsManager.markers.size > 2 && !closed) {
            val firstMarker = pointsManager.markers.firstOrNull()
            val lastMarker = pointsManager.markers.lastOrNull()
            if (addLine(lastMarker, firstMarker))
                closed = true
        }
    }

    fun addLine(firstPoint: Marker?, secondPoint: Marker?): Boolean {
        if (firstPoint != null && secondPoint != null) {
            lines.add(HuntingMapLine(firstPoint, secondPoint, linesSettings))
            lines.last().draw(googleMap)
            return true
        }
        return false
    }

    fun drawPolygon() {
        if (!polygonDrawn) {
            val points = pointsManager.getPositions()
            if (points.isNotEmpty()) {
                val polygonOptions = PolygonOptions()
                points.forEach { polygonOptions.add(it) }
                polygonOptions.fillColor(settings.fillColor)
                polygonOptions.strokeColor(linesSettings.color)
                polygonOptions.strokeWidth(linesSettings.width)
                polygon = googleMap.addPolygon(polygonOptions)
                polygonDrawn = true
            }
        }
    }

    fun redraw() {
        clearLines()
        connectAllPoints()
        // A polygon is rebuilt only if one was shown; with fewer than three markers it is removed
        // and not drawn again.
        if (polygon != null) {
            removePolygon()
            if (pointsManager.markers.size > 2)
                drawPolygon()
        }
    }

    fun clearPoints() {
        pointsManager.markers.forEach { it.remove() }
        pointsManager.markers.clear()
        pointsManager.highlightedMarker?.remove()
        pointsManager.highlightedMarker = null
    }

    fun clearLines() {
        lines.forEach {
            it.polyline?.remove()
            it.polyline = null
            // Only the line's own references are cleared; the markers themselves stay on the map.
            it.points.clear()
        }
        lines.clear()
        closed = false
    }

    fun removePolygon() {
        polygon?.remove()
        polygon = null
        polygonDrawn = false
    }
}
