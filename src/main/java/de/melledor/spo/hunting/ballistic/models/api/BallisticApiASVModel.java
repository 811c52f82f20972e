/*
 * Carries the same ASV row fields as BallisticASVModel: clicks, adjustment, differences, distance,
 * drops and linear flag.
 */
package de.melledor.spo.hunting.ballistic.models.api;

public class BallisticApiASVModel {
    public double clicksDifference;
    public double clicksAdjustment;
    public double clicks;
    public double distance;
    public double ASVDrop;
    public double drop;
    public double difference;
    public boolean isLinear;
}
