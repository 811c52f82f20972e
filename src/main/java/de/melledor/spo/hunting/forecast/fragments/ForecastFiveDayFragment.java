/*
 * Displays the five-day temperature chart for whichever location the shared ForecastViewModel has
 * selected. It takes that view model from its parent fragment in onCreate. In onCreateView it
 * registers a property callback that redraws the chart each time selectedLocation changes. It
 * removes that callback in onDestroyView, so the model no longer holds a reference to the
 * destroyed view.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.FragmentForecastFiveDaysBinding;
import de.melledor.spo.hunting.forecast.interfaces.IForecastParentFragment;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

public class ForecastFiveDayFragment extends BaseFragment<FragmentForecastFiveDaysBinding> {

    public ForecastViewModel viewModel;

    /**
     * Kept so the same callback instance can be unregistered later; null means no callback is
     * registered.
     */
    private ForecastFiveDayFragmentSelectedLocationCallback selectedLocationCallback;

    @Override public int getLayoutResId() {
        return R.layout.fragment_forecast_five_days;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        selectedLocationCallback = new ForecastFiveDayFragmentSelectedLocationCallback(this);
        // This needs a parent that implements IForecastParentFragment, because that is the only
        // path by which viewModel is set before this line.
        viewModel.selectedLocation.addOnPropertyChangedCallback(selectedLocationCallback);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        if (selectedLocationCallback != null) {
            viewModel.selectedLocation.removeOnPropertyChangedCallback(selectedLocationCallback);
            selectedLocationCallback = null;
        }
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
        // Makes the chart redraw when the fragment returns to the foreground.
        binding.forecastChart.invalidate();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the parent does not implement the interface, viewModel stays null.
        if (getParentFragment() instanceof IForecastParentFragment) {
            viewModel = ((IForecastParentFragment) getParentFragment()).getViewModel();
        }
    }
}
