package de.melledor.spo.hunting.dashboard.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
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
 * Copies the dashboard settings into observables for binding. Once initObservables has run, each
 * change to a highlight flag or the location flag is written back to the settings.
 */
class DashboardSettingsViewModel @Inject constructor(
    dashboardService: DashboardService,
    forecastSettings: ForecastSettings,
    dashboardSettings: DashboardSettings,
    stringProvider: AndroidStringProvider
) {

    // Set while the view model updates the observables itself, so the change callbacks don't save
    private var isUpdatingVisibility = false

    private val dashboardService: IDashboardService = dashboardService
    private val forecastSettings: IForecastSettings = forecastSettings
    private val dashboardSettings: IDashboardSettings = dashboardSettings
    private val stringProvider: StringProvider = stringProvider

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


    lateinit var refreshCommand: RelayCommand<Void, Void>
    lateinit var toggleLocationCommand: RelayCommand<Void, Void>
    lateinit var saveVisibilitiesCommand: RelayCommand<Void, Void>
    lateinit var saveCurrentLocationVisibleCommand: RelayCommand<Void, Void>
    lateinit var selectLocationCommand: RelayCommand<Void, Void>
    lateinit var toggleBallisticCommand: RelayCommand<Void, Void>
    lateinit var toggleWeatherCommand: RelayCommand<Void, Void>
    lateinit var toggleConnectivityCommand: RelayCommand<Void, Void>
    lateinit var toggleHeaderCommand: RelayCommand<Void, Void>

    init {
        refreshCommand = RelayCommand<Void, Void> {
            refreshCards()
        }

        toggleLocationCommand = RelayCommand<Void, Void> {
            isLocationVisible.set(!isLocationVisible.get())
        }

        saveVisibilitiesCommand = RelayCommand<Void, Void> {
            if (!isUpdatingVisibility) {
                val locationEntries =
                    locationEntries.mapIndexed { i, entry -> entry.withOrder(i) }
                // The order here must match the indexes read in refreshToggleableCards: weather 0,
                // connectivity 1, ballistic 2, header 3.
                val highlightsEntries =
                    arrayListOf(
                        isWeatherVisible.getBooleanValue(),
                        isConnectivityVisible.getBooleanValue(),
                        isBallisticVisible.getBooleanValue(),
                        isHeaderVisible.getBooleanValue()
                    )

                val isLocationVisible = isLocationVisible.getBooleanValue()

                dashboardSettings.saveLocationVisibilities(isLocationVisible, locationEntries)
                dashboardSettings.saveHighlightsVisibilities(highlightsEntries)
            }
        }

        saveCurrentLocationVisibleCommand = RelayCommand<Void, Void> {
            forecastSettings.setLocationVisible(isLocationVisible.getBooleanValue())
        }

        // Uses the stored order as the index. After a save this equals the list position, because
        // orders are renumbered then.
        selectLocationCommand = RelayCommand<Void, Void> {
            selectedLocationIndex.set(
                locationEntries.find { it.isVisible.getFieldValue() == true }?.order ?: -1
            )
        }
        toggleBallisticCommand = RelayCommand<Void, Void> { isBallisticVisible.set(!isBallisticVisible.get()) }
        toggleWeatherCommand = RelayCommand<Void, Void> { isWeatherVisible.set(!isWeatherVisible.get()) }
        toggleConnectivityCommand =
            RelayCommand<Void, Void> { isConnectivityVisible.set(!isConnectivityVisible.get()) }
        toggleHeaderCommand = RelayCommand<Void, Void> { isHeaderVisible.set(!isHeaderVisible.get()) }
    }

    /**
     * Call this once. Each call adds another callback, so a second call would save twice on every
     * change. The section flags such as isDiaryVisible get no callback and are never saved from
     * here.
     */
    fun initObservables() {
        isBallisticVisible.onPropertyChanged()
        isWeatherVisible.onPropertyChanged()
        isConnectivityVisible.onPropertyChanged()
        isHeaderVisible.onPropertyChanged()
        // This callback runs even while saves are suppressed, so a refresh writes the value it
        // just read back into forecastSettings.
        isLocationVisible.onPropertyChanged { saveCurrentLocationVisibleCommand.execute(null) }
    }

    fun refreshCards() {
        refreshDiaryCards()
        refreshMyProductCards()
        refreshCompassCards()
        refreshMapCards()
        refreshHuntingGroundCards()

        // This must run after at least one updateSectionVisibility and before the reset below.
        // Otherwise setting the highlight flags would save them back through the callbacks.
        refreshToggleableCards()

        // Saves are allowed again only after every observable has been reloaded.
        isUpdatingVisibility = false
    }

    private fun refreshDiaryCards() {
        replaceEntries(diaryEntries, dashboardSettings.diaryCardsSettings)
        updateSectionVisibility(isDiaryVisible, diaryEntries)
    }

    private fun refreshHuntingGroundCards() {
        replaceEntries(huntingGroundEntries, dashboardSettings.huntingGroundSettings)
        updateSectionVisibility(isHuntingGroundVisible, huntingGroundEntries)
    }

    private fun refreshMapCards() {
        replaceEntries(mapEntries, dashboardSettings.mapCardsSettings)
        updateSectionVisibility(isMapVisible, mapEntries)
    }

    private fun refreshCompassCards() {
        replaceEntries(compassEntries, dashboardSettings.compassCardsSettings)
        updateSectionVisibility(isCompassVisible, compassEntries)
    }

    private fun refreshMyProductCards() {
        replaceEntries(productEntries, dashboardSettings.myProductsCardsSettings)
        updateSectionVisibility(isMyProductsVisible, productEntries)
    }

    private fun refreshToggleableCards() {
        dashboardSettings.getHighlightsVisibilities().let {
            // A callback fires only when the value actually differs from the current one.
            isWeatherVisible.setBooleanValue(it[0])
            isConnectivityVisible.setBooleanValue(it[1])
            isBallisticVisible.setBooleanValue(it[2])
            isHeaderVisible.setBooleanValue(it[3])
        }

        loadLocations()
    }

    private fun loadLocations() {
        replaceEntries(
            locationEntries,
            dashboardSettings.locationSettings.sortedWith { first, second -> first.order.compareTo(second.order) }
        )

        isLocationVisible.setBooleanValue(forecastSettings.isLocationVisible())
    }

    private fun updateSectionVisibility(
        sectionVisible: ObservableBoolean,
        list: ObservableArrayList<EntrySettingsModel>
    ) {
        // The flag stays set until refreshCards clears it at the end.
        isUpdatingVisibility = true
        // An empty list counts as all visible, so an empty section shows as visible.
        sectionVisible.set(areAllVisible(list))
    }

    private fun replaceEntries(
        list: ObservableArrayList<EntrySettingsModel>,
        entries: List<EntrySettingsModel>
    ) {
        // Clear and addAll each notify listeners, so bound views briefly see an empty list.
        list.clear()
        list.addAll(entries)
    }

    /**
     * An entry whose value is null counts as not visible.
     */
    private fun areAllVisible(list: ObservableArrayList<EntrySettingsModel>) =
        list.all { it.isVisible.getFieldValue() == true }

    // Saves the visibilities on every change and passes the new value on to the optional callback
    private fun ObservableBoolean.onPropertyChanged(onChanged: ((Boolean) -> Unit)? = null) {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                saveVisibilitiesCommand.execute(null)

                // The cast holds because this extension only ever registers the callback on an
                // ObservableBoolean.
                onChanged?.invoke((sender as ObservableBoolean).getBooleanValue())
            }
        })
    }
}
