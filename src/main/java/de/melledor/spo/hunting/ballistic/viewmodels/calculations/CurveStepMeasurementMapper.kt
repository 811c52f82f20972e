/*
 * Converts an untyped element into a BallisticCurveStepMeasurement, for use wherever a plain
 * Kotlin one-argument function is expected.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import at.melledor.ballistik_czso.common.BallisticCurveStep

import de.melledor.spo.hunting.ballistic.models.BallisticCurveStepMeasurement

internal object CurveStepMeasurementMapper: Function1<Any, BallisticCurveStepMeasurement> {
    override fun invoke(p1: Any): BallisticCurveStepMeasurement {
        // Throws ClassCastException for any element that is not a BallisticCurveStep.
        return BallisticCurveStepMeasurement(p1 as BallisticCurveStep)
    }
}
