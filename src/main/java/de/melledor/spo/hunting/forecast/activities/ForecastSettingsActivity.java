/*
 * Shows forecast settings: a list of entries from the view model that can be deleted, plus a
 * measurement-system picker. onCreate injects the view model and attaches the adapter, then binds
 * the click handler, sets the delete-failure toast and starts a refresh.
 */
package de.melledor.spo.hunting.forecast.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.ActivityForecastSettingsBinding;
import de.melledor.spo.hunting.forecast.adapters.settings.ForecastSettingsAdapter;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastSettingsViewModel;
import de.melledor.spo.hunting.shared.activities.BaseToolbarActivity;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.dialogs.ListDialogBuilder;
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder;
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;

import javax.inject.Inject;

public class ForecastSettingsActivity extends BaseToolbarActivity implements ForecastSettingsAdapter.Callback {
    @Inject
    public ForecastSettingsViewModel viewModel;

    public ActivityForecastSettingsBinding bindingHelper;
    public final int layoutResourceId;

    @Override
    public void inflateToolbarLayout() {
        bindingHelper = DataBindingUtil.inflate(
                getLayoutInflater(), layoutResourceId, binding.frameLayout, true);
        // viewModel must already be injected when this runs, or the layout binds to null; onCreate
        // injects before calling super.onCreate.
        bindingHelper.setViewModel(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GlobalApplication) getApplication()).getForecastComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The adapter gets this activity as its callback for removeEntry and onSettingsChanged.
        ForecastSettingsAdapter adapter = new ForecastSettingsAdapter(viewModel.settingsEntries, this);
        bindingHelper.recyclerView.setAdapter(adapter);
        bindingHelper.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Binding to the decor view lets the measurement_type view be found anywhere in the
        // window, including inside the inflated settings layout.
        ButterKnife.bind(this, getWindow().getDecorView());

        viewModel.deleteEntryCommand.failed.handler = ex -> Toast.makeText(ForecastSettingsActivity.this, R.string.errors_generic, Toast.LENGTH_LONG).show();
        // Loads the entries only after the list and the delete error handler are in place.
        viewModel.refreshCommand.execute(null);
    }

    @Override
    public void removeEntry(EntrySettingsModel model) {
        viewModel.deleteEntryCommand.execute(model);
    }

    @Override
    public void onSettingsChanged() {
        // Any settings change reported by the adapter runs the view model's clear command.
        viewModel.clearCommand.execute(null);
    }

    @OnClick(R.id.measurement_type)
    public void onClickMeasurement() {
        ListDialogBuilder<MeasurementSystem> builder = new ListStringResDialogBuilder<>(
                this, MeasurementSystem.values(), R.layout.item_dialog_list, -1);
        // Opens a list of every MeasurementSystem value with the view model's current system
        // preselected.
        builder.setSelection(viewModel.measurementSystem);
        builder.show();
    }

    public ForecastSettingsActivity() {
        layoutResourceId = R.layout.activity_forecast_settings;
    }
}
