/*
 * Flags for which on-screen display elements a Delhi device shows; each defaults to true, so a
 * no-argument instance shows all nine.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

data class DelhiOSDElementsVisibility(
    val batteryLevel: Boolean = true,
    val connectivityStatus: Boolean = true,
    val zoomLevel: Boolean = true,
    val imageOptimization: Boolean = true,
    val nucMode: Boolean = true,
    val time: Boolean = true,
    val recordingMode: Boolean = true,
    val remainingPhotos: Boolean = true,
    val gpsLock: Boolean = true
)
