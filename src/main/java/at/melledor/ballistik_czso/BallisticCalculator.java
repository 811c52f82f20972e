/*
 * Simulates a bullet's flight with a stepwise point-mass model and fits the resulting drop table
 * to reticle and turret tables. computeTrajectory, reached through computeCurve, is the core. It
 * finds the launch angle that meets the line of sight at the zero range, then records drop,
 * windage, velocity and energy at fixed distance steps. The ASV, ASV linear and Rapid-Z routines
 * write a zero range, a step width and, for some, a maximum distance into the caller's
 * BallisticCurve. They then recompute the curve and match its drops against BallisticTables by the
 * smallest summed difference. The zero-drop and table builders instead take an already computed
 * curve and use fillInterpolatedDrops to find where the curve's drop angle equals each reticle
 * mark. Results go back through MutableParameter out-arguments, and the routines that recompute a
 * curve report failure through a success flag.
 */
package at.melledor.ballistik_czso;

import android.util.Log;

import at.melledor.ballistik_czso.common.ASVLinearResultStep;
import at.melledor.ballistik_czso.common.ASVResultStep;
import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.common.BallisticCurveStep;
import at.melledor.ballistik_czso.common.DistanceDrop;
import at.melledor.ballistik_czso.common.MoaAkaDropClickName;
import at.melledor.ballistik_czso.common.MutableParameter;
import at.melledor.ballistik_czso.common.NumbersHelper;
import at.melledor.ballistik_czso.common.RapidZResultStep;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Results leave through MutableParameter out-arguments rather than return values. The methods that
 * compute a curve check the nested computeCurve success flag first. On failure they set success to
 * false and return, leaving their other outputs unset.
 */
public class BallisticCalculator {
    /**
     * Table source for the instance methods: the ASV and Rapid-Z tables, reticleSlopes, and the
     * Mach and drag-coefficient rows read by getDragFactor. The static builders cannot reach it
     * and take all their data through parameters.
     */
    public final BallisticTables _ballisticTables = new BallisticTables();

