/*
 * Shows a compass screen. A Compass object reports headings or a missing sensor back to this
 * fragment, which writes them into the injected CompassViewModel bound to the layout. onCreate
 * must run before the other callbacks, because it injects the view model and creates the compass
 * that onCreateView, onResume and onPause use. The compass is started in onResume and stopped in
 * onPause.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.FragmentForecastCompasBinding;
import de.melledor.spo.hunting.forecast.adapters.Compass;
import de.melledor.spo.hunting.forecast.viewmodels.CompassViewModel;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

import javax.inject.Inject;

public class ForecastCompassFragment extends BaseFragment<FragmentForecastCompasBinding> implements Compass.CompassListener {
    @Inject public CompassViewModel compassViewModel;

    public Compass compass;

    @Override public String getToolbarTitle() {
        return getString(R.string.title_compass);
    }

    /**
     * Sets the view model's visible flag so the bound layout can react when no heading sensor is
     * available.
     */
    @Override public void onSensorUnavailable() {
        compassViewModel.visible.set(true);
    }

    /**
     * The heading goes straight into the observable azimuth field, and the data-bound layout reads
     * it from there.
     */
    @Override public void onHeadingChanged(int heading) {
        compassViewModel.azimuth.set(heading);
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_forecast_compas;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setViewModel(compassViewModel);

        return binding.getRoot();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before anything reads compassViewModel. The component comes from
        // the application object, which is cast to GlobalApplication.
        GlobalApplication application = (GlobalApplication) getActivity().getApplication();
        application.getForecastComponent().inject(this);

        compass = new Compass(getContext(), this);
    }

    @Override public void onPause() {
        // The compass is stopped before the superclass pause, the reverse of onResume, which
        // starts it after the superclass call.
        compass.stop();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        compass.start();
    }
}
