package at.melledor.ballistik_czso.consts;

/**
 * The Unitsystems which can be selected in calculations of trajectory.
 */
public enum UnitSystem {

    Metric(true),

    Imperial(false);

    private final boolean calculationValue;

    UnitSystem(boolean calculationValue) {

        this.calculationValue = calculationValue;
    }

    /**
     * true means Metric and false means Imperial. No other system can be expressed.
     */
    public boolean getCalculationValue() {
        return calculationValue;
    }

}
