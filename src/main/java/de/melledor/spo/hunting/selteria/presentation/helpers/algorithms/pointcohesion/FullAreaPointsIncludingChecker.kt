/*
 * Tests every POI location and every point of every area with PolyUtil.containsLocation, using
 * geodesic edges. The first point found outside ends the check with false; a ground without POIs
 * or areas yields true.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.interfaces.IHuntingGroundPointsIncludingChecker

// Checks that all POIs and all area points of the hunting ground lie within the edited points
class FullAreaPointsIncludingChecker : IHuntingGroundPointsIncludingChecker {
    override fun isIncluded(
        huntingGroundModel: HuntingGroundModel,
        editedPoints: ArrayList<HuntingGroundAreaPoint>
    ): Boolean {
        // The edited points in list order form the polygon tested against, so their order shapes
        // its edges.
        val pointsToCheckWith = editedPoints.map {
            LatLng(
                it.latitude,
                it.longitude
            )
        }
        val poiShouldTakePartIn = huntingGroundModel.pois.map {
            LatLng(
                it.location.latitude,
                it.location.longitude
            )
        }
        poiShouldTakePartIn.forEach { topLeftPoint ->
            if (!PolyUtil.containsLocation(topLeftPoint, pointsToCheckWith, true)) {
                return false
            }
        }
        // Areas are checked only after all POIs pass; each area's sorted points are tested one by
        // one.
        huntingGroundModel.areas.forEach { area ->
            val areaShouldTakePartIn = area.sortedPoints.map { LatLng(it.latitude, it.longitude) }
            areaShouldTakePartIn.forEach { topLeftPoint ->
                if (!PolyUtil.containsLocation(topLeftPoint, pointsToCheckWith, true)) {
                    return false
                }
            }
        }
        return true
    }

}
