/*
 * Shows ballistic profiles in a RecyclerView, optionally preceded by a single spacer header row,
 * and forwards row taps and checkbox toggles to a BallisticEntriesCallback. Every position is
 * shifted by one when hasHeader is set, both in the adapter's own index math and in the
 * ListChangedRecyclerViewHandler registered on the observable list. A shared
 * ObservableField<ListState> decides for each row whether taps act and whether the favorite
 * checkbox shows; each bound holder subscribes to it and re-applies the state when it changes.
 */
package de.melledor.spo.hunting.ballistic.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.interfaces.BallisticEntriesCallback;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.databinding.ListviewBallisticBinding;
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.models.global.ListState;

public class BallisticEntriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Observed list of entries; the row index is the adapter position minus the header offset.
     */
    public final ObservableList<IBallisticProfileModel> items;

    /**
     * Shared by every bound row: each holder registers its own change callback on it in
     * onBindViewHolder.
     */
    public final ObservableField<ListState> listState;
    public final BallisticEntriesCallback callback;

    // --------------------------------------------------------------------------------------------

    //region States
    public final MeasurementSystem measurementSystem;
    public final boolean hasHeader;
    public final boolean compactMode;
    /**
     * Set to true by the only constructor and passed to each row as its highlighted flag.
     */
    public final boolean editable;
    //endregion

    // --------------------------------------------------------------------------------------------

    public class EmptySpaceViewHolder extends RecyclerView.ViewHolder {
        public EmptySpaceViewHolder(View view) {
            super(view);
        }
    }

    public interface ItemHandler {
        void onItemSelected(IBallisticProfileModel item, boolean checked);

        void onItemClick(IBallisticProfileModel item);
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder implements ItemHandler {
        public final ListviewBallisticBinding binding;
        /**
         * View type for profile rows; the header spacer uses view type 1, as returned by
         * getItemViewType.
         */
        public static final int TYPE_ITEM = 0;
        /**
         * True only while the list state is Normal; in edit states taps on the row and its remove
         * action are ignored, while checkbox toggles still reach the callback.
         */
        public boolean selectable = true;
        /**
         * Callback currently registered on listState for this holder, kept so a rebind can remove
         * it before adding a new one.
         */
        private Observable.OnPropertyChangedCallback stateCallback;

        public ListItemViewHolder(ListviewBallisticBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setItemHandler(this);
            // Binds ButterKnife's click handling, which calls onSelect when the row_ballistic view
            // is tapped.
            ButterKnife.bind(this, binding.getRoot());
        }

        @OnClick
        public void onSelect() {
            if (selectable)
                callback.onEntrySelected(binding.getModel());
        }

        @Override
        public void onItemClick(IBallisticProfileModel item) {
            if (selectable)
                callback.onEntryRemoved(item);
        }

        @Override
        public void onItemSelected(IBallisticProfileModel item, boolean checked) {
            callback.onEntryToggled(item, checked);
        }

        /**
         * Normal clears and hides the favorite checkbox; both edit states only show it, keeping
         * whatever check state it had. Any other state leaves the checkbox unchanged.
         */
        public void applyState(ListState newState) {
            switch (newState) {
                case Normal:
                    binding.favoriteCheckBox.setChecked(false);
                    binding.favoriteCheckBox.setVisibility(View.GONE);
                    break;
                case EditSelection:
                case EditNoSelection:
                    binding.favoriteCheckBox.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    // --------------------------------------------------------------------------------------------

    public BallisticEntriesAdapter(ObservableArrayList<IBallisticProfileModel> items,
                                   ObservableField<ListState> listState,
                                   BallisticEntriesCallback callback,
                                   MeasurementSystem measurementSystem,
                                   boolean compactMode,
                                   boolean hasHeader) {
        this.listState = listState;
        this.callback = callback;
        this.items = items;
        this.measurementSystem = measurementSystem;
        // The handler receives the same header offset (1 or 0) that getItemCount and
        // onBindViewHolder use.
        this.items.addOnListChangedCallback(new ListChangedRecyclerViewHandler(hasHeader ? 1 : 0, this));
        this.compactMode = compactMode;
        this.hasHeader = hasHeader;
        this.editable = true;
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasHeader ? 1 : 0);
    }

    @Override
    public long getItemId(int i) {
        // the header row gets a fixed id that no entry uses
        return hasHeader && i == 0 ? Long.MAX_VALUE : items.get(i - (hasHeader ? 1 : 0)).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 gets type 1 (spacer); all other positions, or every position
        // without a header, get TYPE_ITEM.
        return hasHeader && position <= 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Stays null for a view type other than 0 or 1.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ListItemViewHolder.TYPE_ITEM:
                ListviewBallisticBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.listview_ballistic, parent, false, null);
                holder = new ListItemViewHolder(binding);

                break;
            case 1:
                final View view = inflater.inflate(R.layout.row_space, parent, false);
                holder = new EmptySpaceViewHolder(view);

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ListItemViewHolder) {
            final ListItemViewHolder listItemViewHolder = ((ListItemViewHolder) holder);
            final ListviewBallisticBinding binding = listItemViewHolder.binding;
            // With a header, adapter position 3 reads items.get(2).
            IBallisticProfileModel model = items.get(position - (hasHeader ? 1 : 0));
            binding.setModel(model);
            binding.setMeasurementSystem(measurementSystem);

            // Set before subscribing so the row already reflects the current state on first
            // display.
            listItemViewHolder.selectable = this.listState.get() == ListState.Normal;
            listItemViewHolder.applyState(this.listState.get());
            // Holders are recycled across positions, so the previous subscription is dropped
            // first; otherwise listState would keep piling up callbacks for the same holder, each
            // re-running applyState on every change.
            if (listItemViewHolder.stateCallback != null)
                this.listState.removeOnPropertyChangedCallback(listItemViewHolder.stateCallback);
            listItemViewHolder.stateCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    ListState listState = ((ObservableField<ListState>) observable).get();
                    listItemViewHolder.applyState(listState);
                    listItemViewHolder.selectable = listState == ListState.Normal;
                }
            };
            this.listState.addOnPropertyChangedCallback(listItemViewHolder.stateCallback);

            binding.setCondensed(this.compactMode);
            binding.setHighlighted(this.editable);
            // Applies the new variables immediately so a recycled row does not briefly show the
            // previous model.
            binding.executePendingBindings();
        }
    }
}
