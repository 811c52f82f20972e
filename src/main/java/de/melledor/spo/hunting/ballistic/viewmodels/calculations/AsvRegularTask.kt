/*
 * Runs the calculator service's regular ASV calculation as the background work of a
 * DeferredAsyncTask, so the task's promise resolves with the ASV result model.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import at.melledor.ballistik_czso.models.parameters.AsvParameterModel
import at.melledor.ballistik_czso.models.result.AsvResultModel

import org.jdeferred.android.DeferredAsyncTask

class AsvRegularTask(val viewModel: BallisticASVCalculationViewModel): DeferredAsyncTask<AsvParameterModel, Nothing, AsvResultModel>() {
    override fun doInBackgroundSafe(vararg params: AsvParameterModel?): AsvResultModel? {
        // Callers must pass one parameter model; only params[0] is read.
        return viewModel.calculatorService.calculateAsv(params[0])
    }
}
