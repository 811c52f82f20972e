/*
 * Builds the curve's starting point at a distance of 0 m from muzzle values, leaving windage and
 * the angle and click fields null.
 */
package de.melledor.spo.hunting.ballistic.models;

import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitEnergy;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;

public class BallisticCurveFirstStepMeasurement extends BallisticCurveStepMeasurement {

    public BallisticCurveFirstStepMeasurement(double initialDrop, double initialVelocity, double bulletWeight) {
        Distance = new Measurement<>(0, UnitDistance.Meter);
        // The drop is stored negated, so an initialDrop of 4.5 becomes -4.5 cm.
        Drop = new Measurement<>(-initialDrop, UnitDistance.Centimeter);
        Velocity = new Measurement<>(initialVelocity, UnitSpeed.MetersPerSecond);
        // Energy is bulletWeight × velocity² / 2000. For example, weight 10 at 800 m/s gives 10 ×
        // 640000 / 2000 = 3200 J.
        Energy = new Measurement<>((bulletWeight * initialVelocity * initialVelocity) / 2000, UnitEnergy.Joule);
    }
}
