/*
 * Weather snapshot with air pressure, wind, humidity, icon, coordinates, altitude, temperature and
 * location name, read or written through Gson annotations.
 */
package de.melledor.spo.hunting.ballistic.models.api;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter;
import de.melledor.spo.hunting.forecast.models.ForecastTemperatureUnitModel;
import de.melledor.spo.hunting.forecast.models.ForecastWindModel;

import org.joda.time.DateTime;

public class BallisticApiWeatherModel {
    public double airPressure;
    public ForecastWindModel wind;
    public int humidity;
    public String icon;
    public BallisticApiWeatherCoordinatesModel coordinates;
    public double altitude;
    public ForecastTemperatureUnitModel temperature;
    public String location;

    /**
     * Gson maps the JSON key "modified" to this field and converts the value through
     * GsonUnixDateAdapter instead of its default date handling.
     */
    @JsonAdapter(GsonUnixDateAdapter.class)
    @SerializedName("modified")
    public DateTime date;
}
