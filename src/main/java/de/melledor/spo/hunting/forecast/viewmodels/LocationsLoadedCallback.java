package de.melledor.spo.hunting.forecast.viewmodels;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback;

import java.util.List;

/**
 * Done callback that replaces the forecast view model's locations with a loaded list. It sets
 * hasItems to 0 for an empty list and 1 otherwise, then schedules showSelectedLocation.
 */
class LocationsLoadedCallback extends UiThreadDoneCallback {
    private final ForecastViewModel viewModel;

    @Override
    public final void handleDone(Object p0) {
        List result = (List)p0;

        ForecastViewModel vm = this.viewModel;
        // Clearing first makes this a full replacement rather than an append, while views stay
        // bound to the same list instance.
        vm.locations.clear();
        ObservableArrayList locations = vm.locations;
        locations.addAll(result);
        vm.hasItems.set(locations.size() == 0 ? 0 : 1);

        Handler h = new Handler(Looper.getMainLooper());
        // The explicit call is needed because the index may be unchanged after a reload, and
        // ObservableInt notifies only on a real change.
        h.postDelayed(vm::showSelectedLocation, 300);
    }

    public LocationsLoadedCallback(ForecastViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

}
