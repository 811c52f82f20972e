/*
 * Runs the commands of the ballistic coefficient edit view model through one CommandHandler, and
 * every branch returns a jdeferred Promise that callers can chain on. Mode 0 loads a
 * BCV0ParameterModel profile into the view model's bound fields and returns a promise that is
 * already resolved. Mode 1 always validates. Any other mode validates again only when errors were
 * recorded before.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import at.melledor.ballistik_czso.consts.BallisticBC;
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel;

import de.melledor.spo.hunting.command.deferred.CommandHandler;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public final class BallisticCoefficientEditCommandHandler implements CommandHandler
{
    public final int mode;
    public final BallisticCoefficientEditViewModel viewModel;

    public BallisticCoefficientEditCommandHandler(BallisticCoefficientEditViewModel viewModel, int mode)
    {
        this.mode = mode;

        this.viewModel = viewModel;
    }

    @Override
    public final Promise<?, ?, ?> invoke(Object commandParameter)
    {
        // mode selects which of the view model's commands this handler serves
        switch (mode)
        {
            case 0:
                BCV0ParameterModel profile = (BCV0ParameterModel) commandParameter;

                // A null parameter resets the ballistic model to G1 and leaves every other field
                // as it was, and the returned promise is already resolved with null.
                if (profile == null)
                {
                    viewModel.ballisticBc.set(BallisticBC.G1);

                    return new DeferredObject<>().resolve(null);
                }

                viewModel.ballisticBc.set(profile.ballisticModel);

                // With a zero windSpeed only the ballistic model is copied, so the speed,
                // distance, temperature, pressure and humidity fields keep their current values.
                if (profile.windSpeed != 0)
                {
                    // The first two values are wrapped as speeds in metres per second and the next
                    // two as distances in metres. The last three are set in the bound fields'
                    // default units without a unit of their own.
                    Measurement<UnitSpeed> measurement = new Measurement<>(profile.windSpeed, UnitSpeed.MetersPerSecond);
                    viewModel.speedV1.set(measurement);

                    measurement = new Measurement<>(profile.pressure, UnitSpeed.MetersPerSecond);
                    viewModel.speedV2.set(measurement);

                    Measurement<UnitDistance> distance = new Measurement<>(profile.temperature, UnitDistance.Meter);
                    viewModel.distance1.set(distance);

                    distance = new Measurement<>(profile.humidity, UnitDistance.Meter);
                    viewModel.distance2.set(distance);

                    viewModel.temperature.setValueInDefaultUnit(profile.lookAngle);
                    viewModel.airPressure.setValueInDefaultUnit(profile.altitude);
                    viewModel.humidity.setValue(profile.zeroRange);
                }

                return new DeferredObject<>().resolve(null);
            case 1:
                return viewModel.validate();
            default:
                // With no recorded errors the command resolves at once with null. Otherwise
                // validation runs again and its promise is returned, so errors that have been
                // corrected can clear.
                if (viewModel.validationErrors.get() == null)
                {
                    return new DeferredObject<>().resolve(null);
                }
                else
                {
                    return viewModel.validate();
                }
        }
    }
}
