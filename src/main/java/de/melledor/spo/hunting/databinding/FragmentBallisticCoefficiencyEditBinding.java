/*
 * Holds the eleven EditText inputs and the unit label of a ballistic coefficient edit layout, plus
 * a bindable view model. A concrete subclass implements setViewModel. The constructor only stores
 * the views it is given, in parameter order from first to eleventh, and passes 13 as the
 * observed-field count to the base binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticCoefficientEditViewModel;

abstract public class FragmentBallisticCoefficiencyEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEighth;
    @NonNull
    public final EditText inputEleventh;
    @NonNull
    public final EditText inputFifth;
    @NonNull
    public final EditText inputFirst;
    @NonNull
    public final EditText inputFourth;
    @NonNull
    public final EditText inputNinth;
    @NonNull
    public final EditText inputSecond;
    @NonNull
    public final EditText inputSeventh;
    @NonNull
    public final EditText inputSixth;
    @NonNull
    public final EditText inputTenth;
    @NonNull
    public final EditText inputThird;
    @NonNull
    public final TextView unitLabel;
    /**
     * Starts as null, and this class never assigns it.
     */
    @Bindable
    public BallisticCoefficientEditViewModel mViewModel;

    public abstract void setViewModel(@Nullable final BallisticCoefficientEditViewModel viewModel);

    public FragmentBallisticCoefficiencyEditBinding(final Object o, final View view, final EditText inputFirst, final EditText inputSecond, final EditText inputThird, final EditText inputFourth, final EditText inputFifth, final EditText inputSixth, final EditText inputSeventh, final EditText inputEighth, final EditText inputNinth, final EditText inputTenth, final EditText inputEleventh, final TextView unitLabel) {
        // The base binding reserves slots for 13 observable fields, and the subclass decides what
        // fills them.
        super(o, view, 13);
        // Each view is kept in a final field, so the references cannot change after construction.
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.inputSixth = inputSixth;
        this.inputSeventh = inputSeventh;
        this.inputEighth = inputEighth;
        this.inputNinth = inputNinth;
        this.inputTenth = inputTenth;
        this.inputEleventh = inputEleventh;
        this.unitLabel = unitLabel;
    }
}
