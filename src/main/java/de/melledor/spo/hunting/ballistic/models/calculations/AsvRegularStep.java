/*
 * Wraps a library ASVResultStep in unit-tagged values: curve distance in meters, and curve drop,
 * ASV drop and its difference in centimeters, keeping the fractional click count as a double.
 */
package de.melledor.spo.hunting.ballistic.models.calculations;

import at.melledor.ballistik_czso.common.ASVResultStep;

import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

public class AsvRegularStep extends BaseAsvStep {
    public Measurement<UnitDistance> CurveDistance;
    public Measurement<UnitDistance> CurveDrop;
    public Measurement<UnitDistance> ASV_Drop;
    public Measurement<UnitDistance> ASV_Drop_Diff;
    public double Clicks;

    /**
     * The raw numbers are tagged, not converted, so the library values must already be meters and
     * centimeters.
     */
    public AsvRegularStep(ASVResultStep step) {
        CurveDistance = new Measurement<>(step.CurveDistance, UnitDistance.Meter);
        CurveDrop = new Measurement<>(step.CurveDrop, UnitDistance.Centimeter);
        ASV_Drop = new Measurement<>(step.ASV_Drop, UnitDistance.Centimeter);
        ASV_Drop_Diff = new Measurement<>(step.ASV_Drop_Diff, UnitDistance.Centimeter);
        Clicks = step.Clicks;

    }
}
