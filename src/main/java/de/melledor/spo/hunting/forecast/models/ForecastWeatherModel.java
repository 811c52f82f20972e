/*
 * Weather for a slot: air pressure with ground and sea values, cloudiness, a numeric code,
 * humidity, and text and an icon for display.
 */
package de.melledor.spo.hunting.forecast.models;

import com.google.gson.annotations.SerializedName;

public class ForecastWeatherModel {
    /**
     * The JSON key pressure fills airPressure.
     */
    @SerializedName("pressure")
    public Pressure airPressure;
    public String cloudiness;
    public int code;
    public int humidity;
    public String descriptionText;
    public String icon;
    public String title;

    public class Pressure {
        public double ground;
        public double sea;
    }
}
