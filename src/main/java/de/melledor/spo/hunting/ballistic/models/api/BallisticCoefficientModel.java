/*
 * Holds speeds v1 and v2, distances distance1 and distance2, and bc.
 */
package de.melledor.spo.hunting.ballistic.models.api;

public class BallisticCoefficientModel {
    public double v1;
    public double v2;
    public double distance1;
    public double distance2;
    public double bc;
}
