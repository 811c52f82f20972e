/*
 * Lists location search results in a RecyclerView and reports the tapped one to an
 * OnItemSelectListener. Rows are data-binding layouts: onBindViewHolder puts the
 * LocationSearchModel on the binding, and the click handler reads it back from there, so a tap
 * reports the model the row currently shows. ListChangedRecyclerViewHandler watches the observable
 * items list so that edits to it reach this adapter.
 */
package de.melledor.spo.hunting.forecast.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.ListviewForecastSearchLocationBinding;
import de.melledor.spo.hunting.forecast.models.LocationSearchModel;
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler;

public class SearchLocationAdapter extends RecyclerView.Adapter<SearchLocationAdapter.LocationViewHolder> {
	public final ObservableList<LocationSearchModel> items;
	public final OnItemSelectListener listener;

	public SearchLocationAdapter(ObservableArrayList<LocationSearchModel> items, OnItemSelectListener listener) {
		this.items = items;
		this.listener = listener;

		items.addOnListChangedCallback(new ListChangedRecyclerViewHandler<>(0, this));
	}

	@Override public final void onBindViewHolder(@NonNull SearchLocationAdapter.LocationViewHolder holder, int position) {
		LocationSearchModel model = items.get(position);
		holder.binding.setLocation(model);
	}

	@NonNull
	@Override
	public final SearchLocationAdapter.LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		ListviewForecastSearchLocationBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()), R.layout.listview_forecast_search_location,
				parent, false, null);

		return new LocationViewHolder(binding);
	}

	@Override public final int getItemCount() {
		return items.size();
	}

	public interface OnItemSelectListener {
		void onItemSelected(LocationSearchModel model);
	}

	/**
	 * Not static, so each holder can reach the outer adapter's listener when a row is tapped.
	 */
	public class LocationViewHolder extends RecyclerView.ViewHolder {
		public final ListviewForecastSearchLocationBinding binding;

		public LocationViewHolder(ListviewForecastSearchLocationBinding binding) {
			super(binding.getRoot());
			this.binding = binding;

			// ButterKnife.bind wires the @OnClick method through the generated view binding;
			// without this call tapping a row does nothing.
			ButterKnife.bind(this, binding.getRoot());
		}

		@OnClick(R.id.item_container)
		public void onSelect() {
			// The model comes from the binding set in onBindViewHolder, so no adapter position has
			// to be looked up at click time.
			listener.onItemSelected(binding.getLocation());
		}
	}
}
