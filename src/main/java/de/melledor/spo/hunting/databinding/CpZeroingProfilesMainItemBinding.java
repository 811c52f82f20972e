/*
 * Declares the views and bindable inputs of a selectable row: a root ConstraintLayout, a radio
 * button, title and subtitle text views and an included dotted separator binding. The inputs are a
 * title, a selection state, a click listener and an index. Subclasses must implement the four
 * setters, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class CpZeroingProfilesMainItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatRadioButton radioButton;
    @NonNull
    public final TextView titleView;
    /**
     * The separator is a nested binding object rather than a view, so its own views are reached
     * through it.
     */
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public String mTitle;
    @Bindable
    public Boolean mSelected;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public Integer mIndex;

    /**
     * The views arrive already found by the caller and are only stored here. The 1 passed to
     * ViewDataBinding reserves one observable field slot.
     */
    public CpZeroingProfilesMainItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                                               AppCompatRadioButton radioButton, TextView titleView, SeparatorDottedBinding separator, TextView subtitleView) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.separator = separator;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String setTitle);

    public abstract void setSelected(@Nullable Boolean setSelected);

    public abstract void setClickListener(@Nullable View.OnClickListener setClickListener);

    public abstract void setIndex(@Nullable Integer setIndex);

    public String getTitle() {
      return mTitle;
    }

    public Boolean getSelected() {
      return mSelected;
    }

    public View.OnClickListener getClickListener() {
      return mClickListener;
    }

    public Integer getIndex() {
      return mIndex;
    }

}
