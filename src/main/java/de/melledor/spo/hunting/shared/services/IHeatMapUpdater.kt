/*
 * Contract for caching location points per hunting ground, uploading them, and registering a
 * sync-finished listener.
 */
package de.melledor.spo.hunting.shared.services

import android.location.Location

interface IHeatMapUpdater {
	fun addHeatMapPoint(huntingGroundId: Long, location: Location)
	fun syncHeatMapPoints(huntingGroundId: Long)
	fun syncAllHeatMapPoints()
	fun setHeatMapSyncListener(callback: HeatMapSyncFinishedCallback?)
	fun clearHeatMapSyncListener()
}
