/*
 * Abstract binding for the riflescope section of the ballistic profile editor. It exposes a
 * RecyclerView, text inputs, labels, layouts, two switches and two ConstraintLayout roots as
 * non-null fields. It also holds a bindable BallisticEditProfileViewModel that the concrete
 * binding applies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;

public abstract class PartBallisticEditRiflescopeBinding extends ViewDataBinding {
    /**
     * The list's adapter and layout manager are not set here, so the code that uses this binding
     * must supply them.
     */
    @NonNull
    public final RecyclerView scopeList;
    @NonNull
    public final TextView scopeLabelFirst;
    @NonNull
    public final TextView scopeLabelSecond;
    @NonNull
    public final EditText scopeEditFirst;
    @NonNull
    public final EditText scopeEditSecond;
    @NonNull
    public final LinearLayout scopeLayoutFirst;
    @NonNull
    public final LinearLayout scopeLayoutSecond;
    @NonNull
    public final LinearLayout scopeLayoutThird;
    @NonNull
    public final SwitchCompat scopeSwitchFirst;
    @NonNull
    public final SwitchCompat scopeSwitchSecond;
    @NonNull
    public final TextView scopeLabelThird;
    @NonNull
    public final TextView scopeLabelFourth;
    @NonNull
    public final TextView scopeLabelFifth;
    @NonNull
    public final LinearLayout scopeLayoutFourth;
    @NonNull
    public final TextView scopeLabelSixth;
    @NonNull
    public final TextView scopeLabelSeventh;
    /**
     * One of two ConstraintLayouts in the section; scopeRootSecond is the other, and both differ
     * from the root view given to the constructor.
     */
    @NonNull
    public final ConstraintLayout scopeRootFirst;
    @NonNull
    public final TextView scopeLabelEighth;
    @NonNull
    public final ConstraintLayout scopeRootSecond;
    /**
     * Starts as null; only the implementation's setViewModel is expected to assign it, because a
     * direct write schedules no rebind.
     */
    @Bindable
    public BallisticEditProfileViewModel mViewModel;
    public PartBallisticEditRiflescopeBinding(Object _bindingComponent, View _root, RecyclerView scopeList, TextView scopeLabelFirst, TextView scopeLabelSecond, EditText scopeEditFirst, EditText scopeEditSecond, LinearLayout scopeLayoutFirst, LinearLayout scopeLayoutSecond, LinearLayout scopeLayoutThird, SwitchCompat scopeSwitchFirst, SwitchCompat scopeSwitchSecond, TextView scopeLabelThird, TextView scopeLabelFourth, TextView scopeLabelFifth, LinearLayout scopeLayoutFourth, TextView scopeLabelSixth, TextView scopeLabelSeventh, ConstraintLayout scopeRootFirst, TextView scopeLabelEighth, ConstraintLayout scopeRootSecond) {
        // Reserves 15 observed-field slots, indexes 0 to 14, for values the implementation watches
        // on the view model.
        super(_bindingComponent, _root, 15);
        this.scopeList = scopeList;
        this.scopeLabelFirst = scopeLabelFirst;
        this.scopeLabelSecond = scopeLabelSecond;
        this.scopeEditFirst = scopeEditFirst;
        this.scopeEditSecond = scopeEditSecond;
        this.scopeLayoutFirst = scopeLayoutFirst;
        this.scopeLayoutSecond = scopeLayoutSecond;
        this.scopeLayoutThird = scopeLayoutThird;
        this.scopeSwitchFirst = scopeSwitchFirst;
        this.scopeSwitchSecond = scopeSwitchSecond;
        this.scopeLabelThird = scopeLabelThird;
        this.scopeLabelFourth = scopeLabelFourth;
        this.scopeLabelFifth = scopeLabelFifth;
        this.scopeLayoutFourth = scopeLayoutFourth;
        this.scopeLabelSixth = scopeLabelSixth;
        this.scopeLabelSeventh = scopeLabelSeventh;
        this.scopeRootFirst = scopeRootFirst;
        this.scopeLabelEighth = scopeLabelEighth;
        this.scopeRootSecond = scopeRootSecond;
    }
    /**
     * Abstract and accepts null; storing the model and rebinding are left to the concrete binding.
     */
    public abstract void setViewModel(@Nullable BallisticEditProfileViewModel viewModel);

    /**
     * Returns the field as stored, with no rebind.
     */
    public BallisticEditProfileViewModel getViewModel() {
      return mViewModel;
    }
}
