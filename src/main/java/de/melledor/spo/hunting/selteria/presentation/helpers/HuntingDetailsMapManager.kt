/*
 * Holds the map objects for a hunting ground's details: the ground's area, POI and diary markers,
 * no-go areas, an optional heat map overlay and a selected marker. clear() takes the area, its
 * points and lines, the markers and every no-go area off the map. resetPoiMarkerPosition() moves
 * one POI marker back to an earlier location.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.TileOverlay
import de.melledor.spo.hunting.selteria.presentation.models.UpdatePoiMarkerLocationModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel
import java.lang.ref.WeakReference

class HuntingDetailsMapManager(
    viewModel: HuntingGroundDetailsMapViewModel,
    googleMap: GoogleMap,
    groundSettings: HuntingGroundAreaSettings,
    val noGoAreaSettings: HuntingGroundAreaSettings
) {

    val googleMap: GoogleMap = googleMap
    /**
     * A WeakReference does not keep the view model from being garbage collected, so get() may
     * return null.
     */
    val viewModelReference = WeakReference(viewModel)
    val huntingMapArea = HuntingMapArea(
        googleMap,
        groundSettings.areaSettings,
        groundSettings.pointSettings,
        groundSettings.lineSettings
    )
    val poiMarkers = ArrayList<Marker>()
    val diaryMarkers = ArrayList<Marker>()
    val noGoAreas = ArrayList<HuntingMapArea>()
    var heatMapOverlay: TileOverlay? = null
    var selectedMarker: Marker? = null

    /**
     * The lists themselves are not emptied, and heatMapOverlay and selectedMarker are left as they
     * are.
     */
    fun clear() {
        // Cleanup polygon
        huntingMapArea.removePolygon()
        huntingMapArea.clearPoints()
        huntingMapArea.clearLines()

        // Cleanup markers & points
        poiMarkers.forEach { it.remove() }
        diaryMarkers.forEach { it.remove() }

        // Cleanup sub areas & its markers
        noGoAreas.forEach {
            it.removePolygon()
            it.clearPoints()
            it.clearLines()
        }
    }

    fun resetPoiMarkerPosition(poiUpdate: UpdatePoiMarkerLocationModel) {
        //Übergebener UPDATE PoiMarker
        poiMarkers.find {
            // Matches by marker id, and the first match is moved; if no POI marker has that id,
            // nothing moves.
            val markerId = try {
                it.id
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            markerId == poiUpdate.markerId
        }?.apply {
            setPosition(poiUpdate.oldLocation)
        }
    }

}
