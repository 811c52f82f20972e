/*
 * Holds a named location's name, latitude and longitude, all set together by its one constructor.
 */
package de.melledor.spo.hunting.forecast.models;

public class NewLocationApiModel {
    public double latitude;
    public double longitude;
    public String name;

    /**
     * Takes the name first, then latitude before longitude.
     */
    public NewLocationApiModel(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
