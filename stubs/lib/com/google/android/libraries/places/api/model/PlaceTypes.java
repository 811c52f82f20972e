// Stand-in for the Places SDK (com.google.android.libraries.places:places), see api/Places.java.
package com.google.android.libraries.places.api.model;

public final class PlaceTypes {
    public static final String CITIES = "(cities)";
}
