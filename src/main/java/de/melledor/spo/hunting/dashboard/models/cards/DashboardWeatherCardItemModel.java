/*
 * Builds a weather card snapshot for one location from an ILocationInfoModel. Measurements start
 * at zero in fixed units. When a model is given, its name, id and the hours to its date are
 * copied, and the earliest forecast day supplies the rest. The first hour of that day gives
 * current temperature, conditions, wind, rain and a three-hour time window, while all of that
 * day's hours together give the high and the low.
 */
package de.melledor.spo.hunting.dashboard.models.cards;

import de.melledor.spo.hunting.dashboard.models.ILocationInfoModel;
import de.melledor.spo.hunting.forecast.helpers.ForecastWeatherCodeHelper;
import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;
import de.melledor.spo.hunting.forecast.models.ForecastHourModel;
import de.melledor.spo.hunting.forecast.models.ForecastModel;
import de.melledor.spo.hunting.forecast.models.ForecastWindModel;
import de.melledor.spo.hunting.forecast.models.ForecastWindUnitModel;
import de.melledor.spo.hunting.forecast.models.Rainfall;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.Hours;

public class DashboardWeatherCardItemModel {

    public Measurement<UnitTemperature> maxTemperature;
    public Measurement<UnitTemperature> minTemperature;

    public Measurement<UnitTemperature> currentTemperature;
    public Measurement<UnitDistance> rainAmount;
    public Measurement<UnitSpeed> windForce;
    public String location;
    public long id;
    /**
     * Whole hours from now to the model's date, so a date three hours in the past yields -3.
     */
    public int lastUpdate;
    /**
     * Wind bearing in degrees, truncated to int; stays 0 when the first hour has no wind data.
     */
    public int windDirection;
    public String alertTime;
    public ForecastImagesAndAnimation conditions;


    public DashboardWeatherCardItemModel(ILocationInfoModel weatherHistoryModel) {
        maxTemperature = new Measurement<>(0, UnitTemperature.Celsius);
        minTemperature = new Measurement<>(0, UnitTemperature.Celsius);
        currentTemperature = new Measurement<>(0, UnitTemperature.Celsius);
        rainAmount = new Measurement<>(0, UnitDistance.Millimeter);
        windForce = new Measurement<>(0, UnitSpeed.MetersPerSecond);
        // Null input keeps the zero measurements and leaves location, conditions and alertTime
        // null.
        if (weatherHistoryModel == null) {
            return;
        }
        location = weatherHistoryModel.getName();
        id = weatherHistoryModel.getId();
        lastUpdate = Hours.hoursBetween(DateTime.now(), weatherHistoryModel.getDate()).getHours();
        // Assumes a non-null forecast; only its earliest day is read.
        ForecastModel model = weatherHistoryModel.getForecast();
        if (model.days.size() > 0) {
            ArrayList<DateTime> days = new ArrayList<>(model.days.keySet());
            // Sorting the keys ascending makes index 0 the earliest day, whatever order the map
            // keeps them in.
            Collections.sort(days, DateTimeComparator.getInstance());
            DateTime date = days.get(0);
            if (model.days.containsKey(date)) {
                List<ForecastHourModel> forecasts = model.days.get(date);
                // The earliest day's hour list must hold at least one entry, or get(0) throws.
                ForecastHourModel firstForecast = forecasts.get(0);

                // Current temperature is the first hour's maximum, rounded to the nearest whole
                // degree.
                currentTemperature = new Measurement<>(Math.round(firstForecast.temperature.maxTemp.c), UnitTemperature.Celsius);
                conditions = ForecastWeatherCodeHelper.getForecastImages(firstForecast.weather.code);
                ForecastWindModel wind = firstForecast.wind;
                if (wind != null) {
                    ForecastWindUnitModel windSpeed = wind.speed;
                    // A missing speed gives 0 m/s while the direction is still taken from the
                    // degree.
                    double windValue = windSpeed == null
                            ? 0 : wind.speed.meters.doubleValue();
                    windForce = new Measurement<>(windValue, UnitSpeed.MetersPerSecond);
                    windDirection = (int) wind.degree;
                }
                Rainfall rain = firstForecast.rain;
                double rainValue = rain == null
                        ? 0 : firstForecast.rain.volume;
                // The cast truncates, so 2.7 mm is stored as 2.
                rainAmount = new Measurement<>((int) rainValue, UnitDistance.Millimeter);
                double maxTemp = Math.round(firstForecast.temperature.maxTemp.c);
                double minTemp = Math.round(firstForecast.temperature.minTemp.c);
                conditions = ForecastWeatherCodeHelper.getForecastImages(firstForecast.weather.code);
                // First hour and three hours later, for example 22.30 - 01.30; the end wraps past
                // midnight and shows no date.
                alertTime = firstForecast.date.toString("HH.mm") + " - " + firstForecast.date.plusHours(3).toString("HH.mm");

                // Seeded from the first hour, then widened over every hour of the day: rounded
                // maxima 12, 15, 14 give 15, and minima 5, 3, 7 give 3.
                for (int i = 0; i < forecasts.size(); i++) {
                    ForecastHourModel day = forecasts.get(i);
                    double hourMax = Math.round(day.temperature.maxTemp.c);
                    double hourMin = Math.round(day.temperature.minTemp.c);
                    if (hourMax > maxTemp) {
                        maxTemp = hourMax;
                    }
                    if (hourMin < minTemp) {
                        minTemp = hourMin;
                    }
                }
                maxTemperature = new Measurement<>(maxTemp, UnitTemperature.Celsius);
                minTemperature = new Measurement<>(minTemp, UnitTemperature.Celsius);
            }
        }

    }

}
