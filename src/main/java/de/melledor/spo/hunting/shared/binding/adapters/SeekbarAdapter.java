/*
 * Binds a SeekBar to a BindableNumeric by mapping integer progress onto steps between min and max.
 * The first bind installs a listener that writes user drags back as values and flags dragging in a
 * BindableBoolean; every bind pushes the current value into the progress.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.bindable.BindableBoolean;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;

import java.util.Objects;

public class SeekbarAdapter {
    /**
     * Binds {@link BindableNumeric} to {@link SeekBar#setProgress}.
     *
     * @param seekBar The {@link SeekBar} or one of its subclasses.
     * @param text    The binding.
     * @param step    The progress step.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @BindingAdapter({"android:progress", "android:max", "tag", "magnifyDragging", "step"})
    public static void bindSeekBarProgress(
            final SeekBar seekBar,
            final BindableNumeric text,
            double max,
            double min,
            final BindableBoolean magnifyDragging,
            final double step) {
        final double minValue = min;
        final double maxValue = max;
        final Object tagSet = seekBar.getTag(R.id.SetTagProgress);

        // The tag marks the SeekBar as set up, so the listener is installed only once; a max of 0
        // defers setup. The listener keeps this first call's min, max and step.
        if (tagSet == null && maxValue != 0) {
            seekBar.setTag(R.id.SetTagProgress, true);
            // E.g. min 0, max 10, step 3: 10/3 + 0.5 = 3.83 rounds to 4, and progress 4 gives 12,
            // which the listener clamps to 10.
            int c = (int) Math.round((maxValue - minValue) / step + 0.5);
            seekBar.setMax(c);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        double val = (double) seekBar.getProgress() * step + minValue;
                        val = (val > maxValue) ? maxValue : val;
                        text.setValue(val);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (!Objects.equals(magnifyDragging.value, true)) {
                        magnifyDragging.value = true;
                        magnifyDragging.notifyChange();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (!Objects.equals(magnifyDragging.value, false)) {
                        magnifyDragging.value = false;
                        magnifyDragging.notifyChange();
                    }
                }
            });
        }
        int newProgress = (int) ((text.getValue() - minValue) / step);
        // Progress truncates: value 7 with step 3 gives 2. Programmatic changes report fromUser
        // false, so the listener does not write them back.
        if (seekBar.getProgress() != newProgress) {
            seekBar.setProgress(newProgress);
        }
    }
}