    /**
     * Picks the ASV ring, and an offset of 0 to 6 offset steps, whose table drops best match the
     * computed curve, then reports drops and clicks per table distance. The caller's curve is
     * modified: zero range and step width come from the ASV tables and MaxDistance is set to 601.
     * Only the model strings "ASV" and "ASV+" select tables; for any other string the distance,
     * drop and max-distance arrays below stay null.
     */
    public final void calculateAsv(BallisticCurve curve, String asvModel, boolean useMetricUnits, MoaAkaDropClickName clickName, MutableParameter<Integer> ringIndex, MutableParameter<Float> ringMaxDistance, MutableParameter<Float> offsetResult, MutableParameter<Float> zeroRangeResult, MutableParameter<ASVResultStep[]> results, MutableParameter<Boolean> success) {
        curve.ZeroRange = _ballisticTables.getAsvZeroRange(asvModel, useMetricUnits);
        curve.StepWidth = _ballisticTables.getAsvStepWidth(asvModel, useMetricUnits);
        curve.MaxDistance = 601.0;

        MutableParameter<BallisticCurve> zeroCurve = new MutableParameter<>();
        MutableParameter<Boolean> zeroSuccess = new MutableParameter<>();
        // The recomputed curve's rows are what the table distances are matched against. Each ASV
        // distance must lie within 0.1 of some row distance for a match.
        computeCurve(curve, zeroCurve, zeroSuccess);
        if (!zeroSuccess.getResult()) {
            success.setResult(false);
            return;
        }

        BallisticCurve zCurve = zeroCurve.getResult();
        int curveTableCount = zCurve.CurveSteps.length;
        // Float copies of each row's distance (m) and drop (cm, negative below the line of sight),
        // so the matching below works in float like the tables.
        float[] curveZeroDistance = new float[curveTableCount];
        float[] curveZeroDrop = new float[curveTableCount];
        for (int i = 0; i < zCurve.CurveSteps.length; i++) {
            BallisticCurveStep zStep = zCurve.CurveSteps[i];
            curveZeroDistance[i] = (float) zStep.Distance;
            curveZeroDrop[i] = (float) (zStep.Drop);
        }

        // ASV distances, converted from yards to meters for non-metric tables
        float[] asvDistances;
        if (useMetricUnits) {
            if (asvModel.equals("ASV")) asvDistances = _ballisticTables.asvDistancesMeters;
            else if (asvModel.equals("ASV+")) asvDistances = _ballisticTables.asvPlusDistancesMeters;
            else asvDistances = null;
        } else {
            float[] yardDistances;
            if (asvModel.equals("ASV")) yardDistances = _ballisticTables.asvDistancesYards;
            else if (asvModel.equals("ASV+")) yardDistances = _ballisticTables.asvPlusDistancesYards;
            else yardDistances = null;
            if (yardDistances == null) {
                asvDistances = null;
            } else {
                asvDistances = new float[yardDistances.length];
                for (int i = 0; i < yardDistances.length; i++) {
                    asvDistances[i] = yardDistances[i] * 0.9144F;
                }
            }
        }

        // ASV drops per ring, converted from inches to cm for non-metric tables
        float[][] asvDrops;
        if (useMetricUnits) {
            if (asvModel.equals("ASV")) asvDrops = _ballisticTables.asvDropsCm;
            else if (asvModel.equals("ASV+")) asvDrops = _ballisticTables.asvPlusDropsCm;
            else asvDrops = null;
        } else {
            float[][] inchDrops;
            if (asvModel.equals("ASV")) inchDrops = _ballisticTables.asvDropsInches;
            else if (asvModel.equals("ASV+")) inchDrops = _ballisticTables.asvPlusDropsInches;
            else inchDrops = null;
            if (inchDrops == null) {
                asvDrops = null;
            } else {
                // The column count is taken from the first row, so every row of the inch table is
                // assumed to be as long as row 0.
                asvDrops = new float[inchDrops.length][inchDrops[0].length];
                for (int row = 0; row < asvDrops.length; row++) {
                    for (int column = 0; column < asvDrops[0].length; column++) {
                        asvDrops[row][column] = inchDrops[row][column] * 2.54F;
                    }
                }
            }
        }

        // maximum distance per ring, converted from yards to meters for non-metric tables
        float[] asvMaxDistances;
        if (useMetricUnits) {
            if (asvModel.equals("ASV")) asvMaxDistances = _ballisticTables.asvMaxDistancesMeters;
            else if (asvModel.equals("ASV+")) asvMaxDistances = _ballisticTables.asvPlusMaxDistancesMeters;
            else asvMaxDistances = null;
        } else {
            float[] yardMaxDistances;
            if (asvModel.equals("ASV")) yardMaxDistances = _ballisticTables.asvMaxDistancesYards;
            else if (asvModel.equals("ASV+")) yardMaxDistances = _ballisticTables.asvPlusMaxDistancesYards;
            else yardMaxDistances = null;
            if (yardMaxDistances == null) {
                asvMaxDistances = null;
            } else {
                asvMaxDistances = new float[yardMaxDistances.length];
                for (int i = 0; i < yardMaxDistances.length; i++) {
                    asvMaxDistances[i] = yardMaxDistances[i] * 0.9144F;
                }
            }
        }

        int asvDistanceCount = asvDistances.length;
        // Each row of asvDrops is one ring, and column k pairs with asvDistances[k].
        int ringCount = asvDrops.length;
        // Read again from the same getter that set curve.ZeroRange. When a nonzero offset is
        // chosen, this local is later replaced by the shifted curve's zero crossing.
        float zeroRange = _ballisticTables.getAsvZeroRange(asvModel, useMetricUnits);
        // Offset step in cm at the zero range; inch tables are scaled by 2.54, so 0.5 in becomes
        // 1.27 cm. Any other model gets 0, so every offset produces the same curve.
        float offsetStep;
        if (asvModel.equals("ASV") && useMetricUnits) {
            offsetStep = _ballisticTables.asvOffsetStepCm;
        } else if (asvModel.equals("ASV") && !useMetricUnits) {
            offsetStep = _ballisticTables.asvOffsetStepInches * 2.54F;
        } else if (asvModel.equals("ASV+") && useMetricUnits) {
            offsetStep = _ballisticTables.asvPlusOffsetStepCm;
        } else if (asvModel.equals("ASV+") && !useMetricUnits) {
            offsetStep = _ballisticTables.asvPlusOffsetStepInches * 2.54F;
        } else {
            offsetStep = 0.0F;
        }

        ArrayList<ASVResultStep> lStep = new ArrayList<>();

        // ring whose drops fit the curve best
        int bestRing = 0;
        // 1E09 marks "no ring yet", so the first ring with a finite sum always replaces it.
        float minDiff = 1E09F;
        for (int ring = 0; ring <= ringCount - 1; ring++) {
            int j = 0;
            float sumDiff = 0.0F;
            for (int k = 0; k <= asvDistanceCount - 1; k++) {
                // j only moves forward as k grows, so both distance lists must ascend. A table
                // distance matches a curve row when they differ by at most 0.1.
                while (curveTableCount > j && Math.abs(curveZeroDistance[j] - asvDistances[k]) > 0.1) {
                    j++;
                }
                // If no row matched, j equals curveTableCount and the array access throws. The
                // exception is logged and that distance adds nothing to the sum.
                try {
                    // In this first pass every ring is cut off at the maximum distance of ring
                    // index 3, so all rings are scored over the same distance span.
                    if (curveZeroDistance[j] <= asvMaxDistances[3] + 0.1) {
                        // Signed differences are summed, so over- and under-estimates cancel; the
                        // ring with the smallest absolute sum wins. Example: differences +1.5,
                        // -0.5 and -0.8 score 0.2.
                        sumDiff += curveZeroDrop[j] - asvDrops[ring][k];
                    }
                } catch (Exception ex) {
                    Log.e("ballistik", "j= " + j + " , i= " + ring, ex);
                }
            }
            if (Math.abs(sumDiff) < minDiff) {
                minDiff = Math.abs(sumDiff);
                bestRing = ring;
            }
        }

        // among the first three rings, compare with each ring's own maximum distance
        if (bestRing <= 2) {
            float minRingDiff = 1E09F;
            // Rings 0 to 2 are rescored, each limited to its own maximum distance. Because
            // minRingDiff restarts at 1E09, the winner of this pass replaces the first-pass choice
            // even when it is a different ring.
            for (int ring = 0; ring <= 2; ring++) {
                float sumDiff = 0.0F;
                int j = 0;
                for (int k = 0; k < asvDistanceCount; k++) {
                    while (Math.abs(curveZeroDistance[j] - asvDistances[k]) > 0.1) {
                        j++;
                    }
                    if (curveZeroDistance[j] <= asvMaxDistances[ring] + 0.1) {
                        sumDiff += curveZeroDrop[j] - asvDrops[ring][k];
                    }
                }
                if (Math.abs(sumDiff) < minRingDiff) {
                    minRingDiff = Math.abs(sumDiff);
                    bestRing = ring;
                }
            }
        }

        // offset that fits the chosen ring best
        int bestOffset = 0;
        float minOffsetDiff = 1E09F;
        // Offset n raises the curve linearly with distance, by n*offsetStep at the zero range. The
        // offset with the smallest absolute signed sum against the chosen ring wins, with ties
        // kept at the lower offset.
        for (int offset = 0; offset <= 6; offset++) {
            float sumDiff = 0.0F;
            int j = 0;
            for (int k = 0; k <= asvDistanceCount - 1; k++) {
                while (curveTableCount > j && Math.abs(curveZeroDistance[j] - asvDistances[k]) > 0.1) {
                    j++;
                }
                float offsetValue = offset * offsetStep;
                // The shift grows in proportion to distance. Example: zero range 100, offsetStep
                // 1.27 cm, offset 2, at 300 m: 300/100*2.54 = 7.62 cm added to the curve drop.
                float shiftedDrop = curveZeroDistance[j] / zeroRange * offsetValue + curveZeroDrop[j];
                // Unlike the ring passes, the cutoff tests the table distance rather than the
                // matched row's distance; the two agree within 0.1.
                if (asvDistances[k] <= asvMaxDistances[bestRing] + 0.1) {
                    sumDiff += shiftedDrop - asvDrops[bestRing][k];
                }
            }
            if (Math.abs(sumDiff) < minOffsetDiff) {
                minOffsetDiff = Math.abs(sumDiff);
                bestOffset = offset;
            }
        }

        // One result row per table distance within the chosen ring's range. The curve drop is
        // shifted by the chosen offset exactly as in the offset search.
        for (int k = 0; k <= asvDistanceCount - 1; k++) {
            int j;
            // The loop body is empty: it leaves j at the first curve row within 0.1 of the table
            // distance, restarting from 0 for each k.
            for (j = 0; curveTableCount > j && Math.abs(curveZeroDistance[j] - asvDistances[k]) > 0.1; j++) {
            }
            if (asvDistances[k] <= asvMaxDistances[bestRing] + 0.1) {
                ASVResultStep step = new ASVResultStep();
                float distance = curveZeroDistance[j];
                step.CurveDistance = distance;
                step.CurveDrop = distance / zeroRange * (bestOffset * offsetStep) + curveZeroDrop[j];
                step.ASV_Drop = asvDrops[bestRing][bestRing == bestRing ? k : k];
                // A positive difference means the shifted curve lies above the ring's table mark
                // at that distance.
                step.ASV_Drop_Diff = step.CurveDrop - step.ASV_Drop;
                lStep.add(step);
            }
        }

        // with an offset, the zero range moves to where the shifted curve crosses zero
        if (bestOffset != 0) {
            float firstNegativeDrop = 1000.0F;
            float firstNegativeDistance = 1000.0F;
            float maxDrop = -1000.0F;
            int j = 0;
            float maxDropDistance = 0.0F;
            boolean negativeFound = false;
            // Walks the curve rows below 500 m. The "max" point is updated whenever the shifted
            // drop is positive or a new high, so it holds the most recent such row. The first row
            // failing both tests is kept as the first negative point.
            while (curveZeroDistance[j] < 500.0F) {
                float distance = curveZeroDistance[j];
                float shiftedDrop = distance / zeroRange * (bestOffset * offsetStep) + curveZeroDrop[j];
                if (shiftedDrop > maxDrop || shiftedDrop > 0.0F) {
                    maxDropDistance = distance;
                    maxDrop = shiftedDrop;
                } else if (!negativeFound) {
                    firstNegativeDistance = distance;
                    firstNegativeDrop = shiftedDrop;
                    negativeFound = true;
                }
                j++;
            }
            float dropDelta = firstNegativeDrop - maxDrop;
            // Straight-line zero crossing between the two kept points. Example: +2 cm at 150 m and
            // first negative -1 cm at 160 m give dropDelta -3 and (10/-3)*(-2)+150 ≈ 156.7 m. If
            // no negative row appears before 500 m, the 1000 defaults enter the formula.
            zeroRange = dropDelta != 0.0F ? (firstNegativeDistance - maxDropDistance) / dropDelta * -maxDrop + maxDropDistance : 0.0F;
        }

        ASVResultStep[] asvResultSteps = new ASVResultStep[lStep.size()];
        for (int i = 0; i < lStep.size(); i++) {
            ASVResultStep step = lStep.get(i);
            asvResultSteps[i] = step;
            // The click factor is cm per click at 100 m, scaled here by distance/100. Example:
            // ASV_Drop -12 cm at 300 m with CM_100M_1_0 (factor 1) gives 12/(3*1) = 4 clicks.
            step.Clicks = -step.ASV_Drop / (step.CurveDistance / 100.0 * getClickFactor(clickName));
        }
        // The ring is reported 1-based. The maximum distance, the offset in cm and the zero range
        // all belong to that ring and offset.
        ringIndex.setResult(bestRing + 1);
        ringMaxDistance.setResult(asvMaxDistances[bestRing]);
        offsetResult.setResult(bestOffset * offsetStep);
        zeroRangeResult.setResult(zeroRange);
        results.setResult(asvResultSteps);
        success.setResult(true);
    }

