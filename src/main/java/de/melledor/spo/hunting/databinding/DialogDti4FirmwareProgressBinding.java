/*
 * Declares the view references and the bindable CPDti4FirmwareProgressViewModel for a layout with
 * a separator View and a message TextView. Passing 2 to ViewDataBinding's constructor reserves two
 * observed-field slots, which the subclass uses for the progress state and the title resource.
 * getViewModel returns whatever setViewModel last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4FirmwareProgressViewModel;

public abstract class DialogDti4FirmwareProgressBinding extends ViewDataBinding {
    @Bindable
    public CPDti4FirmwareProgressViewModel mViewModel;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView messageText;

    public DialogDti4FirmwareProgressBinding(Object _bindingComponent, View _root, View separator, TextView messageText) {
        super(_bindingComponent, _root, 2);
        this.separator = separator;
        this.messageText = messageText;
    }
    public abstract void setViewModel(@Nullable CPDti4FirmwareProgressViewModel viewModel);

    public CPDti4FirmwareProgressViewModel getViewModel() {
      return mViewModel;
    }
}
