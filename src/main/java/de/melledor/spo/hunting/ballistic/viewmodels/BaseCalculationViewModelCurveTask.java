/*
 * Runs one curve calculation on a background thread. It combines the single profile passed to
 * execute with the table inputs read from the view model, hands both to the calculator service,
 * and returns the curve as the task's result.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.models.CalculationTablesModel;
import at.melledor.ballistik_czso.models.parameters.CurveParameterModel;
import at.melledor.ballistik_czso.models.result.BCV0ResultModel;
import at.melledor.ballistik_czso.shared.exceptions.BallisticCalculatorException;

import de.melledor.spo.hunting.ballistic.mappers.CalculatorParameterMapper;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;

import org.jdeferred.android.DeferredAsyncTask;

/**
 * Takes profiles as input and returns a BallisticCurve. Its promise is what getCurve chains its
 * callbacks on.
 */
class BaseCalculationViewModelCurveTask extends DeferredAsyncTask<IBallisticProfileModel, Object, BallisticCurve> {
    public BaseCalculationViewModelCurveTask(final BaseCalculationViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    public final BaseCalculationViewModel viewModel;

    @Override
    public BallisticCurve doInBackgroundSafe(IBallisticProfileModel... ballisticProfileModels) throws BallisticCalculatorException {
        // Only the first profile is used, so execute must get at least one; any others are
        // ignored.
        final IBallisticProfileModel ballisticProfileModel = ballisticProfileModels[0];

        // Packs the profile's BC value into the result's drop field and its initial speed into
        // velocity. The calculator reads them from there as its starting values.
        final BCV0ResultModel result = new BCV0ResultModel();
        result.drop = ballisticProfileModel.getBcValue();
        result.velocity = ballisticProfileModel.getInitialSpeed();

        final IBallisticProfileModel inputBallisticProfile = ballisticProfileModels[0];

        final CalculationTablesModel tablesModel = new CalculationTablesModel();

        // These bindings are read on the background thread at the moment the task runs. An edit
        // made after getCurve was called but before this point is included in the result.
        tablesModel.maxRange = viewModel.distanceMetric.getMeasurement().value;
        tablesModel.stepSize = viewModel.distanceImperial.getMeasurement().value;
        tablesModel.startRange = viewModel.coefficient.getValue();

        final CurveParameterModel parameterModel = CalculatorParameterMapper.toCurveParameterModel(inputBallisticProfile.getWeather(), inputBallisticProfile.getAmmoWeight(), inputBallisticProfile.getAmmunition().gxNumber, inputBallisticProfile.getScope(), tablesModel);

        // A BallisticCalculatorException thrown here rejects the task's promise. getCurve passes
        // that rejection on to its own deferred.
        return viewModel.calculatorService.calculateCurve(result, parameterModel);
    }
}
