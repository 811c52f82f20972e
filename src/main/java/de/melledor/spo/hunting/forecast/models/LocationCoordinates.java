/*
 * Longitude and latitude attached to the current conditions.
 */
package de.melledor.spo.hunting.forecast.models;

public class LocationCoordinates {
    public double longitude;
    public double latitude;
}
