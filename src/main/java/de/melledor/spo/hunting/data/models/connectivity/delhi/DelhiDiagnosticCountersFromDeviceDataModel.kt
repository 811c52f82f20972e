package de.melledor.spo.hunting.data.models.connectivity.delhi

/**
 *
 * Das Model für die Delhi spezifischen Daten für Diagnostic Counters Daten die vom Device gesendet werden
 *
 */
 
data class DelhiDiagnosticCountersFromDeviceDataModel(
	val shutterCount			: UInt = 0u,
	val encoderCount			: UInt = 0u,
	val powerButtonCount		: UInt = 0u,
	val powerMenuButtonCount	: UInt = 0u,
	val recordButtonCount		: UInt = 0u)
