/*
 * Data-binding adapters that connect views to bindable models and plain values. The two-way
 * adapters for radio button, checkbox and edit text set the R.id.tag_numeric_text_watcher tag on
 * their first binding and install one listener that writes user input back into the model. On
 * later bindings they only push the model value into the view when it differs. The other adapters
 * are one-way: they style hint text, rebuild search rows, show string-resource text, and toggle
 * visibility, FAB display or whether a group's children are enabled.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;

import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.binding.bindable.BindableString;
import de.melledor.spo.hunting.shared.helpers.CustomTypefaceSpan;

import java.util.EnumSet;
import java.util.Objects;

import timber.log.Timber;

public class BindableAdapter {

    @BindingAdapter("bindRadioButtonChecked")
    public static void bindRadioButtonChecked(final RadioButton radioButton, final BindableObject value, final Enum type) {

        // A null model leaves the button untouched, including any listener installed earlier.
        if (value == null) return;

        Object oldValue = radioButton.getTag(R.id.tag_numeric_text_watcher);

        // The tag marks that a listener exists, so repeated bindings do not stack listeners; the
        // listener keeps the BindableObject and enum from this first binding.
        if (oldValue == null) {
            radioButton.setTag(R.id.tag_numeric_text_watcher, true);
            radioButton.setOnCheckedChangeListener(new EnumCheckListener(value, type, 0));
        }

        // Compares by reference, which for enum constants is the same as equality, so the button
        // is checked exactly when the model holds this button's enum.
        boolean shouldCheck = value.value == type;
        if (radioButton.isChecked() != shouldCheck) {
            radioButton.setChecked(value.value == type);
        }
    }

    @BindingAdapter("bindCheckBoxChecked")
    public static void bindCheckBoxChecked(final CheckBox checkBox, final BindableObject value, final Enum type) {

        if (value == null) return;

        Object oldValue = checkBox.getTag(R.id.tag_numeric_text_watcher);

        if (oldValue == null) {
            checkBox.setTag(R.id.tag_numeric_text_watcher, true);
            checkBox.setOnCheckedChangeListener(new EnumCheckListener(value, type, 1));
        }

        // The model value must be an EnumSet here, and the box shows whether its enum is a member:
        // a set holding A and C checks the boxes bound to A and C.
        EnumSet enums = (EnumSet) value.value;
        boolean shouldCheck = enums.contains(type);
        if (checkBox.isChecked() != shouldCheck) {
            checkBox.setChecked(shouldCheck);
        }
    }

    @BindingAdapter("bindEditText")
    public static void bindEditText(final EditText editText, final BindableString value) {

        // A null model is logged, and the field keeps its current text and any earlier watcher.
        if (value == null) {
            Timber.d("bindEditText has null parameter");
            return;
        }

        Object oldValue = editText.getTag(R.id.tag_numeric_text_watcher);
        // Only the first binding adds the watcher, so later bindings with a different
        // BindableString still write into the first one.
        if (oldValue == null) {
            editText.setTag(R.id.tag_numeric_text_watcher, true);

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newString = s.toString();
                    // The equality check skips notification when the text already matches the
                    // model, which stops a model-to-view update from echoing back as a change.
                    if (!Objects.equals(value.value, newString)) {
                        value.value = newString;
                        //noinspection unchecked
                        value.notifyChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            editText.addTextChangedListener(textWatcher);
        }

        final String newValueAsString = (value.value != null) ? value.value : "";
        // Text is set only when it differs, because setText would fire the watcher again even for
        // identical text.
        if (!editText.getText().toString().equals(newValueAsString)) {
            editText.setText(newValueAsString);
        }
    }

    //HINTTEXT
    @BindingAdapter(value = {"bindHintText"})
    public static void bindHintText(final TextView textView, final String hintText) {
        // The hint is wrapped in a span covering its full length, so the hint font styles the hint
        // only and leaves typed text in the field's own typeface.
        Typeface typeface = ResourcesCompat.getFont(textView.getContext(), R.font.font_hint);

        // Then we get a span with the typeface we want
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);

        // Create an 'hintText' with the custom typeface
        SpannableString aNewFont = new SpannableString(hintText);
        aNewFont.setSpan(typefaceSpan, 0, aNewFont.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Set this newly styled CharSequence to a view
        textView.setHint(aNewFont);
    }

    @BindingAdapter(value = {"bindSearchables"})
    public static void bindSearchables(LinearLayout linLayout, ObservableArrayList values) {

        Context context = linLayout.getContext();
        // Existing rows are removed first, so every binding rebuilds the list from scratch instead
        // of appending duplicates.
        linLayout.removeAllViews();

        for (int i = 0; i < values.size(); i++) {
            // Each element must implement ISearchable, and its search text becomes the row label.
            ISearchable searchable = (ISearchable) values.get(i);
            View searchableView = LayoutInflater.from(context).inflate(R.layout.group_row, null);
            TextView textView = searchableView.findViewById(R.id.group_row_text);
            textView.setText(searchable.getSearchText());
            Typeface typeface = ResourcesCompat.getFont(context, R.font.font_regular);
            textView.setTypeface(typeface);
            linLayout.addView(searchableView);

            // hide bottom line
            if (i == values.size() - 1) {
                // Only the last row hides its separator, so a list of three rows shows two
                // separators.
                searchableView.findViewById(R.id.separatorView).setVisibility(View.GONE);
            }

            searchableView.findViewById(R.id.separatorView).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //noResultsText
        if (values.isEmpty()) {
            // An empty list gets a single hint-styled "no results" text instead of rows.
            TextView noResultsText = new TextView(context);
            Typeface typefaceHint = ResourcesCompat.getFont(context, R.font.font_hint);
            noResultsText.setTypeface(typefaceHint);
            noResultsText.setHint(R.string.search_no_results);
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            float defaultTextSize = context.getResources().getDimension(R.dimen.text_size_default);
            noResultsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            linLayout.addView(noResultsText);
        }
    }

    @BindingAdapter(value = {"bindStringResText"})
    public static void bindStringResText(TextView textView, IStringResTextable textable) {
        // A null object clears the text rather than leaving the previous one visible.
        if (textable == null) {
            textView.setText("");
        } else {
            textView.setText(textable.getText());
        }
    }

    @BindingAdapter(value = "goneUnless")
    public static void bindGoneUnless(View target, Boolean value) {
        // A null value leaves visibility unchanged; true shows the view, and false removes it from
        // the layout with GONE.
        if (value == null) {
            return;
        }
        target.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("bindFabShown")
    public static void bindFabShown(FloatingActionButton fabButton, Boolean value) {
        if (value == null) {
            return;
        }
        if (value) {
            fabButton.show();
        } else {
            fabButton.hide();
        }
    }

    @BindingAdapter(value = "invisibleUnless")
    public static void bindInvisibleUnless(View target, Boolean value) {
        // Unlike goneUnless, false uses INVISIBLE, so the view keeps its space in the layout.
        if (value == null) {
            return;
        }
        target.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter(value = "childrenEnabled")
    public static void setChildrenEnabled(ViewGroup target, boolean enabled) {
        // Enables or disables every direct child of the group.
        for (int i = 0; i < target.getChildCount(); i++) {
            // Grandchildren are not visited: a nested layout is itself disabled, but its own
            // children keep their state.
            target.getChildAt(i).setEnabled(enabled);
        }
    }
}
