/*
 * Handles a finished regular ASV calculation. It publishes the result's step count as resultAngle
 * and its total drop as a distance. It then replaces the view model's steps with AsvRegularStep
 * wrappers of the result's steps.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import at.melledor.ballistik_czso.models.result.AsvResultModel

import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep
import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance

class CalculateRegularCallback(val viewModel: BallisticASVCalculationViewModel) : UiThreadDoneCallback<AsvResultModel>() {
    override fun handleDone(result: AsvResultModel) {
        viewModel.resultAngle.set(result.stepCount)
        // totalDrop is tagged with centimetres as its unit here, whatever unit system was set on
        // the request.
        viewModel.resultDistance.set(Measurement<UnitDistance>(result.totalDrop, UnitDistance.Centimeter))
        val data = ArrayList<AsvRegularStep>(result.steps.size)
        for (step in result.steps) {
            data.add(AsvRegularStep(step))
        }
        // steps is replaced wholesale, so entries from an earlier linear run do not remain beside
        // the regular ones.
        viewModel.steps.clear()
        viewModel.steps.addAll(data)
    }
}
