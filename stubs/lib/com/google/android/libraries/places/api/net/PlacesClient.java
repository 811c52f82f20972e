// Stand-in for the Places SDK's client (see api/Places.java): autocomplete matches the query against the start of
// the names in a small local list of towns; fetchPlace gives a listed town's location.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    /** id, town, country, latitude, longitude */
    private static final Object[][] TOWNS = {
        {"town-1", "Rosenheim", "Deutschland", 47.8571, 12.1181},
        {"town-2", "Rosenthal", "Deutschland", 50.9747, 8.8686},
        {"town-3", "Salzburg", "Österreich", 47.8095, 13.0550},
        {"town-4", "Traunstein", "Deutschland", 47.8684, 12.6434},
        {"town-5", "Wels", "Österreich", 48.1575, 14.0289},
    };

    /**
     * Only the request's query is read, and the task is already complete when returned; a blank
     * query gives an empty list.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (Object[] town : TOWNS) {
            if (!query.isEmpty() && ((String) town[1]).toLowerCase(Locale.ROOT).startsWith(query)) {
                found.add(new AutocompletePrediction((String) town[0], (String) town[1], (String) town[2]));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Object[] town : TOWNS) {
            if (town[0].equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(new Place(new LatLng((Double) town[3], (Double) town[4]))));
            }
        }
        // An unknown id fails with IllegalArgumentException here, where the SDK reports an
        // ApiException.
        return Tasks.forException(new IllegalArgumentException("No place " + request.getPlaceId()));
    }
}
