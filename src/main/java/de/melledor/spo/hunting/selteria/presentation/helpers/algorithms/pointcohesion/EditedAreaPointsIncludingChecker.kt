/*
 * Decides whether every edited point lies inside the hunting ground's outline, built from its
 * sorted points as a polygon with geodesic edges, and returns false at the first point outside. An
 * empty edited list yields true.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.interfaces.IHuntingGroundPointsIncludingChecker

class EditedAreaPointsIncludingChecker : IHuntingGroundPointsIncludingChecker {
    override fun isIncluded(
        huntingGroundModel: HuntingGroundModel,
        editedPoints: ArrayList<HuntingGroundAreaPoint>
    ): Boolean {
        // Mapping mainHuntingGroundModel
        val mainHuntingGroundPoints = huntingGroundModel.sortedPoints.map {
            LatLng(
                it.latitude,
                it.longitude
            )
        }
        // Mapping pointsToCheck
        val pointsToCheck = editedPoints.map {
            LatLng(
                it.latitude,
                it.longitude
            )
        }
        // return false leaves isIncluded itself because forEach is inline, so later points are not
        // checked.
        pointsToCheck.forEach { topLeftPoint ->
            if (!PolyUtil.containsLocation(topLeftPoint, mainHuntingGroundPoints, true)) {
                return false
            }
        }
        return true
    }
}
