package de.melledor.spo.hunting.shared.api.services

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiWeatherEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiWeatherService
import javax.inject.Inject
import org.jdeferred.Promise

/**
 * Service to handling all API Weather Commands
 *
 */
class ApiWeatherService @Inject constructor(userProvider: IUserProvider) :
    ApiBaseService(userProvider), IApiWeatherService {

    /**
     * Fetch the weather for the specified coordinates
     *
     * @param coordinates coordinates for which to fetch the weather
     * @param timestamp   optional timestamp for which to fetch the weather
     *
     * @return the weather for the specified coordinate
     */
    override fun fetchWeather(coordinates: LatLng, timestamp: Long?): Promise<Any?, Any?, out Any> {
        // Unlike the user service, this call passes userProvider to callWithProvider. The
        // timestamp may be null and is passed on unchanged with the coordinates.
        @Suppress("UNCHECKED_CAST")
        return ApiService(ApiWeatherEndpoint::class.java, null).callWithProvider(
            { it.getWeather(authorizationHeader, coordinates.latitude, coordinates.longitude, timestamp, null) }, userProvider
        ) as Promise<Any?, Any?, out Any>
    }
}
