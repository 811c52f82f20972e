/*
 * Binds BindableMeasurement models to text views in both directions. The view's
 * R.id.tag_numeric_text_watcher tag always holds the most recently bound measurement. A single
 * watcher, added only to an EditText on its first binding, reads that tag on every keystroke, so
 * rebinding to another measurement redirects input without adding watchers. Model text is written
 * to the view only when it differs, with the cursor moved to the end, and the unit variant appends
 * or strips the unit symbol around that comparison.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.UnitArea;

public class BindableMeasurementAdapter {

    @BindingAdapter(value = {"bindMeasurementText"})
    public static void bindMeasurementText(TextView textView, BindableMeasurement measurement) {

        if (measurement != null) {

            Object oldValue = textView.getTag(R.id.tag_numeric_text_watcher);
            // The tag is replaced on every binding before the watcher check, so the watcher below
            // always updates the current measurement.
            textView.setTag(R.id.tag_numeric_text_watcher, measurement);

            if (oldValue == null && textView instanceof EditText) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String newString = s.toString();
                        ((BindableMeasurement) textView.getTag(R.id.tag_numeric_text_watcher)).setText(newString);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

            // set text
            final String newValue = measurement.getText();
            if (!textView.getText().toString().equals(newValue)) {
                textView.setText(newValue);

                if (textView instanceof EditText) {
                    EditText textEdit = (EditText) textView;
                    // After a programmatic update the cursor goes to the end of the new text, for
                    // example position 4 for "12.5".
                    textEdit.setSelection(textView.getText().length());
                }

            }
        } else {
            // A null measurement blanks the view but leaves the tag and watcher in place.
            textView.setText("");
        }
    }

    @BindingAdapter(value = {"bindMeasurementTextWithUnit", "withUnit"})
    public static void bindMeasurementTextWithUnit(TextView textView, BindableMeasurement<UnitArea> measurement, boolean withUnit) {

        if (measurement != null) {

            Object oldValue = textView.getTag(R.id.tag_numeric_text_watcher);
            textView.setTag(R.id.tag_numeric_text_watcher, measurement);

            if (oldValue == null && textView instanceof EditText) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String newString = s.toString();
                        BindableMeasurement<UnitArea> current = (BindableMeasurement<UnitArea>) textView.getTag(R.id.tag_numeric_text_watcher);
                        // The typed text loses its unit suffix before reaching the model; withUnit
                        // here is the value from the first binding, because the watcher captures
                        // it then.
                        current.setText(stripUnit(textView, current, withUnit, newString));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

            // The comparison below uses the view text with its unit stripped, so the suffix never
            // counts as a difference: "5 m" on screen matches model text "5" and is not rewritten.
            Context context = textView.getContext();

            // set text (model -> view)
            if (!measurement.getText().equals(stripUnit(textView, measurement, withUnit, textView.getText().toString()))) {
                String newValueString;
                if (withUnit) {
                    String unitString = context.getString(measurement.getSymbolId());
                    // Example: model text "5" and a symbol string "m" give "5 m".
                    newValueString = String.format("%s %s", measurement.getText(), unitString);
                } else {
                    newValueString = measurement.getText();
                }
                textView.setText(newValueString);

                if (textView instanceof EditText) {
                    EditText textEdit = (EditText) textView;
                    textEdit.setSelection(textView.getText().length());
                }
            }
        } else {
            textView.setText("");
        }
    }

    private static String stripUnit(TextView textView, BindableMeasurement<UnitArea> measurement, boolean withUnit, String text) {
        if (withUnit) {
            // Only an exact trailing space plus symbol is removed: with symbol "m", "12 m" becomes
            // "12", while "12m" or "12 m " come back unchanged.
            String suffix = " " + textView.getContext().getString(measurement.getSymbolId());
            if (text.endsWith(suffix)) {
                return text.substring(0, text.length() - suffix.length());
            }
        }
        return text;
    }
}
