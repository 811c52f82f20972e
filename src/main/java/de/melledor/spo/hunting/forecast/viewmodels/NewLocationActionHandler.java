/*
 * Does the work behind each command of the new-location screen, picking the action by the index
 * fixed at construction and returning a jdeferred promise. Search sends a city-filtered
 * autocomplete query and lets AutocompleteResultListener fill the view model. Selection fetches
 * the coordinates of a chosen place while guarding the view model's state. Creation posts the city
 * and coordinates to the forecast service. The default branch asks the location provider for the
 * device position and pipes it into pipeDone. Searches and place fetches share the view model's
 * session token.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceTypes;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import de.melledor.spo.hunting.ballistic.fragments.AlwaysCallbackDispatcher;
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel;
import de.melledor.spo.hunting.command.deferred.CommandHandler;
import de.melledor.spo.hunting.dashboard.models.LocationApiModel;
import de.melledor.spo.hunting.forecast.models.LocationSearchModel;
import de.melledor.spo.hunting.forecast.models.NewLocationApiModel;

import java.util.Collections;
import java.util.List;

import org.jdeferred.DonePipe;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public final class NewLocationActionHandler implements CommandHandler, DonePipe {

    public final NewLocationViewModel viewModel;
    /**
     * Picks the branch in invoke: 0 is search, 1 is select and 2 is create. Any other value takes
     * the default branch.
     */
    public final int index;

    public NewLocationActionHandler(NewLocationViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    // index 0: place search, 1: place selection, 2: location creation, 3: current position lookup
    @Override
    public Promise invoke(Object param) {
        switch (index){
            case 0:
                String query = (String) param;

                DeferredObject deferred = new DeferredObject<>();

                // The cities filter limits predictions to city-type places. The shared session
                // token ties this search to a later fetchPlace.
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setTypesFilter(Collections.singletonList(PlaceTypes.CITIES))
                        .setSessionToken(viewModel.sessionToken)
                        .setQuery(query)
                        .build();

                // Two listener instances share one deferred, so whichever callback the task fires
                // settles the promise that this branch returns.
                viewModel.placesClient
                        .findAutocompletePredictions(request)
                        .addOnSuccessListener(new AutocompleteResultListener(this.viewModel, deferred))
                        .addOnFailureListener(new AutocompleteResultListener(this.viewModel, deferred));

                return deferred;
            case 1:
                LocationSearchModel model = (LocationSearchModel) param;

                DeferredObject selectDeferred = new DeferredObject<>();

                // Only one selection may be in progress at a time
                if (viewModel.state != NewLocationViewModel.State.Idle) {
                    // A second selection that arrives while one is Saving gets an already rejected
                    // promise and changes no state.
                    return selectDeferred.reject(null);
                }

                // State is set before the asynchronous fetch, so calls that arrive during the
                // fetch hit the guard above.
                viewModel.state = NewLocationViewModel.State.Saving;

                String placeId = model.id;

                List<Place.Field> placeFields = Collections.singletonList(Place.Field.LOCATION);
                FetchPlaceRequest fetchPlaceRequest =
                        FetchPlaceRequest.builder(placeId, placeFields)
                                .setSessionToken(viewModel.sessionToken)
                                .build();
                viewModel.placesClient.fetchPlace(fetchPlaceRequest)
                        .addOnSuccessListener(response -> {
                            // The incoming model is filled in and resolved as the result, so the
                            // same object carries latLng on to the create step.
                            model.latLng = response.getPlace().getLocation();
                            selectDeferred.resolve(model);
                        })
                        .addOnFailureListener(new TaggedCallbackRelay(1, selectDeferred));

                return selectDeferred.always(new AlwaysCallbackDispatcher(2, viewModel));
            case 2:
                LocationSearchModel m = (LocationSearchModel) param;
                // Requires m.latLng, which the select step fills in from fetchPlace.
                NewLocationApiModel apiModel = new NewLocationApiModel(m.city, m.latLng.latitude, m.latLng.longitude);
                return viewModel.forecastService.addLocation(apiModel);

            default:
                Void v = (Void) param;
                // The extra handler with index 4 serves only as the DonePipe: the LatLng that the
                // provider resolves with goes to pipeDone.
                return viewModel.locationProvider.requestLocation().then(new NewLocationActionHandler(viewModel, 4));
        }
    }

    @Override
    public Promise pipeDone(Object result) {
        LatLng latLng = (LatLng) result;
        // Resolves the coordinates to an API location and stores a BallisticWeatherModel as
        // currentWeather, which later searches list first. That model is passed on as the result.
        // A failed lookup rejects the returned promise.
        return viewModel.apiLocationService.getLocationByCoordinates(latLng)
                .then((DonePipe<LocationApiModel, BallisticWeatherModel, Throwable, Integer>) location -> {
                    viewModel.currentWeather = new BallisticWeatherModel(location, latLng);
                    return new DeferredObject<BallisticWeatherModel, Throwable, Integer>().resolve(viewModel.currentWeather);
                });
    }
}
