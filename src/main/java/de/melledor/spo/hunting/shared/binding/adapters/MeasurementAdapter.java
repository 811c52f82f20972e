package de.melledor.spo.hunting.shared.binding.adapters;

import android.content.Context;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.IUnitType;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

import java.text.NumberFormat;

/**
 * Binding adapters for {@link de.melledor.spo.hunting.shared.common.units.Measurement} and {@link BindableMeasurement} types.
 */
@SuppressWarnings("rawtypes")
public class MeasurementAdapter {
    /**
     * Converts the measurement to the current unit and displays its value in the {@link TextView}.
     *
     * @param view        The TextView.
     * @param measurement The measurement.
     * @param mu          The metric unit.
     * @param il          The imperial unit.
     * @param ms          The measurement system.
     */
    @BindingAdapter({"boundMeasurement", "metricUnit", "imperialUnit", "measurementSystem", "maxDigits", "minDigits", "defaultString"})
    public static <TUnit extends IUnitType> void setMeasurementValue(
            TextView view,
            @Nullable Measurement<TUnit> measurement,
            TUnit mu,
            TUnit il,
            MeasurementSystem ms,
            @Nullable Integer maxDigits,
            @Nullable Integer minDigits,
            @Nullable String defaultString) {
        // With no measurement the view shows defaultString, or empty text when that is null as
        // well.
        if (measurement != null) {
            // Converting before formatting makes the digits follow the unit picked for the
            // measurement system. Metric picks mu and every other system picks il.
            TUnit unit = selectUnit(ms, mu, il);
            measurement = measurement.convertTo(unit);
            BindableNumericAdapter.bindFormattedDoubleText(view, measurement.value, maxDigits, minDigits, defaultString);
        } else {
            view.setText(defaultString == null ? "" : defaultString);
        }
    }

    /**
     * boundDecimalPlaces feeds maxDigits here. No default string is passed, so a null measurement
     * clears the text.
     */
    @BindingAdapter({"boundMeasurement", "metricUnit", "imperialUnit", "measurementSystem", "boundDecimalPlaces", "minDigits"})
    public static void setDistanceValue(
            TextView view,
            @Nullable Measurement measurement,
            UnitDistance mu,
            UnitDistance il,
            MeasurementSystem ms,
            @Nullable Integer maxDigits,
            @Nullable Integer minDigits) {
        setMeasurementValue(view, measurement, mu, il, ms, maxDigits, minDigits, null);
    }

    /**
     * Neither a minimum digit count nor a default string is passed, so a null measurement leaves
     * the view empty.
     */
    @BindingAdapter({"boundMeasurement", "metricUnit", "imperialUnit", "measurementSystem", "minDigits"})
    public static <TUnit extends IUnitType> void setMeasurementNumber(
            TextView view,
            @Nullable Measurement<TUnit> measurement,
            TUnit mu,
            TUnit il,
            MeasurementSystem ms,
            @Nullable Integer maxDigits) {
        setMeasurementValue(view, measurement, mu, il, ms, maxDigits, null, null);
    }

    /**
     * Sets Symbol of the measurement unit to {@link TextView}.
     *
     * @param view The TextView.
     * @param mu   The metric unit.
     * @param il   The imperial unit.
     * @param ms   The measurement system.
     */
    @BindingAdapter({"metricUnit", "imperialUnit", "measurementSystem"})
    public static <TUnit extends IUnitType> void setUnitSymbol(
            TextView view, TUnit mu, TUnit il, MeasurementSystem ms) {
        // getSymbol yields a string resource id, which is resolved against the view's context.
        TUnit unit = selectUnit(ms, mu, il);
        String symbol = view.getContext().getString(unit.getSymbol());
        view.setText(symbol);
    }


