/*
 * Holds diagnostic counters, operating minutes, charge state and battery level. Every field has a
 * default of zero or DISCHARGE, so an instance built without arguments is complete.
 */
package de.melledor.spo.hunting.domain.models.connectivity.shanghai

data class ShanghaiDiagnosticModel(
    val connectedProductId: Int = 0,
    val deadPixelsCorrectedByFactory: Int = 0,
    val deadPixelsCorrectedByUser: Int = 0,
    val chargingFaultsCount: Int = 0,
    val shutterCounter: Int = 0,
    val chargingCyclesCount: Int = 0,
    val operatingMinutes: Int = 0,
    val chargeState: ShanghaiChargingState = ShanghaiChargingState.DISCHARGE,
    val batteryLevel: Int = 0,
)
