/*
 * Backs the forecast settings screen. It exposes the measurement system and the observable list of
 * location entries, plus four RelayCommands. Each command wraps a ForecastSettingsCommand with its
 * own tag: delete 0, measurement system 1, clear 2, refresh 3. SettingsLoadedCallback fills
 * settingsEntries and measurementSystem, and DeleteEntryCallback removes entries and then runs
 * clearCommand. A change to measurementSystem that differs from the global setting fires
 * measurementSystemCommand.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.dashboard.models.DashboardInfoModel;
import de.melledor.spo.hunting.dashboard.services.DashboardService;
import de.melledor.spo.hunting.forecast.services.IForecastService;
import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IForecastSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Inject;

public class ForecastSettingsViewModel {

    public final ObservableField<MeasurementSystem> measurementSystem = new ObservableField<>();
    /**
     * Replaced in full by SettingsLoadedCallback and shrunk one entry at a time by
     * DeleteEntryCallback.
     */
    public final ObservableArrayList<EntrySettingsModel> settingsEntries = new ObservableArrayList<>();

    public final IDashboardService dashboardService;
    public final IGlobalSettings globalSettings;
    public final IForecastService forecastService;
    public final IForecastSettings forecastSettings;

    public RelayCommand<Void, MeasurementSystem> measurementSystemCommand;
    public RelayCommand<EntrySettingsModel, Boolean> deleteEntryCommand;
    public RelayCommand<Void, Void> clearCommand;
    public RelayCommand<Void, DashboardInfoModel> refreshCommand;

    @Inject
    public ForecastSettingsViewModel(DashboardService dashboardService, GlobalSettings globalSettings, ForecastSettings forecastSettings, ForecastServiceImp forecastService) {
        this.dashboardService = dashboardService;
        this.globalSettings = globalSettings;
        this.forecastSettings = forecastSettings;
        this.forecastService = forecastService;

        // The tag given to ForecastSettingsCommand selects which action each command runs. The
        // commands are created before the listener below, which calls measurementSystemCommand.
        deleteEntryCommand = new RelayCommand(new ForecastSettingsCommand(this, 0));
        measurementSystemCommand = new RelayCommand(new ForecastSettingsCommand(this, 1));
        clearCommand = new RelayCommand(new ForecastSettingsCommand(this, 2));
        refreshCommand = new RelayCommand(new ForecastSettingsCommand(this, 3));

        // Every change to measurementSystem runs this check, including SettingsLoadedCallback
        // copying in the global value. Because that copy equals the global setting, a reload does
        // not fire the command; only a differing value does.
        measurementSystem.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable p1, int p0) {
                // A value equal to the global measurement system does nothing. Any other value
                // runs measurementSystemCommand with a null argument.
                if (!measurementSystem.get().equals(globalSettings.getMeasurementSystem())) {
                    measurementSystemCommand.execute(null);
                }
            }
        });
    }

}
