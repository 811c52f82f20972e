/*
 * Holds the weather inputs for a ballistic calculation as observable fields that the UI binds to,
 * covering temperature, pressure, humidity, wind, altitude, location name, date and coordinates.
 * Values come in from a stored model through initialize, from location lookups through
 * updateWeather, and from a connected Bluetooth sensor through getData. createWeatherModel reads
 * them back out. Each operation is exposed as a PromiseCommand. validate collects failing fields
 * into validationErrors and rejects with a ValidationException. Callbacks on the Bluetooth status
 * and the selected profile keep connectionState and isNewProfile current.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import android.util.Pair
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.ballistic.helpers.MultipleBindingHelper
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.onFail
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.bluetooth.CPLegacyBluetoothHelpers
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitPressure
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitTemperature
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.exceptions.LocationProviderException
import de.melledor.spo.hunting.shared.helpers.FormatHelper
import java.util.EnumSet
import kotlin.Unit
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.joda.time.DateTime

/**
 * rootViewModel is used only during construction: its azimuth becomes windDirection, and its
 * selectedProfile is observed.
 */
class WeatherConditionsViewModel(
        rootViewModel: BallisticDetailsViewModel,
        private val locationService: ILocationProvider,
        private val apiLocationService: IApiLocationService,
        val globalSettings: IGlobalSettings,
        calculatorConstants: IBallisticCalculatorConstants,
        private val calculatorService: IBallisticCalculatorService,
        private val btManager: ILegacyBluetoothTransmiter) {
    companion object {

        /**
         * Air pressure in hectopascal. It is used at construction and whenever applyWeather gets
         * no pressure.
         */
        const val STANDARD_PRESSURE = 1013.25

        /**
         * With a null weather, this clears date, location, humidity and coordinates, resets
         * pressure to STANDARD_PRESSURE and leaves temperature unchanged. Wind speed, wind
         * direction and altitude are never touched here, so callers set them separately.
         */
        fun applyWeather(viewModel: WeatherConditionsViewModel, weather: BallisticWeatherModel?) {
            viewModel.date.set(weather?.date)
            viewModel.locationName.set(weather?.location)
            weather?.let { viewModel.temperature.setValueInDefaultUnit(it.temperature.toDouble()) }
            viewModel.airPressure.set(Measurement(weather?.airPressure ?: STANDARD_PRESSURE, UnitPressure.HectoPascal))
            viewModel.humidity.setValue(weather?.humidity?.toDouble())
            viewModel.coordinates.set(weather?.coordinates)
        }

        /**
         * A measurement passes only if it has a value and that value lies inside the range it was
         * built with.
         */
        private val BindableMeasurement<*>.isValid
            get() = !this.isEmpty2 && this.isInRange
    }

    /**
     * Starts true and is only rewritten by the selectedProfile callback in init, which sets it
     * true when the selected profile's id is null.
     */
    val isNewProfile = ObservableBoolean(true)
    val locationName = ObservableField<String>()
    val date = ObservableField<DateTime>()
    val isLoading = ObservableBoolean()
    val isLoadingSuccess = ObservableField<Boolean>()
    val airPressure = ObservableField<Measurement<UnitPressure>?>()
    /**
     * This is the same object as the root view model's azimuth, so writes here are seen there too.
     */
    val windDirection = rootViewModel.azimuth
    val coordinates = ObservableField<LatLng>()
    val connectionState = ObservableField(CPConnectionState.Disconnected)
    /**
     * Stays null until the first validation, and quietUpdateValidation relies on that null.
     */
    val validationErrors: ObservableField<EnumSet<ValidationFields>> = ObservableField()
    val updateWeatherCommand = PromiseCommand(this::updateWeather)
    val initializeCommand = PromiseCommand(this::initialize)
    val validateCommand = PromiseCommand<Unit, Unit> { validate() }
    val quietUpdateValidationCommand = PromiseCommand(this::quietUpdateValidation)
    val getDataCommand = PromiseCommand(this::getData)

    val isInitialized = ObservableField(false)
    val temperature = BindableMeasurement(globalSettings.measurementSystem, UnitTemperature.Celsius, UnitTemperature.Fahrenheit, calculatorConstants.temperatureRange, FormatHelper.createNumberFormat(0))
    /**
     * Both pressure fields are tied to airPressure by MultipleBindingHelper. One is fixed to the
     * metric system and the other to the imperial system, whatever the global setting is.
     */
    val pressure = BindableMeasurement(MeasurementSystem.Metric, UnitPressure.HectoPascal, UnitPressure.InchOfMercury, calculatorConstants.pressureRange, FormatHelper.createNumberFormat(2))
    val imperialPressure = BindableMeasurement(MeasurementSystem.Imperial, UnitPressure.HectoPascal, UnitPressure.InchOfMercury, calculatorConstants.pressureRange, FormatHelper.createNumberFormat(2))
    val humidity = BindableNumeric(Pair(0.0, 100.0), FormatHelper.createNumberFormat(0))
    val windSpeed = BindableMeasurement(globalSettings.measurementSystem, UnitSpeed.MetersPerSecond, UnitSpeed.MilesPerHour, calculatorConstants.windSpeedRange, FormatHelper.createNumberFormat(0))
    /**
     * Unlike the other measurements, altitude is given no range.
     */
    val altitude = BindableMeasurement(globalSettings.measurementSystem, UnitDistance.Meter, UnitDistance.Feet, FormatHelper.createNumberFormat(0))

    enum class ValidationFields {
        Temperature,
        AirPressure,
        Humidity,
        WindForce,
        WindDirection,
        Altitude
    }

    /**
     * The pressure fields are bound before airPressure gets its standard default.
     */
    init {
        altitude.setValueInDefaultUnit(0.0)
        MultipleBindingHelper(this.airPressure).apply {
            this.addField(pressure)
            this.addField(imperialPressure)
            this.bind()
        }
        temperature.setValueInDefaultUnit(0.0)
        humidity.setIntValue(0)
        windSpeed.setValueInDefaultUnit(0.0)
        windDirection.setIntValue(0)
        airPressure.set(Measurement(Companion.STANDARD_PRESSURE, UnitPressure.HectoPascal))
        // The callback only reacts to later changes, so the current Bluetooth status is mapped
        // once right after it is registered.
        btManager.bluetoothStatus.apply {
            this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val btState = this@apply.getFieldValue()
                    connectionState.setFieldValue(CPLegacyBluetoothHelpers.toConnectionState(btState))
                }
            })
            btManager.bluetoothStatus.getFieldValue()?.let {
                connectionState.set(CPLegacyBluetoothHelpers.toConnectionState(it))
            }
        }

        // This only fires on changes, so isNewProfile stays true until a different profile is
        // selected.
        rootViewModel.selectedProfile.apply {
            this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    isNewProfile.setBooleanValue(this@apply.getFieldValue()?.id == null)
                }
            })
        }

    }

    /**
     * The temperature is truncated by toInt, so 21.7 is stored as 21. Pressure is taken from the
     * metric-bound field and humidity as its integer value.
     */
    fun createWeatherModel() = BallisticWeatherModel().apply {
        this.date = this@WeatherConditionsViewModel.date.get()
        this.location = locationName.get()
        this.temperature = this@WeatherConditionsViewModel.temperature.measurement.value.toInt()
        this.windDirection = this@WeatherConditionsViewModel.windDirection.value
        this.windSpeed = this@WeatherConditionsViewModel.windSpeed.measurement.value
        this.humidity = this@WeatherConditionsViewModel.humidity.intValue
        this.airPressure = this@WeatherConditionsViewModel.pressure.measurement.value
        this.coordinates = this@WeatherConditionsViewModel.coordinates.get()
        this.altitude = this@WeatherConditionsViewModel.altitude.measurement.value
    }

    /**
     * This checks temperature, metric pressure, humidity, wind speed and wind direction. Humidity
     * and wind direction are numeric bindables, so they are checked by emptiness and range instead
     * of isValid.
     */
    fun validate(): Promise<Unit, Throwable, Int> = EnumSet.noneOf(ValidationFields::class.java).also {
        if (!temperature.isValid) { it.add(ValidationFields.Temperature)}
        if (!pressure.isValid) { it.add(ValidationFields.AirPressure)}
        if (humidity.isEmpty3 || !humidity.isInRange) { it.add(ValidationFields.Humidity)}
        if (!windSpeed.isValid) { it.add(ValidationFields.WindForce) }
        if (windDirection.isEmpty3 || !windDirection.isInRange) { it.add(ValidationFields.WindDirection) }
    }.let(this::validate)

    /**
     * If validation has never run, this resolves without setting errors, so an untouched form
     * shows no errors. Once errors have been recorded, it runs a full validation again to refresh
     * them.
     */
    private fun quietUpdateValidation(unit: Unit): Promise<Unit, Throwable, Int> = when (this.validationErrors.get()) {
        null -> Deferred<Unit, Throwable, Int>().resolve(Unit)
        else -> validate()
    }

    /**
     * The set is stored even when empty, which replaces earlier errors. The promise is rejected
     * whenever at least one field failed.
     */
    private fun validate(errors: EnumSet<ValidationFields>): Promise<Unit, Throwable, Int> {
        validationErrors.set(errors)
        return when {
            errors.isEmpty() -> Deferred<Unit, Throwable, Int>().resolve(Unit)
            else -> Deferred<Unit, Throwable, Int>().reject(ValidationException(errors))
        }
    }

    /**
     * Sensor values are requested only while Bluetooth reports Connected, and they are requested
     * for the current device name. Any other status rejects at once with a bare Throwable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getData(unit: Unit): Promise<Pair<Double, Double>, Throwable, Int> = when (btManager.bluetoothStatus.getFieldValue()) {
        BluetoothStatus.Connected -> (btManager.getSensorPressureAndTemperature(btManager.deviceName.get()) as Promise<Pair<Double, Double>, Throwable, Int>).onDoneOnUiThread {
            // Only the first value of the pair is used, as hectopascal, and it reaches the
            // pressure fields through airPressure.
            this.airPressure.set(Measurement(it.first, UnitPressure.HectoPascal))
        }
        else -> Deferred<Pair<Double, Double>, Throwable, Int>().reject(Throwable())
    }

    /**
     * Coordinates count as user-set only when both latitude and longitude are non-zero. For
     * example, (48.2, 0.0) is treated as unset and falls through to the device-location path.
     */
    private fun updateWeather(unit: Unit): Promise<BallisticWeatherModel, Throwable, Int> {
        val coords = this.coordinates.getFieldValue()
        val location = locationName.get()
        // if coordinates were touched use them and do not switch the city name
        if (coords != null && coords.latitude != 0.0 && coords.longitude != 0.0) {
            // The coordinates are kept in the resulting model. applyWeather overwrites
            // locationName, so the name read before the call is put back afterwards.
            return apiLocationService.getLocationByCoordinates(coords).thenMap {
                BallisticWeatherModel(it,
                        coords)
            }.onDoneOnUiThread {
                applyWeather(this, it)
                locationName.set(location) // return back the original location
            }
        }

        // get new coords from an updated location
        return locationService.requestLocation().fail(WeatherResetFailCallback(this)).thenPipe {
            apiLocationService.getLocationByCoordinates(it).thenMap { BallisticWeatherModel(it, null) }.onDoneOnUiThread {
                applyWeather(this, it)
                // Clearing the coordinates means the next update again starts from the device
                // location, not from fixed coordinates.
                coordinates.set(null)
            }
        }
    }

    /**
     * The returned promise resolves as soon as the model's deferred resolves. isInitialized is set
     * right then, without waiting for the location lookup inside.
     */
    private fun initialize(model: BallisticWeatherModel): Promise<Unit, Throwable, Int> {
        return model.toDeferred().thenMap {
            (locationService.getLastLocation()?.let {
                apiLocationService.getLocationByCoordinates(it).thenMap {
                    BallisticWeatherModel(it, locationService.getLastLocation())
                }.onDoneOnUiThread {
                    applyWeather(this, it)
                }
            } ?: Deferred<BallisticWeatherModel, Throwable, Int>().reject(LocationProviderException(IllegalArgumentException("There is no known location")))).apply {
                // The passed model is applied whether the lookup fails or succeeds, including wind
                // speed, wind direction and altitude, which applyWeather does not set. On success,
                // the fetched weather is also applied by the callback above.
                this.onFail {
                    applyWeather(this@WeatherConditionsViewModel, model)
                    this@WeatherConditionsViewModel.windSpeed.setValueInDefaultUnit(model.windSpeed)
                    this@WeatherConditionsViewModel.windDirection.setValue(model.windDirection)
                    this@WeatherConditionsViewModel.altitude.setValueInDefaultUnit(model.altitude)
                    DeferredObject<Unit, Throwable, Int>().resolve(Unit)
                }.onDoneOnUiThread {
                    applyWeather(this@WeatherConditionsViewModel, model)
                    this@WeatherConditionsViewModel.windSpeed.setValueInDefaultUnit(model.windSpeed)
                    this@WeatherConditionsViewModel.windDirection.setValue(model.windDirection)
                    this@WeatherConditionsViewModel.altitude.setValueInDefaultUnit(model.altitude)
                }
            }
            isInitialized.set(true)
        }.thenMap { }
    }
}
