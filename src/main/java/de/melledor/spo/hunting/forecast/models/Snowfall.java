/*
 * Snow volume for a slot; it reads as 0.0 when absent.
 */
package de.melledor.spo.hunting.forecast.models;

public class Snowfall {
    public double volume;
}
