/*
 * Asynchronous location calls as jdeferred promises: create a location from a new-location model,
 * look one up by coordinates, and delete one by id. Deletion resolves to a Boolean.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import de.melledor.spo.hunting.dashboard.models.LocationApiModel;
import de.melledor.spo.hunting.forecast.models.NewLocationApiModel;

import org.jdeferred.Promise;

public interface IApiLocationService {

    Promise<LocationApiModel, Throwable, Integer> createLocation(@NonNull NewLocationApiModel newLocationApiModel);

    Promise<LocationApiModel, Throwable, Integer>getLocationByCoordinates(@NonNull LatLng currentPosition);

    Promise<Boolean, Throwable, Integer> deleteLocation(long id);
}
