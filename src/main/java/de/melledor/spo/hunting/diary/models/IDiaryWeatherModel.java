/*
 * Read-only view of diary weather data. getModel returns the concrete DiaryWeatherModel behind it.
 * Temperature and wind speed come as unit-carrying measurements, while humidity, pressure and
 * weather code are plain integers. Every getter returns an object type, so missing values can be
 * null.
 */
package de.melledor.spo.hunting.diary.models;

import de.melledor.spo.hunting.forecast.models.ForecastMoonModel;
import de.melledor.spo.hunting.forecast.models.ForecastSunModel;
import de.melledor.spo.hunting.forecast.models.ForecastWindModel;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

import org.joda.time.DateTime;

public interface IDiaryWeatherModel
{
    DiaryWeatherModel getModel();
    DateTime getDate();
    String getLocation();
    ForecastSunModel getSun();
    ForecastMoonModel getMoon();
    Measurement<UnitTemperature> getTemperature();
    Integer getHumidity();
    Double getWindDirection();
    Measurement<UnitSpeed> getWindSpeed();
    Integer getAirPressure();
    Integer getWeatherCode();
    ForecastWindModel getWind();
}
