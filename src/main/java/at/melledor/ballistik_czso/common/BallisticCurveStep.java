package at.melledor.ballistik_czso.common;

/**
 * One Balistic Calculation Step - one distance step
 */
public class BallisticCurveStep {

    /**
     * Distance of this Step
     */
    public double Distance = 0.0;

    /**
     * Drop height from Distance
     */
    public double Drop = 0.0;

    /**
     * Windage horizontal from Distance
     */
    public double Windage = 0.0;

    /**
     * Velocity of Projectile in Distance
     */
    public double Velocity = 0.0;

    /**
     * Energy of Projectile in Distance
     */
    public double Energy = 0.0;

    /**
     * These stay 0.0 until the producer sets them. A stored 0.0 cannot be told apart from a value
     * that was never filled in.
     */
    public double DropMIL = 0.0;
    public double DropMOA = 0.0;
    public double WindageMOA = 0.0;
    public double WindageMIL = 0.0;

    public double dropClick = 0.0;
    public double windageClick = 0.0;

}
