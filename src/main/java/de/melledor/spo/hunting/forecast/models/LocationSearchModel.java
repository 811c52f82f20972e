/*
 * A location search hit: city, country, a Google Maps LatLng position and a string id.
 */
package de.melledor.spo.hunting.forecast.models;

import com.google.android.gms.maps.model.LatLng;

public class LocationSearchModel {
    public String city;
    public String country;
    public LatLng latLng;
    public String id;
}
