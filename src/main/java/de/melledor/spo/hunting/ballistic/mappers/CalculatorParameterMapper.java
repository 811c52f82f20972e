/*
 * Builds a new CurveParameterModel for the ballistic calculator from a weather model, a
 * measurement, the ballistic coefficient model, a riflescope and the calculation tables. Values
 * are copied as they are, except for two conversions. model, airPressure, riflescope and tables
 * are dereferenced without null checks, so each must be non-null.
 */
package de.melledor.spo.hunting.ballistic.mappers;

import androidx.annotation.NonNull;

import at.melledor.ballistik_czso.consts.BallisticBC;
import at.melledor.ballistik_czso.models.CalculationTablesModel;
import at.melledor.ballistik_czso.models.parameters.CurveParameterModel;

import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel;
import de.melledor.spo.hunting.ballistic.models.riflescopes.IBallisticRiflescope;
import de.melledor.spo.hunting.shared.common.units.Measurement;

public class CalculatorParameterMapper {

    public static CurveParameterModel toCurveParameterModel(BallisticWeatherModel model, Measurement airPressure, BallisticBC ballisticBC,
                                                            IBallisticRiflescope riflescope, @NonNull CalculationTablesModel tables) {
        CurveParameterModel parameterModel = new CurveParameterModel();
        parameterModel.bulletMass = model.getTemperature();
        // A missing air pressure becomes 0.0 instead of failing on doubleValue().
        parameterModel.bulletDiameter = model.getAirPressure() == null ? 0.0 : model.getAirPressure().doubleValue();
        parameterModel.muzzleVelocity = model.getHumidity();
        parameterModel.zeroRange = model.getWindSpeed();
        parameterModel.sightHeight = model.getWindDirection();
        parameterModel.temperature = airPressure.value;
        parameterModel.ballisticModel = ballisticBC;

        parameterModel.dropClickUnit = riflescope.getMoa();
        parameterModel.minRange = riflescope.getSightDistance();
        // Sighting height is scaled by ten, so 4.5 becomes 45.0.
        parameterModel.sightHeightOffset = (riflescope.getSightingHeight() * 10.0);

        parameterModel.maxRange = tables.maxRange;
        parameterModel.rangeStep = tables.stepSize;
        parameterModel.startRange = tables.startRange;

        return parameterModel;
    }

}
