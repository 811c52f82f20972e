/*
 * Copies latitude and longitude from a Google Maps LatLng into plain double fields.
 */
package de.melledor.spo.hunting.ballistic.models.api;

import com.google.android.gms.maps.model.LatLng;

public class BallisticApiWeatherCoordinatesModel {
    public double latitude;
    public double longitude;

    /**
     * The argument must not be null, since its fields are read directly.
     */
    public BallisticApiWeatherCoordinatesModel(LatLng coordinates) {
        this.latitude = coordinates.latitude;
        this.longitude = coordinates.longitude;
    }
}
