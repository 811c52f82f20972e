/*
 * Weather snapshot stored with a diary entry: Gson fills the public fields, and the
 * IDiaryWeatherModel getters expose them, wrapping raw numbers in typed measurements. Temperature
 * is read as Celsius and wind speed as meters per second. Both, like the wind direction, return
 * null when the source value or wind object is missing. The icon field serves as the weather code
 * and is parsed to an integer on each call.
 */
package de.melledor.spo.hunting.diary.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter;
import de.melledor.spo.hunting.forecast.models.ForecastMoonModel;
import de.melledor.spo.hunting.forecast.models.ForecastSunModel;
import de.melledor.spo.hunting.forecast.models.ForecastWindModel;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

import org.joda.time.DateTime;

public class DiaryWeatherModel implements IDiaryWeatherModel
{
    // region IDiaryWeatherModel

    @Override
    public DiaryWeatherModel getModel() {
        return this;
    }

    @Override
    public DateTime getDate() {
        return this.date;
    }

    @Override
    public String getLocation() {
        return this.location;
    }

    @Override
    public ForecastSunModel getSun() {
        return this.sun;
    }

    @Override
    public ForecastMoonModel getMoon() {
        return this.moon;
    }

    @Override
    public Measurement<UnitTemperature> getTemperature() {
        // For example, 12.5 becomes a 12.5 Celsius measurement; a missing temperature yields null
        // rather than zero.
        return this.temperature == null ? null : new Measurement<>(this.temperature.doubleValue(), UnitTemperature.Celsius);
    }

    @Override
    public Integer getHumidity() {
        return this.humidity;
    }

    @Override
    public ForecastWindModel getWind() {
        return this.wind;
    }

    @Override
    public Double getWindDirection() {
        return this.wind == null ? null : this.wind.degree;
    }

    @Override
    public Measurement<UnitSpeed> getWindSpeed() {
        // Takes the meters value of the wind's speed as is, so 4.2 becomes 4.2 m/s; a null wind
        // object yields null.
        return this.wind == null ? null : new Measurement<>(this.wind.speed.meters.doubleValue(), UnitSpeed.MetersPerSecond);
    }

    @Override
    public Integer getAirPressure() {
        return this.airPressure;
    }

    @Override
    public Integer getWeatherCode() {
        // Defaults to 800 whenever the icon string is null or not an integer: "803" gives 803,
        // while "abc" or null gives 800, so callers always receive a number.
        Integer result = 800;

        if(this.weatherCode != null)
        {
            try {
                result = Integer.parseInt(this.weatherCode);
            } catch(Exception ex){}
        }

        return result;
    }
    // endregion

    // region Fields

    @JsonAdapter(GsonUnixDateAdapter.class)
    public DateTime date;
    public String location;
    public ForecastSunModel sun;
    public ForecastMoonModel moon;
    public Double temperature;
    public Integer humidity;
    public ForecastWindModel wind;
    public Integer airPressure;

    @SerializedName("icon")
    public String weatherCode;

    // endregion
}
