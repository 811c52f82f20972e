/*
 * Last stage of the settings load. It copies each section's list from the map built by
 * DashboardSettingsAction.pipeDone into its view-model list. It then sets the visibility flags
 * from the saved settings and those lists, attaches change callbacks, and ends the update.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel

import org.jdeferred.DoneFilter

class DashboardSettingsDoneFilter(private val viewModel: DashboardSettingsViewModel) : DoneFilter<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun filterDone(result: Any?): Any? {
        val entries = result as HashMap<DashboardSectionType, List<EntrySettingsModel>>
        // A section absent from the map leaves its view-model list as it was.
        entries[DashboardSectionType.Weather]?.let { DashboardSettingsViewModel.replaceItems(viewModel.locationEntries, it) }
        entries[DashboardSectionType.Ballistic]?.let { DashboardSettingsViewModel.replaceItems(viewModel.huntingGroundEntries, it) }
        entries[DashboardSectionType.Connectivity]?.let { DashboardSettingsViewModel.replaceItems(viewModel.productEntries, it) }
        entries[DashboardSectionType.MyProducts]?.let { DashboardSettingsViewModel.replaceItems(viewModel.diaryEntries, it) }
        entries[DashboardSectionType.HuntingGround]?.let { DashboardSettingsViewModel.replaceItems(viewModel.compassEntries, it) }
        entries[DashboardSectionType.Diary]?.let { DashboardSettingsViewModel.replaceItems(viewModel.mapEntries, it) }

        val savedInfo = viewModel.dashboardSettings
        viewModel.isDiaryVisible.set(savedInfo.isDashboardEnabled)

        val visibility = savedInfo.sectionsVisibility
        // Each aggregate flag is paired with the list that DashboardSettingsAction saves it with;
        // for example, isCompassVisible goes with mapEntries in its else branch.
        viewModel.isCompassVisible.set(DashboardSettingsViewModel.areAllVisible(viewModel.mapEntries))

        viewModel.isNewsVisible.set(visibility.isVisible(DashboardSectionType.Map))
        viewModel.isMapVisible.set(visibility.isVisible(DashboardSectionType.Compass))

        viewModel.isHuntingGroundVisible.set(DashboardSettingsViewModel.areAllVisible(viewModel.huntingGroundEntries))
        viewModel.isLivestreamVisible.set(DashboardSettingsViewModel.areAllVisible(viewModel.compassEntries))
        viewModel.isHeaderVisible.set(DashboardSettingsViewModel.areAllVisible(viewModel.productEntries))
        viewModel.isLocationVisible.set(DashboardSettingsViewModel.areAllVisible(viewModel.diaryEntries))

        // Callbacks are added only after every set above, so the callbacks added here are not
        // triggered by the values this load writes.
        viewModel.isNewsVisible.addOnPropertyChangedCallback(viewModel.onPropertyChanged(null))
        viewModel.isMapVisible.addOnPropertyChangedCallback(viewModel.onPropertyChanged(null))

        viewModel.isDiaryVisible.addOnPropertyChangedCallback(viewModel.onPropertyChanged(viewModel.onDiaryChanged))

        // Lowered last, after the callbacks are in place. Returning null means the load chain ends
        // with no value.
        viewModel.isUpdatingVisibility = false

        return null
    }
}
