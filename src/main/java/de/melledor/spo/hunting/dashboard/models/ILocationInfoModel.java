/*
 * Read-only view of a location. It gives the date, id, name, current weather, forecast and the
 * LocationApiModel behind it.
 */
package de.melledor.spo.hunting.dashboard.models;

import de.melledor.spo.hunting.forecast.models.ForecastCurrentModel;
import de.melledor.spo.hunting.forecast.models.ForecastModel;

import org.joda.time.DateTime;

public interface ILocationInfoModel {
    DateTime getDate();

    ForecastCurrentModel getCurrentWeather();

    ForecastModel getForecast();

    long getId();

    String getName();

    LocationApiModel getModel();
}
