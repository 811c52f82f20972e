/*
 * Holds one point of a ballistic curve with units attached. The copy constructor wraps the
 * calculator step's raw distance, drop, windage, velocity and energy in meter, centimeter,
 * meters-per-second and joule measurements, and copies the angle and click values unchanged. The
 * no-argument constructor leaves every field null for subclasses to fill.
 */
package de.melledor.spo.hunting.ballistic.models;

import at.melledor.ballistik_czso.common.BallisticCurveStep;

import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitEnergy;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;

public class BallisticCurveStepMeasurement {

    public BallisticCurveStepMeasurement() {
        super();
    }

    public BallisticCurveStepMeasurement(BallisticCurveStep toCopy) {
        Distance = new Measurement<>(toCopy.Distance, UnitDistance.Meter);
        Drop = new Measurement<>(toCopy.Drop, UnitDistance.Centimeter);
        Windage = new Measurement<>(toCopy.Windage, UnitDistance.Centimeter);
        Velocity = new Measurement<>(toCopy.Velocity, UnitSpeed.MetersPerSecond);
        Energy = new Measurement<>(toCopy.Energy, UnitEnergy.Joule);
        DropMIL = toCopy.DropMIL;
        DropMOA = toCopy.DropMOA;
        WindageMOA = toCopy.WindageMOA;
        WindageMIL = toCopy.WindageMIL;
        dropClick = toCopy.dropClick;
        // Zero compares equal to -0.0, so both signs of zero go through Math.abs and are stored as
        // 0.0, while a value such as -1.5 stays -1.5.
        windageClick = toCopy.windageClick != -0.0 ? toCopy.windageClick : Math.abs(toCopy.windageClick);
    }

    public Measurement<UnitDistance> Windage;

    public Measurement<UnitDistance> Distance;
    public Measurement<UnitDistance> Drop;
    public Measurement<UnitSpeed> Velocity;
    public  Measurement<UnitEnergy> Energy;

    public Double DropMOA;
    public Double DropMIL;
    public Double WindageMOA;
    public Double WindageMIL;

    public Double dropClick;
    public Double windageClick;
}