    /**
     * For each curve row at or beyond the caller's original zero range, rounds the drop to a whole
     * number of clicks and reports the rounding error. maxClicks acts as cm per click at 100 m.
     * The recomputed curve uses the "ASV Linear" zero range and step width, and the caller's curve
     * keeps those values.
     */
    public final void calculateAsvLinear(BallisticCurve curve, boolean useMetricUnits, double maxClicks, MutableParameter<ASVLinearResultStep[]> results, MutableParameter<Boolean> success) {
        int clicks;
        // Captured before the "ASV Linear" zero range replaces it. This caller value, not the
        // recomputed curve's zero, decides which rows get clicks.
        float zeroRange = (float) curve.ZeroRange;
        float maxClicksFloat = (float) maxClicks;
        curve.ZeroRange = _ballisticTables.getAsvZeroRange("ASV Linear", useMetricUnits);
        curve.StepWidth = _ballisticTables.getAsvStepWidth("ASV Linear", useMetricUnits);

        MutableParameter<BallisticCurve> zeroCurve = new MutableParameter<>();
        MutableParameter<Boolean> zeroSuccess = new MutableParameter<>(false);
        computeCurve(curve, zeroCurve, zeroSuccess);
        if (!zeroSuccess.getResult()) {
            success.setResult(false);
            return;
        }

        float[] curveZeroDistance = new float[zeroCurve.getResult().CurveSteps.length];
        float[] curveZeroDrop = new float[zeroCurve.getResult().CurveSteps.length];

        for (int i = 0; i < zeroCurve.getResult().CurveSteps.length; i++) {
            BallisticCurveStep zStep = zeroCurve.getResult().CurveSteps[i];
            curveZeroDistance[i] = (float) zStep.Distance;
            curveZeroDrop[i] = (float) (zStep.Drop);
        }
        int curveTableCount = zeroCurve.getResult().CurveSteps.length;
        ArrayList<ASVLinearResultStep> lStep = new ArrayList<>();
        clicks = 0;
        for (int i = 0; i <= curveTableCount - 1; i++) {
            ASVLinearResultStep step = new ASVLinearResultStep();
            if (curveZeroDistance[i] >= zeroRange) {
                // Example: drop -31 cm at 300 m with maxClicks 1: -3100/300 = -10.33, rounded to
                // -10. Verstellweg is then -30 cm, Diff +1 cm and ASV_Clicks 10.
                clicks = Math.round((curveZeroDrop[i] * 100) / (curveZeroDistance[i] * maxClicksFloat));
                step.ASV_Clicks_Verstellweg = (clicks * maxClicksFloat * curveZeroDistance[i]) / 100.0;
                step.ASV_Clicks_Diff = step.ASV_Clicks_Verstellweg - curveZeroDrop[i];
            } else {
                step.ASV_Clicks_Verstellweg = 0;
                step.ASV_Clicks_Diff = 0;
            }
            step.CurveDistance = curveZeroDistance[i];
            step.CurveDrop = curveZeroDrop[i];
            // Negated, so a drop below the line of sight gives a positive click count.
            step.ASV_Clicks = -clicks;
            lStep.add(step);
        }

        ASVLinearResultStep[] asvLinearResultSteps = new ASVLinearResultStep[lStep.size()];
        for (int i = 0; i < lStep.size(); i++) {
            asvLinearResultSteps[i] = lStep.get(i);
        }
        results.setResult(asvLinearResultSteps);
        success.setResult(true);
    }

    /**
     * Unpacks the curve fields into computeTrajectory. The output is a new BallisticCurve that
     * copies these inputs plus the computed steps; the curve passed in gains no CurveSteps.
     */
    public final void computeCurve(BallisticCurve curve, MutableParameter<BallisticCurve> results, MutableParameter<Boolean> success) {
        computeTrajectory(
                curve.Gx,
                curve.BC,
                curve.V0,
                curve.Pressure,
                curve.Temperature,
                curve.Humidity,
                curve.BulletWeight,
                curve.ZeroRange,
                curve.SightHeight,
                curve.Angle,
                curve.WindSpeed,
                curve.WindAngle,
                curve.MaxDistance,
                curve.StepWidth,
                curve.TimeResolution,
                results, success);
    }

