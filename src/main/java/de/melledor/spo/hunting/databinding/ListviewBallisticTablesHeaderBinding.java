/*
 * Abstract base for a ballistic tables header binding that holds three checkbox and edit text
 * pairs plus three bindable inputs: a handler, a start mode and a tables view model. Subclasses
 * locate the views and implement the setters, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel;

public abstract class ListviewBallisticTablesHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final EditText firstEditText;
    @Bindable
    public BallisticsHandler mHandler;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final EditText thirdEditText;
    @Bindable
    public BallisticDetailsStartMode mStartMode;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final CheckBox thirdCheckBox;
    @Bindable
    public BallisticCalculationTablesViewModel mViewModel;

    /**
     * The views are taken in this parameter order: firstCheckBox, the three edit texts, then the
     * second and third checkboxes. This differs from the field declaration order, so callers must
     * follow the parameter list.
     */
    public ListviewBallisticTablesHeaderBinding(Object component, View view, CheckBox firstCheckBox, EditText firstEditText, EditText secondEditText, EditText thirdEditText, CheckBox secondCheckBox, CheckBox thirdCheckBox) {
        // Reserves six observable slots for a subclass to register its observed values in.
        super(component, view, 6);
        this.firstCheckBox = firstCheckBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
    }

    public abstract void setHandler(@Nullable BallisticsHandler ballisticsHandler);

    public abstract void setStartMode(@Nullable BallisticDetailsStartMode detailsStartMode);

    public abstract void setViewModel(@Nullable BallisticCalculationTablesViewModel calculationTablesViewModel);

    public BallisticsHandler getHandler() {
      return mHandler;
    }

    public BallisticDetailsStartMode getStartMode() {
      return mStartMode;
    }

    public BallisticCalculationTablesViewModel getViewModel() {
      return mViewModel;
    }
}
