/*
 * Top-level forecast payload: the current conditions plus the per-day hourly forecast.
 */
package de.melledor.spo.hunting.forecast.models;

public class MainForecastModel {

    public ForecastCurrentModel current;
    public ForecastModel forecast;
}
