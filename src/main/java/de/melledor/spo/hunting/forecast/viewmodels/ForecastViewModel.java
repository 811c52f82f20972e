package de.melledor.spo.hunting.forecast.viewmodels;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.interfaces.IForecastViewModel;
import de.melledor.spo.hunting.forecast.services.IForecastService;
import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Inject;

/**
 * Holds the forecast screen's state: the loaded locations, the chosen index and location, the
 * visible tab, whether any items exist, and the measurement system. LocationsLoadedCallback fills
 * locations, and SelectedLocationCallback sets selectedIndex. Both paths lead to
 * showSelectedLocation running 300 ms later on the main looper, which copies the indexed location
 * into selectedLocation and picks the tab. applySection pushes a section number into each
 * location's selectionIndex.
 */
public class ForecastViewModel implements IForecastViewModel {

    public final IGlobalSettings globalSettings;

    public final IForecastService forecastService;

    public RelayCommand<Long, Void> selectLocationCommand;

    /**
     * Starts at 1, so the screen counts as having items until a load reports an empty list and
     * LocationsLoadedCallback sets 0.
     */
    public final ObservableField<Integer> hasItems = new ObservableField<>(1);
    public final ObservableField<MeasurementSystem> measurementSystem = new ObservableField<>();
    public final ObservableField<Integer> selectedTab = new ObservableField<>(0);
    public final ObservableArrayList<LocationInfoModel> locations = new ObservableArrayList<>();
    public final ObservableInt selectedIndex = new ObservableInt();
    public final ObservableField<LocationInfoModel> selectedLocation = new ObservableField<>();

    @Inject
    public ForecastViewModel(ForecastServiceImp forecastService, GlobalSettings globalSettings) {
        this.globalSettings = globalSettings;
        this.forecastService = forecastService;

        // Copied once at construction; this class never reads the global setting again.
        measurementSystem.set(globalSettings.getMeasurementSystem());
        // The command's work is done by TaggedCallbackRelay tag 0, which is given this view model.
        selectLocationCommand = new RelayCommand(new TaggedCallbackRelay(0, this));
        // Each index change schedules showSelectedLocation 300 ms later on the main looper instead
        // of calling it at once. ObservableInt notifies only when the value really changes, so
        // setting the same index again schedules nothing.
        selectedIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable p1, int p0) {
                new Handler(Looper.getMainLooper()).postDelayed(ForecastViewModel.this::showSelectedLocation, 300);
            }
        });
    }

    /**
     * Only locations whose selectionIndex differs are updated, and each set is posted to the main
     * looper instead of run directly. Example: section 1 with locations at 0, 1, 0 posts two
     * updates.
     */
    public final void applySection(final int section) {
        for(LocationInfoModel location : locations) {
            if (location.selectionIndex.get() != section) {
                new Handler(Looper.getMainLooper()).post(() -> location.selectionIndex.set(section));
            }
        }
    }

    /**
     * Shows the location at selectedIndex (when there are locations): selectedTab 0 shows its
     * forecast when it has days, 1 the view for a location without days.
     */
    public final void showSelectedLocation() {
        // With no locations, index 0 is not below size 0, so selectedLocation and selectedTab keep
        // their previous values.
        if (selectedIndex.get() < locations.size()) {
            selectedLocation.set(locations.get(selectedIndex.get()));
            selectedTab.set(selectedLocation.get().days.size() == 0 ? 1 : 0);
        }
    }

    public enum Section {
        ONE_DAY,
        FIVE_DAYS
    }

}
