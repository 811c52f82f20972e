// Stand-in for the Places SDK (com.google.android.libraries.places:places), see api/Places.java.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;

    private FindAutocompletePredictionsRequest(String query) { this.query = query; }

    public String getQuery() { return query; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String query = "";

        /**
         * The types filter is ignored here; the SDK limits predictions to the given types.
         */
        public Builder setTypesFilter(List<String> types) { return this; }

        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }

        public Builder setQuery(String query) { this.query = query; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(query); }
    }
}
