/*
 * Forecast location operations, each returning jdeferred results. Failures are typed as Throwable
 * and progress as Integer.
 */
package de.melledor.spo.hunting.forecast.services;

import de.melledor.spo.hunting.dashboard.models.LocationApiModel;
import de.melledor.spo.hunting.data.promise.DeferredRecover;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.models.NewLocationApiModel;

import java.util.List;

import org.jdeferred.Promise;

public interface IForecastService {
    /**
     * Resolves to the locations turned into display models.
     */
    Promise<List<LocationInfoModel>, Throwable, Integer> loadLocations();

    /**
     * Creates a location and resolves to the API's model of it.
     */
    Promise<LocationApiModel, Throwable, Integer> addLocation(NewLocationApiModel location);

    DeferredRecover deleteLocation(long id);
}
