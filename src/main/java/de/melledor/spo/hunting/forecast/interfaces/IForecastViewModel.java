/*
 * Empty marker interface that ForecastViewModel implements without gaining any required members.
 */
package de.melledor.spo.hunting.forecast.interfaces;

public interface IForecastViewModel {
}
