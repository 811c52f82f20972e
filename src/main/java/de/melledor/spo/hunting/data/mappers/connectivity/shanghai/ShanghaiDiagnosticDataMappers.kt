package de.melledor.spo.hunting.data.mappers.connectivity.shanghai

import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.domain.models.connectivity.shanghai.ShanghaiChargingState
import de.melledor.spo.hunting.domain.models.connectivity.shanghai.ShanghaiDiagnosticModel

/**
 *
 * Helfer um ein Diagnose Data Model in das Diagnose Domain Model zu mappen
 *
 */

internal fun ShanghaiDiagnosticDataModel.toPresentation () = ShanghaiDiagnosticModel (
	connectedProductId = this.connectedProductId,
	deadPixelsCorrectedByFactory = this.deadPixelsCorrectedByFactory,
	deadPixelsCorrectedByUser = this.deadPixelsCorrectedByUser,
	chargingFaultsCount = this.chargingFaultsCount,
	shutterCounter = this.shutterCounter,
	chargingCyclesCount = this.chargingCyclesCount,
	operatingMinutes = this.operatingMinutes,
	chargeState = ShanghaiChargingState.Companion.map (this.chargeState),
	batteryLevel = this.batteryPercentage
)
