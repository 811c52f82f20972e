/*
 * Backs a settings screen with three editable observable fields (day/night mode, app language and
 * measurement system) and three read-only database info fields built from stored preferences.
 * initializeCommand copies the global settings into the editable fields on the UI thread. After
 * that, each field's change callback compares the new value with the global setting. Only when
 * they differ does it run a private save command, which writes the value back to the global
 * settings and sends a full SettingsModel through settingsCommand to the settings service.
 * setDefaultsCommand clears the stored preferences.
 */
package de.melledor.spo.hunting.settings.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.settings.models.SettingsDataTextModel
import de.melledor.spo.hunting.settings.models.SettingsDayNightMode
import de.melledor.spo.hunting.settings.models.SettingsModel
import de.melledor.spo.hunting.settings.models.SettingsUnitSystem
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ISettingsService
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import java.util.Locale
import javax.inject.Inject
import org.jdeferred.Promise

class SettingsViewModel @Inject constructor(
        private val service: ISettingsService,
        settings: GlobalSettings,
        private val preferenceHelper: PreferenceHelper)
{
    /**
     * Kept under the interface type. The callbacks in the init block capture the constructor
     * parameter of the same name, which is the same object.
     */
    private val settings: IGlobalSettings = settings

    /**
     * These three fields hold null until initializeCommand has run.
     */
    val dayNightMode = ObservableField<GlobalConstants.Settings.DayNightMode>()
    val appLanguage = ObservableField<GlobalConstants.Settings.AppLanguage>()
    val measurementSystem = ObservableField<MeasurementSystem>()

    // Stored database versions and timestamps, falling back to the bundled defaults
    val productDatabase = ObservableField(
            SettingsDataTextModel(
                    R.string.settings_database_product_title,
                    preferenceHelper.getString("product_db_version") ?: "2.3.0",
                    preferenceHelper.getLong("product_db_timestamp").let { if (it < 0) 1545214346L else it })
    )

    /**
     * Follows the same pattern as productDatabase: a missing version string or a negative stored
     * timestamp is replaced by the fixed fallback. The values are read once, when the view model
     * is constructed.
     */
    val ammunitionDatabase = ObservableField(
            SettingsDataTextModel(
                    R.string.settings_database_ammunition_title,
                    preferenceHelper.getString("ammunition_db_version") ?: "2.0.2",
                    preferenceHelper.getLong("ammunition_db_timestamp").let { if (it < 0) 1547472161L else it })
    )

    val riflescopesDatabase = ObservableField(
            SettingsDataTextModel(
                    R.string.settings_database_riflescope_title,
                    preferenceHelper.getString("riflescopes_db_version") ?: "3.5.0",
                    preferenceHelper.getLong("riflescopes_db_timestamp").let { if (it < 0) 1591778579L else it })
    )

    /**
     * Must run before edits are expected to save. Until then the fields are null.
     */
    val initializeCommand = PromiseCommand<Unit, Unit>(::initialize)
    private val saveMeasurementCommand = PromiseCommand<Unit, MeasurementSystem>(::saveMeasurement)
    private val saveLanguageCommand = PromiseCommand<Unit, GlobalConstants.Settings.AppLanguage>(::saveLanguage)
    private val saveDayNightModeCommand = PromiseCommand<Unit, GlobalConstants.Settings.DayNightMode>(::saveDayNight)
    val setDefaultsCommand = PromiseCommand<Unit, Unit>(::setDefaults)
    /**
     * Every save goes through this command, which hands a complete SettingsModel to the service.
     * Each model is built from all three fields at the moment of the save, not only from the one
     * that changed.
     */
    val settingsCommand: RxCommand<SettingsModel, Unit>

    init {
        settingsCommand = RxCommand { service.saveSettings(it) }

        measurementSystem.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val newValue = measurementSystem.get()

                // This comparison stops redundant saves. Once the save command has written the
                // field's value into the global settings, later notifications carrying that same
                // value find them equal and do nothing.
                if (newValue != settings.measurementSystem) {
                    saveMeasurementCommand.executeCommand()
                }
            }
        })
        dayNightMode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val newValue = dayNightMode.get()
                if (newValue != settings.dayNightMode) {
                    saveDayNightModeCommand.executeCommand()
                }
            }
        })
        appLanguage.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val newValue = appLanguage.get()
                if (newValue != settings.appLanguage) {
                    saveLanguageCommand.executeCommand()
                }
            }
        })
    }

    /**
     * Null or unexpected field values map to defaults: any non-Imperial system becomes Metric, a
     * missing language becomes English, and any mode other than Day or Night becomes Automatic.
     * Example: with the measurement field null, the language null and the mode Night, the result
     * is Metric, "en", the account email and Night.
     */
    private fun currentSettingsModel(): SettingsModel {
        return SettingsModel(
                when (measurementSystem.get()) {
                    MeasurementSystem.Imperial -> SettingsUnitSystem.Imperial
                    else -> SettingsUnitSystem.Metric
                },
                appLanguage.get()?.locale?.language ?: Locale.ENGLISH.language,
                settings.accountEmail,
                when (dayNightMode.get()) {
                    GlobalConstants.Settings.DayNightMode.Day -> SettingsDayNightMode.Day
                    GlobalConstants.Settings.DayNightMode.Night -> SettingsDayNightMode.Night
                    else -> SettingsDayNightMode.Automatic
                }
        )
    }

    /**
     * The field writes run on the UI thread, where the data-binding observers expect changes. Each
     * write fires the field's change callback, but because it copies the global value, the
     * comparison there finds no difference.
     */
    private fun initialize(param: Unit): Promise<Unit, Throwable, Int> {
        return param.toDeferred().onDoneOnUiThread {
            dayNightMode.setFieldValue(settings.dayNightMode)
            appLanguage.setFieldValue(settings.appLanguage)
            measurementSystem.setFieldValue(settings.measurementSystem)
        }
    }

    /**
     * The global setting is updated before the model is sent. That way a later notification with
     * the same value compares equal, and currentSettingsModel sees the new mode through the field.
     */
    private fun saveDayNight(param: Unit): Promise<GlobalConstants.Settings.DayNightMode, Throwable, Int> {
        return dayNightMode.getFieldValue().toDeferred()
                .onDone { mode ->
                    settings.dayNightMode = mode
                    settingsCommand.execute(currentSettingsModel())
                }
    }

    /**
     * Follows the same steps as saveDayNight, applied to the language field.
     */
    private fun saveLanguage(param: Unit): Promise<GlobalConstants.Settings.AppLanguage, Throwable, Int> {
        return appLanguage.getFieldValue().toDeferred()
                .onDone { mode ->
                    settings.appLanguage = mode
                    settingsCommand.execute(currentSettingsModel())
                }
    }

    /**
     * Follows the same steps as saveDayNight, applied to the measurement field.
     */
    private fun saveMeasurement(param: Unit): Promise<MeasurementSystem, Throwable, Int> {
        return measurementSystem.getFieldValue().toDeferred()
                .onDone { mode ->
                    settings.measurementSystem = mode
                    settingsCommand.execute(currentSettingsModel())
                }
    }

    private fun setDefaults(param: Unit): Promise<Unit, Throwable, Int> {
        return param.toDeferred()
                .onDoneOnUiThread {
                    // Clears every key in the preference store, including the database versions
                    // and timestamps. apply() writes asynchronously. The observable fields and the
                    // global settings are left untouched here.
                    preferenceHelper.preferences.edit().clear().apply()
                }
    }

}
