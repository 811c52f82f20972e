/*
 * One callable object serves several ForecastNewLocationActivity hooks, acting as an RxJava
 * Consumer for the lookup streams and as an EventHandler for command events, with callbackType
 * choosing what it does. Type 0 passes a selected search result to lookup or create, or passes a
 * lookup result to the activity's locationSelectedHandler. Type 1 shows a generic error toast, and
 * type 2 puts a current-location entry in the result list.
 */
package de.melledor.spo.hunting.forecast.activities;

import android.widget.Toast;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel;
import de.melledor.spo.hunting.command.deferred.EventHandler;
import de.melledor.spo.hunting.dashboard.models.LocationApiModel;
import de.melledor.spo.hunting.forecast.models.LocationSearchModel;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ForecastNewLocationCallback implements Consumer, EventHandler {
    public final int callbackType;
    public final ForecastNewLocationActivity activity;

    public ForecastNewLocationCallback(ForecastNewLocationActivity forecastNewLocationActivity, int i) {
        callbackType = i;
        activity = forecastNewLocationActivity;
    }

    /**
     * accept serves the Rx streams: type 0 casts the item to LocationApiModel, and every other
     * type, including 2, shows the error toast.
     */
    public final void accept(Object obj) {
        switch (callbackType) {
            case 0:
                this.activity.locationSelectedHandler.handle((LocationApiModel) obj);
                return;
            default:
                ForecastNewLocationActivity forecastNewLocationActivity = this.activity;
                int i = ForecastNewLocationActivity.DEFAULT_INDEX;
                Toast.makeText(forecastNewLocationActivity, R.string.errors_generic, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * handle serves command events, and each branch casts the payload. Type 0 therefore needs a
     * LocationSearchModel and type 2 a BallisticWeatherModel, or a ClassCastException follows.
     */
    public final void handle(Object obj) {
        switch (callbackType) {
            case 0:
                LocationSearchModel locationSearchModel = (LocationSearchModel) obj;
                ForecastNewLocationActivity forecastNewLocationActivity = this.activity;
                int i = ForecastNewLocationActivity.DEFAULT_INDEX;
                Timber.d(locationSearchModel.toString());
                // The search flag from the launching intent decides whether the pick is only
                // looked up or is created as a new entry.
                if (forecastNewLocationActivity.searchLocationRequested) {
                    forecastNewLocationActivity.viewModel.lookupCommand.execute(locationSearchModel);
                    return;
                } else {
                    forecastNewLocationActivity.viewModel.createCommand.execute(locationSearchModel);
                    return;
                }
            case 1:
                ForecastNewLocationActivity forecastNewLocationActivity2 = this.activity;
                int i2 = ForecastNewLocationActivity.DEFAULT_INDEX;
                Toast.makeText(forecastNewLocationActivity2, R.string.errors_generic, Toast.LENGTH_LONG).show();
                return;
            default:
                BallisticWeatherModel ballisticWeatherModel = (BallisticWeatherModel) obj;
                ForecastNewLocationActivity forecastNewLocationActivity3 = this.activity;
                int i3 = ForecastNewLocationActivity.DEFAULT_INDEX;
                LocationSearchModel locationSearchModel2 = new LocationSearchModel();
                locationSearchModel2.city = forecastNewLocationActivity3.getString(R.string.current_location);
                // Relabels the weather already held by the view model, then reduces the list to
                // that single current-location entry.
                forecastNewLocationActivity3.viewModel.currentWeather.setLocation(forecastNewLocationActivity3.getString(R.string.current_location));
                forecastNewLocationActivity3.viewModel.locationResults.clear();
                forecastNewLocationActivity3.viewModel.locationResults.add(locationSearchModel2);
                return;
        }
    }
}
