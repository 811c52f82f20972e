/*
 * Sun rise, set and transit, kept as raw strings rather than parsed times.
 */
package de.melledor.spo.hunting.forecast.models;

public class ForecastSunModel {
    public String rise;
    public String set;
    public String transit;
}
