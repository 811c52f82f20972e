/*
 * Lets the user pick a forecast location by searching in the toolbar and returns the choice to the
 * caller as an activity result. A timer debounces typed text before it reaches the view model's
 * search command, and the results fill the list. A tapped item goes through the select command,
 * whose finish handler runs either the lookup command or the create command, depending on a flag
 * from the launching intent. Both paths end in locationSelectedHandler, which returns a serialized
 * weather model or just a location id. Any failure shows a generic error toast.
 */
package de.melledor.spo.hunting.forecast.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.places.api.Places;
import com.google.gson.Gson;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel;
import de.melledor.spo.hunting.command.deferred.EventHandler;
import de.melledor.spo.hunting.dashboard.models.LocationApiModel;
import de.melledor.spo.hunting.databinding.ActivityForecastNewLocationBinding;
import de.melledor.spo.hunting.forecast.adapters.SearchLocationAdapter;
import de.melledor.spo.hunting.forecast.models.LocationSearchModel;
import de.melledor.spo.hunting.forecast.viewmodels.NewLocationViewModel;
import de.melledor.spo.hunting.shared.activities.BaseToolbarActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

public class ForecastNewLocationActivity
        extends BaseToolbarActivity
        implements GoogleApiClient.OnConnectionFailedListener, SearchLocationAdapter.OnItemSelectListener {
    @Inject
    public NewLocationViewModel viewModel;

    public static final int DEFAULT_INDEX = 0;

    public SearchView searchView;
    public MenuItem searchMenuItem;

    /**
     * Replaced on every query longer than two characters, because a cancelled java.util.Timer
     * cannot schedule new tasks.
     */
    public Timer searchTimer = new Timer();
    public ActivityForecastNewLocationBinding binding;

    /**
     * Set when the launching intent asked for the current location; it makes
     * locationSelectedHandler return a full weather model rather than an id.
     */
    public boolean currentLocationRequested = false;
    /**
     * Read by the select callback to choose lookup (true) or create (false) for the picked place.
     */
    public boolean searchLocationRequested = false;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Final step for a chosen location, fed by the create command's finish event and by lookup
     * results; it returns RESULT_OK and closes the screen.
     */
    public final EventHandler<LocationApiModel> locationSelectedHandler = input -> {
        Intent intent = new Intent();
        // With current weather loaded or the current location requested, the caller gets the
        // location wrapped in a weather model as JSON under data_model; otherwise it gets only the
        // id under data_id.
        if (viewModel.currentWeather != null || currentLocationRequested) {
            intent.putExtra("data_model", new Gson().toJson(new BallisticWeatherModel(input, null)));
        } else {
            intent.putExtra("data_id", input.locationId);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    };

    @Override
    public void inflateToolbarLayout() {
        // The local binding field hides super.binding, so the parent's binding is named explicitly
        // to attach this layout into its frame layout.
        binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.activity_forecast_new_location,
                super.binding.frameLayout,
                true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GlobalApplication) getApplication()).getForecastComponent().inject(this);
        binding.setViewModel(viewModel);
        viewModel.placesClient = Places.createClient(this);

        // Both flags are read only when the intent carries extras; without extras, neither the
        // current location nor the lookup path is requested.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("hunting:current.location.flag")) {
                if (getIntent().getExtras().getBoolean("hunting:current.location.flag")) {
                    // Asks the view model for the device's current location and marks it as
                    // requested, which changes how locationSelectedHandler reports the result.
                    viewModel.currentLocationCommand.execute(null);
                    currentLocationRequested = true;
                }
            }

            searchLocationRequested = getIntent().getExtras().getBoolean("hunting:search.location.flag", false);
        }

        // Callback type 0 forwards a selected place to lookup or create, or forwards a lookup
        // result to locationSelectedHandler. Type 1 shows the error toast, and type 2 shows the
        // current-location entry.
        viewModel.selectCommand.finished.handler = new ForecastNewLocationCallback(this, 0);
        disposables.add(viewModel.lookupCommand.getResults().subscribe(new ForecastNewLocationCallback(this, 0)));
        disposables.add(viewModel.lookupCommand.getErrors().subscribe(new ForecastNewLocationCallback(this, 1)));
        viewModel.createCommand.finished.handler = locationSelectedHandler;
        viewModel.createCommand.failed.handler = new ForecastNewLocationCallback(this, 1);
        viewModel.currentLocationCommand.finished.handler = new ForecastNewLocationCallback(this, 2);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final SearchLocationAdapter adapter = new SearchLocationAdapter(viewModel.locationResults, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The delayed call expects onCreateOptionsMenu to have assigned searchMenuItem by the time
        // it runs 300 ms later.
        binding.getRoot().postDelayed(() -> searchMenuItem.expandActionView(), 300);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Timber.d("connection failed");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forecast_new_location, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        this.searchView = (SearchView) searchMenuItem.getActionView();
        this.searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // When the search view leaves the window, the screen closes through onBackPressed;
                // the isDestroyed check skips this when the detach comes from the activity being
                // torn down.
                if (!isDestroyed()) {
                    onBackPressed();
                }
            }
        });
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does not search by itself; it iconifies the view if needed and
                // collapses the action item, so the debounced search from onQueryTextChange stays
                // the only trigger.
                if (!searchView.isIconfiedByDefault()) {
                    searchView.setIconified(true);
                }
                ForecastNewLocationActivity.this.searchMenuItem.collapseActionView();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change empties the current results before deciding whether to search.
                ForecastNewLocationActivity.this.viewModel.locationResults.clear();
                // Text of up to two characters stops any pending search: "Mu" (2 characters)
                // cancels, while "Mun" (3 characters) schedules a search.
                if (newText.isEmpty() || newText.length() <= 2) {
                    ForecastNewLocationActivity.this.searchTimer.cancel();
                    // Only a fully cleared field offers the current-location entry, and only once
                    // current weather has been loaded.
                    if (newText.length() == 0 && ForecastNewLocationActivity.this.viewModel.currentWeather != null) {
                        LocationSearchModel locationSearchModel = new LocationSearchModel();
                        locationSearchModel.city = getString(R.string.current_location);
                        ForecastNewLocationActivity.this.viewModel.locationResults.add(locationSearchModel);
                    }
                    return true;
                }

                // Each keystroke cancels the previous timer and starts a new one, so only text
                // left unchanged for 500 ms reaches searchCommand. For example, typing "Muni" and
                // then "Munic" within 500 ms searches only "Munic".
                ForecastNewLocationActivity.this.searchTimer.cancel();
                ForecastNewLocationActivity.this.searchTimer = new Timer();
                ForecastNewLocationActivity.this.searchTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own background thread, not on the main thread.
                        ForecastNewLocationActivity.this.viewModel.searchCommand.execute(newText);
                    }
                }, 500);
                return true;
            }
        });
        return true;
    }

    @Override
    public void onItemSelected(LocationSearchModel item) {
        // Taps are ignored while a select or create is already running, so one location cannot be
        // submitted twice.
        if (!viewModel.selectCommand.isExecuting.get() && !viewModel.createCommand.isExecuting.get()) {
            // The current-location entry is recognised by its city matching the localized label.
            // It is returned straight from the loaded weather, with coordinates cleared, instead
            // of going through selectCommand.
            if (item.city.equals(getString(R.string.current_location))) {
                Intent intent = new Intent();
                viewModel.currentWeather.setCoordinates(null);
                intent.putExtra("data_model", new Gson().toJson(viewModel.currentWeather));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                viewModel.selectCommand.execute(item);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ends the lookup result and error subscriptions and the search timer.
        disposables.dispose();
        searchTimer.cancel();
        super.onDestroy();
    }
}
