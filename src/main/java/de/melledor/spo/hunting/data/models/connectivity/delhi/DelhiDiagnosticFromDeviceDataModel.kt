/*
 * Carries diagnostic readings from a device: unsigned usage counters and storage capacities,
 * hardware and firmware version strings, and two lists of interval values.
 */
package de.melledor.spo.hunting.data.models.connectivity.delhi

/**
 * As a data class, equality, hashCode and copy() cover all twelve properties.
 */
data class DelhiDiagnosticFromDeviceDataModel (
    val totalOperatingTime : UInt,
    val shutterCount : UInt,
    val encoderCount : UInt,
    val powerButtonCount : UInt,
    val menuButtonCount : UInt,
    val recordButtonCount : UInt,
    val freeStorageCapacity : UInt,
    val totalStorageCapacity : ULong,
    val hardwareVersion : String,
    val firmwareVersion : String,
    val operatingTemperatureIntervals: List<UInt>,
    val operatingTimeIntervals: List<UInt>,
)
