// Stand-in for the Places SDK (com.google.android.libraries.places:places): the only versions served (6.x) need
// Java 21's java.lang.MatchException in Places.createClient, which the Java 17 running the app here lacks.
// Just the members the app calls; the client answers searches and place details from a small local list of
// towns instead of Google's servers (net/PlacesClient.java).
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    public static boolean isInitialized() { return apiKey != null; }

    public static void initializeWithNewPlacesApiEnabled(Context context, String key) { apiKey = key; }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
