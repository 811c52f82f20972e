package de.melledor.spo.hunting.shared.interfaces

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.reactivex.Observable

/**
 * Three separate event streams: map clicks, marker drag starts and marker clicks.
 */
interface IMapEventProvider {
    fun observeEvents(): Observable<LatLng>
    fun observeSecondaryEvents(): Observable<Marker>
    fun observeTertiaryEvents(): Observable<Marker>
}
