/*
 * Supplies fixed input bounds and default range-table settings behind the
 * IBallisticCalculatorConstants interface. Each range getter builds a new Pair on every call, so
 * callers share no state through these values. Only createCalculationTables depends on its input,
 * choosing metric or non-metric table spacing from the unit system.
 */
package at.melledor.ballistik_czso.services;

import android.util.Pair;

import at.melledor.ballistik_czso.consts.UnitSystem;
import at.melledor.ballistik_czso.models.CalculationTablesModel;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;

public class BallisticCalculatorConstants implements IBallisticCalculatorConstants {

    @Override
    public final Pair<Double, Double> getTemperatureRange() {
        // Each Pair is (lower, upper), and whether the ends are inclusive is decided by the code
        // that checks values against it.
        return new Pair<>(0.0, 103.0);
    }

    @Override
    public final Pair<Double, Double> getElevationAngleRange() {
        return new Pair<>(-45.0, 60.0);
    }

    @Override
    public final Pair<Double, Double> getWindSpeedRange() {
        return new Pair<>(0.0, 25.0);
    }

    @Override
    public final Pair<Double, Double> getDistanceRange() {
        return new Pair<>(0.0, 10000.0);
    }

    @Override
    public final Pair<Double, Double> getLookAngleRange() {
        // Look angle allows a wider negative side than the elevation angle range, at -60 against
        // -45.
        return new Pair<>(-60.0, 60.0);
    }

    @Override
    public final Pair<Double, Double> getMassRange() {
        return new Pair<>(2.0, 10000.0);
    }

    @Override
    public final Pair<Double, Double> getSightHeightRange() {
        return new Pair<>(1.0, 1000.0);
    }

    @Override
    public final Pair<Double, Double> getAltitudeRange() {
        return new Pair<>(121.92, 1524.0);
    }

    @Override
    public final Pair<Double, Double> getVelocityRange() {
        return new Pair<>(350.0, 1200.0);
    }

    @Override
    public final Pair<Double, Double> getBallisticCoefficientRange() {
        return new Pair<>(0.05, 1.5);
    }

    @Override
    public final Pair<Double, Double> getMagnificationRange() {
        return new Pair<>(10.0, 500.0);
    }

    @Override
    public final Pair<Double, Double> getZeroDistanceRange() {
        return new Pair<>(100.0, 1299.0);
    }

    @Override
    public final Pair<Double, Double> getDropRange() {
        return new Pair<>(1.0, 9999.0);
    }

    @Override
    public final CalculationTablesModel createCalculationTables(UnitSystem units) {
        CalculationTablesModel tables = new CalculationTablesModel();
        // Tables start at distance zero for every unit system.
        tables.startRange = 0;
        // Non-metric tables use 1000 yd range and 25 yd steps, given in metres
        tables.maxRange = units == UnitSystem.Metric ? 1000.0 : 914.4;
        // Any value other than Metric, including null, gets the non-metric spacing because the
        // test is a plain equality. Metric gives 1000 / 25 = 40 steps, and non-metric gives 914.4
        // / 22.86 = 40 steps as well, so both tables have the same row count.
        tables.stepSize = units == UnitSystem.Metric ? 25.0 : 22.86;
        return tables;
    }

    @Override
    public final Pair<Double, Double> getWeightRange() {
        return new Pair<>(0.4, 65.0);
    }

    @Override
    public final Pair<Double, Double> getPressureRange() {
        return new Pair<>(101.0, 1300.0);
    }
}
