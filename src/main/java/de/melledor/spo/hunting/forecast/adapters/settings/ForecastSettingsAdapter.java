/*
 * Shows an observable list of location settings entries in a RecyclerView, one data-bound row per
 * entry, and reports user edits through a Callback. Each bound row shows its entry, is enabled
 * only if it is last, and watches the entry's visibility flag. The row buttons route into
 * moveEntry, which swaps neighbouring entries, or into Callback.removeEntry. Changes to the list
 * reach the adapter through the change handler registered in the constructor.
 */
package de.melledor.spo.hunting.forecast.adapters.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.ListviewForecastSettingsLocationBinding;
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler;
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;

import java.util.Collections;

public class ForecastSettingsAdapter extends RecyclerView.Adapter {
    public final Callback callback;
    public final ObservableList<EntrySettingsModel> items;

    // Shared by all rows; registering the same instance again on an item does not add it twice.
    private final Observable.OnPropertyChangedCallback visibleCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            callback.onSettingsChanged();
        }
    };

    public ForecastSettingsAdapter(ObservableArrayList<EntrySettingsModel> items, Callback callback) {
        this.items = items;
        this.callback = callback;

        // Registered once per adapter; list mutations such as the swap in moveEntry reach the
        // RecyclerView through this handler, since moveEntry calls no notify method itself.
        items.addOnListChangedCallback(new ListChangedRecyclerViewHandler<>(0, this));

        // getItemId returns EntrySettingsModel.id, so entries need distinct ids for RecyclerView
        // to track moved rows.
        setHasStableIds(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ListviewForecastSettingsLocationBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.listview_forecast_settings_location, parent, false, null);

        return new LocationVH(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LocationVH locationVH = (LocationVH) holder;
        final EntrySettingsModel item = items.get(position);

        locationVH.binding.setEntrySettings(item);

        // Any change of isVisible on a bound entry is reported as a settings change.
        item.isVisible.addOnPropertyChangedCallback(visibleCallback);

        // An entry with id 0 is shown unselected; moveEntry also keeps such an entry pinned at
        // index 0.
        locationVH.binding.setSelected(item.id != 0);

        final boolean isLastItem = items.size() - 1 == position;

        // With three entries, positions 0 and 1 get false and position 2 gets true.
        locationVH.binding.setEnabled(isLastItem);
    }

    @Override
    public final long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /*FORECAST_LOCATION MOVING METHOD*/
    // direction 0 moves the entry up, 1 moves it down
    public final void moveEntry(EntrySettingsModel entrySettings, int direction) {
        // The entry must be in the list. Example with ids [0, 5, 7]: moving id 5 up needs 0 >=
        // minIndex 1, which fails, and moving id 0 down is refused, so the id-0 entry stays on
        // top; moving id 7 down fails because 3 is not below size 3. Any other direction value
        // leaves newIndex null and changes nothing.
        final int oldIndex = items.indexOf(entrySettings);
        Integer newIndex = null;

        switch (direction) {
            case 0:
                final int minIndex = items.get(0).id != 0 ? 0 : 1;
                if (oldIndex - 1 >= minIndex) {
                    newIndex = oldIndex - 1;
                }
                break;
            case 1:
                if (oldIndex + 1 < items.size() && !(oldIndex == 0 && entrySettings.id == 0)) {
                    newIndex = oldIndex + 1;
                }
                break;
        }

        if (newIndex != null) {
            // The swap goes through the observable list, so its change notifications fire before
            // the callback is told.
            Collections.swap(items, oldIndex, newIndex);
            callback.onSettingsChanged();
        }
    }

    public interface Callback {
        void removeEntry(EntrySettingsModel entrySettings);
        void onSettingsChanged();
    }

    /*
     FORECAST_LOCATION VH CLASSES START
     */
    public class LocationVH extends RecyclerView.ViewHolder {
        public final ListviewForecastSettingsLocationBinding binding;

        public LocationVH(ListviewForecastSettingsLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            /*ButterKnife*/
            ButterKnife.bind(this, this.itemView);
        }

        /*BUTTONS LISTENERS*/
        @OnClick
        public void delete() {
            callback.removeEntry(binding.getEntrySettings());
        }

        @OnClick
        public void moveDown() {
            moveEntry(binding.getEntrySettings(), 1);
        }

        @OnClick
        public void moveUp() {
            moveEntry(binding.getEntrySettings(), 0);
        }
    }
}
