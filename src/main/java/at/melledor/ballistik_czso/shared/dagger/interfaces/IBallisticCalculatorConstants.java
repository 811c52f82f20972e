/*
 * Fifteen of the sixteen members are argument-free getters that each hand back an
 * android.util.Pair of boxed Double values, with the lower bound in first and the upper bound in
 * second; the remaining one, createCalculationTables, is the only member that takes an input.
 */
package at.melledor.ballistik_czso.shared.dagger.interfaces;

import android.util.Pair;

import at.melledor.ballistik_czso.consts.UnitSystem;
import at.melledor.ballistik_czso.models.CalculationTablesModel;

/**
 * Input limits of the calculator as (lower, upper) pairs and the default range tables.
 */
public interface IBallisticCalculatorConstants {

    Pair<Double, Double> getTemperatureRange();

    Pair<Double, Double> getElevationAngleRange();

    Pair<Double, Double> getWindSpeedRange();

    Pair<Double, Double> getDistanceRange();

    Pair<Double, Double> getLookAngleRange();

    Pair<Double, Double> getMassRange();

    Pair<Double, Double> getSightHeightRange();

    Pair<Double, Double> getAltitudeRange();

    Pair<Double, Double> getVelocityRange();

    Pair<Double, Double> getBallisticCoefficientRange();

    Pair<Double, Double> getMagnificationRange();

    Pair<Double, Double> getZeroDistanceRange();

    Pair<Double, Double> getDropRange();

    /**
     * Builds the range tables for the given unit system instead of returning one fixed value, so
     * each unit system gets its own tables.
     */
    CalculationTablesModel createCalculationTables(UnitSystem units);

    Pair<Double, Double> getWeightRange();

    Pair<Double, Double> getPressureRange();
}
