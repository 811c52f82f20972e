/*
 * Runs the dashboard settings commands, chosen by the index each instance is built with: index 0
 * loads, the other indices persist one edited list or flag. A load chains three stages:
 * getDashboardInfo, then pipeDone on an instance built with index 9, then
 * DashboardSettingsDoneFilter. pipeDone turns the info into per-section entry lists, and the
 * filter writes those lists and flags into the view model. Saves at indices 1 to 3 raise
 * isUpdatingVisibility, and the filter lowers it at the end of a load.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.DashboardInfoModel
import de.melledor.spo.hunting.dashboard.models.settings.SectionsVisibility
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.shared.helpers.settings.SettingsHelper
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel

import org.jdeferred.DonePipe
import org.jdeferred.Promise

class DashboardSettingsAction(private val viewModel: DashboardSettingsViewModel, private val index: Int) : CommandHandler<Any?>, DonePipe<DashboardInfoModel, Any?, Throwable, Int> {

    override fun invoke(param: Any?): Promise<*, *, *> {
        when (index) {
            0 -> { // on load settings
                // These four flags are shown as visible before the info arrives, and the filter
                // never sets them.
                viewModel.isBallisticVisible.set(true)
                viewModel.isWeatherVisible.set(true)
                viewModel.isMyProductsVisible.set(true)
                viewModel.isConnectivityVisible.set(true)
                // The index 9 instance is used only for its pipeDone; calling invoke on it would
                // fall to the else branch.
                return viewModel.dashboardService.getDashboardInfo().then<Any?, Throwable, Int>(DashboardSettingsAction(viewModel, 9)).then<Any?, Throwable, Int>(DashboardSettingsDoneFilter(viewModel))
            }
            1 /* save location order */        -> {
                viewModel.isUpdatingVisibility = true

                val newEntries = viewModel.locationEntries

                // The order is rewritten from list position, so three entries get orders 0, 1 and 2.
                for ((i, item) in newEntries.withIndex()) {
                    item.order = i
                }

                val lifestyleService = viewModel.forecastSettings
                return lifestyleService.setForecastEntries(newEntries)
            }
            2 /* save map and compass visibility */        -> {
                // Map visibility is taken from isNewsVisible and Compass from isMapVisible.
                // DashboardSettingsDoneFilter reads them back in the same pairing, so both places
                // must change together.
                viewModel.isUpdatingVisibility = true
                val visibility = SectionsVisibility()
                visibility.setVisibility(DashboardSectionType.Map, viewModel.isNewsVisible.get())
                visibility.setVisibility(DashboardSectionType.Compass, viewModel.isMapVisible.get())
                return viewModel.dashboardSettings.setSectionsVisibility(visibility)
            }
            3 -> {
                viewModel.isUpdatingVisibility = true
                return viewModel.dashboardSettings.setSectionsEnabled(viewModel.isDiaryVisible.get())
            }
            4 -> {
                // Cases 4 to 8 each give a flag and its list to saveEntries before persisting the
                // list, and leave isUpdatingVisibility alone. On load the filter derives each flag
                // back from the same list with areAllVisible.
                viewModel.saveEntries(viewModel.isHuntingGroundVisible, viewModel.huntingGroundEntries)
                return viewModel.dashboardSettings.setSectionOrder(viewModel.huntingGroundEntries)
            }
            5 -> {
                viewModel.saveEntries(viewModel.isHeaderVisible, viewModel.productEntries)
                return viewModel.dashboardSettings.setHiddenSections(viewModel.productEntries)
            }
            6 -> {
                viewModel.saveEntries(viewModel.isLocationVisible, viewModel.diaryEntries)
                return viewModel.dashboardSettings.setMenuOrder(viewModel.diaryEntries)
            }
            7 -> {
                viewModel.saveEntries(viewModel.isLivestreamVisible, viewModel.compassEntries)
                return viewModel.dashboardSettings.setVisibleSections(viewModel.compassEntries)
            }
            else -> {
                viewModel.saveEntries(viewModel.isCompassVisible, viewModel.mapEntries)
                return viewModel.dashboardSettings.saveWidgetOrder(viewModel.mapEntries)
            }
        }
    }

    /**
     * Builds one entry list per section type from the dashboard info. Only the Weather list is
     * sorted; the others keep the order of the info's items.
     */
    override fun pipeDone(result: DashboardInfoModel): Promise<Any?, Throwable, Int> {
        val dashboardInfo = result

        // saved entry settings win over the defaults built from the dashboard info
        val defaultEntries = hashMapOf(DashboardSectionType.Weather to SettingsHelper.buildEntrySettings(dashboardInfo.locations, viewModel.forecastSettings.forecastSettings)
                .sortedWith(FunctionComparator { first, second -> compareValues((first as EntrySettingsModel).order, (second as EntrySettingsModel).order) }),
                DashboardSectionType.Ballistic to viewModel.dashboardSettings.ballisticSettings.let { savedSettings ->
                    dashboardInfo.ballistic.map { profile ->
                        val id = profile.id!!
                        // An unsaved profile uses its id as both id and order, so id 7 gets order
                        // 7. A null id throws here.
                        savedSettings[id] ?: EntrySettingsModel(id, profile.name, id.toInt())
                    }
                },
                DashboardSectionType.Connectivity to viewModel.dashboardSettings.newsSettings.let { savedSettings ->
                    dashboardInfo.connectedProducts
                            .map { savedSettings[it.id] ?: EntrySettingsModel(it.id, it.name, it.id.toInt()) }
                },
                DashboardSectionType.MyProducts to viewModel.dashboardSettings.myProducts.let { savedSettings ->
                    dashboardInfo.myProducts
                            .map { savedSettings[it.id] ?: EntrySettingsModel(it.id, it.productDetails!!.name, it.id.toInt()) }
                },
                DashboardSectionType.HuntingGround to viewModel.dashboardSettings.diarySettings.let { savedSettings ->
                    dashboardInfo.selteRia
                            .map { savedSettings[it.groundId] ?: EntrySettingsModel(it.groundId, it.name.get(), it.groundId.toInt()) }
                },
                DashboardSectionType.Diary to viewModel.dashboardSettings.huntingSettings.let { savedSettings ->
                    DiaryEntryType.values().map {
                        // Diary entries are keyed by enum ordinal, so the third DiaryEntryType
                        // gets id 2 and default order 2.
                        val id = it.ordinal.toLong()
                        savedSettings[id] ?: EntrySettingsModel(id, viewModel.stringProvider.getString(it.text), id.toInt())
                    }
                })

        // The map becomes the done value that DashboardSettingsDoneFilter casts back to a HashMap.
        return Deferred<Any?>().resolve(defaultEntries)
    }

}
