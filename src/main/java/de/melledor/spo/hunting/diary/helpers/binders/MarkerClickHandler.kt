package de.melledor.spo.hunting.diary.helpers.binders

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import de.melledor.spo.hunting.shared.helpers.map.binders.MapBinder

/**
 * Marker clicks of a map binder. Kind 1 forwards the marker to the binder's click subject and
 * leaves the click to the map's default handling (centre and info window).
 */
class MarkerClickHandler(private val binder: MapBinder, private val kind: Int) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        if (kind == 1) {
            binder.markerClickSubject.onNext(marker)
        }
        return false
    }
}
