// Stand-in for the Places SDK (com.google.android.libraries.places:places), see api/Places.java.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;

    private FetchPlaceRequest(String placeId) { this.placeId = placeId; }

    public String getPlaceId() { return placeId; }

    /**
     * The field list is ignored here, while the SDK returns only the fields requested.
     */
    public static Builder builder(String placeId, List<Place.Field> fields) { return new Builder(placeId); }

    public static final class Builder {
        private final String placeId;

        Builder(String placeId) { this.placeId = placeId; }

        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }

        public FetchPlaceRequest build() { return new FetchPlaceRequest(placeId); }
    }
}
