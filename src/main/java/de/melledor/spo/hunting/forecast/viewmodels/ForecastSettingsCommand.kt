/*
 * Runs one of four settings actions for a ForecastSettingsViewModel, chosen by kind, and returns
 * the promise that action starts. Kind 0 deletes an entry's location and chains
 * DeleteEntryCallback. Kind 1 saves the selected measurement system. Kind 2 renumbers and saves
 * the forecast entries. Any other kind loads dashboard info into SettingsLoadedCallback.
 */
package de.melledor.spo.hunting.forecast.viewmodels

import de.melledor.spo.hunting.dashboard.models.DashboardInfoModel
import org.jdeferred.DoneCallback

import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.helpers.settings.SettingsHelper
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel
import org.jdeferred.Promise

class ForecastSettingsCommand(val viewModel: ForecastSettingsViewModel, val kind: Int) : CommandHandler<Any?> {

    override fun invoke(parameter: Any?): Promise<*, *, *> {

        when(kind) {
            0 -> {
                val model: EntrySettingsModel = parameter as EntrySettingsModel
                val itemId: Long = model.id
                return viewModel.forecastService.deleteLocation(itemId).then(DeleteEntryCallback(viewModel, model))
            }

            1 -> {
                // The parameter is not used, but a non-null argument of another type throws
                // ClassCastException here. The !! on the next line throws if no measurement system
                // is set.
                val units: Void? = parameter as Void?
                val measurementSystem: MeasurementSystem = viewModel.measurementSystem.get()!!

                return viewModel.globalSettings.setMeasurementSystem(measurementSystem)
            }

            2 -> {
                val `void`: Void? = parameter as Void?

                val models: List<EntrySettingsModel> = viewModel.settingsEntries

                // Only the list is copied, so removals do not touch viewModel.settingsEntries. The
                // entry objects are shared, so their new order values show there too.
                val clone: MutableList<EntrySettingsModel> = models.toMutableList()

                /* Drop the entry without an id */
                var cloned: EntrySettingsModel? = clone.firstOrNull { r -> r.id == 0L }

                // Only the first entry with id 0 is removed, and any later ones stay.
                cloned?.let {
                    clone.remove(it)
                }

                /* Re-calculate Order */
                val first: Int = SettingsHelper.MAX_ORDER
                var i: Int = 0
                val l: Int = clone.size

                while (i < l) {

                    cloned = clone[i]
                    // Orders count up from MAX_ORDER, so three remaining entries get MAX_ORDER,
                    // MAX_ORDER+1 and MAX_ORDER+2.
                    cloned.order = first + i

                    i++
                }

                return viewModel.forecastSettings.setForecastEntries(ArrayList(clone))
            }
            
            else -> {
                val `void`: Void? = parameter as Void?

                @Suppress("UNCHECKED_CAST")
                return viewModel.dashboardService.getDashboardInfo().then(SettingsLoadedCallback(viewModel) as DoneCallback<DashboardInfoModel>)
            }
        }
    }

}
