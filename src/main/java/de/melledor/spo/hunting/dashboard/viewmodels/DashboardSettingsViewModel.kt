package de.melledor.spo.hunting.dashboard.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.dashboard.services.DashboardService
import de.melledor.spo.hunting.dashboard.services.DashboardSettings
import de.melledor.spo.hunting.shared.common.AndroidStringProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IForecastSettings
import de.melledor.spo.hunting.shared.helpers.StringProvider
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings
import javax.inject.Inject

/**
 * Copies the dashboard settings into observables for binding. Every command runs one branch of
 * DashboardSettingsAction; the section switches are derived from their entry lists.
 */
class DashboardSettingsViewModel @Inject constructor(
    dashboardService: DashboardService,
    forecastSettings: ForecastSettings,
    dashboardSettings: DashboardSettings,
    stringProvider: AndroidStringProvider
) {

    // Set while a save runs, so the screen knows the dashboard must be reloaded when it closes
    var isUpdatingVisibility = false

    val dashboardService: IDashboardService = dashboardService
    val forecastSettings: IForecastSettings = forecastSettings
    val dashboardSettings: IDashboardSettings = dashboardSettings
    val stringProvider: StringProvider = stringProvider

    /**
     * -1 means no location entry is visible, or the list is empty.
     */
    val selectedLocationIndex = ObservableInt(-1)

    val isBallisticVisible = ObservableBoolean()
    val isWeatherVisible = ObservableBoolean()
    val isConnectivityVisible = ObservableBoolean()

    val isMyProductsVisible = ObservableBoolean()
    val isDiaryVisible = ObservableBoolean()
    val isCompassVisible = ObservableBoolean()
    val isMapVisible = ObservableBoolean()
    val isNewsVisible = ObservableBoolean()
    val isHuntingGroundVisible = ObservableBoolean()
    val isLivestreamVisible = ObservableBoolean()
    val isHeaderVisible = ObservableBoolean()

    val isLocationVisible = ObservableBoolean()


    val locationEntries = ObservableArrayList<EntrySettingsModel>()
    val huntingGroundEntries = ObservableArrayList<EntrySettingsModel>()

    val productEntries = ObservableArrayList<EntrySettingsModel>()
    val diaryEntries = ObservableArrayList<EntrySettingsModel>()
    val compassEntries = ObservableArrayList<EntrySettingsModel>()
    val mapEntries = ObservableArrayList<EntrySettingsModel>()


    val loadSettingsCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 0))
    val saveForecastSettingsCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 1))
    val saveSectionsVisibilityCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 2))
    val saveDiaryVisibilityCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 3))
    val saveBallisticSettingsCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 4))
    val saveConnSettingsCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 5))
    val saveMyProductsSettingsCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 6))
    val saveSelteRiaSettingsCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 7))
    val saveHuntingDiarySetingsCommand = RelayCommand<Any?, Any?>(DashboardSettingsAction(this, 8))

    /**
     * Saves the diary switch; registered on isDiaryVisible once the settings are loaded.
     */
    val onDiaryChanged: () -> Unit = { saveDiaryVisibilityCommand.execute(null) }

    /**
     * A switch callback that runs onChanged, or saves the map and compass switches when there is
     * none.
     */
    fun onPropertyChanged(onChanged: (() -> Unit)?) = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (onChanged != null) onChanged() else saveSectionsVisibilityCommand.execute(null)
        }
    }

    /**
     * After an entry changed, the section switch follows the list: on only while every entry is
     * visible.
     */
    fun saveEntries(sectionVisible: ObservableBoolean, list: ObservableArrayList<EntrySettingsModel>) {
        isUpdatingVisibility = true
        sectionVisible.set(areAllVisible(list))
    }

    // A section's check box shows or hides all of its entries and saves them
    fun updateBallisticVisibility(isChecked: Boolean) {
        huntingGroundEntries.setAllVisible(isChecked)
        saveBallisticSettingsCommand.execute(null)
    }

    fun updateMapVisibility(isChecked: Boolean) {
        productEntries.setAllVisible(isChecked)
        saveConnSettingsCommand.execute(null)
    }

    fun updateLocationVisibility(isChecked: Boolean) {
        diaryEntries.setAllVisible(isChecked)
        saveMyProductsSettingsCommand.execute(null)
    }

    fun updateGroundVisibility(isChecked: Boolean) {
        compassEntries.setAllVisible(isChecked)
        saveSelteRiaSettingsCommand.execute(null)
    }

    fun updateCompassVisibility(isChecked: Boolean) {
        mapEntries.setAllVisible(isChecked)
        saveHuntingDiarySetingsCommand.execute(null)
    }

    companion object {
        fun replaceItems(
            list: ObservableArrayList<EntrySettingsModel>,
            entries: List<EntrySettingsModel>
        ) {
            // Clear and addAll each notify listeners, so bound views briefly see an empty list.
            list.clear()
            list.addAll(entries)
        }

        /**
         * An entry whose value is null counts as not visible. An empty list counts as all visible.
         */
        fun areAllVisible(list: ObservableArrayList<EntrySettingsModel>) =
            list.all { it.isVisible.getFieldValue() == true }
    }
}
