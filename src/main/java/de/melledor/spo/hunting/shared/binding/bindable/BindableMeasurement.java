/*
 * Holds a measurement as the text shown in the unit of the chosen measurement system, while
 * exposing its value in the metric unit. Text comes in via setText or setValueInUnit, which
 * converts and formats; getMeasurement parses the text back and converts it to metric, and
 * isInRange checks that metric value against the optional range.
 */
package de.melledor.spo.hunting.shared.binding.bindable;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.melledor.spo.hunting.shared.common.units.IUnitType;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

import java.text.NumberFormat;
import java.util.Objects;

/**
 * Mutable model for numeric data types.
 *
 * @param <TUnit> Unit type .
 */
public class BindableMeasurement<TUnit extends IUnitType> extends BaseObservable {
    public final TUnit metricUnit;
    public final MeasurementSystem system;
    public final TUnit imperialUnit;

    //region Fields
    public String text;

    @Nullable
    public final Pair<Double, Double> range;

    @Nullable
    public NumberFormat formatter;
    //endregion

    //region Constructors
    public BindableMeasurement(MeasurementSystem measurementSystem, TUnit metricUnit, TUnit imperialUnit, @Nullable NumberFormat formatter) {
        // The cast picks the range overload; the formatter is set afterwards because that
        // constructor leaves it null.
        this(measurementSystem, metricUnit, imperialUnit, (Pair<Double, Double>) null);
        this.formatter = formatter;
    }

    /**
     * Constructor with an optional valid range.
     */
    public BindableMeasurement(MeasurementSystem measurementSystem, TUnit metricUnit, TUnit imperialUnit, @Nullable Pair<Double, Double> range) {
        this.system = measurementSystem;
        this.range = range;
        this.metricUnit = metricUnit;
        this.imperialUnit = imperialUnit;
    }

    /**
     * Constructor with an optional valid range and a formatter.
     */
    public BindableMeasurement(MeasurementSystem measurementSystem, TUnit metricUnit, TUnit imperialUnit, @Nullable Pair<Double, Double> range, NumberFormat formatter) {
        this(measurementSystem, metricUnit, imperialUnit, range);
        this.formatter = formatter;
    }
//endregion

    //region Properties
    @Bindable
    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String newText) {
        // Notifies only when the text actually changes, so setting equal text triggers no binding
        // refresh.
        if (!Objects.equals(this.text, newText)) {
            this.text = newText;
            notifyChange();
        }
    }

    public boolean isEmpty2() {
        return this.text == null || this.text.trim().isEmpty();
    }

    public boolean isInRange() {
        if (this.range == null) {
            return true;
        }

        Measurement<TUnit> measurement = getMeasurement();
        // Both bounds are inclusive and, like the converted measurement, in the metric unit.
        return this.range.first <= measurement.value && this.range.second >= measurement.value;
    }

    public TUnit getUnit() {
        // Any system other than Metric selects the imperial unit.
        return this.system == MeasurementSystem.Metric ? this.metricUnit : this.imperialUnit;
    }

    public void setValueInDefaultUnit(double value) {
        setValueInUnit(value, this.metricUnit);
    }

    /**
     * Set value in measurement
     */
    public void setValueInUnit(double value, TUnit unit) {
        Measurement<TUnit> m = new Measurement<>(value, unit).convertTo(getUnit());
        // The value is first converted to the displayed unit, so the stored text reads in that
        // unit; without a formatter the measurement's own string form is stored.
        setText(formatter == null ? m.toString() : formatter.format(m.value));
    }

    /**
     * Get converted value
     */
    public Measurement<TUnit> getMeasurement() {
        //get text
        String text = this.getText();
        //clean
        text = text.trim().replace(",", ".");
        //to local unit
        Measurement<TUnit> m = new Measurement<>(text, getUnit());
        //to metric
        m = m.convertTo(this.metricUnit);
        // Commas are accepted as decimal separators; the result is in the metric unit whatever
        // system the text was entered in.
        return m;
    }

    public Float getFloatValue() {
        if (text == null || text.isEmpty()) {
            return 0f;
        }

        // Unlike getMeasurement, this returns the raw number in the displayed unit without
        // conversion; null or empty text gives 0.
        return Float.parseFloat(text.replace(',', '.'));
    }

    public String toString() {
        return getText();
    }

    public int getSymbolId() {
        return this.getUnit().getSymbol();
    }

    public int getFullSymbolId() {
        return this.getUnit().getFullSymbol();
    }
    //endregion
}
