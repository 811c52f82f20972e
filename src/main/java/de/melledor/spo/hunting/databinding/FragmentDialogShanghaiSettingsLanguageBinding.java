/*
 * Declares the two views that the Shanghai language settings dialog binding exposes, a radio group
 * and the root constraint layout, both supplied by a concrete subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDialogShanghaiSettingsLanguageBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final ConstraintLayout constraintLayout;

    public FragmentDialogShanghaiSettingsLanguageBinding(Object _bindingComponent, View _root
        , @NonNull RadioGroup radioGroup
        , @NonNull ConstraintLayout constraintLayout
    ) {
        // Zero observable slots, since this layout binds no observable fields.
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
        this.constraintLayout = constraintLayout;
    }




}
