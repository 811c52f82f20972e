/*
 * Abstract binding for a seek-bar setting row: a ConstraintLayout root holding a SeekBar, a label
 * TextView and a value TextView. The label, progress-change listener and Integer value are
 * @Bindable fields that subclasses fill through the abstract setters. The getters only return the
 * stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public abstract class ShanghaiSettingDisplaySeekbarBinding extends ViewDataBinding {

    @Bindable
    public String mLabel;
    @Bindable
    public SeekBarBindingAdapter.OnProgressChanged mChangeListener;
    @Bindable
    public Integer mValue;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;

    public ShanghaiSettingDisplaySeekbarBinding(Object bindingComponent, View view, ConstraintLayout root,
            SeekBar seekBar, TextView labelView, TextView valueView) {
        // The 0 passed up is the number of observable fields this binding tracks, which fits the
        // implementation's onFieldChange always returning false.
        super(bindingComponent, view, 0);
        this.root = root;
        this.seekBar = seekBar;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Implementations must store the value and schedule a rebind; the getters read the fields
     * directly, so they see a new value before the views are updated.
     */
    public abstract void setValue(@Nullable Integer data);
    public abstract void setChangeListener(@Nullable SeekBarBindingAdapter.OnProgressChanged data);
    public abstract void setLabel(@Nullable String data);

    public String getLabel() {
      return mLabel;
    }

    public SeekBarBindingAdapter.OnProgressChanged getChangeListener() {
      return mChangeListener;
    }

    public Integer getValue() {
      return mValue;
    }
    
}
