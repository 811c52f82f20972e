/*
 * Holds a number together with its unit and converts it to another unit of the same type. The
 * value can come from a double, an int or text; text that is null, blank, a lone dash or
 * unparsable leaves it at 0, and a parse error is logged. Conversion returns a new object and
 * leaves this one unchanged.
 */
package de.melledor.spo.hunting.shared.common.units;

import timber.log.Timber;

public class Measurement<TUnit extends IUnitType> {
    public double value;
    public final TUnit unit;

    public Measurement(double value, TUnit unit) {
        this.unit = unit;
        this.value = value;
    }

    public Measurement(int value, TUnit unit) {
        this.unit = unit;
        this.value = value;
    }

    public Measurement(String value, TUnit unit) {
        this.unit = unit;

        if (value != null && !value.trim().isEmpty() && !value.trim().equals("-"))
            try {
                double v = Double.parseDouble(value);
                this.value = v;
            } catch (NumberFormatException ex) {
                Timber.e(ex.getMessage());
            }
    }

    public final Measurement<TUnit> convertTo(TUnit target) {
        // The value is shifted by the source unit's constant and scaled into a base amount, which
        // is then divided by the target coefficient and shifted by the target constant. For
        // example, 10 with constant 0, coefficient 2 and base 1 gives 20, and a target with
        // coefficient 4 and constant 0 turns that into 5.
        double base = ((this.value - this.unit.getConstant()) * this.unit.getCoefficient() * this.unit.getBase());

        return new Measurement<TUnit>(base / target.getCoefficient() + target.getConstant(), target);
    }

    @Override
    public final String toString() {
        return this.unit.getFormat().format(this.value);
    }
}
