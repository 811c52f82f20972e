/*
 * Declares geofencing control by Long id, and exposes a mutable list of geofence ids alongside the
 * Single-based calls.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import io.reactivex.Single

interface ISelteRiaGeofencingProvider {
    // region Methods
    fun startGeofencing(): Single<Unit>
    fun addGeofence(id: Long): Single<Unit>
    fun removeGeofence(id: Long): Single<Unit>
    // endregion
    val geofences: ArrayList<Long>
}
