/*
 * Wraps ApiLocationEndpoint to create a location, delete one by id, and look one up by
 * coordinates. Each method builds a fresh ApiService and passes it a lambda that makes one
 * endpoint call with the base class's authorizationHeader, plus userProvider through
 * callWithProvider. Each result is a jdeferred promise that resolves with the endpoint's result,
 * fails with a Throwable and reports progress as an Int.
 */
package de.melledor.spo.hunting.shared.api.services

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.forecast.models.NewLocationApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiLocationEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiLocationService @Inject constructor(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiLocationService
{
    override fun createLocation(model: NewLocationApiModel): Promise<LocationApiModel, Throwable, Int> =
        ApiService(ApiLocationEndpoint::class.java, null)
            .callWithProvider(
                { it.createLocation(authorizationHeader, model) }, userProvider
            )

    override fun deleteLocation(id: Long): Promise<Boolean, Throwable, Int> =
        ApiService(ApiLocationEndpoint::class.java, null)
            .callWithProvider(
                { it.deleteLocation(authorizationHeader, id) }, userProvider
            )


    // The LatLng is split into two separate arguments, so a point at (52.5, 13.4) reaches
    // getLocation as latitude 52.5 followed by longitude 13.4.
    override fun getLocationByCoordinates(coordinates: LatLng): Promise<LocationApiModel, Throwable, Int> =
        ApiService(ApiLocationEndpoint::class.java, null)
            .callWithProvider(
                { it.getLocation(authorizationHeader, coordinates.latitude, coordinates.longitude) }, userProvider
            )
}
