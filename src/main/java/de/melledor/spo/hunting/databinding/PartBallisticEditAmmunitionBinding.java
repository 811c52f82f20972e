/*
 * Abstract binding for the ammunition section of the ballistic profile editor. It exposes the
 * section's layouts, text inputs, labels, radio buttons, switch, button and root as non-null
 * fields, and holds a bindable BallisticEditProfileViewModel that the concrete binding applies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;

public abstract class PartBallisticEditAmmunitionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ammoLayoutFirst;
    @NonNull
    public final LinearLayout ammoLayoutSecond;
    @NonNull
    public final LinearLayout ammoLayoutThird;
    @NonNull
    public final AppCompatButton ammoButton;
    @NonNull
    public final RadioButton ammoRadioFirst;
    @NonNull
    public final RadioButton ammoRadioSecond;
    @NonNull
    public final EditText ammoEditFirst;
    @NonNull
    public final EditText ammoEditSecond;
    @NonNull
    public final EditText ammoEditThird;
    @NonNull
    public final EditText ammoEditFourth;
    @NonNull
    public final EditText ammoEditFifth;
    @NonNull
    public final TextView ammoLabelFirst;
    @NonNull
    public final TextView ammoLabelSecond;
    @NonNull
    public final TextView ammoLabelThird;
    @NonNull
    public final TextView ammoLabelFourth;
    @NonNull
    public final LinearLayout ammoLayoutFourth;
    @NonNull
    public final SwitchCompat ammoSwitch;
    @NonNull
    public final TextView ammoLabelFifth;
    /**
     * The section's own ConstraintLayout, kept separate from the root view passed to the
     * constructor.
     */
    @NonNull
    public final ConstraintLayout ammoRoot;
    /**
     * Starts as null; it changes only through the implementation's setViewModel or a direct write,
     * and a direct write schedules no rebind.
     */
    @Bindable
    public BallisticEditProfileViewModel mViewModel;
    public PartBallisticEditAmmunitionBinding(Object _bindingComponent, View _root, LinearLayout ammoLayoutFirst, LinearLayout ammoLayoutSecond, LinearLayout ammoLayoutThird, AppCompatButton ammoButton, RadioButton ammoRadioFirst, RadioButton ammoRadioSecond, EditText ammoEditFirst, EditText ammoEditSecond, EditText ammoEditThird, EditText ammoEditFourth, EditText ammoEditFifth, TextView ammoLabelFirst, TextView ammoLabelSecond, TextView ammoLabelThird, TextView ammoLabelFourth, LinearLayout ammoLayoutFourth, SwitchCompat ammoSwitch, TextView ammoLabelFifth, ConstraintLayout ammoRoot) {
        // Sizes the table of observed fields to 14, so the implementation can register observable
        // values only at indexes 0 to 13.
        super(_bindingComponent, _root, 14);
        this.ammoLayoutFirst = ammoLayoutFirst;
        this.ammoLayoutSecond = ammoLayoutSecond;
        this.ammoLayoutThird = ammoLayoutThird;
        this.ammoButton = ammoButton;
        this.ammoRadioFirst = ammoRadioFirst;
        this.ammoRadioSecond = ammoRadioSecond;
        this.ammoEditFirst = ammoEditFirst;
        this.ammoEditSecond = ammoEditSecond;
        this.ammoEditThird = ammoEditThird;
        this.ammoEditFourth = ammoEditFourth;
        this.ammoEditFifth = ammoEditFifth;
        this.ammoLabelFirst = ammoLabelFirst;
        this.ammoLabelSecond = ammoLabelSecond;
        this.ammoLabelThird = ammoLabelThird;
        this.ammoLabelFourth = ammoLabelFourth;
        this.ammoLayoutFourth = ammoLayoutFourth;
        this.ammoSwitch = ammoSwitch;
        this.ammoLabelFifth = ammoLabelFifth;
        this.ammoRoot = ammoRoot;
    }
    /**
     * Abstract; null is allowed, and the concrete binding decides how the new model is stored and
     * rebound.
     */
    public abstract void setViewModel(@Nullable BallisticEditProfileViewModel viewModel);

    /**
     * Returns the stored field without starting any bind.
     */
    public BallisticEditProfileViewModel getViewModel() {
      return mViewModel;
    }
}
