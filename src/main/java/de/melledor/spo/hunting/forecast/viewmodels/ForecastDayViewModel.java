/*
 * Empty view model with only a no-argument constructor and no state.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

public class ForecastDayViewModel {

    public ForecastDayViewModel() {

    }
}
