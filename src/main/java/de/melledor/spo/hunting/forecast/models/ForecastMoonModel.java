/*
 * Moon data for a time slot. Boxed Integers stay null when the JSON omits them.
 */
package de.melledor.spo.hunting.forecast.models;

public class ForecastMoonModel {
    public Integer illumination;
    public Integer phase;
    public Integer age;
    public String rise;
    public String set;
    public String transit;

}
