/*
 * Shows the header for one forecast location. onCreate rebuilds a ForecastLocalizationViewModel
 * from a JSON string stored in the arguments under the key DATA, and onCreateView then binds that
 * model to the layout.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.FragmentForecastHeaderLocationBinding;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastLocalizationViewModel;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

public class ForecastHeaderLocationFragment extends BaseFragment<FragmentForecastHeaderLocationBinding> {
    public ForecastLocalizationViewModel localizationViewModel;

    @Override public int getLayoutResId() {
        return R.layout.fragment_forecast_header_location;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the view model stays null and the binding receives null. A missing
        // DATA entry also ends in null, because Gson returns null for a null string.
        if (bundle != null) {
            String json = bundle.getString("DATA");
            Gson gson = new Gson();
            // Parsing produces a new object, so this fragment's model is separate from whatever
            // object the JSON was built from.
            localizationViewModel = gson.fromJson(json, ForecastLocalizationViewModel.class);
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setViewModel(localizationViewModel);

        return binding.getRoot();
    }
}
