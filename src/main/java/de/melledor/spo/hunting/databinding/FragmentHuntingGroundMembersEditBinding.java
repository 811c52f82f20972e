/*
 * Holds typed references to a button, a text field, a RecyclerView, a ConstraintLayout and an
 * included separator binding, plus a bindable view model field. A subclass must implement
 * setViewModel to store the model and schedule binding, while getViewModel just returns the stored
 * field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMembersEditViewModel;

public abstract class FragmentHuntingGroundMembersEditBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SeparatorDottedBinding separator;
    /**
     * The field that getViewModel returns as is; it stays null until something assigns it.
     */
    @Bindable
    public HuntingGroundMembersEditViewModel mViewModel;

    public FragmentHuntingGroundMembersEditBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
            EditText editText, ConstraintLayout constraintLayout, Button actionButton,
            SeparatorDottedBinding separator) {
        // The third argument tells ViewDataBinding how many observable registrations to reserve,
        // here three.
        super(_bindingComponent, _root, 3);
        this.actionButton = actionButton;
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.recyclerView = recyclerView;
        // separator is a nested binding for an included layout rather than a plain view.
        this.separator = separator;
    }

    public abstract void setViewModel(@Nullable HuntingGroundMembersEditViewModel viewModel);

    public HuntingGroundMembersEditViewModel getViewModel() {
      return mViewModel;
    }
}
