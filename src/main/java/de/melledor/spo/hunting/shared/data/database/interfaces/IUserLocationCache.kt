/*
 * Stores heat map points in bulk with an append flag, or one at a time, and returns them through
 * getLocations.
 */
package de.melledor.spo.hunting.shared.data.database.interfaces

import de.melledor.spo.hunting.shared.data.cache.HeatMapPointModel

interface IUserLocationCache {
    fun addLocation(locationModel: HeatMapPointModel)
    fun storeEntries(entries: List<HeatMapPointModel>, append: Boolean)
    fun getLocations(): List<HeatMapPointModel>
}
