/*
 * Turns one location's API forecast into a LocationInfoModel for display. Days are sorted by date
 * and at most the first five are converted, each into a DayInfoModel with one HourInfoModel per
 * hour plus daily extremes, rainfall and an icon. The day list is filled before returning, but the
 * selected day and a fresh copy of the list are set later on the main thread, so selectedDay is
 * not set when create returns.
 */
package de.melledor.spo.hunting.forecast.factories;


import android.os.Handler;
import android.os.Looper;

import de.melledor.spo.hunting.dashboard.models.LocationApiModel;
import de.melledor.spo.hunting.forecast.helpers.ForecastWeatherCodeHelper;
import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.forecast.infomodels.HourInfoModel;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.models.ForecastHourModel;
import de.melledor.spo.hunting.forecast.models.ForecastMoonModel;
import de.melledor.spo.hunting.forecast.models.ForecastSunModel;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public class LocationInfoModelFactory {
    public static LocationInfoModel create(LocationApiModel searchModel) {
        final LocationInfoModel locationInfoModel = new LocationInfoModel();
        locationInfoModel.name = searchModel.name;
        locationInfoModel.locationId = searchModel.locationId;
        // hoursBetween counts whole hours, so data stored 2 h 59 min ago yields 2.
        locationInfoModel.hoursSinceUpdate = Hours.hoursBetween(searchModel.date, DateTime.now()).getHours();

        final HashMap<DateTime, List<ForecastHourModel>> forecastDays = searchModel.weather.forecast.days;
        final List<DateTime> keys = new ArrayList<>(forecastDays.keySet());
        // HashMap keys have no order; sorting gives the chronological day indexes used below.
        Collections.sort(keys);
        final List<DayInfoModel> dayInfoModels = new ArrayList<>();

        //Set days range
        if (keys.size() > 4) {
            final String firstDate = keys.get(0).toString("dd.MM.yyyy");
            final String lastDate = keys.get(4).toString("dd.MM.yyyy");
            locationInfoModel.dateRange = firstDate + " - " + lastDate;
        }

        for (int i = 0; i < keys.size(); i++) {
            // Caps the output at five days even if the API returned more.
            if (dayInfoModels.size() == 5) {
                break;
            }

            final List<ForecastHourModel> forecastDay = forecastDays.get(keys.get(i));
            final int dayKey = i;
            final boolean firstDay = dayKey == 0;

            final DayInfoModel model = new DayInfoModel();
            // timestamp stores the day's index in the sorted keys, not a time.
            model.timestamp = dayKey;

            // Extremes start at 0 and are reseeded from the first hour when the day has hours.
            double maxTemp = 0;
            double minTemp = 0;
            double firstHourMaxTemp = 0;
            double rainfall = 0;

            ForecastImagesAndAnimation imagesAndAnimation = null;
            if (forecastDay.size() > 0) {
                final DateTime date = forecastDay.get(0).date;
                model.date = date;

                // Math.round returns a long, so 12.5 becomes 13 stored as a double; the running
                // extremes stay whole numbers.
                firstHourMaxTemp = Math.round(forecastDay.get(0).temperature.maxTemp.c);
                maxTemp = Math.round(forecastDay.get(0).temperature.maxTemp.c);
                minTemp = Math.round(forecastDay.get(0).temperature.minTemp.c);

                final ForecastSunModel sun = forecastDay.get(0).sun;
                model.sunrise = sun.rise;
                model.sunset = sun.set;

                final ForecastMoonModel moon = forecastDay.get(0).moon;
                model.moonrise = moon.rise;
                model.moonset = moon.set;
                model.moonIllumination = moon.illumination;

                // Moon phase is read but not used
                int moonPhase = forecastDay.get(0).moon.phase;

                // Default day icon from the first hour; for later days it is replaced by the hour
                // that raises the maximum.
                imagesAndAnimation = ForecastWeatherCodeHelper.getForecastImages(forecastDay.get(0).weather.code);
            }

            int hourPositionWithBestTemperature = 0;

            for (int j = 0; j < forecastDay.size(); j++) {
                final ForecastHourModel forecastHour = forecastDay.get(j);

                final HourInfoModel hourInfoModel = new HourInfoModel();
                hourInfoModel.timestamp = j;
                hourInfoModel.hour = DateTimeFormat.forPattern("HH:mm").print(forecastHour.date);

                hourInfoModel.temperature = new Measurement<>(Math.round(forecastHour.temperature.currentTemp.c), UnitTemperature.Celsius);
                hourInfoModel.windSpeed = new Measurement<>(forecastHour.wind.speed.meters.doubleValue(), UnitSpeed.MetersPerSecond);
                hourInfoModel.windDegree = (int) forecastHour.wind.degree;
                hourInfoModel.humidity = forecastHour.weather.humidity;
                if (forecastHour.weather.airPressure != null) {
                    hourInfoModel.airPressure = (int) forecastHour.weather.airPressure.ground;
                }
                // The cast truncates the hourly rain volume, so 2.7 becomes 2.
                hourInfoModel.rainfall = (int) (forecastHour.rain != null ? forecastHour.rain.volume : 0);
                hourInfoModel.imagesAndAnimation = ForecastWeatherCodeHelper.getForecastImages(forecastHour.weather.code);
                double currentTemperature = forecastHour.temperature.maxTemp.c;

                // The raw maxTemp.c is compared with the rounded running maximum: seeded 12 from
                // 12.4, a later 15.6 exceeds it, so maxTemp becomes 16 and that hour index is
                // kept.
                if (currentTemperature > maxTemp) {
                    //Save current hour index as hour with the maximum day temperature
                    maxTemp = Math.round(currentTemperature);

                    // The first day keeps the first hour's icon.
                    if (!firstDay) {
                        imagesAndAnimation = ForecastWeatherCodeHelper.getForecastImages(forecastHour.weather.code);
                    }

                    hourPositionWithBestTemperature = j;
                }

                if (forecastHour.temperature.minTemp.c < minTemp) {
                    minTemp = Math.round(forecastHour.temperature.minTemp.c);
                }

                // Day rainfall is the largest single-hour volume, not a sum.
                if (forecastHour.rain != null && forecastHour.rain.volume > rainfall) {
                    rainfall = forecastHour.rain.volume;
                }

                model.hours.add(hourInfoModel);
            }

            // If no hour raises the maximum, index 0 is used; reading that index requires each day
            // to have at least one hour.
            final ForecastHourModel bestHour = forecastDay.get(hourPositionWithBestTemperature);
            model.windSpeed = new Measurement<>(bestHour.wind.speed.meters.doubleValue(), UnitSpeed.MetersPerSecond);
            model.windDegree = (int) Math.round(bestHour.wind.degree);
            model.humidity = bestHour.weather.humidity;
            if (bestHour.weather.airPressure != null) {
                model.airPressure = bestHour.weather.airPressure.ground;
            }

            final DateTime currentHour = bestHour.date;
            final String currentHourString = currentHour.toString("HH:mm");
            final String nextHourString = currentHour.plusHours(3).toString("HH:mm");

            model.maxTemperature = new Measurement<>(maxTemp, UnitTemperature.Celsius);
            model.minTemperature = new Measurement<>(minTemp, UnitTemperature.Celsius);
            // The first day shows its first hour's rounded maximum, later days the day maximum.
            model.temperature = firstDay ? new Measurement<>(firstHourMaxTemp, UnitTemperature.Celsius) : new Measurement<>(maxTemp, UnitTemperature.Celsius);
            model.rainfall = (int) rainfall;
            model.imagesAndAnimation = imagesAndAnimation;

            if (i > 0) {
                model.previousDayName = keys.get(i - 1).toString("EEEE");
            }

            // Day index 4 gets no next name; for earlier days a missing next key makes keys.get
            // throw, which is caught and logged, leaving nextDayName unset.
            if (i < 4) {
                try {
                    model.nextDayName = keys.get(i + 1).toString("EEEE");
                } catch (Exception e) {
                    Timber.e("Weather api has returned less than 5 days.");
                }
            }

            dayInfoModels.add(model);
        }

        // days is filled in place, so the returned model already holds the list.
        final ArrayList<DayInfoModel> days = locationInfoModel.days;
        days.clear();
        days.addAll(dayInfoModels);

        if (days.size() != 0) {
            final Handler handler = new Handler(Looper.getMainLooper());
            // This runs on the main looper after create returns: it selects the first day and
            // replaces days with a new list of the same models. It is skipped when no days were
            // built, so selectedDay is left as it was.
            handler.post(() -> {
                locationInfoModel.selectedDay.set(dayInfoModels.get(0));
                locationInfoModel.days = new ArrayList<>(dayInfoModels);
            });
        }

        return locationInfoModel;
    }
}
