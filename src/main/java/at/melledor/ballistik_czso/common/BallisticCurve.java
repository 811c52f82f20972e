package at.melledor.ballistik_czso.common;

import java.util.Arrays;
import java.util.List;

/**
 * Result of a ballistic calculation.<br/>
 * Contains all single steps in a array: CurveSteps
 */
public class BallisticCurve {

    /**
     * Array contains all calculation steps
     */
    public BallisticCurveStep[] CurveSteps = null;

    /**
     * G-Value of calculation: 1, 2, 5, 6, 7, 8
     */
    public int Gx = 0;

    /**
     * BallisticCoefficience of calculation
     */
    public double BC = 0.0;

    /**
     * Muzzle Velocity from Ammunition
     */
    public double V0 = 0.0;

    /**
     * Air Pressure
     */
    public double Pressure = 0.0;

    /**
     * Temperature
     */
    public double Temperature = 0.0;

    /**
     * Humidity
     */
    public double Humidity = 0.0;

    /**
     * Bullet Weight
     */
    public double BulletWeight = 0.0;

    /**
     * Zero-Range
     */
    public double ZeroRange = 0.0;

    /**
     * Sight Height
     */
    public double SightHeight = 0.0;

    /**
     * Angle of Use
     */
    public double Angle = 0.0;

    /**
     * Wind Speed
     */
    public double WindSpeed = 0.0;

    /**
     * Wind Angle
     */
    public double WindAngle = 0.0;

    /**
     * Max Distance of calculation
     */
    public double MaxDistance = 0.0;

    /**
     * Step width of calculation
     */
    public double StepWidth = 0.0;

    /**
     * Time Resolution
     */
    public double TimeResolution = 0.0;

    public BallisticCurve() {
    }

    /**
     * Throws NullPointerException while CurveSteps is still null. The list is a fixed-size view
     * over the array. set writes through to CurveSteps, while add and remove throw
     * UnsupportedOperationException.
     */
    public List<BallisticCurveStep> getSteps() {
        return Arrays.asList(CurveSteps);
    }
}
