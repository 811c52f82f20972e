package de.melledor.spo.hunting.data.models.connectivity.delhi

/**
 *
 * Das Model für die Delhi spezifischen Daten
 *
 */
 
data class DelhiDataModel(
	val operatingMinutes	: UInt = 0u,
	val totalCapacity		: ULong = 0uL,
	val freeCapacity		: ULong = 0uL
)
