/*
 * Abstract binding for a dialog layout with apply, cancel and reset controls, a status text and an
 * included dotted separator. It holds the view references and the view model that a concrete
 * subclass binds to them. The subclass's setViewModel must store the model and refresh the views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.ZeroingProfilesApplyDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class DialogShanghaiZeroingProfileApplyBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final TextView resetText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final TextView statusText;

    /**
     * Read by getViewModel and assigned by the subclass's setViewModel, which also schedules the
     * rebind.
     */
    @Bindable
    public ZeroingProfilesApplyDialogViewModel mViewModel;

    public DialogShanghaiZeroingProfileApplyBinding(Object _bindingComponent, View _root, Button applyButton, TextView textView, Button imageView49, SeparatorDottedBinding separatorDottedBinding, TextView textView2) {
        // The 2 reserves two observable slots for the subclass: slot 0 for the view model's name
        // field, and slot 1, which onFieldChange routes to the separator handler.
        super(_bindingComponent, _root, 2);
        this.applyButton = applyButton;
        this.resetText = textView;
        this.cancelButton = imageView49;
        this.separator = separatorDottedBinding;
        this.statusText = textView2;
    }

    public abstract void setViewModel(@Nullable ZeroingProfilesApplyDialogViewModel viewModel);

    public ZeroingProfilesApplyDialogViewModel getViewModel() {
      return mViewModel;
    }
}
