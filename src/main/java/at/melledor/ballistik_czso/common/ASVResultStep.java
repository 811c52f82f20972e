package at.melledor.ballistik_czso.common;

/**
 * Contains results for one ASV Steps (x-drop-value + y-drop-value + Y-ClickDrop = 1 Step).
 */
public class ASVResultStep {

    /**
     * trajectory distance value
     */
    public double CurveDistance = 0.0;

    /**
     * trajectory drop value at distance
     */
    public double CurveDrop = 0.0;

    /**
     * Drop in Distance of this step (CurveDistance)
     */
    public double ASV_Drop = 0.0;

    /**
     * Ascent in Distance Xn - Xn-1
     */
    public double ASV_Drop_Diff = 0.0;

    /**
     * Clicks in Distance
     */
    public double Clicks = 0.0;
}
