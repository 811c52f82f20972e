/*
 * Base class for view models that compute a ballistic curve. The constructor fills three input
 * bindings with the calculator's default table values. getCurve starts a background task that
 * reads those bindings together with the given profile, calls the calculator service, and
 * publishes the curve through a UI-thread callback before settling the promise it returned.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import androidx.databinding.ObservableField;

import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.models.CalculationTablesModel;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel;

import java.text.NumberFormat;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

/**
 * Subclasses get the curve field and the three table inputs. The calculator service is public and
 * is read by the background task.
 */
public abstract class BaseCalculationViewModel extends BaseViewModel {
    public final ObservableField<BallisticCurve> curve = new ObservableField<>();

    public final BindableNumeric coefficient;
    public final BindableMeasurement<UnitDistance> distanceMetric;
    public final BindableMeasurement<UnitDistance> distanceImperial;

    public final IBallisticCalculatorService calculatorService;

    public BaseCalculationViewModel(final IBallisticCalculatorService calculatorService,
                                    final IBallisticCalculatorConstants constants,
                                    final GlobalSettings globalSettings) {
        this.calculatorService = calculatorService;

        final MeasurementSystem currentUnitSystem = globalSettings.getMeasurementSystem();

        // The shot angle is shown as a whole number without thousands separators: 12.6 is shown as
        // "13", and 1500 as "1500", not "1,500".
        final NumberFormat ballisticCoefficientNumberFormat = NumberFormat.getNumberInstance();
        ballisticCoefficientNumberFormat.setGroupingUsed(false);
        ballisticCoefficientNumberFormat.setMaximumFractionDigits(0);
        ballisticCoefficientNumberFormat.setMinimumFractionDigits(0);

        // Holds the shot angle (the tables' terrainAngle and the reticle page's shot angle), limited
        // to the look angle range; its default is the tables' start value.
        coefficient = new BindableNumeric(constants.getLookAngleRange(), ballisticCoefficientNumberFormat);

        // Despite their names, these bindings hold the table's maximum range and its step size.
        // Both use the app's current measurement system with metres and yards, and are limited to
        // the calculator's distance range.
        distanceMetric = new BindableMeasurement<>(currentUnitSystem, UnitDistance.Meter, UnitDistance.Yard, constants.getDistanceRange());
        distanceImperial = new BindableMeasurement<>(currentUnitSystem, UnitDistance.Meter, UnitDistance.Yard, constants.getDistanceRange());

        // The defaults depend on the unit system chosen when the view model is built; a later
        // change of setting does not reset them.
        final CalculationTablesModel defaultCalculationTables = constants.createCalculationTables(currentUnitSystem.unitSystem);
        coefficient.setValue(defaultCalculationTables.startRange);
        distanceMetric.setValueInDefaultUnit(defaultCalculationTables.maxRange);
        distanceImperial.setValueInDefaultUnit(defaultCalculationTables.stepSize);
    }

    /**
     * Calculates the curve of the profile off the UI thread with the current table inputs. The
     * curve field is set on the UI thread; the returned promise resolves with the same curve.
     */
    public Promise<BallisticCurve, Throwable, Integer> getCurve(final IBallisticProfileModel profile) {
        // The task's promise is chained through the callback that sets the field, and from there
        // into a separate deferred. This way callers only get the result after the field has been
        // updated, and task failures reach them as rejections.
        final DeferredObject<BallisticCurve, Throwable, Integer> deferred = new DeferredObject<>();
        final BaseCalculationViewModelCurveTask task = new BaseCalculationViewModelCurveTask(this);
        task.promise()
                .then(new BaseCalculationViewModelCurveDoneCallback(this))
                .done(deferred::resolve)
                .fail(deferred::reject);
        // The task only starts after the whole chain is attached, so no result can arrive before
        // its handlers are in place.
        task.execute(profile);
        return deferred.promise();
    }
}
