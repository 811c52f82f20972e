package at.melledor.ballistik_czso.common;

/**
 * Helper Class: contains 2 values - distance and drop
 */
public class DistanceDrop {

    public double Distance;
    public double Drop;

    /**
     * Starts at the point (0, 0). Both fields stay public and mutable.
     */
    public DistanceDrop() {
        Distance = 0;
        Drop = 0;
    }

    public DistanceDrop(double x, double y) {
        Distance = x;
        Drop = y;
    }
}