    /**
     * Point-mass integration with a fixed time step. Drag is the table drag coefficient at the
     * current Mach number times air density, speed and a per-step constant. Each step adds the
     * velocity change to velocity and moves position by the mean of old and new velocity. Output
     * distances are in m, drop and windage in cm, velocity in m/s and energy in J, with the bullet
     * mass given in grams.
     */
    public final void computeTrajectory(int GX, double balisticCoefficient, double vS, double airPressureHPa, double temperatureC, double relativeHumidityPercent, double gramBullet, double zeroRange, double muzzeHeightMillimeters, double firingAngle, double crossWindSpeed, double crossWindAngle, double rangeMeters, double stepWidthMeters, double stepLength, MutableParameter<BallisticCurve> curveOutput, MutableParameter<Boolean> successOutput) {

        final float dragCorrectionFactor = 0.00055854896f;
        final float standardTemperatureK = 273.15f;
        final float specificGasConstantDryAir = 287.058f;
        final float relativeHumidityDegreeOfSaturationPercent = 0.3780202f;
        final float saturationVaporPressureOfWaterReferenceValue = 6.112f; //hPa
        final float saturationVaporPressureOfWaterReferenceTemperatureC = 17.62f;
        final float saturationVaporPressureOfWaterSaturationConstantC = 243.12f;

        BallisticCurve curve = new BallisticCurve();
        curve.Gx = GX;
        curve.BC = balisticCoefficient;
        curve.V0 = vS;
        curve.Pressure = airPressureHPa;
        curve.Temperature = temperatureC;
        curve.Humidity = relativeHumidityPercent;
        curve.BulletWeight = gramBullet;
        curve.ZeroRange = zeroRange;
        curve.SightHeight = muzzeHeightMillimeters;
        curve.Angle = firingAngle;
        curve.WindSpeed = crossWindSpeed;
        curve.WindAngle = crossWindAngle;
        curve.MaxDistance = rangeMeters;
        curve.StepWidth = stepWidthMeters;
        curve.TimeResolution = stepLength;

        ArrayList<BallisticCurveStep> steps = new ArrayList<>();

        // calc helper values
        float bc = (float) balisticCoefficient;
        float muzzleVelocity = (float) vS;
        float pressure = (float) airPressureHPa;
        float temperature = (float) temperatureC;
        float bulletMass = (float) gramBullet; //bullet mass in g
        float zeroDistance = (float) zeroRange;
        float sightHeight = (float) muzzeHeightMillimeters; //elevation of sight in mm
        float timeStep = (float) stepLength; //calculation step width (sec)
        float halfTimeStep = timeStep / 2.0f;
        float stepWidth = (float) stepWidthMeters;
        // Speed of sound from 331.45 m/s at 0 °C, scaled by the square root of the absolute
        // temperature ratio. Example: 15 °C gives sqrt(1.0549)*331.45 ≈ 340.4 m/s.
        float speedOfSound = (float) Math.sqrt(temperature / standardTemperatureK + 1.0f) * 331.45f;
        float temperatureK = temperature + standardTemperatureK; //temperature in Kelvin
        // Dry air density from the ideal gas law, with pressure converted from hPa to Pa. Example:
        // 1013.25 hPa at 15 °C gives 101325/(288.15*287.058) ≈ 1.225 kg/m³.
        float dryAirDensity = pressure * 100.0f / (temperatureK * specificGasConstantDryAir);
        float maxDistance = (float) rangeMeters;
        // The Magnus formula gives the saturation vapour pressure in hPa. That is scaled by
        // relative humidity and 0.378 over total pressure, and the result reduces the dry density.
        // Example: 15 °C, 50 %, 1013.25 hPa: saturation ≈ 17.0 hPa, reduction ≈ 0.0032, density ≈
        // 1.221 kg/m³.
        float airDensity = (1.0f - (float) Math.exp(saturationVaporPressureOfWaterReferenceTemperatureC * temperature / (temperature + saturationVaporPressureOfWaterSaturationConstantC)) * saturationVaporPressureOfWaterReferenceValue * ((float) relativeHumidityPercent / 100.0f * relativeHumidityDegreeOfSaturationPercent / pressure)) * dryAirDensity;
        // The pressure that reproduces airDensity through the dry-air gas law at launch
        // temperature. The per-row height update relies on this, so at height 0 it gives the same
        // drag constant as at launch.
        float effectivePressure = pressure * airDensity / dryAirDensity;
        // Only the component across the line of fire counts: 90 degrees gives the full speed, 0 or
        // 180 degrees gives none.
        float crossWind = (float) crossWindSpeed * (float) Math.sin((float) crossWindAngle * 3.1415927f / 180.0f); //cross wind speed [m/s]
        // timeStep is folded in here, so drag times a velocity component below is a velocity
        // change per step, not an acceleration.
        float dragPerStep = dragCorrectionFactor / bc * timeStep;
        double angle = (float) firingAngle * 3.1415927f / 180.0f; //angle of attack in rad
        float sinAngle = (float) Math.sin(angle);
        float cosAngle = (float) Math.cos(angle);
        // Gravity split by the firing angle along the sight line (x) and across it (y), also as
        // per-step velocity changes. A positive angle therefore slows x.
        float gravityX = sinAngle * -9.806f * timeStep;
        float gravityY = cosAngle * -9.806f * timeStep;
        float dragConstant = airDensity * dragPerStep;
        float bulletMassKg = bulletMass / 1000.0f;
        float time = 0.0f;

        // fly a horizontal shot up to the zero range
        float vx = muzzleVelocity;
        float x = 0.0f;
        float prevX = 0.0f;
        float prevY = 0.0f;
        float y = 0.0f;
        float vy = 0.0f;
        // This pass ignores the firing angle and applies full gravity to y. It only finds the
        // height at the zero range, starting from the launch-level drag constant. The previous
        // point is kept so the height can be interpolated exactly at zeroDistance.
        while (x < zeroDistance) {
            float speed = (float) Math.sqrt(vy * vy + vx * vx);
            float drag = getDragFactor(speed / speedOfSound, GX) * (-dragConstant * speed);
            float ax = drag * vx;
            float ay = timeStep * -9.806f + drag * vy;
            float newX = (ax * 0.5f + vx) * timeStep + x;
            prevY = y;
            y = (0.5f * ay + vy) * timeStep + prevY;
            vx += ax;
            vy += ay;
            prevX = x;
            x = newX;
        }

        // launch angle that hits the line of sight at the zero range
        double launchAngle = (float) Math.atan((sightHeight / 1000.0f - interpolate(prevX, prevY, x, y, zeroDistance)) / zeroDistance) * 57.295776f * 3.1415927f / 180.0f;
        vx = (float) Math.cos(launchAngle) * muzzleVelocity;
        vy = (float) Math.sin(launchAngle) * muzzleVelocity;

        double maxDistanceD = maxDistance;
        // Row targets are multiples of stepWidth. If the last multiple falls short of maxDistance
        // by more than 0.1, one extra step is added and that target is clamped to maxDistance.
        // Example: max 601, step 10: stepCount 60, 600 < 600.9, so lastDistance is 610 and the
        // final target becomes 601. With max 600 and step 25 the rows end exactly at 600.
        int stepCount = (int) ((maxDistanceD + 0.1) / stepWidth);
        double lastDistance = (stepCount * stepWidth < maxDistanceD - 0.1 ? stepCount + 1 : stepCount) * stepWidth;
        float nextDistance = stepWidth;
        x = 0.0f;
        y = 0.0f;
        prevX = 0.0f;
        prevY = 0.0f;
        // Declared outside the loops because after the inner loop it holds the speed computed at
        // the start of the last step, at prevX, which the velocity interpolation needs.
        float speed = 0.0f;
        boolean success;
        while (true) {
            double nextDistanceD = nextDistance;
            if (!(nextDistanceD <= lastDistance + 0.01)) {
                success = true;
                break;
            }
            float target;
            if (nextDistanceD > maxDistanceD + 0.01) {
                target = maxDistance;
            } else {
                target = nextDistance;
            }
            // Advances until x passes the target. Position, velocity and total flight time carry
            // over between targets; the targets only decide which points are recorded.
            while (x < target) {
                speed = (float) Math.sqrt(vy * vy + vx * vx);
                float drag = getDragFactor(speed / speedOfSound, GX) * (-dragConstant * speed);
                float ax = drag * vx + gravityX;
                float ay = drag * vy + gravityY;
                float newX = x + (ax * halfTimeStep + vx * timeStep);
                float newY = y + (ay * halfTimeStep + vy * timeStep);
                vx += ax;
                vy += ay;
                prevX = x;
                // vx is checked after the velocity update but before x, y and time advance, so the
                // last committed point stays unchanged. Below 0.1 m/s, success becomes false and
                // the curve keeps only the rows recorded before the stall.
                if (vx < 0.1) {
                    break;
                }
                time += timeStep;
                prevY = y;
                x = newX;
                y = newY;
            }
            // the bullet stopped moving forward
            if (vx < 0.1) {
                success = false;
                break;
            }
            // Interpolates the speed between the two points that bracket the target: the speed at
            // prevX and the speed after the last step.
            float velocity = interpolate(prevX, speed, x, (float) Math.sqrt(vy * vy + vx * vx), target);

            // air density and speed of sound at the current height
            float height = sinAngle * target;
            // Height on a sloped line of sight is sin(angle)*distance. Density falls exponentially
            // with the 7990 m constant, and temperature falls by 0.0065 K per m. The new drag
            // constant and speed of sound apply to the steps after this row.
            float pressureAtHeight = dragPerStep * effectivePressure * (float) Math.exp(-height / 7990.0f);
            float temperatureDrop = height * 0.0065f;
            dragConstant = pressureAtHeight / ((temperatureK - temperatureDrop) * specificGasConstantDryAir) * 100.0f;
            speedOfSound = (float) Math.sqrt((temperature - temperatureDrop) / standardTemperatureK + 1.0f) * 331.45f;

            // Height converted from m to cm, minus the sight height converted from mm to cm. The
            // drop is therefore relative to the line of sight: negative below it and about 0 at
            // the zero range.
            float drop = interpolate(prevX, prevY, x, y, target) * 100.0f - sightHeight / 10.0f;
            BallisticCurveStep stepResult = new BallisticCurveStep();
            stepResult.Distance = target;
            stepResult.Drop = drop;
            // Wind drift from the lag between flight time and the time the distance would take at
            // muzzle velocity. Half a step is removed because time includes the whole step that
            // crossed the target. Example: a lag of 0.125 s in a 5 m/s cross wind gives 62.5 cm.
            stepResult.Windage = (time - halfTimeStep - target / muzzleVelocity) * crossWind * 100.0f;
            stepResult.Velocity = velocity;
            // The mass in grams becomes kg. Example: 10 g at 800 m/s gives 0.01*0.5*640000 = 3200
            // J.
            stepResult.Energy = bulletMassKg * 0.5f * velocity * velocity;
            steps.add(stepResult);
            nextDistance += stepWidth;
        }

        curve.CurveSteps = new BallisticCurveStep[steps.size()];
        for (int i = 0; i < steps.size(); i++) {
            curve.CurveSteps[i] = steps.get(i);
            BallisticCurveStep step = curve.CurveSteps[i];
            // Angular drop: atan of drop (converted to m) over distance, in minutes of angle and
            // in milliradians. Example: -30 cm at 300 m is -1 mil and about -3.44 MOA. The click
            // fields start at zero.
            step.DropMOA = Math.atan(step.Drop / 100.0 / step.Distance) * 57.29577951308232 * 60.0;
            step.DropMIL = Math.atan(step.Drop / 100.0 / step.Distance) * 1000.0;
            step.WindageMOA = Math.atan(step.Windage / 100.0 / step.Distance) * 57.29577951308232 * 60.0;
            step.dropClick = 0.0;
            step.windageClick = 0.0;
        }
        curveOutput.setResult(curve);
        successOutput.setResult(success);
    }

