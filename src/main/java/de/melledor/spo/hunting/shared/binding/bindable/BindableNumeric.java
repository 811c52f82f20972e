/*
 * Holds a number as editable text, parsing it on demand with comma or dot as decimal separator and
 * formatting incoming values through its NumberFormat. Writes notify bindings only when the text
 * changes.
 */
package de.melledor.spo.hunting.shared.binding.bindable;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.text.NumberFormat;
import java.util.Objects;

import timber.log.Timber;

/**
 * Mutable model for numeric data types.
 */
public class BindableNumeric extends BaseObservable {
    @Nullable
    public final Pair<Double, Double> range;
    public final NumberFormat formatter;
    public String text;

    public BindableNumeric() {
        // Default: no range, no grouping, at most three fraction digits, so setValue(1234.56789)
        // stores 1234.568 where dot is the separator.
        this(null, NumberFormat.getInstance());
        this.formatter.setGroupingUsed(false);
        this.formatter.setMaximumFractionDigits(3);
    }

    /**
     * Constructor.
     *
     * @param range The optional predefined range.
     */
    public BindableNumeric(@Nullable Pair<Double, Double> range, NumberFormat formatter) {
        this.range = range;
        this.formatter = formatter;
    }

    @SuppressWarnings("UnusedDeclaration")
    public boolean isEmpty3() {
        return this.text == null || this.text.trim().isEmpty();
    }

    public boolean isInRange() {
        if (this.range == null) {
            return true;
        }

        double d = this.getValue();

        // Bounds are inclusive; empty text counts as 0 here.
        return this.range.first <= d && this.range.second >= d;
    }

    public void setText(String newText) {
        if (!Objects.equals(this.text, newText)) {
            this.text = newText;
            notifyChange();
        }
    }

    /**
     * Get converted value
     */
    public double getValue() {
        //get text
        String text = this.text == null ? "" : this.text;

        //clean and parse
        text = text.trim().replace(",", ".");

        // Empty text and a lone minus sign read as 0 without reaching the parser.
        if (text == null || text.trim().isEmpty() || text.trim().equals("-")) {
            return 0;
        }

        double value = 0;

        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // Unparseable text is logged and reads as 0.
            Timber.e(e.getMessage());
        }

        return value;
    }

    public void setValue(@Nullable Double value) {
        String text = "";
        if (value != null) {
            // A null value clears the text rather than writing 0.
            text = this.formatter.format(value);
        }
        setText(text);
    }

    public int getIntValue() {
        // Math.round rounds halves upward: 2.5 gives 3, -2.5 gives -2.
        return (int) Math.round(this.getValue());
    }

    public void setIntValue(@Nullable Integer value) {
        Double d = null;
        if (value != null) {
            d = (double) value;
        }
        setValue(d);
    }

    @Override
    public String toString() {
        return this.text == null ? "" : this.text;
    }
}
