package de.melledor.spo.hunting.forecast.viewmodels;

import androidx.databinding.ObservableInt;

import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback;

import java.util.List;

/**
 * Done callback that moves the view model's selection to the location with a given id once a load
 * completes. A linear search finds the first location whose locationId matches. Example: locations
 * with ids 5, 9 and 12 and id 9 give index 1.
 */
class SelectedLocationCallback extends UiThreadDoneCallback {
    private final ForecastViewModel viewModel;
    private final Long id;


    @Override
    public final void handleDone(Object p0) {
        List result = (List)p0;
        ForecastViewModel vm = this.viewModel;
        ObservableInt i = vm.selectedIndex;
        Long id = this.id;
        int index = 0;

        // A null id and -1 both select index 0.
        if ((id != null && id.longValue() != -1)) {
            int position = 0;
            // The loop body is empty; the condition advances position until a match is found or
            // the end is reached.
            for (int size = vm.locations.size(); position < size && vm.locations.get(position).locationId != id.longValue(); ++position) {
            }
            // an unknown id leaves the selection unchanged
            if (position >= vm.locations.size()) {
                return;
            }
            index = position;
        }
        // Setting the index triggers the view model's delayed showSelectedLocation, unless the
        // index is unchanged.
        i.set(index);
    }

    public SelectedLocationCallback(ForecastViewModel viewModel, Long id) {
        super();
        this.viewModel = viewModel;
        this.id = id;
    }
}
