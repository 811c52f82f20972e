/*
 * Declares location access: enabled and permission checks, the last known position, and an
 * asynchronous request for a fresh one.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import com.google.android.gms.maps.model.LatLng
import org.jdeferred.Promise

interface ILocationProvider {
    fun isLocationEnabled() : Boolean
    fun hasPermission() : Boolean
    fun getLastLocation() : LatLng?
    fun requestLocation() : Promise<LatLng, Throwable, Int>
}
