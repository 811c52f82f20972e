/*
 * Binds numeric models and plain doubles to text views. bindNumericText follows the measurement
 * adapter's pattern: the view's tag holds the latest BindableNumeric, one watcher on an EditText
 * forwards typed text to it, and model text is written back only when it differs. The double
 * adapters are one-way and format with the default locale's NumberFormat.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;

import java.text.NumberFormat;

public class BindableNumericAdapter {

    @BindingAdapter(value = {"bindNumericText"})
    public static void bindNumericText(TextView textView, BindableNumeric numeric) {

        if (numeric != null) {

            Object oldValue = textView.getTag(R.id.tag_numeric_text_watcher);

            textView.setTag(R.id.tag_numeric_text_watcher, numeric);
            if (oldValue == null && textView instanceof EditText) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String newString = s.toString();
                        Object current = textView.getTag(R.id.tag_numeric_text_watcher);
                        // The instanceof check matters because the same tag id holds Boolean true
                        // when BindableAdapter has bound the view, and casting that value would
                        // fail.
                        if (current instanceof BindableNumeric) {
                            ((BindableNumeric) current).setText(newString);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

            // set text
            final String newValue = numeric.text != null ? numeric.text : "";
            // A null model text is compared and shown as an empty string.
            if (!textView.getText().toString().equals(newValue)) {
                textView.setText(newValue);

                if (textView instanceof EditText) {
                    EditText textEdit = (EditText) textView;
                    textEdit.setSelection(textView.getText().length());
                }

            }
        } else {
            textView.setText("");
        }
    }

    @BindingAdapter(value = {"bindDoubleText"})
    public static void bindDoubleText(TextView textView, Double value) {
        // A maximum of 0 fraction digits rounds to a whole number, so 3.7 shows as "4"; with no
        // default text, null shows as empty.
        BindableNumericAdapter.bindFormattedDoubleText(textView, value, 0, null, null);
    }

    @BindingAdapter(value = {"bindMinimumDigitsDoubleText", "maximumFractionDigits", "minimumFractionDigits", "default"})
    public static void bindFormattedDoubleText(TextView textView, Double value,
                                               Integer maximumFractionDigits, Integer minimumFractionDigits, String defaultString) {
        if (value == null) {
            String defaultDisplayString = defaultString == null ? "" : defaultString;
            textView.setText(defaultDisplayString);
        } else {
            NumberFormat defaultFormat = NumberFormat.getNumberInstance();

            // Null or negative digit limits keep the format's defaults, and if the minimum exceeds
            // the maximum, NumberFormat raises the maximum to match.
            if (maximumFractionDigits != null && maximumFractionDigits >= 0) {
                defaultFormat.setMaximumFractionDigits(maximumFractionDigits);
            }
            if (minimumFractionDigits != null && minimumFractionDigits >= 0) {
                defaultFormat.setMinimumFractionDigits(minimumFractionDigits);
            }
            // no grouping separators
            defaultFormat.setGroupingUsed(false);

            // Example in an English locale: 1234.5 with maximum 2 and minimum 2 prints "1234.50",
            // with no grouping separator.
            textView.setText(defaultFormat.format(value));
        }
    }

}
