/*
 * Wind for a slot: speed held in two fields, plus a direction in degree.
 */
package de.melledor.spo.hunting.forecast.models;

public class ForecastWindModel {
    public ForecastWindUnitModel speed;
    public double degree;
}
