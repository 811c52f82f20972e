/*
 * Runs the calculator service's linear ASV calculation as the background work of a
 * DeferredAsyncTask, so the task's promise resolves with the list of linear result steps.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import at.melledor.ballistik_czso.common.ASVLinearResultStep
import at.melledor.ballistik_czso.models.parameters.AsvLinearParamModel

import org.jdeferred.android.DeferredAsyncTask

class AsvLinearTask(val viewModel: BallisticASVCalculationViewModel): DeferredAsyncTask<AsvLinearParamModel, Nothing, List<ASVLinearResultStep>>() {
    override fun doInBackgroundSafe(vararg params: AsvLinearParamModel?): List<ASVLinearResultStep>? {
        // Callers must pass one parameter model; only params[0] is read.
        return viewModel.calculatorService.calculateAsvLinear(params[0])
    }
}
