/*
 * Collects the inputs used to build a ballistic curve: muzzle and bullet data, zero range, sight
 * geometry, temperature, click unit and the table's range window.
 */
package at.melledor.ballistik_czso.models.parameters;

import at.melledor.ballistik_czso.common.MoaAkaDropClickName;
import at.melledor.ballistik_czso.consts.BallisticBC;

public class CurveParameterModel {
    public double muzzleVelocity;
    public double bulletMass;
    public BallisticBC ballisticModel;
    public double bulletDiameter;
    public double zeroRange;
    public double sightHeight;
    public double sightHeightOffset;
    public double temperature;
    public MoaAkaDropClickName dropClickUnit;
    public double minRange;
    /**
     * Only the range window has defaults, running from 0 to 1000 in steps of 25, while minRange
     * and the other fields start at zero or null.
     */
    public double maxRange = 1000;
    public double startRange = 0;
    public double rangeStep = 25;
}
