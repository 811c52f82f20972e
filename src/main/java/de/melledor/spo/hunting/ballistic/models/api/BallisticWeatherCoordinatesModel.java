/*
 * Holds latitude and longitude as plain doubles, with no validation or conversion.
 */
package de.melledor.spo.hunting.ballistic.models.api;

public class BallisticWeatherCoordinatesModel {
    public double latitude;
    public double longitude;
}
