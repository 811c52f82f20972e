package at.melledor.ballistik_czso.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.common.BallisticCurveStep;
import at.melledor.ballistik_czso.common.MoaAkaDropClickName;
import at.melledor.ballistik_czso.consts.AsvType;
import at.melledor.ballistik_czso.consts.BallisticBC;
import at.melledor.ballistik_czso.consts.ReticleType;
import at.melledor.ballistik_czso.consts.UnitSystem;
import at.melledor.ballistik_czso.models.CalculationTablesModel;
import at.melledor.ballistik_czso.models.parameters.AsvParameterModel;
import at.melledor.ballistik_czso.models.parameters.CurveParameterModel;
import at.melledor.ballistik_czso.models.parameters.RapidZParamModel;
import at.melledor.ballistik_czso.models.result.AsvResultModel;
import at.melledor.ballistik_czso.models.result.BCV0ResultModel;
import at.melledor.ballistik_czso.models.result.RapidZResultModel;
import at.melledor.ballistik_czso.shared.exceptions.BallisticCalculatorException;

import org.junit.Test;

/**
 * The calculation rules of the ballistic jobs (table, coefficient, ASV, reticle), run through the
 * real service with the real tables.
 */
public class BallisticCalculatorServiceTest {

    private final BallisticCalculatorService service = new BallisticCalculatorService();

    /** G1 curve in standard air (15 °C, 1013.25 hPa, dry), no wind, level, 25 m steps to 1000 m. */
    private BallisticCurve curve(double bc, double v0, double zeroRange, double sightHeightMm, MoaAkaDropClickName clicks) throws BallisticCalculatorException {
        BCV0ResultModel bullet = new BCV0ResultModel();
        bullet.drop = bc;
        bullet.velocity = v0;
        // Filled as CalculatorParameterMapper fills it.
        CurveParameterModel parameters = new CurveParameterModel();
        parameters.ballisticModel = BallisticBC.G1;
        parameters.bulletDiameter = 1013.25; // air pressure, hPa
        parameters.bulletMass = 15.0;        // temperature, °C
        parameters.muzzleVelocity = 0.0;     // humidity, %
        parameters.temperature = 11.7;       // bullet weight, g
        parameters.minRange = zeroRange;     // sight distance, m
        parameters.sightHeightOffset = sightHeightMm;
        parameters.startRange = 0.0;         // shooting angle, °
        parameters.zeroRange = 0.0;          // wind speed, m/s
        parameters.sightHeight = 90.0;       // wind direction, °
        parameters.maxRange = 1000.0;
        parameters.rangeStep = 25.0;
        parameters.dropClickUnit = clicks;
        return service.calculateCurve(bullet, parameters);
    }

    private static BallisticCurveStep at(BallisticCurve curve, double distance) {
        for (BallisticCurveStep step : curve.CurveSteps) {
            if (Math.abs(step.Distance - distance) < 0.1) return step;
        }
        throw new AssertionError("no step at " + distance);
    }

    @Test
    public void trajectoryDropsAndLosesEnergyWithDistance() throws Exception {
        // .30 calibre hunting load: G1 BC 0.45, 850 m/s, 11.7 g, 5 cm sight height, zero 100 m.
        BallisticCurve curve = curve(0.45, 850, 100, 50, MoaAkaDropClickName.MIL_0_1);

        assertEquals(40, curve.CurveSteps.length);
        assertEquals(0.0, at(curve, 100).Drop, 0.5);
        assertEquals(-11.0, at(curve, 200).Drop, 2.0);
        assertEquals(-41.0, at(curve, 300).Drop, 4.0);
        assertEquals(3580.0, at(curve, 100).Energy, 150.0);
        for (int i = 5; i < curve.CurveSteps.length; i++) {
            BallisticCurveStep before = curve.CurveSteps[i - 1];
            BallisticCurveStep step = curve.CurveSteps[i];
            assertTrue(step.Drop < before.Drop);
            assertTrue(step.Velocity < before.Velocity);
            assertTrue(step.Energy < before.Energy);
        }
        // Crosswind of the curve is 0 m/s at 90°, so nothing drifts.
        assertEquals(0.0, at(curve, 1000).Windage, 1e-6);
    }

    @Test
    public void curveCrossesTheSightLineAtTheZeroRange() throws Exception {
        BallisticCurve zero200 = curve(0.45, 850, 200, 50, MoaAkaDropClickName.MIL_0_1);

        assertEquals(0.0, at(zero200, 200).Drop, 0.5);
        // On its way out to the zero the bullet flies above the sight line, beyond it below.
        assertTrue(at(zero200, 100).Drop > 3.0);
        assertTrue(at(zero200, 300).Drop < -15.0);
        // A farther zero lifts the whole curve.
        BallisticCurve zero100 = curve(0.45, 850, 100, 50, MoaAkaDropClickName.MIL_0_1);
        assertTrue(at(zero200, 300).Drop > at(zero100, 300).Drop);
    }

