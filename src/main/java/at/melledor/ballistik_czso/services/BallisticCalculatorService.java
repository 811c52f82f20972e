/*
 * Turns parameter models into calls on one BallisticCalculator and repackages what it returns into
 * result models. Each method creates fresh MutableParameter holders, hands them to the calculator
 * as output arguments, and reads them back after the call returns. calculateBcv0 produces a
 * coefficient and velocity pair that calculateCurve passes on to computeTrajectory, and the
 * impact, table and ASV methods work on a curve taken from their parameter models. Exceptions
 * thrown inside each try block are wrapped in BallisticCalculatorException, while conversions done
 * after a try block can throw unwrapped. calculateEnvironment stands alone and estimates weather
 * from altitude only.
 */
package at.melledor.ballistik_czso.services;

import at.melledor.ballistik_czso.BallisticCalculator;
import at.melledor.ballistik_czso.BallisticTables;
import at.melledor.ballistik_czso.common.ASVLinearResultStep;
import at.melledor.ballistik_czso.common.ASVResultStep;
import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.common.DistanceDrop;
import at.melledor.ballistik_czso.common.MoaAkaDropClickName;
import at.melledor.ballistik_czso.common.MutableParameter;
import at.melledor.ballistik_czso.common.RapidZResultStep;
import at.melledor.ballistik_czso.consts.ReticleType;
import at.melledor.ballistik_czso.models.parameters.AsvLinearParamModel;
import at.melledor.ballistik_czso.models.parameters.AsvParameterModel;
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel;
import at.melledor.ballistik_czso.models.parameters.CurveParameterModel;
import at.melledor.ballistik_czso.models.parameters.RapidZParamModel;
import at.melledor.ballistik_czso.models.parameters.Reticle43ParamModel;
import at.melledor.ballistik_czso.models.parameters.ZMriParamModel;
import at.melledor.ballistik_czso.models.parameters.ZQARParamModel;
import at.melledor.ballistik_czso.models.parameters.ZmoaZbrParamModel;
import at.melledor.ballistik_czso.models.result.AsvResultModel;
import at.melledor.ballistik_czso.models.result.BCV0ResultModel;
import at.melledor.ballistik_czso.models.result.EnvironmentResultModel;
import at.melledor.ballistik_czso.models.result.ImpactModel;
import at.melledor.ballistik_czso.models.result.RapidZResultModel;
import at.melledor.ballistik_czso.models.result.Reticle43ResultModel;
import at.melledor.ballistik_czso.models.result.ZMriResultModel;
import at.melledor.ballistik_czso.models.result.ZQARResultModel;
import at.melledor.ballistik_czso.models.result.ZmoaZbrResultModel;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;
import at.melledor.ballistik_czso.shared.exceptions.BallisticCalculatorException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BallisticCalculatorService implements IBallisticCalculatorService {
    /**
     * Each service instance owns its own calculator, and calculateBcv0 and calculateImpact also
     * read that calculator's _ballisticTables directly.
     */
    public final BallisticCalculator calculator = new BallisticCalculator();

    /**
     * Derives a ballistic coefficient and a muzzle velocity from two measured velocities at two
     * distances plus the weather. Velocities are treated as metres per second (multiplied by
     * 3.28084 to get feet per second) and distances as metres (multiplied by 100/30.48 to get
     * feet).
     */
    @Override
    public final BCV0ResultModel calculateBcv0(BCV0ParameterModel paramModel) {
        MutableParameter<Double> pStdBulletDrop = new MutableParameter();
        MutableParameter<Double> pStdBulletV0 = new MutableParameter();
        int bcMethod = paramModel.ballisticModel.getCalculationValue();
        // The model's fields are read by position, not by name: windSpeed, temperature, pressure
        // and humidity give the first velocity, first distance, second velocity and second
        // distance, and altitude, lookAngle and zeroRange give pressure in hPa, temperature in °C
        // and humidity in percent.
        double firstVelocity = paramModel.windSpeed;
        double firstDistance = paramModel.temperature;
        double secondVelocity = paramModel.pressure;
        double secondDistance = paramModel.humidity;
        double weatherPressure = paramModel.altitude;
        double weatherTemperature = paramModel.lookAngle;
        double weatherHumidity = paramModel.zeroRange;

        float v1 = (float) firstVelocity;
        float d1 = (float) firstDistance;
        float v2 = (float) secondVelocity;
        float pressure = (float) weatherPressure;
        float temp = (float) weatherTemperature;
        // At 15 °C this gives sqrt(1.0549) * 331.45, about 340.43 m/s, which matches the fixed
        // 340.42914 used for the standard drag lookup. The density ratio below multiplies pressure
        // by 100 to get pascals, so at 15 °C, 1013.25 hPa and 0 % humidity it comes out close to
        // 1.
        float speedOfSound = (float) Math.sqrt(temp / 273.15F + 1.0F) * 331.45F;
        // air density relative to the standard atmosphere, corrected for humidity
        float densityRatio = (1.0F
                - (float) Math.exp(17.62F * temp / (temp + 243.12F)) * 6.112F * ((float) weatherHumidity / 100.0F * 0.3780202F / pressure))
                * (pressure * 100.0F / ((273.15F + temp) * 287.058F)) / 1.2249781F;
        // The drag ratio is evaluated at the average of the two measured velocities, so it is a
        // single correction for the whole measured span.
        float meanVelocity = (v1 + v2) / 2.0F;
        // This divides the drag factor at the local Mach number by the drag factor at the standard
        // speed of sound. When the local air is warmer, the Mach number is lower and the ratio
        // moves away from 1.
        float dragRatio = this.calculator.getDragFactor(meanVelocity / speedOfSound, bcMethod)
                / this.calculator.getDragFactor(meanVelocity / 340.42914F, bcMethod);
        // distanceForVelocity returns the table distance at which the reference projectile has
        // slowed to the given velocity in feet per second.
        float firstTableDistance = this.calculator.distanceForVelocity(v1 * 3.28084F, bcMethod);
        // The coefficient is the real distance in feet over the table distance covered between the
        // two velocities. For example, 100 m is 328.08 ft, and over a table difference of 656.16
        // that gives a bc of 0.5.
        float bc = ((float) secondDistance - d1) * 100.0F / 30.48F
                / (this.calculator.distanceForVelocity(v2 * 3.28084F, bcMethod) - firstTableDistance);
        // The measured coefficient is scaled by both the drag ratio and the density ratio before
        // it is returned.
        float correctedBc = dragRatio * bc * densityRatio;
        // This steps back from the first measuring point by d1 in feet divided by bc. With a table
        // distance of 1000, d1 of 30.48 m (100 ft) and bc of 0.5, the muzzle sits at table
        // distance 800, and with d1 of 0 it equals firstTableDistance.
        float muzzleTableDistance = firstTableDistance - d1 * 100.0F / 30.48F / bc;

        // walk the table down from its last entry to the muzzle distance and interpolate the velocity there
        BallisticTables tables = this.calculator._ballisticTables;
        // Table distances grow as the index falls, so the loop stops at the first index whose
        // distance reaches the muzzle distance. The target therefore lies between index and index
        // + 1.
        int index = 441;
        while (tables.getDistance(bcMethod, index) < muzzleTableDistance) {
            index--;
        }
        // The velocity is linearly interpolated between those two entries, and dividing by 3.28084
        // turns feet per second back into metres per second.
        float v0 = BallisticCalculator.interpolate(tables.getDistance(bcMethod, index), tables.getVelocity(index),
                tables.getDistance(bcMethod, index + 1), tables.getVelocity(index + 1), muzzleTableDistance) / 3.28084F;

        // The corrected ballistic coefficient is stored as drop. calculateCurve passes
        // drop to computeTrajectory in the BC position, so the two must stay paired.
        pStdBulletDrop.setResult((double) correctedBc);
        pStdBulletV0.setResult((double) v0);

        // Only the two values set above are copied into the result, so other BCV0ResultModel
        // fields keep their defaults.
        BCV0ResultModel result = new BCV0ResultModel();
        result.velocity = pStdBulletV0.getResult();
        result.drop = pStdBulletDrop.getResult();

        return result;
    }

    /**
     * Estimates weather from altitude with the standard atmosphere. At 1000 m the lapse is 6.5,
     * giving 15 - 6.5 = 8.5 °C and about 1013.25 * 0.9774^5.255, roughly 899 hPa.
     */
    @Override
    public final EnvironmentResultModel calculateEnvironment(double altitude) {
        MutableParameter<Double> pWeatherPressure = new MutableParameter();
        MutableParameter<Double> pWeatherTemperature = new MutableParameter();
        MutableParameter<Double> pWeatherHumidity = new MutableParameter();
        // standard atmosphere: temperature lapse rate and barometric formula
        float lapse = (float) altitude * 0.0065F;
        // The barometric formula uses a sea-level temperature of 288.15 K. An altitude of 0 yields
        // exactly 1013.25 hPa.
        pWeatherPressure.setResult((double) ((float) Math.pow(1.0F - lapse / 288.15F, 5.255000114440918) * 1013.25F));
        pWeatherTemperature.setResult((double) (15.0F - lapse));
        // Humidity is set to zero regardless of altitude.
        pWeatherHumidity.setResult((double) 0.0F);

        EnvironmentResultModel result = new EnvironmentResultModel();
        pWeatherPressure.getResult().doubleValue();
        result.temperature = pWeatherTemperature.getResult();
        pWeatherHumidity.getResult().doubleValue();

        return result;
    }

    /**
     * Computes the trajectory for a bullet and then adds click corrections to every step.
     * stdBulletBCV0Drop.drop carries the corrected coefficient and velocity carries the muzzle
     * velocity, both from calculateBcv0.
     */
    @Override
    public final BallisticCurve calculateCurve(BCV0ResultModel stdBulletBCV0Drop, CurveParameterModel curveParamModel) throws BallisticCalculatorException {
        MutableParameter<BallisticCurve> pLaunchAngles = new MutableParameter();
        MutableParameter pLaunchAngles2 = new MutableParameter();

        try {
            // Arguments are passed by position into computeTrajectory, together with a fixed
            // 0.001. Reordering fields here changes which physical value the calculator receives.
            this.calculator.computeTrajectory(
                    curveParamModel.ballisticModel.getCalculationValue(),
                    stdBulletBCV0Drop.drop,
                    stdBulletBCV0Drop.velocity,
                    curveParamModel.bulletDiameter,
                    curveParamModel.bulletMass,
                    curveParamModel.muzzleVelocity,
                    curveParamModel.temperature,
                    curveParamModel.minRange,
                    curveParamModel.sightHeightOffset,
                    curveParamModel.startRange,
                    curveParamModel.zeroRange,
                    curveParamModel.sightHeight,
                    curveParamModel.maxRange,
                    curveParamModel.rangeStep,
                    0.001,
                    pLaunchAngles,
                    pLaunchAngles2);
        } catch (Exception e) {
            // Any exception from the calculator, checked or runtime, leaves this method only as a
            // BallisticCalculatorException carrying the original as its cause.
            throw new BallisticCalculatorException(e);
        }

        // The same click unit, and so the same click factor, converts both the vertical and the
        // horizontal correction.
        MoaAkaDropClickName dropClickName = curveParamModel.dropClickUnit;
        for(int i = 0; i < pLaunchAngles.getResult().CurveSteps.length; ++i) {
            // The sign is flipped so that a drop below the line gives a positive click count. For
            // Drop -5 at Distance 200 with a factor of 0.5, that is 5 / (2 * 0.5) = 5 clicks. A
            // step at Distance 0 gives an infinite or NaN value rather than an exception.
            pLaunchAngles.getResult().CurveSteps[i].dropClick = -pLaunchAngles.getResult().CurveSteps[i].Drop / (pLaunchAngles.getResult().CurveSteps[i].Distance / 100.0D * BallisticCalculator.getClickFactor(dropClickName));
            pLaunchAngles.getResult().CurveSteps[i].windageClick = -pLaunchAngles.getResult().CurveSteps[i].Windage / (pLaunchAngles.getResult().CurveSteps[i].Distance / 100.0D * BallisticCalculator.getClickFactor(dropClickName));
        }

        // The curve is returned with its steps changed in place by the loop above.
        return pLaunchAngles.getResult();
    }

    /**
     * Runs a second trajectory out to the reticle's impact distance and reads its last step. It
     * returns null for ReticleType.RapidZ5, and it is not part of the interface.
     */
    public final ImpactModel calculateImpact(ReticleType reticle, BallisticCurve ballisticCurve) throws BallisticCalculatorException {
        ImpactModel result = null;

        if (reticle != ReticleType.RapidZ5) {
            // The value looked up under the reticle's calculation name is rounded to an int and
            // passed to computeTrajectory. The same lookup is repeated for impactStep below.
            int magnification = Math.round(this.calculator._ballisticTables.getMagnification(reticle.getCalculationName()));
            double distance = Math.round(reticle.getImpactDistanceMeter());
            double dropTab = reticle.getStepWidth();
            MutableParameter<BallisticCurve> curve = new MutableParameter();
            MutableParameter yams = new MutableParameter();

            try {
                // Curve fields and reticle values are passed by position. Three zeros fill the
                // slots where calculateCurve passes startRange, zeroRange and sightHeight.
                this.calculator.computeTrajectory(ballisticCurve.Gx,
                        ballisticCurve.BC,
                        ballisticCurve.V0,
                        ballisticCurve.Pressure,
                        ballisticCurve.Temperature,
                        ballisticCurve.Humidity,
                        ballisticCurve.BulletWeight,
                        magnification,
                        ballisticCurve.SightHeight,
                        0.0,
                        0.0,
                        0.0,
                        distance,
                        dropTab,
                        0.001,
                        curve,
                        yams);
            } catch (Exception e) {
                throw new BallisticCalculatorException(e);
            }

            // These reads are outside the try block, so an empty CurveSteps array throws
            // ArrayIndexOutOfBoundsException directly instead of a BallisticCalculatorException.
            BallisticCurve c = curve.getResult();

            result = new ImpactModel();
            result.impactStep = Math.round(this.calculator._ballisticTables.getMagnification(reticle.getCalculationName()));
            // The last step's Distance goes into impactVelocity and its Drop into impactEnergy.
            // calculateRapidZ later overwrites impactEnergy.
            result.impactVelocity = c.CurveSteps[c.CurveSteps.length - 1].Distance;
            result.impactEnergy = c.CurveSteps[c.CurveSteps.length - 1].Drop;

        } else {
            result = null;
        }

        return result;
    }

    /**
     * Builds the distance table from the model's curve, scale factor and offset, and returns drops
     * and range indices as fixed-size lists backed by the output arrays.
     */
    @Override
    public final ZQARResultModel calculateZqar(ZQARParamModel paramModel) throws BallisticCalculatorException {
        MutableParameter<Integer[]> rangeIndex = new MutableParameter();
        MutableParameter<DistanceDrop[]> drops = new MutableParameter();

        try {
            BallisticCalculator.buildDistanceTable(paramModel.curve, paramModel.scaleFactor, paramModel.offset, rangeIndex, drops);

            ZQARResultModel result = new ZQARResultModel();
            // Both list conversions are inside the try block, so a holder left without a result
            // array also surfaces as a BallisticCalculatorException.
            result.drops = Arrays.asList(drops.getResult());
            result.indices = Arrays.asList(rangeIndex.getResult());

            return result;
        } catch (Exception e) {
            throw new BallisticCalculatorException(e);
        }
    }

    /**
     * Builds the elevation table. The Float elevations become the result's indices and the
     * DistanceDrop array becomes its drops.
     */
    @Override
    public final ZMriResultModel calculateZmri(ZMriParamModel paramModel) throws BallisticCalculatorException {
        MutableParameter<Float[]> elevations = new MutableParameter();
        MutableParameter<DistanceDrop[]> distances = new MutableParameter();

        try {
            BallisticCalculator.buildElevationTable(paramModel.curve, paramModel.scaleFactor, paramModel.offset, elevations, distances);

            ZMriResultModel result = new ZMriResultModel();
            result.indices = Arrays.asList(elevations.getResult());
            result.drops = Arrays.asList(distances.getResult());

            return result;
        } catch (Exception e) {
            throw new BallisticCalculatorException(e);
        }
    }

    /**
     * Runs the ASV calculation on the model's curve and returns the step count, a total and the
     * steps ordered by distance.
     */
    @Override
    public final AsvResultModel calculateAsv(AsvParameterModel parameterModel) throws BallisticCalculatorException {
        MutableParameter<Integer> resultCalculatedSteps = new MutableParameter();
        MutableParameter<Float> resultTotalElevation = new MutableParameter();
        MutableParameter<Float> resultTotalWind = new MutableParameter();
        MutableParameter<Float> resultMaxSpeedMs = new MutableParameter();
        MutableParameter<ASVResultStep[]> resultSteps = new MutableParameter();
        MutableParameter<Boolean> yams = new MutableParameter();

        try {
            this.calculator.calculateAsv(
                    parameterModel.curve,
                    parameterModel.asvType.getCalculationValue(),
                    parameterModel.unitSystem.getCalculationValue(),
                    parameterModel.dropClickUnit,
                    resultCalculatedSteps, resultTotalElevation, resultTotalWind, resultMaxSpeedMs, resultSteps, yams);
        } catch (Exception e) {
            throw new BallisticCalculatorException(e);
        }

        AsvResultModel result = new AsvResultModel();
        // These reads follow the try block, so a missing holder value fails here without being
        // wrapped.
        result.stepCount = resultCalculatedSteps.getResult();
        resultTotalElevation.getResult().floatValue();
        // totalDrop is taken from the holder passed in the total-wind position of calculateAsv.
        result.totalDrop = resultTotalWind.getResult();
        resultMaxSpeedMs.getResult().floatValue();
        result.steps = Arrays.asList(resultSteps.getResult());
        // Arrays.asList allows set, so sorting works and also reorders the calculator's array.
        // Double.compare orders steps by ascending CurveDistance, with any NaN distances placed
        // last.
        Collections.sort(result.steps, new Comparator<ASVResultStep>() {
            @Override
            public int compare(ASVResultStep first, ASVResultStep second) {
                return Double.compare(first.CurveDistance, second.CurveDistance);
            }
        });

        return result;
    }

    /**
     * Unlike the static table builders, calculateZeroDrops is an instance call that also receives
     * the reticle name.
     */
    @Override
    public final ZmoaZbrResultModel calculateZmoaZbr(ZmoaZbrParamModel paramModel) throws BallisticCalculatorException {
        MutableParameter<Integer[]> distances = new MutableParameter();
        MutableParameter<DistanceDrop[]> drops = new MutableParameter();

        try {
            this.calculator.calculateZeroDrops(paramModel.curve, paramModel.reticleName, paramModel.scaleFactor, paramModel.offset, distances, drops);

            ZmoaZbrResultModel result = new ZmoaZbrResultModel();
            result.drops = Arrays.asList(drops.getResult());
            result.indices = Arrays.asList(distances.getResult());

            return result;
        } catch (Exception e) {
            throw new BallisticCalculatorException(e);
        }
    }

    /**
     * Builds the windage table. The Integer array becomes indices and the DistanceDrop array
     * becomes drops.
     */
    @Override
    public final Reticle43ResultModel calculateReticle43(Reticle43ParamModel parameterModel) throws BallisticCalculatorException {
        MutableParameter<Integer[]> elevation = new MutableParameter();
        MutableParameter<DistanceDrop[]> windage = new MutableParameter();

        try {
            BallisticCalculator.buildWindageTable(parameterModel.curve, parameterModel.scaleFactor, parameterModel.offset, elevation, windage);

            Reticle43ResultModel result = new Reticle43ResultModel();
            result.drops = Arrays.asList(windage.getResult());
            result.indices = Arrays.asList(elevation.getResult());

            return result;
        } catch (Exception e) {
            throw new BallisticCalculatorException(e);
        }
    }

    /**
     * Returns linear ASV steps sorted by ascending CurveDistance. Here the click factor is
     * resolved before the call instead of passing the unit itself.
     */
    @Override
    public final List<ASVLinearResultStep> calculateAsvLinear(AsvLinearParamModel parameterModel) throws BallisticCalculatorException {
        MutableParameter<ASVLinearResultStep[]> result = new MutableParameter();
        MutableParameter<Boolean> yams = new MutableParameter();

        // This lookup sits outside the try block, so an exception from getClickFactor is not
        // wrapped.
        double clickFactor = BallisticCalculator.getClickFactor(parameterModel.dropClickUnit);
        try {
            this.calculator.calculateAsvLinear(parameterModel.curve,
                    parameterModel.unitSystem.getCalculationValue(),
                    clickFactor,
                    result,
                    yams);
        } catch (Exception e) {
            throw new BallisticCalculatorException(e);
        }

        List<ASVLinearResultStep> resultList = Arrays.asList(result.getResult());
        Collections.sort(resultList, new Comparator<ASVLinearResultStep>() {
            @Override
            public int compare(ASVLinearResultStep first, ASVLinearResultStep second) {
                return Double.compare(first.CurveDistance, second.CurveDistance);
            }
        });

        return resultList;
    }

    /**
     * Runs the RapidZ calculation on the model's curve and reticle settings, then attaches an
     * impact for reticles other than RapidZ5.
     */
    @Override
    public final RapidZResultModel calculateRapidZ(RapidZParamModel parameterModel) throws BallisticCalculatorException {
        // This overwrites the value on the caller's model. Any zeroRange set
        // beforehand is ignored, and the model stays changed after the call.
        parameterModel.zeroRange = 91.44D;
        MutableParameter<Double> resultZeroRange = new MutableParameter();
        MutableParameter<RapidZResultStep[]> resultSteps = new MutableParameter();
        MutableParameter<DistanceDrop[]> dropTab = new MutableParameter();
        MutableParameter<DistanceDrop[]> altTab = new MutableParameter();
        MutableParameter<Double> yams = new MutableParameter();
        MutableParameter ignoredResult = new MutableParameter();

        RapidZResultModel result = null;
        try {
            this.calculator.calculateRapidZ(
                    parameterModel.curve,
                    parameterModel.reticleType.getCalculationName(),
                    parameterModel.minDevice,
                    parameterModel.maxDevice,
                    parameterModel.minReal,
                    parameterModel.maxReal,
                    parameterModel.reticleReference,
                    parameterModel.referenceValue,
                    parameterModel.zeroRange,
                    resultZeroRange,
                    resultSteps,
                    dropTab,
                    altTab,
                    yams,
                    ignoredResult);

            result = new RapidZResultModel();
            result.zeroRange = resultZeroRange.getResult();
            result.steps = Arrays.asList(resultSteps.getResult());
            result.drops = Arrays.asList(dropTab.getResult());
            result.altDrops = Arrays.asList(altTab.getResult());

            // calculateImpact runs inside this try block, so its BallisticCalculatorException, or
            // an index error from an empty curve, reaches the caller wrapped once more.
            result.impact = this.calculateImpact(parameterModel.reticleType, parameterModel.curve);
            if (result.impact != null) {
                // The extra output from calculateRapidZ replaces the Drop value set by
                // calculateImpact. For RapidZ5 the impact is null and that output is discarded.
                result.impact.impactEnergy = yams.getResult();
            }
        } catch (Exception e) {
            throw new BallisticCalculatorException(e);
        }

        return result;
    }
}
