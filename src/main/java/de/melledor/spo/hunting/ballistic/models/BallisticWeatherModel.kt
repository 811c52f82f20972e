/*
 * Holds the weather conditions saved with a ballistic profile, either set field by field or built
 * from a location API result. The secondary constructor takes date and name from the result, reads
 * the first forecast day for temperature, wind, humidity and pressure, and picks coordinates last.
 */
package de.melledor.spo.hunting.ballistic.models

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.JsonAdapter
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.forecast.factories.LocationInfoModelFactory
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitTemperature
import org.joda.time.DateTime

/**
 * Special model to weather data of ballistic profile.
 */
@Keep
data class BallisticWeatherModel(
	@JsonAdapter(GsonUnixDateAdapter::class)
	var date: DateTime? = null,
	var location: String? = null,
	var temperature: Int = 0,
	var altitude: Double = 0.0,
	var windDirection: Double = 0.0,
	var windSpeed: Double = 0.0,
	var humidity: Int = 0,
	var airPressure: Double? = null,
	var coordinates: LatLng? = null
) {
	constructor(result: LocationApiModel, coordinates: LatLng?): this() {
		this.date = result.date
		this.location = result.name

		val days = LocationInfoModelFactory.create(result).days
		// With no forecast days, temperature, altitude, wind, humidity and air pressure keep their
		// defaults, so altitude is only copied when a day exists.
		if (days.size > 0) {
			val firstDay = days.first() as DayInfoModel
			// The daily maximum in Celsius is rounded to a whole degree, so 12.5 becomes 13.
			this.temperature =
				Math.round(firstDay.maxTemperature.convertTo(UnitTemperature.Celsius).value).toInt()
			this.altitude = result.altitude
			this.windDirection = firstDay.windDegree.toDouble()
			this.windSpeed = firstDay.windSpeed.convertTo(UnitSpeed.MetersPerSecond).value
			this.humidity = firstDay.humidity
			this.airPressure = firstDay.airPressure
		}

		// Coordinates passed in take priority, and only when they are null are the result's
		// current weather coordinates used.
		this.coordinates = coordinates ?: result.weather?.current?.coordinates?.let {
			LatLng(it.latitude, it.longitude)
		}
	}
}
