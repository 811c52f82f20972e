/*
 * Feeds a RecyclerView one temperature row per forecast hour across every day of the selected
 * location, as a single flat list. Whenever viewModel.selectedLocation changes, a callback copies
 * the days, records where each day's hours begin (dayOffsets) and the total row count, then
 * refreshes the list. findDayAndHourIndex turns a flat position back into day and hour indexes for
 * binding and item IDs, and each row also receives the view model's measurement system.
 */
package de.melledor.spo.hunting.forecast.adapters.oneday;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.ListviewForecastTemperatureBinding;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.forecast.infomodels.HourInfoModel;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;

import java.util.ArrayList;

public class ForecastWeatherSectionAdapter extends RecyclerView.Adapter<ForecastWeatherSectionAdapter.ViewHolder> {
	public final ForecastViewModel viewModel;
	/**
	 * Holds the days last copied from a non-null location; a null selection keeps them as they
	 * were.
	 */
	public final ArrayList<DayInfoModel> days = new ArrayList<>();

	/**
	 * Start position of each day in the flat list, e.g. [0, 2, 6] for days with 2, 4 and 1 hours;
	 * the last day's end is not stored.
	 */
	public ArrayList<Integer> dayOffsets = new ArrayList<>();
	/**
	 * Total row count, 7 in that example, and 0 when there are no days.
	 */
	public int totalItemCount;

	public ForecastWeatherSectionAdapter(ForecastViewModel viewModel) {
		this.viewModel = viewModel;

		// Runs on every selectedLocation change and once from the constructor; it rebuilds the
		// offsets from days, then notifies the whole data set.
		Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
			@Override public final void onPropertyChanged(Observable sender, int propertyId) {

				LocationInfoModel current = viewModel.selectedLocation.get();

				if (current != null) {
					days.clear();
					days.addAll(current.days);
				}

				ArrayList<Integer> dayOffsets = new ArrayList<>();

				int currentOffset = 0;

				dayOffsets.add(currentOffset);

				// The last day adds no offset and only sets totalItemCount. With no days,
				// totalItemCount is 0.
				totalItemCount = 0;
				for (int i = 0; i < days.size(); i++) {
					DayInfoModel day = days.get(i);

					if (i == days.size() - 1) {
						totalItemCount = currentOffset + day.hours.size();
						break;
					}

					currentOffset += day.hours.size();

					dayOffsets.add(currentOffset);
				}

				// The field is replaced only after the new list is complete; notifyDataSetChanged
				// then makes the RecyclerView rebind every row against the new offsets.
				ForecastWeatherSectionAdapter.this.dayOffsets = dayOffsets;
				notifyDataSetChanged();
			}
		};
		this.viewModel.selectedLocation.addOnPropertyChangedCallback(callback);

		// days is filled here, then the callback is run once to build dayOffsets and
		// totalItemCount.
		LocationInfoModel current = viewModel.selectedLocation.get();

		if (current != null) {
			days.clear();
			days.addAll(current.days);
		}
		// Property ID 0 is passed only to satisfy the signature, since the callback ignores its
		// arguments.
		callback.onPropertyChanged(viewModel.selectedLocation, 0);

		// setHasStableIds throws once observers are registered, so it is set here before any
		// RecyclerView attaches; getItemId supplies the IDs.
		setHasStableIds(true);
	}

	@Override public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {

		// first is the day index and second the hour index within that day.
		Pair<Integer, Integer> dayHourArrayIndex = findDayAndHourIndex(position);

		HourInfoModel info = days.get(dayHourArrayIndex.first).hours.get(dayHourArrayIndex.second);

		holder.binding.setHourInfo(info);

		// Start from '0' and check if we are on the last item.
		boolean lastItem = position == this.totalItemCount - 1;

		holder.binding.setMeasurementSystem(viewModel.measurementSystem);
		holder.binding.setVisible(lastItem);
	}

	@NonNull
	@Override
	public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ListviewForecastTemperatureBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()), R.layout.listview_forecast_temperature,
				parent, false, null);

		return new ViewHolder(binding);
	}

	/**
	 * Finds the day whose start offset is the largest one not above position. With [0, 2, 6],
	 * position 4 is below 6 and gives day 1, hour 2, while position 6 reaches the final entry and
	 * gives day 2, hour 0. With only one day the loop never runs, and position itself is the hour.
	 */
	public final Pair<Integer, Integer> findDayAndHourIndex(int position) {
		int day = 0, hour = position;

		for (int i = 1; i < dayOffsets.size(); i++) {
			int offset = dayOffsets.get(i);
			if (position < offset) {
				day = i - 1;
				hour = position - dayOffsets.get(day);
				break;
			}
			else if (i == dayOffsets.size() - 1) {
				day = i;
				hour = position - offset;
				break;
			}
		}

		return new Pair<>(day, hour);
	}

	@Override public final int getItemCount() {
		return totalItemCount;
	}

	@Override public final long getItemId(int position) {
		Pair<Integer, Integer> dayHourArrayIndex = findDayAndHourIndex(position);

		DayInfoModel day = days.get(dayHourArrayIndex.first);
		HourInfoModel hour = day.hours.get(dayHourArrayIndex.second);

		// The ID is the String hash of both timestamps joined as text, so a row keeps the same ID
		// as long as the same day and hour stay in the list.
		String key = "" + day.timestamp + hour.timestamp;

		return key.hashCode();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public final ListviewForecastTemperatureBinding binding;

		public ViewHolder(ListviewForecastTemperatureBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
