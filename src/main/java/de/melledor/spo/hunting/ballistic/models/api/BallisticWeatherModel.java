/*
 * Holds weather data with temperature, air pressure and altitude as whole numbers, unlike the
 * double-valued BallisticApiWeatherModel, plus wind, humidity, date, location, icon and
 * coordinates.
 */
package de.melledor.spo.hunting.ballistic.models.api;

import de.melledor.spo.hunting.forecast.models.ForecastWindModel;

import org.joda.time.DateTime;

public class BallisticWeatherModel {

    public int temperature;
    public int airPressure;
    public int altitude;

    public ForecastWindModel wind;
    public int humidity;
    public DateTime date;
    public String location;
    public String icon;
    public BallisticWeatherCoordinatesModel coordinates;
}
