/*
 * Computes the area enclosed by a latitude/longitude path on a sphere and returns it as an
 * absolute value in hectares.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.model.LatLng
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

class MapAreaComputeUtil : IMapAreaComputeUtil {
    // Area in hectares
    override fun computeArea(path: List<LatLng>): Double {
        // Dropping the sign makes the result independent of winding direction; 10,000 m² times
        // 0.0001 gives 1.0 ha.
        return computeSignedArea(path).absoluteValue * 0.0001
    }

    // Signed area of a spherical polygon in square metres
    private fun computeSignedArea(path: List<LatLng>): Double {
        val earthRadius = 6_371_009.0
        // Fewer than three points enclose nothing, so 0.0 is returned.
        if (path.size < 3) return 0.0
        var total = 0.0
        // Starting from the last point makes the first step the closing edge from last to first.
        val prev = path[path.size - 1]
        // Maps latitude to the tangent of half the polar distance: 1.0 at the equator, 0.0 at the
        // north pole.
        var prevTan = tan((Math.PI / 2 - Math.toRadians(prev.latitude)) / 2)
        var prevLng = Math.toRadians(prev.longitude)
        // for each edge
        for (point in path) {
            val tan = tan((Math.PI / 2 - Math.toRadians(point.latitude)) / 2)
            val lng = Math.toRadians(point.longitude)
            total += polarTriangleArea(tan, lng, prevTan, prevLng)
            prevTan = tan
            prevLng = lng
        }
        // Each term is on the unit sphere; the squared radius scales the sum to square metres.
        return total * (earthRadius * earthRadius)
    }

    private fun polarTriangleArea(tan1: Double, lng1: Double, tan2: Double, lng2: Double): Double {
        val deltaLng = lng1 - lng2
        val t = tan1 * tan2
        return 2 * atan2(t * sin(deltaLng), 1 + t * cos(deltaLng))
    }
}
