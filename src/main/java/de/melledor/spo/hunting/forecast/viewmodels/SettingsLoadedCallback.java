package de.melledor.spo.hunting.forecast.viewmodels;

import androidx.databinding.ObservableArrayList;

import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback;
import de.melledor.spo.hunting.dashboard.models.DashboardInfoModel;
import de.melledor.spo.hunting.dashboard.models.ILocationInfoModel;
import de.melledor.spo.hunting.shared.helpers.settings.SettingsHelper;
import de.melledor.spo.hunting.shared.models.settings.EntriesSettingsSet;
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Done callback that rebuilds the forecast settings entries from a loaded DashboardInfoModel.
 * SettingsHelper builds entries from the dashboard's locations and the stored forecast settings,
 * and the list is sorted. If any location has id 0, an extra EntrySettingsModel(0, null,
 * -2147483647) goes first. The list then replaces settingsEntries, and measurementSystem is
 * reloaded from global settings.
 */
class SettingsLoadedCallback extends UiThreadDoneCallback {

    private final ForecastSettingsViewModel viewModel;

    public SettingsLoadedCallback(ForecastSettingsViewModel viewModel) {
        super();

        this.viewModel = viewModel;
    }

    @Override
    public void handleDone(Object result) {
        boolean has_id_zero;
        Iterator iterator;
        DashboardInfoModel dashboard = (DashboardInfoModel) result;
        ForecastSettingsViewModel vm = viewModel;

        EntriesSettingsSet set = vm.forecastSettings.getForecastSettings();
        List<ILocationInfoModel> locations = dashboard.getLocations();
        ArrayList list = SettingsHelper.INSTANCE.buildEntrySettings(locations, set);
        Collections.sort(list); // by order (EntrySettingsModel.compareTo)
        // Scans the locations for an id of 0 and stops at the first match; an empty list gives
        // false.
        iterator = dashboard.getLocations().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                has_id_zero = false;
                break;
            }
            if (((ILocationInfoModel) iterator.next()).getId() == 0) {
                has_id_zero = true;
                break;
            }
        }

        if (has_id_zero) {
            // Inserted at index 0 after sorting, so it comes first whatever compareTo would say.
            list.add(0, new EntrySettingsModel(0, null, -2147483647));
        }

        ObservableArrayList entries = vm.settingsEntries;
        // Clearing and refilling keeps the list instance that views are bound to.
        entries.clear();
        entries.addAll(list);
        // This set runs the ForecastSettingsViewModel listener. Because the value equals the
        // global setting, measurementSystemCommand does not fire.
        vm.measurementSystem.set(vm.globalSettings.getMeasurementSystem());
    }

}