    /**
     * Finds the scale value whose scaled Rapid-Z reticle drops best match the computed curve. It
     * then derives reticle-mark distances and drops for that best value and for a value picked
     * from the caller's inputs. It also reports the drop at distance rmff for the model's zero.
     * The caller's curve ends up holding the zero range, step width and maximum distance of the
     * second curve run.
     */
    public final void calculateRapidZ(BallisticCurve curve, String rapidZModel, double dx, double r1, double rr, double zws, double rzm, double rmType, double rmff, MutableParameter<Double> rZ, MutableParameter<RapidZResultStep[]> result, MutableParameter<DistanceDrop[]> point1, MutableParameter<DistanceDrop[]> point2, MutableParameter<Double> point3, MutableParameter<Boolean> success) {
        curve.ZeroRange = _ballisticTables.getRapidZZeroRange(rapidZModel);
        curve.StepWidth = _ballisticTables.getRapidZStepWidth(rapidZModel);
        double rzRange;
        switch (rapidZModel) {
            case "Rapid-Z Varmint":
            case "Rapid-Z 600":
            case "Rapid-Z 800":
            case "Rapid-Z 5":
            case "Rapid-Z 7":
            case "Rapid-Z 1000 (500yd)":
            case "Rapid-Z 1000 (575yd)":
            case "RZ 6":
            case "RZ 8":
                // Only these model names get a maximum range; any other leaves 0. The value is
                // passed through NumbersHelper.formatString and parsed back before use.
                rzRange = _ballisticTables.rapidZMaxRangeYards * 0.9144F;
                break;
            default:
                rzRange = 0.0;
                break;
        }
        curve.MaxDistance = Float.valueOf(NumbersHelper.formatString(rzRange));

        MutableParameter<BallisticCurve> calculatedCurve = new MutableParameter<>();
        MutableParameter<Boolean> ccurveSuccess = new MutableParameter<>(false);
        computeCurve(curve, calculatedCurve, ccurveSuccess);
        if (!ccurveSuccess.getResult()) {
            success.setResult(false);
            return;
        }
        // The flag of the first curve run. It is true here, since a failed run returned above, and
        // it becomes the final success value.
        Boolean curveResult = ccurveSuccess.getResult();
        BallisticCurve calcCurve = calculatedCurve.getResult();

        float[] reticleValues = _ballisticTables.getRapidZReticleValues(rapidZModel);
        float[] reticleValuesCheck = _ballisticTables.getRapidZReticleValues(rapidZModel);
        int reticleCount;
        // A null reticle table gives reticleCount 0, so the four mark arrays below are empty and
        // fillInterpolatedDrops fills nothing.
        if (reticleValuesCheck == null) {
            reticleCount = 0;
        } else {
            reticleCount = reticleValuesCheck.length;
        }

        float zwsFloat = (float) zws;
        float rrFloat = (float) rr;
        float r1Float = (float) r1;
        float dxFloat = (float) dx;
        float rzmFloat = (float) rzm;
        float rmTypeFloat = (float) rmType;

        int curveTableCount = calcCurve.CurveSteps.length;
        float[] curveZeroDistance = new float[curveTableCount];
        float[] curveZeroDrop = new float[curveTableCount];
        for (int i = 0; i < calcCurve.CurveSteps.length; i++) {
            BallisticCurveStep zStep = calcCurve.CurveSteps[i];
            curveZeroDistance[i] = (float) zStep.Distance;
            curveZeroDrop[i] = (float) (zStep.Drop);
        }

        // reticle distances, converted from yards to meters where the table is in yards
        float[] zz1;
        // The Rapid-Z 5 and Rapid-Z 7 tables are used as stored. The converted yard values go
        // through NumbersHelper.formatString and back, like the maximum range.
        if (rapidZModel.equals("Rapid-Z 5")) zz1 = _ballisticTables.rapidZ5Distances;
        else if (rapidZModel.equals("Rapid-Z 7")) zz1 = _ballisticTables.rapidZ7Distances;
        else {
            float[] yardDistances;
            if (rapidZModel.equals("Rapid-Z 600") || rapidZModel.equals("RZ 6")) yardDistances = _ballisticTables.rapidZ600DistancesYards;
            else if (rapidZModel.equals("Rapid-Z 800") || rapidZModel.equals("RZ 8")) yardDistances = _ballisticTables.rapidZ800DistancesYards;
            else if (rapidZModel.equals("Rapid-Z 1000 (500yd)") || rapidZModel.equals("Rapid-Z 1000 (575yd)")) yardDistances = _ballisticTables.rapidZ1000DistancesYards;
            else if (rapidZModel.equals("Rapid-Z Varmint")) yardDistances = _ballisticTables.rapidZVarmintDistancesYards;
            else yardDistances = null;
            if (yardDistances == null) {
                zz1 = null;
            } else {
                zz1 = new float[yardDistances.length];
                for (int i = 0; i < yardDistances.length; i++) {
                    zz1[i] = Float.valueOf(NumbersHelper.formatString(yardDistances[i] * 0.9144F));
                }
            }
        }

        // reticle drops, converted from inches to cm where the table is in inches
        float[] adj1;
        if (rapidZModel.equals("Rapid-Z 5")) adj1 = _ballisticTables.rapidZ5Drops;
        else if (rapidZModel.equals("Rapid-Z 7")) adj1 = _ballisticTables.rapidZ7Drops;
        else {
            float[] inchDrops;
            if (rapidZModel.equals("Rapid-Z 600") || rapidZModel.equals("RZ 6")) inchDrops = _ballisticTables.rapidZ600DropsInches;
            else if (rapidZModel.equals("Rapid-Z 800") || rapidZModel.equals("RZ 8")) inchDrops = _ballisticTables.rapidZ800DropsInches;
            else if (rapidZModel.equals("Rapid-Z 1000 (500yd)")) inchDrops = _ballisticTables.rapidZ1000x500DropsInches;
            else if (rapidZModel.equals("Rapid-Z 1000 (575yd)")) inchDrops = _ballisticTables.rapidZ1000x575DropsInches;
            else if (rapidZModel.equals("Rapid-Z Varmint")) inchDrops = _ballisticTables.rapidZVarmintDropsInches;
            else inchDrops = null;
            if (inchDrops == null) {
                adj1 = null;
            } else {
                adj1 = new float[inchDrops.length];
                for (int i = 0; i < inchDrops.length; i++) {
                    adj1[i] = Float.valueOf(NumbersHelper.formatString(inchDrops[i] * 2.54F));
                }
            }
        }

        // zz1 and adj1 pair by index: reticle distance l with reticle drop l. Both are null for an
        // unlisted model name.
        int zDistanceLength = zz1.length;
        MutableParameter<Float[]> bestDistances = new MutableParameter<>(new Float[reticleCount]);
        MutableParameter<Float[]> bestDrops = new MutableParameter<>(new Float[reticleCount]);
        MutableParameter<Float[]> currentDistances = new MutableParameter<>(new Float[reticleCount]);
        MutableParameter<Float[]> currentDrops = new MutableParameter<>(new Float[reticleCount]);

        // zws is picked when zws and r1 differ by more than 0.02 and either rmType exceeds zws, or
        // r1 is below zws while rmType equals r1 within 0.02. Otherwise rmType is picked. With two
        // ranges, rr then replaces it when rmType is below rr, or when dx exceeds rr and rmType
        // equals dx within 0.02.
        float currentValue = Math.abs(zwsFloat - r1Float) > 0.02 && (rmTypeFloat > zwsFloat || r1Float < zwsFloat && Math.abs(rmTypeFloat - r1Float) < 0.02) ? zwsFloat : rmTypeFloat;
        boolean singleRange;
        if (Math.abs(rrFloat - dxFloat) > 0.02) {
            if (rmTypeFloat < rrFloat || dxFloat > rrFloat && Math.abs(rmTypeFloat - dxFloat) < 0.02) {
                currentValue = rrFloat;
            }
            singleRange = false;
        } else {
            singleRange = true;
        }

        float distanceCount = zDistanceLength;
        float bestTmin = 0.0F;
        float tmin = r1Float;
        float minDist = 1E09F;
        boolean firstPass = true;
        float bestValue = 0.0F;
        // The first candidate is zws. firstPass then sets value to r1, and the loop update
        // subtracts 0.5, so the next values are r1-0.5, r1-1, and so on. tmin starts at r1 and
        // drops 0.5 per pass, so from the second pass on it equals the value being scored;
        // bestTmin is reported as rZ. Example with a single range, zws 10, r1 8, dx 6: values 10,
        // 7.5, 7, 6.5, 6.
        for (float value = zwsFloat; value >= dxFloat - 0.05; value -= 0.5F) {
            // With two ranges, a value that has come down to within 0.05 of dx is replaced by rr,
            // and tmin by dx.
            if (!singleRange && value - dxFloat < 0.05) {
                value = rrFloat;
                tmin = dxFloat;
            }
            int j = 0;
            float sumYDiff = 0.0F;
            for (int l = 0; l <= distanceCount - 1.0F; l++) {
                // Advances j to the first curve row within 0.1 of reticle distance l. j carries
                // over between reticle distances, so both lists must ascend. An exception in the
                // comparison is logged and ends the scan for that distance.
                while (curveTableCount > j) {
                    try {
                        if (Math.abs(curveZeroDistance[j] - zz1[l]) > 0.1) {
                            j++;
                            continue;
                        }
                    } catch (Exception ex) {
                        Log.e("ballistik", "j= " + j + " ,l= " + l, ex);
                    }
                    break;
                }
                // Absolute differences are summed here, unlike the signed sums of the ASV fit, so
                // errors cannot cancel. The reticle drop scales by rzm/value: rzm 10 and value 5
                // double it.
                sumYDiff += Math.abs(curveZeroDrop[j] - rzmFloat / value * adj1[l]);
            }
            if (Math.abs(sumYDiff) < minDist) {
                minDist = Math.abs(sumYDiff);
                bestValue = value;
                bestTmin = tmin;
            }
            if (firstPass) {
                value = r1Float;
                firstPass = false;
            }
            tmin -= 0.5F;
        }

        ArrayList<RapidZResultStep> lStep = new ArrayList<>();
        // One row per reticle distance, using bestValue. The empty-bodied loop finds the matching
        // curve row as in the sweep, starting from row 0 each time.
        for (int l = 0; l <= distanceCount - 1.0F; l++) {
            RapidZResultStep step = new RapidZResultStep();
            int j;
            for (j = 0; Math.abs(curveZeroDistance[j] - zz1[l]) > 0.1; j++) {
            }
            step.CurveDistance = curveZeroDistance[j];
            float curveDrop = curveZeroDrop[j];
            step.CurveDrop = curveDrop;
            float rapidZDrop = rzmFloat / bestValue * adj1[l];
            step.RapidZ_Drop = rapidZDrop;
            step.RapidZ_Drop_Diff = curveDrop - rapidZDrop;
            lStep.add(step);
        }
        RapidZResultStep[] rapidZResultSteps = new RapidZResultStep[lStep.size()];
        for (int i = 0; i < lStep.size(); i++) {
            rapidZResultSteps[i] = lStep.get(i);
        }
        result.setResult(rapidZResultSteps);

        // fillInterpolatedDrops rounds curveZeroDrop in place to three decimals, so the second
        // call sees drops that are already rounded.
        fillInterpolatedDrops(bestValue, curveZeroDistance, curveZeroDrop, curveTableCount, reticleValues, reticleCount, rzmFloat, bestDistances, bestDrops);
        fillInterpolatedDrops(currentValue, curveZeroDistance, curveZeroDrop, curveTableCount, reticleValues, reticleCount, rzmFloat, currentDistances, currentDrops);

        float zDistance;
        // The 575yd variant converts its own zero range from yards to meters; every other model
        // reuses the table zero range.
        if (rapidZModel.equals("Rapid-Z 1000 (575yd)")) zDistance = _ballisticTables.rapidZ1000x575ZeroRangeYards * 0.9144F;
        else zDistance = _ballisticTables.getRapidZZeroRange(rapidZModel);

        MutableParameter<BallisticCurve> RZParams = new MutableParameter<>();
        curve.ZeroRange = zDistance;
        curve.StepWidth = _ballisticTables.getRapidZStepWidth(rapidZModel);
        // Second curve run with the model's zero range, ending at rmff. point3 takes the drop in
        // cm of its last row, which lies at or within 0.1 of rmff by the step rounding in
        // computeTrajectory.
        curve.MaxDistance = rmff;
        computeCurve(curve, RZParams, ccurveSuccess);
        if (!ccurveSuccess.getResult()) {
            success.setResult(false);
            return;
        }
        point3.setResult(RZParams.getResult().CurveSteps[RZParams.getResult().CurveSteps.length - 1].Drop);

        Double tminResult = (double) bestTmin;
        DistanceDrop[] dropPoint1 = new DistanceDrop[reticleCount];
        DistanceDrop[] dropPoint2 = new DistanceDrop[reticleCount];

        // Pairs each mark's distance and drop. A mark outside the curve's slope range carries
        // -99999 in both fields.
        for (int i = 0; i < reticleCount; i++) {
            dropPoint1[i] = new DistanceDrop();
            dropPoint1[i].Distance = bestDistances.getResult()[i];
            dropPoint1[i].Drop = bestDrops.getResult()[i];
            dropPoint2[i] = new DistanceDrop();
            dropPoint2[i].Distance = currentDistances.getResult()[i];
            dropPoint2[i].Drop = currentDrops.getResult()[i];
        }

        rZ.setResult(tminResult);
        point1.setResult(dropPoint1);
        point2.setResult(dropPoint2);
        success.setResult(curveResult);
    }

