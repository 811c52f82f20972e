package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance

/**
 * Converts from whatever unit the measurement holds and narrows the Double to Float.
 */
fun BindableMeasurement<UnitDistance>.toCentimeters(): Float {
    return measurement.convertTo(UnitDistance.Centimeter).value.toFloat()
}

/**
 * The value as typed, in the unit shown.
 */
fun BindableMeasurement<*>.floatValueOf(): Float = floatValue
