/*
 * Impact summary giving the step index where impact occurs, with its energy and velocity.
 */
package at.melledor.ballistik_czso.models.result;

public class ImpactModel {
    public int impactStep;
    public double impactEnergy;
    public double impactVelocity;
}