    /**
     * Works on the curve's existing CurveSteps and does not recompute them. For the named reticle,
     * mark i has index start + i*step and slope ±reticleSlopes[|index|]. fillInterpolatedDrops
     * then finds where the curve's drop angle equals each slope scaled by
     * conversionFactor/defaultDistanceValue. An unknown model leaves indexes and drops untouched.
     */
    public final void calculateZeroDrops(BallisticCurve curve, String zeroDropModel, float conversionFactor, float defaultDistanceValue, MutableParameter<Integer[]> indexes, MutableParameter<DistanceDrop[]> drops) {
        MutableParameter<Integer> itemCount = new MutableParameter<>(0);
        MutableParameter<int[]> startIndexes = new MutableParameter<>();
        MutableParameter<float[]> distances = new MutableParameter<>();

        // reticle layout: number of marks, first mark index and index step
        int indexStep = 0;
        int index = 0;
        boolean knownModel = true;
        // Example: ZMOA-4 gives indexes -20, -16, …, 40 (16 marks); ZF-MRi gives -3 to 2.
        if ("ZMOA-4".equals(zeroDropModel)) {
            itemCount.setResult(16);
            indexStep = 4;
            index = -20;
        } else if ("ZMOA-2".equals(zeroDropModel)) {
            itemCount.setResult(16);
            indexStep = 2;
            index = -10;
        } else if ("ZBR-2".equals(zeroDropModel)) {
            itemCount.setResult(17);
            indexStep = 2;
            index = -10;
        } else if ("ZMOA-1".equals(zeroDropModel)) {
            itemCount.setResult(31);
            indexStep = 1;
            index = -10;
        } else if ("ZBR-1".equals(zeroDropModel)) {
            itemCount.setResult(33);
            indexStep = 1;
            index = -10;
        } else if ("ZMOA-T30".equals(zeroDropModel)) {
            itemCount.setResult(21);
            indexStep = 2;
            index = -10;
        } else if ("ZBi".equals(zeroDropModel)) {
            itemCount.setResult(25);
            indexStep = 1;
            index = -4;
        } else if ("ZF-MRi".equals(zeroDropModel)) {
            itemCount.setResult(6);
            indexStep = 1;
            index = -3;
        } else {
            knownModel = false;
        }

        if (knownModel) {
            startIndexes.setResult(new int[itemCount.getResult()]);
            distances.setResult(new float[itemCount.getResult()]);
            for (int i = 0; i < itemCount.getResult(); i++) {
                startIndexes.getResult()[i] = index;
                float[] reticleSlopes = _ballisticTables.reticleSlopes;
                // Negative indexes mirror the slope table: index -4 uses -reticleSlopes[4].
                if (index < 0) {
                    distances.getResult()[i] = -reticleSlopes[-index];
                } else {
                    distances.getResult()[i] = reticleSlopes[index];
                }
                index += indexStep;
            }

            float[] curveZeroDistance = new float[curve.CurveSteps.length];
            float[] curveZeroDrop = new float[curve.CurveSteps.length];
            for (int i = 0; i < curve.CurveSteps.length; i++) {
                BallisticCurveStep zStep = curve.CurveSteps[i];
                curveZeroDistance[i] = (float) zStep.Distance;
                curveZeroDrop[i] = (float) (zStep.Drop);
            }
            int curveTableCount = curve.CurveSteps.length;

            MutableParameter<Float[]> sectionDistances = new MutableParameter<>(new Float[itemCount.getResult()]);
            MutableParameter<Float[]> sectionDrops = new MutableParameter<>(new Float[itemCount.getResult()]);
            fillInterpolatedDrops(
                    defaultDistanceValue,
                    curveZeroDistance,
                    curveZeroDrop,
                    curveTableCount,
                    distances.getResult(),
                    itemCount.getResult(),
                    conversionFactor,
                    sectionDistances,
                    sectionDrops);

            indexes.setResult(new Integer[itemCount.getResult()]);
            drops.setResult(new DistanceDrop[itemCount.getResult()]);
            for (int i = 0; i < itemCount.getResult(); i++) {
                indexes.getResult()[i] = startIndexes.getResult()[i];
                drops.getResult()[i] = new DistanceDrop(
                        sectionDistances.getResult()[i],
                        sectionDrops.getResult()[i]);
            }
        }
    }

