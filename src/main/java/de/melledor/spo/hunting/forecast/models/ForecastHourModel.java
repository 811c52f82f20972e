/*
 * One forecast time slot with the same sections as the current model, minus the coordinates.
 */
package de.melledor.spo.hunting.forecast.models;

import com.google.gson.annotations.JsonAdapter;

import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapterNoUtc;

import org.joda.time.DateTime;

public class ForecastHourModel {

    /**
     * Gson reads this date through the GsonUnixDateAdapterNoUtc adapter instead of its default
     * date handling.
     */
    @JsonAdapter(GsonUnixDateAdapterNoUtc.class)
    public DateTime date;

    public ForecastTemperatureModel temperature;
    public ForecastSunModel sun;
    public Rainfall rain;
    public Snowfall snow;
    public ForecastMoonModel moon;
    public ForecastWeatherModel weather;
    public ForecastWindModel wind;

}
