/*
 * Turns the outcome of a Places autocomplete request into rows of the view model's search list,
 * then settles the deferred that the search command returned. On success it rebuilds the list and
 * resolves. On failure it clears searchReady and rejects with a wrapped exception.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

import androidx.databinding.ObservableArrayList;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import de.melledor.spo.hunting.forecast.exceptions.GoogleDataApiException;
import de.melledor.spo.hunting.forecast.models.LocationSearchModel;

import org.jdeferred.impl.DeferredObject;

public final class AutocompleteResultListener implements OnSuccessListener, OnFailureListener {
    public final NewLocationViewModel viewModel;
    public final DeferredObject deferred;

    public AutocompleteResultListener(NewLocationViewModel viewModel, DeferredObject deferred) {
        this.viewModel = viewModel;
        this.deferred = deferred;
    }

    @Override
    public void onSuccess(Object o) {
        FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) o;

        ObservableArrayList<LocationSearchModel> ret = this.viewModel.locationResults;
        // The list is cleared and refilled in place because it is final and observable, and bound
        // views watch this same instance.
        ret.clear();

        // The current weather location is offered as the first entry
        if (this.viewModel.currentWeather != null) {
            LocationSearchModel l = new LocationSearchModel();
            // This row carries only a city name, with no place id and no country.
            l.city = this.viewModel.currentWeather.getLocation();
            ret.add(l);
        }

        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
            LocationSearchModel l = new LocationSearchModel();
            // Passing null as the style gives unstyled text. Primary text becomes the city and
            // secondary text becomes the country.
            l.city = prediction.getPrimaryText(null).toString();
            l.country = prediction.getSecondaryText(null).toString();
            // The place id is what the selection step later sends to fetchPlace to get
            // coordinates.
            l.id = prediction.getPlaceId();
            ret.add(l);
        }

        // The flag is set before resolving, so code chained on the promise already sees it as
        // true.
        this.viewModel.searchReady.set(true);
        this.deferred.resolve(null);
    }

    @Override
    public void onFailure(Exception exception) {
        this.viewModel.searchReady.set(false);
        // Only the message of the original exception is carried into the rejection.
        GoogleDataApiException e = new GoogleDataApiException(exception.getMessage());
        this.deferred.reject(e);
    }
}