    /**
     * Eleven fixed marks, indexes -5 to 5, with slopes 0.001 apart. Each slope is scaled by
     * conversionFactor/defaultDistanceValue before the curve lookup. Marks outside the curve's
     * slope range keep -99999.
     */
    public static void buildWindageTable(BallisticCurve curve, float conversionFactor, float defaultDistanceValue, MutableParameter<Integer[]> indexes, MutableParameter<DistanceDrop[]> drops) {
        indexes.setResult(new Integer[]{-5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5});

        float[] distances = new float[]{
                -0.005f,
                -0.004f,
                -0.003f,
                -0.002f,
                -0.001f,
                0.0f,
                0.001f,
                0.002f,
                0.003f,
                0.004f,
                0.005f
        };
        float[] curveZeroDistance = new float[curve.CurveSteps.length];
        float[] curveZeroDrop = new float[curve.CurveSteps.length];
        for (int i = 0; i < curve.CurveSteps.length; i++) {
            BallisticCurveStep zStep = curve.CurveSteps[i];
            curveZeroDistance[i] = (float) zStep.Distance;
            curveZeroDrop[i] = (float) (zStep.Drop);
        }
        int curveTableCount = curve.CurveSteps.length;

        MutableParameter<Float[]> sectionDistances = new MutableParameter<>(new Float[11]);
        MutableParameter<Float[]> sectionDrops = new MutableParameter<>(new Float[11]);
        fillInterpolatedDrops(
                defaultDistanceValue,
                curveZeroDistance,
                curveZeroDrop,
                curveTableCount,
                distances,
                11,
                conversionFactor,
                sectionDistances,
                sectionDrops);

        drops.setResult(new DistanceDrop[11]);
        for (int i = 0; i < 11; i++) {
            drops.getResult()[i] = new DistanceDrop(
                    sectionDistances.getResult()[i],
                    sectionDrops.getResult()[i]);
        }
    }

    /**
     * Nine fixed marks labelled 200 to 700, each with its own slope. They are matched against the
     * curve the same way as the windage and elevation marks.
     */
    public static void buildDistanceTable(BallisticCurve curve, float conversionFactor, float defaultDistanceValue, MutableParameter<Integer[]> indexes, MutableParameter<DistanceDrop[]> drops) {
        indexes.setResult(new Integer[]{200, 300, 400, 450, 500, 550, 600, 650, 700});

        float[] distances = new float[]{
                0.0f,
                0.00063123f,
                0.00146317f,
                0.0019955f,
                0.00252782f,
                0.0032056f,
                0.00388047f,
                0.00474442f,
                0.00560547f,
        };
        float[] curveZeroDistance = new float[curve.CurveSteps.length];
        float[] curveZeroDrop = new float[curve.CurveSteps.length];
        for (int i = 0; i < curve.CurveSteps.length; i++) {
            BallisticCurveStep zStep = curve.CurveSteps[i];
            curveZeroDistance[i] = (float) zStep.Distance;
            curveZeroDrop[i] = (float) (zStep.Drop);
        }
        int curveTableCount = curve.CurveSteps.length;

        MutableParameter<Float[]> sectionDistances = new MutableParameter<>(new Float[9]);
        MutableParameter<Float[]> sectionDrops = new MutableParameter<>(new Float[9]);
        fillInterpolatedDrops(
                defaultDistanceValue,
                curveZeroDistance,
                curveZeroDrop,
                curveTableCount,
                distances,
                9,
                conversionFactor,
                sectionDistances,
                sectionDrops);

        drops.setResult(new DistanceDrop[9]);
        for (int i = 0; i < 9; i++) {
            drops.getResult()[i] = new DistanceDrop(
                    sectionDistances.getResult()[i],
                    sectionDrops.getResult()[i]);
        }
    }

    /**
     * Thirty-one marks from -3 to 12 in steps of 0.5, each with slope index/1000. Example: mark
     * 2.5 uses 0.0025 before scaling.
     */
    public static void buildElevationTable(BallisticCurve curve, float conversionFactor, float defaultDistanceValue, MutableParameter<Float[]> indexes, MutableParameter<DistanceDrop[]> drops) {
        indexes.setResult(new Float[]{-3.0f, -2.5f, -2.0f, -1.5f, -1.0f, -0.5f, 0.0f, 0.5f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f, 4.5f, 5.0f, 5.5f, 6.0f, 6.5f, 7.0f, 7.5f, 8.0f, 8.5f, 9.0f, 9.5f, 10.0f, 10.5f, 11.0f, 11.5f, 12.0f});

        float[] distances = new float[]{
                -0.003f,
                -0.0025f,
                -0.002f,
                -0.0015f,
                -0.001f,
                -0.0005f,
                0.0f,
                0.0005f,
                0.001f,
                0.0015f,
                0.002f,
                0.0025f,
                0.003f,
                0.0035f,
                0.004f,
                0.0045f,
                0.005f,
                0.0055f,
                0.006f,
                0.0065f,
                0.007f,
                0.0075f,
                0.008f,
                0.0085f,
                0.009f,
                0.0095f,
                0.01f,
                0.0105f,
                0.011f,
                0.0115f,
                0.012f,
        };
        float[] curveZeroDistance = new float[curve.CurveSteps.length];
        float[] curveZeroDrop = new float[curve.CurveSteps.length];
        for (int i = 0; i < curve.CurveSteps.length; i++) {
            BallisticCurveStep zStep = curve.CurveSteps[i];
            curveZeroDistance[i] = (float) zStep.Distance;
            curveZeroDrop[i] = (float) (zStep.Drop);
        }
        int curveTableCount = curve.CurveSteps.length;

        MutableParameter<Float[]> sectionDistances = new MutableParameter<>(new Float[31]);
        MutableParameter<Float[]> sectionDrops = new MutableParameter<>(new Float[31]);
        fillInterpolatedDrops(
                defaultDistanceValue,
                curveZeroDistance,
                curveZeroDrop,
                curveTableCount,
                distances,
                31,
                conversionFactor,
                sectionDistances,
                sectionDrops);

        drops.setResult(new DistanceDrop[31]);
        for (int i = 0; i < 31; i++) {
            drops.getResult()[i] = new DistanceDrop(
                    sectionDistances.getResult()[i],
                    sectionDrops.getResult()[i]);
        }
    }

