/*
 * Serves as the failure callback of a weather load. It sets the temperature and humidity text to
 * "0" and the air pressure to STANDARD_PRESSURE in hectopascals.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitPressure

import org.jdeferred.FailCallback

// Resets the weather values to their defaults when loading them failed.
class WeatherResetFailCallback(val viewModel: WeatherConditionsViewModel) : FailCallback<Throwable> {
    override fun onFail(result: Throwable?) {
        with(viewModel) {
            temperature.setText("0")
            humidity.setText("0")
            airPressure.set(Measurement(WeatherConditionsViewModel.STANDARD_PRESSURE, UnitPressure.HectoPascal))
        }
    }
}
