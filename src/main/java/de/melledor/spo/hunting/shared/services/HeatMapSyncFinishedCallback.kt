/*
 * Callback that HeatMapUpdater invokes each time an upload result arrives.
 */
package de.melledor.spo.hunting.shared.services

interface HeatMapSyncFinishedCallback {
	fun onHeatMapSyncFinished()
}
