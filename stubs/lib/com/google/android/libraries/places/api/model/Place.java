// Stand-in for the Places SDK (com.google.android.libraries.places:places), see api/Places.java.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final LatLng location;

    public Place(LatLng location) { this.location = location; }

    public LatLng getLocation() { return location; }

    public enum Field { LOCATION }
}
