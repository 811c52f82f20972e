/*
 * Wind speed in two fields, boxed so that either may be null.
 */
package de.melledor.spo.hunting.forecast.models;

public class ForecastWindUnitModel {
    public Double meters;
    public Double miles;
}
