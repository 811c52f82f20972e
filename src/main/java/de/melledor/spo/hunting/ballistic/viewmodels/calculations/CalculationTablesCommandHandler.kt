/*
 * Works only on state owned by the BallisticCalculationTablesViewModel passed in. The curve branch
 * writes the curve list and reads the profile fields. The validation branch reads the angle, max
 * distance and interval inputs and writes the validationErrors field. Both branches return a
 * Deferred: the curve branch returns one that is already resolved, and the validation branch
 * resolves or rejects one, so callers can chain on the outcome.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import com.annimon.stream.Collectors
import com.annimon.stream.Stream

import at.melledor.ballistik_czso.common.BallisticCurveStep

import de.melledor.spo.hunting.ballistic.models.BallisticCurveFirstStepMeasurement
import de.melledor.spo.hunting.ballistic.models.BallisticCurveStepMeasurement
import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException

import java.util.EnumSet

/**
 * Kind 0 rebuilds the curve from the calculated steps, any other kind validates the table inputs.
 */
class CalculationTablesCommandHandler(private val viewModel: BallisticCalculationTablesViewModel,
                                      private val kind: Int) : CommandHandler<Any?> {

    override fun invoke(input: Any?) = when(kind) {

        // the first step comes from the profile values, the rest from the calculated curve
        0 -> {

            // The input is taken to be the calculated curve's steps. The cast is not checked.
            val result = input as List<BallisticCurveStep>

            with(viewModel) {

                // The curve is cleared before the profile check. When profileMissing is true, the
                // curve is left empty and the NullPointerException escapes invoke rather than
                // rejecting a deferred.
                curve.clear()
                if(profileMissing) throw NullPointerException("Cannot load first step. One of params is null")

                curve.add(BallisticCurveFirstStepMeasurement(sightingHeight, initialSpeed, bulletWeight))
                // Each calculated step becomes one row via CurveStepMeasurementMapper, after the
                // first-step row. For example, 10 steps give 11 rows. The !! asserts that collect
                // returned a list.
                curve.addAll(Stream.of(result).map { CurveStepMeasurementMapper(it) }.collect(Collectors.toList<BallisticCurveStepMeasurement>())!!)
            }

            Deferred<Void>().resolve(null)
        }

        else -> viewModel.run {

            // An EnumSet holds each failing field at most once, in enum declaration order.
            val validationErrors = EnumSet.noneOf(BallisticCalculationTablesViewModel.ValidationFields::class.java)
            with (terrainAngle) {
                // A field fails when it is empty or out of range. Terrain angle uses isEmpty3,
                // while the other two use isEmpty2.
                if (isEmpty3() || !isInRange())
                    validationErrors.add(BallisticCalculationTablesViewModel.ValidationFields.Angle)
            }
            with (maxDistance) {
                if (isEmpty2() || !isInRange())
                    validationErrors.add(BallisticCalculationTablesViewModel.ValidationFields.MaxDistance)
            }
            with (interval) {
                if (isEmpty2() || !isInRange())
                    validationErrors.add(BallisticCalculationTablesViewModel.ValidationFields.Interval)
            }

            // The local set shadows the view model property, hence this. It is published even when
            // empty, so fields flagged on an earlier pass are cleared once they pass.
            this.validationErrors.set(validationErrors)

            val deferred = Deferred<Unit>()
            // The rejection carries the same set of failing fields that was just published.
            if(validationErrors.isEmpty()) deferred.resolve(Unit) else deferred.reject(ValidationException(validationErrors))
        }
    }
}
