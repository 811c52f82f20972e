package de.melledor.spo.hunting.dashboard.models;

/**
 * Unset coordinates stay 0.0, which is a valid position rather than a missing marker.
 */
public class NewLocationModel {
    public double latitude;
    public double longitude;
    public String name;
}
