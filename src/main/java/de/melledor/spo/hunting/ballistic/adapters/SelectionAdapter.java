/*
 * Lists searchable items in a RecyclerView, shows a tick on the one whose search id equals
 * selectedItem's, and reports a row tap to the callback with the item then at that row. Stable ids
 * come from the items' search ids.
 */
package de.melledor.spo.hunting.ballistic.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay;
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter;

public class SelectionAdapter<T extends ISearchable> extends SimpleRecyclerViewAdapter<T> {
    //region Interface
    public interface SelectionAdapterCallback {
        void onSearchableSelected(ISearchable item);
    }
    //endregion

    //region Fields
    public final ObservableField<T> selectedItem;
    public final SelectionAdapterCallback callback9;
    //endregion

    public SelectionAdapter(ObservableArrayList<T> model,
                            ObservableField<T> selectedItem,
                            TaggedCallbackRelay callback1
    ) {
        super(model, R.layout.listview_selection, BR.observableModel);
        this.selectedItem = selectedItem;
        this.callback9 = callback1;
        setHasStableIds(true);
    }

    /**
     * The layoutVariant value is not read; choosing this constructor binds items into the diary
     * product layout through BR.model instead of BR.observableModel.
     */
    public SelectionAdapter(ObservableArrayList<T> model,
                            ObservableField<T> selectedItem,
                            TaggedCallbackRelay callback2,
                            int layoutVariant) {
        super(model, R.layout.listview_diary_search_my_products_single, BR.model);
        this.selectedItem = selectedItem;
        this.callback9 = callback2;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(final int position) {
        final Long id = items.get(position).getSearchId();

        // Items without a search id all get id 0.
        return id == null ? 0 : id;
    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder<T> holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ViewDataBinding binding = holder.binding;

        // The listener looks up the position when clicked, not the position captured at bind time,
        // so it follows moves made after binding.
        binding.getRoot().setOnClickListener(view -> callback9.onSearchableSelected(items.get(holder.getAdapterPosition())));

        final T model = items.get(position);
        final ImageView checkBox = (ImageView) binding.getRoot().findViewById(R.id.item_ckhbox);
        // Only layouts that contain item_ckhbox show the selection tick; for others this step is
        // skipped.
        if (checkBox != null) {
            final T selected = this.selectedItem.get();
            // Visible only when both search ids are non-null and equal; a null selection hides
            // every tick.
            checkBox.setVisibility(selected != null && model.getSearchId() != null && model.getSearchId().equals(selected.getSearchId()) ? View.VISIBLE : View.GONE);
        }

        binding.executePendingBindings();
    }
}
