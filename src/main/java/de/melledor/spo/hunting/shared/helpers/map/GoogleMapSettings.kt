/*
 * Applies display settings to a GoogleMap. Construction switches it to hybrid imagery and hides
 * the my-location button and toolbar, and the two apply methods map MapMode and TrackingMode
 * values onto the map type and the location layer.
 */
package de.melledor.spo.hunting.shared.helpers.map

import android.annotation.SuppressLint
import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import de.melledor.spo.hunting.shared.models.map.MapMode
import de.melledor.spo.hunting.shared.models.map.TrackingMode

class GoogleMapSettings(val map: GoogleMap) {
    init {
        map.mapType = GoogleMap.MAP_TYPE_HYBRID
        // Each setting is wrapped on its own, so a RemoteException from either becomes the
        // unchecked RuntimeRemoteException.
        try {
            map.uiSettings.isMyLocationButtonEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            map.uiSettings.isMapToolbarEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun applyMapMode(mode: MapMode?) {
        when (mode) {
            MapMode.Normal -> map.mapType = GoogleMap.MAP_TYPE_NORMAL
            MapMode.Satellite -> map.mapType = GoogleMap.MAP_TYPE_HYBRID
            MapMode.Topography -> map.mapType = GoogleMap.MAP_TYPE_TERRAIN
            // A null mode falls back to hybrid, the same as Satellite and the constructor default.
            null -> map.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }

    /**
     * Lint is silenced here, so callers must already hold location permission before
     * TrackingLocation enables the layer.
     */
    @SuppressLint("MissingPermission")
    fun applyTrackingMode(mode: TrackingMode?) {
        when (mode) {
            TrackingMode.Disable -> map.isMyLocationEnabled = false
            TrackingMode.TrackingLocation -> map.isMyLocationEnabled = true
            // the location layer is left as it is
            TrackingMode.FollowingHead -> {}
            null -> map.isMyLocationEnabled = false
        }
    }
}
