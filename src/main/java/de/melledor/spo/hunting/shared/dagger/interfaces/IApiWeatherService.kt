/*
 * Declares one weather fetch for a map location and an optional time, with untyped promise
 * results.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import com.google.android.gms.maps.model.LatLng
import org.jdeferred.Promise

interface IApiWeatherService {
    fun fetchWeather(
        location: LatLng,
        time: Long?
    ): Promise<Any?, Any?, out Any>
}
