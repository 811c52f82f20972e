/*
 * Handles a finished linear ASV calculation. It clears the regular-mode angle and distance, since
 * the linear result has neither, and replaces the view model's steps with AsvLinearStep wrappers
 * of the result entries.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import at.melledor.ballistik_czso.common.ASVLinearResultStep

import de.melledor.spo.hunting.ballistic.models.calculations.AsvLinearStep
import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback

class CalculateLinearCallback(val viewModel: BallisticASVCalculationViewModel) : UiThreadDoneCallback<List<ASVLinearResultStep>>() {
    override fun handleDone(result: List<ASVLinearResultStep>) {
        viewModel.resultAngle.set(null)
        viewModel.resultDistance.set(null)
        val data = ArrayList<AsvLinearStep>(result.size)
        for (step in result) {
            data.add(AsvLinearStep(step))
        }
        // The wrappers are built first and then swapped in, so steps ends up holding the results
        // in their original order; an empty result leaves steps empty.
        viewModel.steps.clear()
        viewModel.steps.addAll(data)
    }
}
