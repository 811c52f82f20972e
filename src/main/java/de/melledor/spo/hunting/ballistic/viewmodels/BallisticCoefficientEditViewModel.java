/*
 * Backs a form that collects the inputs for a ballistic coefficient calculation: the drag model,
 * two velocities, two distances, air pressure, temperature and humidity. Each velocity and
 * distance has a metric and an imperial input, both bound to one shared observable value. Pressure
 * and temperature use a single input whose unit system is taken once, at construction. validate
 * checks the inputs, publishes the set of failing fields and settles a deferred, and
 * toParameterModel copies the current values into a BCV0ParameterModel. Three commands each wrap a
 * BallisticCoefficientEditCommandHandler bound to this instance and told apart by an index of 0, 1
 * or 2.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import android.util.Pair;

import androidx.databinding.ObservableField;

import at.melledor.ballistik_czso.consts.BallisticBC;
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;

import de.melledor.spo.hunting.ballistic.helpers.MultipleBindingHelper;
import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException;
import de.melledor.spo.hunting.shared.common.units.IUnitType;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitPressure;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.helpers.FormatHelper;

import java.util.EnumSet;

import javax.inject.Inject;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public class BallisticCoefficientEditViewModel {
    public final IGlobalSettings globalSettings;
    public final ObservableField<BallisticBC> ballisticBc = new ObservableField();
    public final BindableMeasurement<UnitTemperature> temperature;
    public final BindableNumeric humidity;
    /**
     * These shared values are what the metric and imperial inputs are bound to; validate and
     * toParameterModel read them, not the individual inputs.
     */
    public final ObservableField<Measurement<UnitSpeed>> speedV1 = new ObservableField();
    public final ObservableField<Measurement<UnitSpeed>> speedV2 = new ObservableField();
    public final ObservableField<Measurement<UnitDistance>> distance1 = new ObservableField();
    public final ObservableField<Measurement<UnitDistance>> distance2 = new ObservableField();
    public final BindableMeasurement<UnitSpeed> speedV1Metric;
    public final BindableMeasurement<UnitSpeed> speedV1Imperial;
    public final BindableMeasurement<UnitSpeed> speedV2Metric;
    public final BindableMeasurement<UnitSpeed> speedV2Imperial;
    public final BindableMeasurement<UnitDistance> distance1Metric;
    public final BindableMeasurement<UnitDistance> distance1Imperial;
    public final BindableMeasurement<UnitDistance> distance2Metric;
    public final BindableMeasurement<UnitDistance> distance2Imperial;
    public final BindableMeasurement<UnitPressure> airPressure;
    /**
     * Holds the fields that failed the last validate run. An empty set means every check passed;
     * the field is null until validate first runs.
     */
    public final ObservableField<EnumSet<ValidationFields>> validationErrors = new ObservableField();
    public RelayCommand<BCV0ParameterModel, Void> loadParametersCommand;
    public RelayCommand<Void, Void> resetCommand;
    public RelayCommand<Void, Void> validateCommand;

    /**
     * Keys for validationErrors. SpeedV1SpeedV2 and Distance1Distance2 flag a wrong order between
     * two values rather than a single bad input.
     */
    public enum ValidationFields {
        SpeedV1,
        SpeedV2,
        SpeedV1SpeedV2,
        Distance1,
        Distance2,
        Distance1Distance2,
        AirPressure,
        Temperature,
        Humidity
    }

    @Inject
    public BallisticCoefficientEditViewModel(IGlobalSettings iGlobalSettings, IBallisticCalculatorConstants iBallisticCalculatorConstants) {
        // All three commands use the same handler class with this instance; only the index differs
        // and selects which action runs.
        this.loadParametersCommand = new RelayCommand(new BallisticCoefficientEditCommandHandler(this, 0));
        this.resetCommand = new RelayCommand(new BallisticCoefficientEditCommandHandler(this, 1));
        this.validateCommand = new RelayCommand(new BallisticCoefficientEditCommandHandler(this, 2));
        this.globalSettings = iGlobalSettings;
        // All four speed inputs share the calculator's velocity range and whole-number formatting.
        // The first argument fixes each input's unit system instead of following the global
        // setting.
        this.speedV1Metric = new BindableMeasurement(MeasurementSystem.Metric, UnitSpeed.MetersPerSecond, UnitSpeed.FeetPerSecond, iBallisticCalculatorConstants.getVelocityRange(), FormatHelper.createNumberFormat(0));
        this.speedV1Imperial = new BindableMeasurement(MeasurementSystem.Imperial, UnitSpeed.MetersPerSecond, UnitSpeed.FeetPerSecond, iBallisticCalculatorConstants.getVelocityRange(), FormatHelper.createNumberFormat(0));
        this.speedV2Metric = new BindableMeasurement(MeasurementSystem.Metric, UnitSpeed.MetersPerSecond, UnitSpeed.FeetPerSecond, iBallisticCalculatorConstants.getVelocityRange(), FormatHelper.createNumberFormat(0));
        this.speedV2Imperial = new BindableMeasurement(MeasurementSystem.Imperial, UnitSpeed.MetersPerSecond, UnitSpeed.FeetPerSecond, iBallisticCalculatorConstants.getVelocityRange(), FormatHelper.createNumberFormat(0));
        this.distance1Metric = new BindableMeasurement(MeasurementSystem.Metric, UnitDistance.Meter, UnitDistance.Yard, iBallisticCalculatorConstants.getDistanceRange(), FormatHelper.createNumberFormat(0));
        this.distance1Imperial = new BindableMeasurement(MeasurementSystem.Imperial, UnitDistance.Meter, UnitDistance.Yard, iBallisticCalculatorConstants.getDistanceRange(), FormatHelper.createNumberFormat(0));
        this.distance2Metric = new BindableMeasurement(MeasurementSystem.Metric, UnitDistance.Meter, UnitDistance.Yard, iBallisticCalculatorConstants.getDistanceRange(), FormatHelper.createNumberFormat(0));
        this.distance2Imperial = new BindableMeasurement(MeasurementSystem.Imperial, UnitDistance.Meter, UnitDistance.Yard, iBallisticCalculatorConstants.getDistanceRange(), FormatHelper.createNumberFormat(0));
        // Pressure and temperature read the global unit system once, here, unlike the velocity and
        // distance inputs. Pressure keeps two decimals and temperature none.
        this.airPressure = new BindableMeasurement(iGlobalSettings.getMeasurementSystem(), UnitPressure.HectoPascal, UnitPressure.InchOfMercury, iBallisticCalculatorConstants.getPressureRange(), FormatHelper.createNumberFormat(2));
        this.temperature = new BindableMeasurement(iGlobalSettings.getMeasurementSystem(), UnitTemperature.Celsius, UnitTemperature.Fahrenheit, iBallisticCalculatorConstants.getTemperatureRange(), FormatHelper.createNumberFormat(0));
        // Humidity is a plain number limited to 0 through 100, with no unit conversion.
        this.humidity = new BindableNumeric(new Pair(Double.valueOf(0.0d), Double.valueOf(100.0d)), FormatHelper.createNumberFormat(0));
        // Each value is bound to both its metric and its imperial input field.
        MultipleBindingHelper speedV1Binding = new MultipleBindingHelper(this.speedV1);
        speedV1Binding.addField(this.speedV1Metric);
        speedV1Binding.addField(this.speedV1Imperial);
        // bind runs only after both fields are added, so both the metric and the imperial input
        // are connected to speedV1.
        speedV1Binding.bind();
        MultipleBindingHelper speedV2Binding = new MultipleBindingHelper(this.speedV2);
        speedV2Binding.addField(this.speedV2Metric);
        speedV2Binding.addField(this.speedV2Imperial);
        speedV2Binding.bind();
        MultipleBindingHelper distance1Binding = new MultipleBindingHelper(this.distance1);
        distance1Binding.addField(this.distance1Metric);
        distance1Binding.addField(this.distance1Imperial);
        distance1Binding.bind();
        MultipleBindingHelper distance2Binding = new MultipleBindingHelper(this.distance2);
        distance2Binding.addField(this.distance2Metric);
        distance2Binding.addField(this.distance2Imperial);
        distance2Binding.bind();
    }

    /**
     * For each velocity and distance, only the metric or the imperial input is range-checked,
     * chosen by the current unit system. Every check runs, so all failures are collected in one
     * pass instead of stopping at the first one.
     */
    public final Deferred validate() {
        EnumSet invalidFields = EnumSet.noneOf(ValidationFields.class);
        boolean isMetric = this.globalSettings.getMeasurementSystem() == MeasurementSystem.Metric;
        if (!isValid(isMetric ? this.speedV1Metric : this.speedV1Imperial)) {
            invalidFields.add(ValidationFields.SpeedV1);
        }
        if (!isValid(isMetric ? this.speedV2Metric : this.speedV2Imperial)) {
            invalidFields.add(ValidationFields.SpeedV2);
        }
        // A missing shared value counts as 0. V1 must be at least V2: 800 and 750 pass, 750 and
        // 800 fail, and V1 unset with V2 = 750 fails because 0 < 750.
        double d = 0.0d;
        double value = this.speedV1.get() != null ? ((Measurement) this.speedV1.get()).value : 0.0d;
        if (this.speedV2.get() != null) {
            d = ((Measurement) this.speedV2.get()).value;
        }
        if (value < d) {
            invalidFields.add(ValidationFields.SpeedV1SpeedV2);
        }
        if (!isValid(isMetric ? this.distance1Metric : this.distance1Imperial)) {
            invalidFields.add(ValidationFields.Distance1);
        }
        if (!isValid(isMetric ? this.distance2Metric : this.distance2Imperial)) {
            invalidFields.add(ValidationFields.Distance2);
        }
        // d and value are reused with their roles swapped: here d is distance 1 and value is
        // distance 2. Distance 1 may not exceed distance 2, so 100 and 200 pass, equal values
        // pass, and 200 and 100 fail.
        d = this.distance1.get() != null ? ((Measurement) this.distance1.get()).value : 0.0d;
        value = this.distance2.get() != null ? ((Measurement) this.distance2.get()).value : 0.0d;
        if (d > value) {
            invalidFields.add(ValidationFields.Distance1Distance2);
        }
        if (!isValid(this.airPressure)) {
            invalidFields.add(ValidationFields.AirPressure);
        }
        if (!isValid(this.temperature)) {
            invalidFields.add(ValidationFields.Temperature);
        }
        // Humidity fails when it is empty or outside 0 to 100, the same rule isValid applies to
        // measurements.
        if (!(!this.humidity.isEmpty3() && this.humidity.isInRange())) {
            invalidFields.add(ValidationFields.Humidity);
        }
        // The error set is published before the deferred settles, so bound views show the failing
        // fields whether or not the caller handles the rejection.
        this.validationErrors.set(invalidFields);
        if (invalidFields.isEmpty()) {
            return new DeferredObject().resolve(null);
        }
        // The rejection carries the same set of failing fields, so the caller can tell which
        // inputs failed.
        return new DeferredObject().reject(new ValidationException(invalidFields));
    }

    /**
     * True only when the input is non-empty and within its range. An empty input fails without any
     * range check counting in its favor.
     */
    public static <TUnit extends IUnitType> boolean isValid(BindableMeasurement<TUnit> bindableMeasurement) {
        return (bindableMeasurement.isEmpty2() || !bindableMeasurement.isInRange()) ? false : true;
    }

    /**
     * Builds the calculation input from the current form values. A null drag model defaults to G1,
     * and any unset velocity or distance becomes 0.0, so calling this without validate can yield
     * zeros rather than an error.
     */
    public final BCV0ParameterModel toParameterModel() {
        BCV0ParameterModel bCV0ParameterModel = new BCV0ParameterModel();
        bCV0ParameterModel.ballisticModel = this.ballisticBc.get() == null ? BallisticBC.G1 : this.ballisticBc.get();
        bCV0ParameterModel.windSpeed = this.speedV1.get() != null ? ((Measurement) this.speedV1.get()).value : 0.0d;
        bCV0ParameterModel.pressure = this.speedV2.get() != null ? ((Measurement) this.speedV2.get()).value : 0.0d;
        bCV0ParameterModel.temperature = this.distance1.get() != null ? ((Measurement) this.distance1.get()).value : 0.0d;
        bCV0ParameterModel.humidity = this.distance2.get() != null ? ((Measurement) this.distance2.get()).value : 0.0d;
        bCV0ParameterModel.lookAngle = this.temperature.getMeasurement().value;
        bCV0ParameterModel.altitude = this.airPressure.getMeasurement().value;
        bCV0ParameterModel.zeroRange = this.humidity.getValue();
        return bCV0ParameterModel;
    }
}
