/*
 * Lists the reticles whose trajectory can be computed. Each constant holds the name the
 * calculation library expects, a unit system and a reticle family. The impact distance and step
 * width come only from the unit system, and the family lets callers handle all reticles of one
 * kind the same way.
 */
package at.melledor.ballistik_czso.consts;

/**
 * <p>Defines the avaialable Reticles to calculate the trajectory.
 * @see AsvType
 */
public enum ReticleType {


    /**
     * The Rapid-Z entries use the Imperial unit system, apart from RapidZ5 and RapidZ7, which use
     * Metric; the RZ entries are also Rapid-Z family and Imperial.
     */
    RapidZVarmint("Rapid-Z Varmint", UnitSystem.Imperial, Type.RapidZ),
    RapidZ600("Rapid-Z 600", UnitSystem.Imperial, Type.RapidZ),
    RapidZ800("Rapid-Z 800", UnitSystem.Imperial, Type.RapidZ),
    RapidZ1000_500yd("Rapid-Z 1000 (500yd)", UnitSystem.Imperial, Type.RapidZ),
    RapidZ1000_575yd("Rapid-Z 1000 (575yd)", UnitSystem.Imperial, Type.RapidZ),

    RapidZ5("Rapid-Z 5", UnitSystem.Metric, Type.RapidZ),
    RapidZ7("Rapid-Z 7", UnitSystem.Metric, Type.RapidZ),

    RZ6("RZ 6", UnitSystem.Imperial, Type.RapidZ),
    RZ8("RZ 8", UnitSystem.Imperial, Type.RapidZ),

    ZMOA_4("ZMOA-4", UnitSystem.Metric, Type.Zmoa_Zbr),
    ZMOA_2("ZMOA-2", UnitSystem.Metric, Type.Zmoa_Zbr),
    ZMOA_1("ZMOA-1", UnitSystem.Metric, Type.Zmoa_Zbr),
    ZBR_2("ZBR-2", UnitSystem.Metric, Type.Zmoa_Zbr),
    ZBR_1("ZBR-1", UnitSystem.Metric, Type.Zmoa_Zbr),
    RET_43("RETICLE-43_30x", UnitSystem.Metric, Type.Ret43),
    ZQAR("ZQAR", UnitSystem.Metric, Type.ZQAR),
    ZMOA_T30("ZMOA-T30", UnitSystem.Metric, Type.Zmoa_Zbr),
    ZBi("ZBi", UnitSystem.Metric, Type.ZBi),
    ZMri("ZF-MRi", UnitSystem.Metric, Type.ZMri);


    /**
     * Text passed to the calculation library; getCalculationName returns it unchanged.
     */
    private final String calculationValue;
    private final UnitSystem unitSystem;
    private final Type type;

    ReticleType(String calculationValue, UnitSystem unitSystem, Type type) {

        this.calculationValue = calculationValue;
        this.unitSystem = unitSystem;
        this.type = type;
    }

    /**
     * Gets the value available in the calculation library.
     */
    public String getCalculationName() {
        return calculationValue;
    }

    /**
     * Imperial reticles get 91.44 m and Metric ones 100 m; the Imperial value is 0.9144 times the
     * Metric one.
     */
    public double getImpactDistanceMeter() {
        switch (this.unitSystem) {
            case Imperial:
                return 91.44;
            default:
                return 100.0;
        }
    }

    /**
     * Keeps the same 0.9144 ratio as the impact distance (22.86 against 25), so in both systems
     * the impact distance is four steps.
     */
    public double getStepWidth() {
        switch (this.unitSystem) {
            case Imperial:
                return 22.86;
            default:
                return 25.0;
        }
    }

    public Type getType() {
        return this.type;
    }

    /**
     * Family used to choose how a reticle is computed; several reticles share one value, e.g.
     * ZMOA_4 and ZBR_1 are both Zmoa_Zbr.
     */
    public enum Type {

        RapidZ,
        Zmoa_Zbr,
        Ret43,
        ZQAR,
        ZBi,
        ZMri,
    }

}
