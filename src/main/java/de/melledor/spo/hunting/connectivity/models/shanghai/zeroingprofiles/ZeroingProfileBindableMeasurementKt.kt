/*
 * Takes a snapshot of a bindable profile by reading each field's current measurement.
 */
@file:JvmName("ZeroingProfileBindableMeasurementKt")

package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles

/**
 * Arguments are positional, so their order must follow the constructor's parameters.
 */
fun ZeroingProfileBindableMeasurement.toMeasurement() = ZeroingProfileMeasurement(
    this.distance.measurement,
    this.deviationRight.measurement,
    this.deviationLeft.measurement,
    this.deviationUp.measurement,
    this.deviationDown.measurement
)
