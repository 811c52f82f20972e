/*
 * Supplies one view-pager page per location, each a new ForecastHeaderLocationFragment whose
 * arguments hold that location's ForecastLocalizationViewModel as JSON under the key "DATA". The
 * observable locations list is watched through ListChangedViewPagerHandler, and getItemPosition
 * makes the pager drop and recreate its pages whenever the data set changes.
 */
package de.melledor.spo.hunting.forecast.adapters;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;

import de.melledor.spo.hunting.forecast.fragments.ForecastHeaderLocationFragment;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastLocalizationViewModel;
import de.melledor.spo.hunting.shared.binding.ListChangedViewPagerHandler;

public class LocationViewPagerAdapter extends FragmentStatePagerAdapter {
	public final ObservableList<LocationInfoModel> locations;

	public LocationViewPagerAdapter(FragmentManager fm, ObservableArrayList<LocationInfoModel> locations) {
		super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
		this.locations = locations;

		locations.addOnListChangedCallback(new ListChangedViewPagerHandler<>(this));
	}

	@Override public final Fragment getItem(int position) {

		LocationInfoModel location = locations.get(position);

		ForecastLocalizationViewModel locationInfoViewModel = new ForecastLocalizationViewModel(location);

		Fragment fragment = new ForecastHeaderLocationFragment();

		Bundle args = new Bundle();
		// The fragment gets a JSON snapshot, not a reference, so later edits to the location model
		// do not reach a page that already exists.
		args.putString("DATA", new Gson().toJson(locationInfoViewModel));
		fragment.setArguments(args);

		return fragment;
	}

	@Override public final int getCount() {
		return locations.size();
	}

	/**
	 * POSITION_NONE marks every current page as removed, so after a change each page is rebuilt
	 * through getItem with fresh arguments instead of being reused.
	 */
	@Override public final int getItemPosition(Object item) {
		return POSITION_NONE;
	}
}
