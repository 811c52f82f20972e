/*
 * Receives four kinds of GoogleMap callbacks and pushes each event into the matching subject of
 * the given MapBinder, which exposes them as observable streams.
 */
package de.melledor.spo.hunting.shared.helpers.map.binders

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline

class MapEventForwarder(private val mapBinder: MapBinder) :
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnPolygonClickListener,
    GoogleMap.OnPolylineClickListener,
    GoogleMap.OnMapLongClickListener {

    override fun onCameraMove() {
        // The bearing is negated before it is emitted, so a camera bearing of 30 degrees is
        // published as -30.
        mapBinder.cameraBearingSubject.onNext(-mapBinder.googleMap.cameraPosition.bearing)
    }
    override fun onMapLongClick(latLng: LatLng) {
        mapBinder.mapLongClickSubject.onNext(latLng)
    }
    override fun onPolylineClick(polyline: Polyline) {
        mapBinder.polylineClickSubject.onNext(polyline)
    }
    override fun onPolygonClick(polygon: Polygon) {
        mapBinder.polygonClickSubject.onNext(polygon)
    }
}
