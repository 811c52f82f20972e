package at.melledor.ballistik_czso.common;

/**
 * Contains results for one ASV Linear Steps (x-drop-value + y-drop-value + Clicks = 1 Step).
 */
public class ASVLinearResultStep {

    /**
     * trajectory distance value
     */
    public double CurveDistance = 0.0;

    /**
     * trajectory drop value at distance
     */
    public double CurveDrop = 0.0;

    /**
     * number of Clicks at CurveDistance
     */
    public int ASV_Clicks = 0;

    /**
     * ASV_Click Dimension Distance
     */
    public double ASV_Clicks_Verstellweg = 0.0;

    /**
     * ASV_Clicks - Dimension Diff: drop (CurveDrop) + Click Diff (ASV_Clicks_Diff) = new Point
     */
    public double ASV_Clicks_Diff = 0.0;
}
