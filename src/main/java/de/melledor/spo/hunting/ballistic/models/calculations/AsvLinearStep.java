/*
 * Wraps a library ASVLinearResultStep in unit-tagged values: curve distance in meters, and curve
 * drop, click travel and click difference in centimeters, while the click count is copied as a
 * plain int.
 */
package de.melledor.spo.hunting.ballistic.models.calculations;

import at.melledor.ballistik_czso.common.ASVLinearResultStep;

import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

public class AsvLinearStep extends BaseAsvStep {
    public Measurement<UnitDistance> CurveDistance;
    public Measurement<UnitDistance> CurveDrop;
    public int ASV_Clicks;
    public Measurement<UnitDistance> ASV_Clicks_Verstellweg;
    public Measurement<UnitDistance> ASV_Clicks_Diff;

    /**
     * The step's numbers are tagged with these units as they are, with no conversion.
     */
    public AsvLinearStep(ASVLinearResultStep step) {
        CurveDistance = new Measurement<>(step.CurveDistance, UnitDistance.Meter);
        CurveDrop = new Measurement<>(step.CurveDrop, UnitDistance.Centimeter);
        ASV_Clicks = step.ASV_Clicks;
        ASV_Clicks_Verstellweg = new Measurement<>(step.ASV_Clicks_Verstellweg, UnitDistance.Centimeter);
        ASV_Clicks_Diff = new Measurement<>(step.ASV_Clicks_Diff, UnitDistance.Centimeter);
    }
}
