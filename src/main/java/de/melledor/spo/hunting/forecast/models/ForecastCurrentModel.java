/*
 * Plain holder for current conditions: temperature, sun, rain, snow, moon, weather and wind,
 * together with the coordinates they belong to.
 */
package de.melledor.spo.hunting.forecast.models;

public class ForecastCurrentModel {

    public ForecastTemperatureModel temperature;
    public ForecastSunModel sun;
    public Rainfall rain;
    public Snowfall snow;
    public ForecastMoonModel moon;
    public ForecastWeatherModel weather;
    public ForecastWindModel wind;
    public LocationCoordinates coordinates;

}