    /**
     * Converts the measurement to the current unit and displays its value in the {@link TextView}.
     * The display format can be influenced via several parameters.
     *
     * @param view         The TextView.
     * @param measurement  The measurement.
     * @param mu           The metric unit.
     * @param il           The imperial unit.
     * @param ms           The measurement system.
     * @param maxDigits    Fraction digits.
     * @param minDigits    Minimum fraction digits
     * @param showUnitType Show display symbol of the unit.
     */
    @BindingAdapter({"boundMeasurement", "formattedMetricUnit", "formattedImperialUnit", "measurementSystem", "boundDecimalPlaces", "minDecimalPlaces", "showUnitType"})
    public static <TUnit extends IUnitType> void setMeasurementText(
            TextView view,
            @Nullable Measurement<TUnit> measurement,
            TUnit mu,
            TUnit il,
            MeasurementSystem ms,
            int maxDigits,
            int minDigits,
            @Nullable UnitShowType showUnitType) {
        String text = "";

        if (measurement != null) {
            // The system is checked only when there is a measurement. A null measurement with a
            // null system just clears the text.
            if (ms == null) {
                throw new IllegalArgumentException("metric and imperial units nor measurmentSystem cant be null");
            }

            // A missing show type means the number is shown without a symbol.
            if (showUnitType == null) {
                showUnitType = UnitShowType.NoSymbol;
            }

            // The original unit is kept because measurement is reassigned below, and this unit
            // decides the temperature pattern.
            TUnit unitType = measurement.unit;
            //use given units or if one of the units was not set assign the correct instance of the given unit type
            mu = (mu == null) ? (TUnit) unitType.getDefaultMetricUnit() : mu;
            il = (il == null) ? (TUnit) unitType.getDefaultImperialUnit() : il;

            // The default locale decides the decimal separator, for example "1,5" or "1.5".
            NumberFormat formatter = NumberFormat.getNumberInstance();
            // A negative count keeps the formatter's default. With a maximum of 2, 1.2345 shows as
            // 1.23.
            if (maxDigits >= 0) {
                formatter.setMaximumFractionDigits(maxDigits);
            }

            // A negative count keeps the default. With a minimum of 2, 1.5 shows as 1.50, and a
            // minimum above the maximum raises the maximum.
            if (minDigits >= 0) {
                formatter.setMinimumFractionDigits(minDigits);
            }

            // Without grouping, 12345 prints as "12345" and not "12,345".
            formatter.setGroupingUsed(false);

            TUnit unit = selectUnit(ms, mu, il);

            measurement = measurement.convertTo(unit);

            if (showUnitType == UnitShowType.NoSymbol) {
                text = formatter.format(measurement.value);
            } else {
                // Temperatures join value and symbol with no space, and all other units use one
                // space.
                String pattern = unitType instanceof UnitTemperature ? "%s%s" : "%s %s";
                // Only WithSymbolLong uses the full symbol. Every other show type except NoSymbol
                // uses the short one.
                int symbolId = (showUnitType == UnitShowType.WithSymbolLong) ? measurement.unit.getFullSymbol() : measurement.unit.getSymbol();
                text = String.format(pattern, formatter.format(measurement.value), view.getContext().getString(symbolId));
            }
        }

        view.setText(text);
    }

    @BindingAdapter({"boundMeasurement", "formattedMetricUnit", "formattedImperialUnit", "measurementSystem", "boundDecimalPlaces", "showUnitType"})
    public static <TUnit extends IUnitType> void setMeasurementTextLimited(
            TextView view,
            @Nullable Measurement<TUnit> measurement,
            TUnit mu,
            TUnit il,
            MeasurementSystem ms,
            int maxDigits,
            @Nullable UnitShowType showUnitType) {
        // -1 leaves the formatter's minimum fraction digits untouched.
        setMeasurementText(view, measurement, mu, il, ms, maxDigits, -1, showUnitType);
    }

    /**
     * Selects the unit to use depending of the current measurement system.
     */
    public static <TUnit extends IUnitType> TUnit selectUnit(MeasurementSystem ms, TUnit mu, TUnit il) {
        // Any system other than Metric, null included, selects the imperial unit.
        return ms == MeasurementSystem.Metric ? mu : il;
    }

    /**
     * Binds a {@code BindableMeasurement} to its {@code TextView}.
     *
     * @param view    The TextView.
     * @param binding The binding.
     * @param <TUnit> Unit type.
     */
    @BindingAdapter({"boundMeasurementRange", "boldPartFormat"})
    public static <TUnit extends IUnitType> void bindMeasurementRange(TextView view, @Nullable BindableMeasurement<TUnit> binding, final String textFormat) {
        String text = "";

        // A null binding or a null range clears the text.
        if (binding != null && binding.range != null) {
            Context context = view.getContext();
            Pair<Double, Double> range = binding.range;
            TUnit metricUnit = binding.metricUnit;
            // Range ends are stored in the metric unit and are converted to the unit currently
            // shown.
            Measurement<TUnit> minValue = range == null ? null : new Measurement<>(range.first, metricUnit).convertTo(binding.getUnit());
            // The no-break space keeps a number and its symbol on one line.
            String minText = String.format("%s\u00A0%s", minValue.toString(), context.getString(minValue.unit.getSymbol()));
            Measurement<TUnit> maxValue = range == null ? null : new Measurement<>(range.second, metricUnit).convertTo(binding.getUnit());
            String maxText = String.format("%s\u00A0%s", maxValue.toString(), context.getString(maxValue.unit.getSymbol()));
            // textFormat receives the min text first and the max text second, as two %s arguments.
            text = String.format(textFormat, minText, maxText);
        }

        view.setText(text);
    }
}
