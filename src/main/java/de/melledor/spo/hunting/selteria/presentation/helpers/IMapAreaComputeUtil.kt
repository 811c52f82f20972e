/*
 * Declares area computation for a path of map coordinates.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.model.LatLng

interface IMapAreaComputeUtil {
    fun computeArea(path: List<LatLng>): Double
}
