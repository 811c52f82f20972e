package at.melledor.ballistik_czso.common;

/**
 * Contains results for one Rapid-Z Steps (x-drop-value + y-drop-value = 1 Step).
 */
public class RapidZResultStep {

    /**
     * trajectory distance value
     */
    public double CurveDistance = 0.0;

    /**
     * trajectory drop value at CurveDistance
     */
    public double CurveDrop = 0.0;

    /**
     * Drop at Range CurveDistance
     */
    public double RapidZ_Drop = 0.0;

    /**
     * Descent at Range
     */
    public double RapidZ_Drop_Diff = 0.0;
}
