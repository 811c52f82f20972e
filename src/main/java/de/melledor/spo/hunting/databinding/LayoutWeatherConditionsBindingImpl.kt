/*
 * Binds a weather conditions form to a WeatherConditionsViewModel and a ConditionsHandler. The
 * view model's observables are registered in twelve local slots, and a change to any of them sets
 * a bit in dirtyFlags. A later executeBindings pass reads those bits and refreshes only the views
 * they affect. Setting the view model or handler, or calling invalidateAll, also sets bits and
 * requests a rebind, so views change in the next executeBindings pass rather than at the moment of
 * change. The constructor takes views from the array filled by mapBindings and ends with
 * invalidateAll, so the first pass attaches the click listeners, which forward refresh and confirm
 * clicks to the handler through onCallbackClick.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.interfaces.handlers.ConditionsHandler
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsViewModel
import de.melledor.spo.hunting.connectivity.binding.setConnectionStateIcon
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.core.extensions.setButtonEnabledFade
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter
import de.melledor.spo.hunting.shared.binding.adapters.localizedDateFormat
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitPressure
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitTemperature

import java.util.EnumSet

import org.joda.time.DateTime

class LayoutWeatherConditionsBindingImpl : LayoutWeatherConditionsBinding, OnClickListener.Listener {

    companion object {

        /**
         * Describes the includes of layout slot 0: three separator_dotted layouts whose bindings
         * land in slots 26, 27 and 28 of the 52-slot array that mapBindings fills.
         */
        private val includedLayouts =
            ViewDataBinding.IncludedLayouts(52).apply {
                setIncludes(0, arrayOf(
                    "separator_dotted",
                    "separator_dotted",
                    "separator_dotted"),
                    intArrayOf(26, 27, 28),
                    intArrayOf(R.layout.separator_dotted, R.layout.separator_dotted, R.layout.separator_dotted))
            }

        /**
         * Maps each listed view id to its slot, 29 through 51, in the same 52-slot array that
         * mapBindings fills.
         */
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.editTextAltitudeInput, 29)
                put(R.id.linearLayout, 30)
                put(R.id.textViewAirPressureUnitLabel, 31)
                put(R.id.constraintLayout, 32)
                put(R.id.textViewTemperatureValue, 33)
                put(R.id.textViewWindSpeedValue, 34)
                put(R.id.textViewWindForceLabel, 35)
                put(R.id.textViewWindDirectionLabel, 36)
                put(R.id.separatorDotted1, 37)
                put(R.id.separatorDotted2, 38)
                put(R.id.separatorDotted3, 39)
                put(R.id.separatorDotted4, 40)
                put(R.id.buttonLeft, 41)
                put(R.id.buttonRight, 42)
                put(R.id.constraintLayout2, 43)
                put(R.id.editTextHumidityInput, 44)
                put(R.id.editTextAirPressureInput2, 45)
                put(R.id.editTextAirPressureInput, 46)
                put(R.id.textViewHumidityLabel, 47)
                put(R.id.textViewTemperatureLabel, 48)
                put(R.id.textViewAltitudeValue, 49)
                put(R.id.textViewAltitudeLabel, 50)
                put(R.id.textViewAirPressureLabel, 51)
            }
    }

    /**
     * Bit set of pending work, read and written under synchronized(this). Bits 0x1 to 0x800 mark
     * the observables in local slots 0 to 11: humidity, altitude, temperature, connectionState,
     * validationErrors, locationName, date, imperialPressure, windSpeed, windDirection, pressure
     * and isLoading. Bit 0x1000 marks the view model, 0x2000 the handler and 0x4000 a full
     * invalidate. It starts at -1, but the constructor's invalidateAll replaces that with 0x4000.
     */
    var dirtyFlags : Long = -1L

    val airPressureLabel: TextView
    val altitudeInput: EditText
    val altitudeValue: TextView
    val altitudeLabel: TextView
    val connectionIcon: ImageView
    val refreshButton: AppCompatButton
    val humidityLabel: TextView
    val windSpeedValue: TextView
    val windForceLabel: TextView
    val windDirectionLabel: TextView
    val confirmButton: AppCompatButton
    val temperatureValue: TextView
    val temperatureLabel: TextView
    val airPressureUnitLabel: TextView

    /**
     * Bindings of the three included separators, taken from slots 26 to 28; each is attached with
     * setContainedBinding only when its slot is non-null.
     */
    val separatorDotted1: SeparatorDottedBinding?
    val separatorDotted2: SeparatorDottedBinding?
    val separatorDotted3: SeparatorDottedBinding?

    val refreshListener: OnClickListener?
    val confirmListener: OnClickListener?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 52, includedLayouts, sViewsWithIds)
    )

    /**
     * Slots 15 and 4 become the left and right buttons, slots 8, 10, 18, 5, 23 and 20 become the
     * six inputs, and slots 1 to 3 become the three labels, all handed to the superclass in that
     * order. A slot holding a view of another type makes its cast throw.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
            , bindings[15] as AppCompatButton?
            , bindings[4] as AppCompatButton?
            , bindings[8] as EditText? // firstInput
            , bindings[10] as EditText? // secondInput
            , bindings[18] as EditText? // thirdInput
            , bindings[5] as EditText? // fourthInput
            , bindings[23] as EditText? // fifthInput
            , bindings[20] as EditText? // sixthInput
            , bindings[1] as TextView? // firstLabel
            , bindings[2] as TextView? // secondLabel
            , bindings[3] as TextView? // thirdLabel
    ) {

        // Each captured view has its tag reset to null once it is held by a property.
        this.leftButton.tag = null
        this.rightButton.tag = null
        this.firstInput.tag = null
        this.secondInput.tag = null
        this.thirdInput.tag = null
        this.fourthInput.tag = null
        this.fifthInput.tag = null
        this.sixthInput.tag = null
        // Each separator is read from its slot and, when present, registered as contained so it is
        // tied to this binding as its container.
        this.separatorDotted1 = bindings[26] as SeparatorDottedBinding?
        if (this.separatorDotted1 != null) {
            setContainedBinding(this.separatorDotted1)
        }
        (bindings[0] as LinearLayout?)!!.tag = null
        this.separatorDotted2 = bindings[27] as SeparatorDottedBinding?
        if (this.separatorDotted2 != null) {
            setContainedBinding(this.separatorDotted2)
        }
        this.separatorDotted3 = bindings[28] as SeparatorDottedBinding?
        if (this.separatorDotted3 != null) {
            setContainedBinding(this.separatorDotted3)
        }
        // Every view read with !! is required: a null slot aborts construction with
        // NullPointerException before the remaining properties are set.
        this.airPressureLabel = (bindings[11] as TextView?)!!.apply {
            this.tag = null
        }
        this.altitudeInput = (bindings[12] as EditText?)!!.apply {
            this.tag = null
        }
        this.altitudeValue = (bindings[13] as TextView?)!!.apply {
            this.tag = null
        }
        this.altitudeLabel = (bindings[14] as TextView?)!!.apply {
            this.tag = null
        }
        this.connectionIcon = (bindings[16] as ImageView?)!!.apply {
            this.tag = null
        }
        this.refreshButton = (bindings[17] as AppCompatButton?)!!.apply {
            this.tag = null
        }
        this.humidityLabel = (bindings[19] as TextView?)!!.apply {
            this.tag = null
        }
        this.windSpeedValue = (bindings[21] as TextView?)!!.apply {
            this.tag = null
        }
        this.windForceLabel = (bindings[22] as TextView?)!!.apply {
            this.tag = null
        }
        this.windDirectionLabel = (bindings[24] as TextView?)!!.apply {
            this.tag = null
        }
        this.confirmButton = (bindings[25] as AppCompatButton?)!!.apply {
            this.tag = null
        }
        this.temperatureValue = (bindings[6] as TextView?)!!.apply {
            this.tag = null
        }
        this.temperatureLabel = (bindings[7] as TextView?)!!.apply {
            this.tag = null
        }
        this.airPressureUnitLabel = (bindings[9] as TextView?)!!.apply {
            this.tag = null
        }

        this.firstLabel.tag = null
        this.secondLabel.tag = null
        this.thirdLabel.tag = null
        // Stores this binding on the root view under R.id.dataBinding so the binding can be looked
        // up from the view.
        root.setTag(R.id.dataBinding, this)

        // The ids 1 and 2 given here are the ids that onCallbackClick dispatches on: 1 for
        // refresh, 2 for confirm.
        this.refreshListener = OnClickListener(this, 1)
        this.confirmListener = OnClickListener(this, 2)
        // Comes last, after every property and listener is set, because the 0x4000 pass it
        // schedules attaches these listeners to the buttons.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x4000. Nothing is lost,
            // because every mask tested in executeBindings contains 0x4000, so the next pass
            // rewrites every view.
            this.dirtyFlags = 0x4000L
        }
        this.separatorDotted1!!.invalidateAll()
        this.separatorDotted2!!.invalidateAll()
        this.separatorDotted3!!.invalidateAll()
        // The flags are set before requestRebind, so the scheduled pass sees them.
        requestRebind()
    }

    /**
     * Reports true while this binding has any dirty bit or while any of the three separators still
     * has pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (this.separatorDotted1!!.hasPendingBindings()) {
            return true
        }
        if (this.separatorDotted2!!.hasPendingBindings()) {
            return true
        }
        return if (this.separatorDotted3!!.hasPendingBindings()) {
            true
        } else {
            false
        }

    }

    /**
     * localFieldId is the slot an observable was given through updateRegistration in
     * executeBindings. Only fieldId 0 marks the slot dirty; other property ids and unknown slots
     * return false and leave dirtyFlags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is humidity, handled inline with bit 0x1 instead of through a helper.
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                // Slots 1 to 11 defer to the onChange methods below. Each sets bit 1 shl slot; for
                // example, slot 3 (connection state) sets 0x8.
                return this.onChangeAltitude(fieldId)
            }
            2 -> {
                return this.onChangeTemperature(fieldId)
            }
            3 -> {
                return this.onChangeConnectionState(fieldId)
            }
            4 -> {
                return this.onChangeValidation(fieldId)
            }
            5 -> {
                return this.onChangeNote(fieldId)
            }
            6 -> {
                return this.onChangeDate(fieldId)
            }
            7 -> {
                return this.onChangeImperialPressure(fieldId)
            }
            8 -> {
                return this.onChangeWindSpeed(fieldId)
            }
            9 -> {
                return this.onChangeWindDirection(fieldId)
            }
            10 -> {
                return this.onChangePressure(fieldId)
            }
            11 -> {
                return this.onChangeEnabled(fieldId)
            }
        }
        return false
    }

    override fun executeBindings() {
        // dirtyFlags is copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = this.viewModel

        var windSpeedSymbolId = 0
        var altitudeSymbolId = 0
        var temperatureSymbolId = 0
        var windSpeed: BindableMeasurement<UnitSpeed>? = null
        var humidity: BindableNumeric? = null
        var connectionState: ObservableField<*>? = null
        var validation: ObservableField<*>? = null
        var note: ObservableField<*>? = null
        var altitude: BindableMeasurement<UnitDistance>? = null
        var temperature: BindableMeasurement<UnitTemperature>? = null
        var formattedDate: String? = null
        var noteText: String? = null
        var isEmpty = false
        var confirmNote: String? = null
        var allowEditing = false
        var buttonConnectionText = ""
        var date: ObservableField<*>? = null
        var imperialPressure: BindableMeasurement<UnitPressure>? = null
        var windDirection: BindableNumeric? = null
        var pressure: BindableMeasurement<UnitPressure>? = null
        var connectionStateValue: CPConnectionState? = null
        var enabled: ObservableBoolean? = null
        var validationErrors: EnumSet<WeatherConditionsViewModel.ValidationFields>? = null

        var hasTemperatureError = false
        var hasHumidityError = false
        var hasWindSpeedError = false
        var hasAltitudeError = false
        var hasPressureError = false
        var hasWindDirectionError = false

        // 0x5fff covers every per-field bit plus the view model and full-invalidate bits, so a
        // pass triggered only by the handler bit 0x2000 reads no values.
        if (dirtyFlags and 0x5fffL != 0L) {
            // Each mask pairs one field bit with 0x1000 and 0x4000. For example, 0x5001 runs when
            // humidity changed, the view model was replaced or everything was invalidated. A lone
            // humidity change (dirtyFlags 0x1) runs only this block and the thirdInput block
            // below.
            if (dirtyFlags and 0x5001L != 0L) {
                if (viewModel != null) {
                    humidity = viewModel.humidity
                }
                // Registers the current object in slot 0, so its later changes come back through
                // onFieldChange with localFieldId 0.
                this.updateRegistration(0, humidity)
            }

            if (dirtyFlags and 0x5040L != 0L) {

                var dateFormat: String? = null
                if (viewModel != null) {
                    val language = viewModel.globalSettings.appLanguage
                    val system = viewModel.globalSettings.measurementSystem
                    // The fixed pattern, the app language and the measurement system go to
                    // localizedDateFormat, and its result is used as the Joda pattern when the
                    // date is formatted below.
                    dateFormat = localizedDateFormat("dd.MM.yyyy HH:mm", language, system)

                    date = viewModel.date
                }
                this.updateRegistration(6, date)

                // With no view model or no date, formattedDate stays null and secondLabel is later
                // set to null.
                val dateText = date?.get() as DateTime?
                if (dateText != null) {
                    formattedDate = dateText.toString(dateFormat)
                }
            }

            if (dirtyFlags and 0x5002L != 0L) {

                if (viewModel != null) {
                    altitude = viewModel.altitude
                }
                this.updateRegistration(1, altitude)

                if (altitude != null) {
                    // Altitude and wind speed use symbolId while temperature uses fullSymbolId;
                    // each stays 0 when its measurement is null.
                    altitudeSymbolId = altitude.symbolId
                }

            }

            if (dirtyFlags and 0x5004L != 0L) {

                if (viewModel != null) {
                    temperature = viewModel.temperature
                }
                this.updateRegistration(2, temperature)

                if (temperature != null) {
                    temperatureSymbolId = temperature.fullSymbolId
                }
            }

            if (dirtyFlags and 0x5008L != 0L) {

                if (viewModel != null) {
                    connectionState = viewModel.connectionState
                }
                this.updateRegistration(3, connectionState)

                // Only CPConnectionState.Disconnected selects the fpb_disconnect text; every other
                // state, and null, selects fpb_update.
                connectionStateValue = connectionState?.get() as CPConnectionState?
                allowEditing =
                    connectionStateValue == CPConnectionState.Disconnected

                if (allowEditing) {
                    buttonConnectionText = refreshButton.resources.getString(R.string.fpb_disconnect)
                } else {
                    buttonConnectionText = refreshButton.resources.getString(R.string.fpb_update)
                }

                if (dirtyFlags and 0x5008L != 0L) {
                    if (allowEditing) {
                        dirtyFlags = dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000L
                    }
                }
            }

            if (dirtyFlags and 0x5010L != 0L) {
                if (viewModel != null) {
                    validation = viewModel.validationErrors
                }
                this.updateRegistration(4, validation)

                // The observable's value is cast to an EnumSet; a null set leaves all six error
                // flags false.
                validationErrors = validation?.get() as EnumSet<WeatherConditionsViewModel.ValidationFields>?
                if (validationErrors != null) {
                    // WindForce drives the wind speed flag, and the air pressure flag later drives
                    // two labels.
                    hasWindSpeedError = validationErrors.contains(WeatherConditionsViewModel.ValidationFields.WindForce)
                    hasPressureError = validationErrors.contains(WeatherConditionsViewModel.ValidationFields.AirPressure)
                    hasAltitudeError = validationErrors.contains(WeatherConditionsViewModel.ValidationFields.Altitude)
                    hasTemperatureError = validationErrors.contains(WeatherConditionsViewModel.ValidationFields.Temperature)
                    hasWindDirectionError = validationErrors.contains(WeatherConditionsViewModel.ValidationFields.WindDirection)
                    hasHumidityError = validationErrors.contains(WeatherConditionsViewModel.ValidationFields.Humidity)
                }
            }

            if (dirtyFlags and 0x5020L != 0L) {
                if (viewModel != null) {
                    note = viewModel.locationName
                }
                this.updateRegistration(5, note)

                // The note comes from locationName. Only null counts as empty, so an empty string
                // is shown as it is rather than replaced by the placeholder.
                noteText = note?.get() as String?
                isEmpty = noteText == null

                if (dirtyFlags and 0x5020L != 0L) {
                    if (isEmpty) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                }
            }

            if (dirtyFlags and 0x5080L != 0L) {
                if (viewModel != null) {
                    imperialPressure = viewModel.imperialPressure
                }
                this.updateRegistration(7, imperialPressure)
            }

            if (dirtyFlags and 0x5100L != 0L) {

                if (viewModel != null) {
                    windSpeed = viewModel.windSpeed
                }
                this.updateRegistration(8, windSpeed)

                if (windSpeed != null) {
                    windSpeedSymbolId = windSpeed.symbolId
                }
            }

            if (dirtyFlags and 0x5200L != 0L) {

                if (viewModel != null) {
                    windDirection = viewModel.windDirection
                }
                this.updateRegistration(9, windDirection)
            }

            if (dirtyFlags and 0x5400L != 0L) {
                if (viewModel != null) {
                    pressure = viewModel.pressure
                }
                this.updateRegistration(10, pressure)
            }

            if (dirtyFlags and 0x5800L != 0L) {
                if (viewModel != null) {
                    // The buttons' enabled state is taken from isLoading; without a view model it
                    // falls back to false below.
                    enabled = viewModel.isLoading
                }
                this.updateRegistration(11, enabled)
            }
        }

        if (dirtyFlags and 0x5020L != 0L) {
            // Placeholder text is shown while no note is set
            if (!isEmpty) {
                // Example: locationName null shows the pben_create_note string, while "Forest"
                // shows Forest.
                confirmNote =
                    noteText
            } else {
                confirmNote =
                    thirdLabel.resources.getString(R.string.pben_create_note)
            }

            TextViewBindingAdapter.setText(
                this.thirdLabel,
                confirmNote
            )
        }

        if (dirtyFlags and 0x5800L != 0L) {

            // The same loading value goes to leftButton, rightButton and refreshButton;
            // confirmButton is not changed here.
            setButtonEnabledFade(
                this.leftButton,
                enabled?.get() ?: false
            )
            setButtonEnabledFade(
                this.rightButton,
                enabled?.get() ?: false
            )
            setButtonEnabledFade(
                this.refreshButton,
                enabled?.get() ?: false
            )
        }

        // Inputs map as follows: firstInput to pressure, secondInput to imperialPressure,
        // thirdInput to humidity, fourthInput to temperature, fifthInput to windDirection,
        // sixthInput to windSpeed and altitudeInput to altitude.
        if (dirtyFlags and 0x5400L != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(
                this.firstInput,
                pressure
            )
        }

        if (dirtyFlags and 0x5080L != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(
                this.secondInput,
                imperialPressure
            )
        }

        if (dirtyFlags and 0x5001L != 0L) {
            BindableNumericAdapter.bindNumericText(
                this.thirdInput,
                humidity
            )
        }

        if (dirtyFlags and 0x5004L != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(
                this.fourthInput,
                temperature
            )
            // setText with an Int treats the symbol id as a string resource id.
            this.temperatureValue.setText(temperatureSymbolId)
        }

        if (dirtyFlags and 0x5200L != 0L) {
            BindableNumericAdapter.bindNumericText(
                this.fifthInput,
                windDirection
            )
        }

        if (dirtyFlags and 0x5100L != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(
                this.sixthInput,
                windSpeed
            )
            this.windSpeedValue.setText(windSpeedSymbolId)
        }

        // Each error label follows its own validation flag; airPressureLabel and
        // airPressureUnitLabel both follow the pressure flag.
        if (dirtyFlags and 0x5010L != 0L) {
            BindableAdapter.bindGoneUnless(
                this.airPressureLabel,
                hasPressureError
            )

            BindableAdapter.bindGoneUnless(
                this.altitudeLabel,
                hasAltitudeError
            )

            BindableAdapter.bindGoneUnless(
                this.humidityLabel,
                hasHumidityError
            )

            BindableAdapter.bindGoneUnless(
                this.windForceLabel,
                hasWindSpeedError
            )

            BindableAdapter.bindGoneUnless(
                this.windDirectionLabel,
                hasWindDirectionError
            )

            BindableAdapter.bindGoneUnless(
                this.temperatureLabel,
                hasTemperatureError
            )

            BindableAdapter.bindGoneUnless(
                this.airPressureUnitLabel,
                hasPressureError
            )
        }

        if (dirtyFlags and 0x5002L != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(
                this.altitudeInput,
                altitude
            )
            this.altitudeValue.setText(altitudeSymbolId)
        }

        if (dirtyFlags and 0x5008L != 0L) {
            // The icon and the refresh button text both come from the same connection state read
            // above.
            setConnectionStateIcon(this.connectionIcon, connectionStateValue)

            TextViewBindingAdapter.setText(
                this.refreshButton,
                buttonConnectionText
            )
        }

        // 0x4000 is set only by invalidateAll, so the listeners and the fixed air pressure label
        // text are applied once per full invalidate, not on each view model change.
        if (dirtyFlags and 0x4000L != 0L) {
            // region onClick
            this.refreshButton.setOnClickListener(this.refreshListener)
            this.confirmButton.setOnClickListener(this.confirmListener)
            // endregion

            TextViewBindingAdapter.setText(
                this.firstLabel, this.firstLabel
                    .resources.getString(
                        R.string.pben_air_pressure_in, ""
                    )
            )
        }

        if (dirtyFlags and 0x5040L != 0L) {
            TextViewBindingAdapter.setText(
                this.secondLabel,
                formattedDate
            )
        }

        // The included separators run their own pending bindings after this binding's views are
        // written.
        ViewDataBinding.executeBindingsOn(this.separatorDotted1)
        ViewDataBinding.executeBindingsOn(this.separatorDotted2)
        ViewDataBinding.executeBindingsOn(this.separatorDotted3)
    }

    /**
     * Sets bit 0x2 (slot 1, altitude) only when fieldId is 0, meaning the whole observable
     * changed; any other property id returns false.
     */
    fun onChangeAltitude(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 2, temperature, bit 0x4; same rule as onChangeAltitude.
     */
    fun onChangeTemperature(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 3, connection state, bit 0x8; a change rewrites the connection icon and the refresh
     * button text.
     */
    fun onChangeConnectionState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 4, validation errors, bit 0x10; a change re-evaluates all seven error labels.
     */
    fun onChangeValidation(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 5, locationName, bit 0x20; a change rewrites thirdLabel.
     */
    fun onChangeNote(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 6, date, bit 0x40; a change reformats secondLabel.
     */
    fun onChangeDate(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 7, imperial pressure, bit 0x80.
     */
    fun onChangeImperialPressure(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 8, wind speed, bit 0x100; a change rewrites sixthInput and its unit symbol.
     */
    fun onChangeWindSpeed(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 9, wind direction, bit 0x200.
     */
    fun onChangeWindDirection(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 10, pressure, bit 0x400.
     */
    fun onChangePressure(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 11, isLoading, bit 0x800; a change updates the three faded buttons.
     */
    fun onChangeEnabled(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    /**
     * Id 1 is the refresh listener and calls getData. Id 2 is the confirm listener and calls
     * onConditionsUpdated. With no handler set, a click does nothing.
     */
    override fun onCallbackClick(id: Int) {
        // Any id other than 1 or 2 does nothing. The handler is read at click time, so a handler
        // set after binding is used without any view update.
        if (id != 1) {
            if (id == 2) {
                val conditionsHandler: ConditionsHandler? = this.conditionsHandler
                if (conditionsHandler != null) {
                    conditionsHandler.onConditionsUpdated()
                }
            }
        } else {
            val conditionsHandler: ConditionsHandler? = this.conditionsHandler
            if (conditionsHandler != null) {
                conditionsHandler.getData()
            }
        }
    }

    override fun setConditionsHandler(handler: ConditionsHandler?) {
        this.mConditionsHandler = handler
        synchronized(this) {
            // No mask tested in executeBindings contains 0x2000, so the rebind requested below
            // leaves the views as they are; clicks reach the new handler through onCallbackClick.
            this.dirtyFlags = this.dirtyFlags or 0x2000L
        }
        // 42 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(42)
        requestRebind()
    }

    override fun setViewModel(viewModel: WeatherConditionsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x1000 is in every per-field mask, so the next pass re-reads and re-registers
            // all twelve observables from the new model; with a null model, each value is null.
            this.dirtyFlags = this.dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(101)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 101 routes to setViewModel and 42 to setConditionsHandler, and any other id returns
        // false. A non-null value of the wrong type makes the cast throw ClassCastException.
        if (101 == variableId) {
            this.setViewModel(variable as WeatherConditionsViewModel?)
        } else {
            if (42 != variableId) {
                return false
            }

            this.setConditionsHandler(variable as ConditionsHandler?)

        }
        return variableSet
    }

}