    @Test
    public void dropIsGivenInMilMoaAndClicks() throws Exception {
        BallisticCurveStep mil = at(curve(0.45, 850, 100, 50, MoaAkaDropClickName.MIL_0_1), 300);
        BallisticCurveStep moa = at(curve(0.45, 850, 100, 50, MoaAkaDropClickName.MOA_1_4), 300);

        // cm at 300 m to mrad, and 1 mrad = 3.438 MOA
        assertEquals(mil.Drop / 100.0 / 300.0 * 1000.0, mil.DropMIL, 0.01);
        assertEquals(mil.DropMIL * 3.4377, mil.DropMOA, 0.01);
        // 0.1 mil clicks move 1 cm per 100 m, 1/4 MOA clicks 0.727 cm per 100 m; both dial up.
        assertEquals(-mil.DropMIL * 10.0, mil.dropClick, 0.05);
        assertEquals(-moa.DropMOA * 4.0, moa.dropClick, 0.1);
        // Yard tables: 1000 yd in 25 yd steps, in metres.
        CalculationTablesModel yards = new BallisticCalculatorConstants().createCalculationTables(UnitSystem.Imperial);
        assertEquals(914.4, yards.maxRange, 1e-9);
        assertEquals(22.86, yards.stepSize, 1e-9);
    }

    @Test
    public void asvPicksTheRingOfTheLoad() throws Exception {
        // The fourth ASV ring is laid out for G1 BC 0.40 at 850 m/s.
        AsvParameterModel parameters = new AsvParameterModel();
        parameters.curve = curve(0.40, 850, 100, 50, MoaAkaDropClickName.MOA_1_4);
        parameters.unitSystem = UnitSystem.Metric;
        parameters.dropClickUnit = MoaAkaDropClickName.MOA_1_4;
        parameters.asvType = AsvType.Asv;

        AsvResultModel result = service.calculateAsv(parameters);

        assertEquals(4, result.stepCount);
        assertEquals(0.0, result.totalDrop, 1e-9);
        // Up to the ring's 500 m, in 50 m steps from the 100 m zero; clicks grow with distance.
        assertEquals(9, result.steps.size());
        for (int i = 1; i < result.steps.size(); i++) {
            assertTrue(result.steps.get(i).Clicks > result.steps.get(i - 1).Clicks);
        }
    }

    @Test
    public void rapidZFindsTheMagnificationThatMatchesTheCurve() throws Exception {
        // The Rapid-Z 600 design load at 12x: G1 BC 0.45, 2800 ft/s, sight height 1.5 in.
        RapidZResultModel design = service.calculateRapidZ(rapidZ(curve(0.45, 853.44, 100, 38.1, MoaAkaDropClickName.MOA_1_4)));
        RapidZResultModel slower = service.calculateRapidZ(rapidZ(curve(0.45, 760, 100, 38.1, MoaAkaDropClickName.MOA_1_4)));

        assertEquals(12.0, design.zeroRange, 1e-9);
        // A slower load drops more, so the marks must sit wider apart: a lower magnification.
        assertTrue(slower.zeroRange < 12.0);
        assertEquals(5, design.steps.size());
        // Zeroed at 200 yd, the bullet strikes about 4 cm high at 100 yd.
        assertEquals(183, design.impact.impactStep);
        assertEquals(4.0, design.impact.impactEnergy, 1.0);
    }

    private static RapidZParamModel rapidZ(BallisticCurve curve) {
        RapidZParamModel parameters = new RapidZParamModel();
        parameters.curve = curve;
        parameters.reticleType = ReticleType.RapidZ600;
        parameters.minDevice = 3;
        parameters.maxDevice = 12;
        parameters.minReal = 3;
        parameters.maxReal = 12;
        parameters.reticleReference = 12;
        parameters.referenceValue = 12;
        return parameters;
    }

    @Test
    public void velocityBeyondTheDragTableRaisesTheCalculatorException() {
        try {
            curve(0.45, 5000, 100, 50, MoaAkaDropClickName.MIL_0_1);
            fail("Mach 14.7 lies beyond the G1 table");
        } catch (BallisticCalculatorException expected) {
            assertTrue(expected.getCause() instanceof ArrayIndexOutOfBoundsException);
        }
    }
}
