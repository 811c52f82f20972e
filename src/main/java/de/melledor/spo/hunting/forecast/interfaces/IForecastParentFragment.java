/*
 * Contract for any object that hands out the ForecastViewModel it holds.
 */
package de.melledor.spo.hunting.forecast.interfaces;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;

public interface IForecastParentFragment {
    ForecastViewModel getViewModel();
}
