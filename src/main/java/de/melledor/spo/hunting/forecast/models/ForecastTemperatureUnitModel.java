/*
 * A pair of double readings named c and f; each reads as 0.0 when the JSON lacks it.
 */
package de.melledor.spo.hunting.forecast.models;

public class ForecastTemperatureUnitModel {

    public double c;

    public double f;

}