    /**
     * Centimetres of impact shift at 100 m per click. MOA entries are fractions of 2.90888 cm, one
     * MOA at 100 m; for example MOA_1_4 is 2.90888/4 ≈ 0.72722. MIL entries are 10 cm per mil
     * times the click size, so MIL_0_1 is 1 cm. Any other value, including null, returns -1.
     */
    public static double getClickFactor(MoaAkaDropClickName moaAkaDropClickName) {
        if (moaAkaDropClickName == MoaAkaDropClickName.CM_100M_1_0)
            return 1;
        else if (moaAkaDropClickName == MoaAkaDropClickName.CM_100M_0_5)
            return 0.5;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MOA_1_1)
            return 2.90888;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MOA_1_2)
            return 1.45444;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MOA_1_3)
            return 0.96963;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MOA_1_4)
            return 0.72722;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MOA_1_6)
            return 0.48481;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MOA_1_8)
            return 0.36361;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MIL_0_2)
            return 2;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MIL_0_1)
            return 1;
        else if (moaAkaDropClickName == MoaAkaDropClickName.MIL_0_05)
            return 0.5;
        else
            return -1;
    }

    /**
     * Straight line through the two points, evaluated at x. Equal startX and
     * endX give an infinite or NaN float slope and no exception.
     */
    public static float interpolate(float startX, float startY, float endX, float endY, float x) {
        float m = (endY - startY) / (endX - startX);
        float n = startY;
        // Evaluated relative to startX, so x beyond endX extrapolates. Example: (0,0) to (10,20)
        // gives 10 at x 5 and 30 at x 15.
        return (x - startX) * m + n;
    }

    /**
     * For each requested mark, forms the drop angle value*conversionFactor/defaultDistanceValue.
     * It then interpolates between two adjacent curve rows the distance and drop where the curve's
     * angle equals it. Marks outside the curve's min..max angle keep -99999 in both outputs. The
     * output arrays must already hold at least interpolationValuesCount entries, and curveZeroDrop
     * is rewritten in place.
     */
    public static void fillInterpolatedDrops(float defaultDistanceValue, float[] curveZeroDistance, float[] curveZeroDrop, int curveTableCount, float[] interpolationValues, int interpolationValuesCount, float conversionFactor, MutableParameter<Float[]> sectionDistances, MutableParameter<Float[]> sectionDrops) {
        // Locale.ENGLISH makes the decimal separator '.', which Float.valueOf can parse. "#.###"
        // keeps at most three decimals: -12.34567 becomes -12.346.
        DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.ENGLISH));

        float[] sectionZeroSlopes = new float[curveTableCount];
        float minSlope = 99999;
        // maxSlope starts at 0, so it never falls below 0 even when every row's angle is negative.
        float maxSlope = 0;

        int l = 0;
        for (l = 0; l < curveTableCount; l++) {
            curveZeroDrop[l] = Float.valueOf(df.format(curveZeroDrop[l]));
            // Drop converted from cm to m, divided by distance and negated, so drops below the
            // line give positive angles. Example: -30 cm at 300 m gives 0.001.
            sectionZeroSlopes[l] = -(curveZeroDrop[l] / (curveZeroDistance[l] * 100.0f));
            if (sectionZeroSlopes[l] < minSlope)
                minSlope = sectionZeroSlopes[l];
            if (sectionZeroSlopes[l] > maxSlope)
                maxSlope = sectionZeroSlopes[l];
        }

        for (l = 0; l < interpolationValuesCount; l++) {
            sectionDistances.getResult()[l] = -99999.0f;
            sectionDrops.getResult()[l] = -99999.0f;
            float requiredSlope = interpolationValues[l] * conversionFactor / defaultDistanceValue;
            if ((requiredSlope < minSlope) || (requiredSlope > maxSlope))
                continue;
            // Searches from the second-to-last row downward for the last row whose angle is at
            // most the required one. When angles grow with distance, rows k and k+1 then bracket
            // the required angle.
            int curveRowBeforeFirst = curveTableCount - 2;
            int k = curveRowBeforeFirst;
            while (k >= 0) {
                if (sectionZeroSlopes[k] <= requiredSlope)
                    break;
                k--;
            }
            // Interpolation uses the angle as x. Example: angles 0.002 and 0.003 at 200 m and 250
            // m with a required 0.0025 give 225 m; the drop is interpolated the same way.
            sectionDistances.getResult()[l] = interpolate(sectionZeroSlopes[k], curveZeroDistance[k], sectionZeroSlopes[k + 1], curveZeroDistance[k + 1], requiredSlope);
            sectionDrops.getResult()[l] = interpolate(sectionZeroSlopes[k], curveZeroDrop[k], sectionZeroSlopes[k + 1], curveZeroDrop[k + 1], requiredSlope);
        }
    }

    /**
     * Scans the Mach keys of drag table Gn from the start until the first key at or above mach. It
     * steps back one key and interpolates the drag coefficient between that pair. Example: keys
     * 0.9 and 1.0 with coefficients a and b at mach 0.95 give the mean of a and b. A Gn outside
     * 1..8 is only logged; the scan still runs.
     */
    public final float getDragFactor(float mach, int Gn) {
        int k = 0;
        boolean weiter = false;
        if (Gn <= 0 || Gn > 8) Log.e("Error", "invalid G number");
        do {
            // The scan restarts at key 0 on every call, and computeTrajectory calls it once per
            // integration step.
            if (_ballisticTables.getMach(Gn, k) < mach) k += 1;
            else weiter = true;
        } while (!weiter);
        k -= 1;

        float fx = _ballisticTables.getMach(Gn, k);
        float ax = _ballisticTables.getDragCoefficient(Gn, k);
        float fy = _ballisticTables.getMach(Gn, k + 1);
        float ay = _ballisticTables.getDragCoefficient(Gn, k + 1);

        return interpolate(fx, ax, fy, ay, mach);
    }

    /**
     * Same lookup as getDragFactor, on the shared velocity keys (ft/s) with the distances (ft) from
     * table Gn.
     */
    public final float distanceForVelocity(float value, int Gn)
    {
        int k = 0;
        boolean weiter = false;
        do {
            if (_ballisticTables.getVelocity(k) < value)
                k += 1;
            else
                weiter = true;
        } while (!weiter);
        k -= 1;

        float fx = _ballisticTables.getVelocity(k);
        float ax = _ballisticTables.getDistance(Gn, k);
        float fy = _ballisticTables.getVelocity(k + 1);
        float ay = _ballisticTables.getDistance(Gn, k + 1);

        // Velocity is the x axis: a value 30 % of the way between two velocity keys gives the
        // distance 30 % of the way between their rows.
        return interpolate(fx, ax, fy, ay, value);
    }
}
