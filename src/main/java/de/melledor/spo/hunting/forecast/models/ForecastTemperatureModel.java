/*
 * Current, maximum and minimum temperature, each held as a ForecastTemperatureUnitModel.
 */
package de.melledor.spo.hunting.forecast.models;

import com.google.gson.annotations.SerializedName;

public class ForecastTemperatureModel {
    /**
     * The SerializedName annotations bind the JSON keys current, max and min to these differently
     * named fields.
     */
    @SerializedName("current")
    public ForecastTemperatureUnitModel currentTemp;
    @SerializedName("max")
    public ForecastTemperatureUnitModel maxTemp;
    @SerializedName("min")
    public ForecastTemperatureUnitModel minTemp;

}
