/*
 * Declares the abstract binding for the manual connection dialog: public handles to its two
 * buttons, text input, message and title views and the included dotted separator binding, plus the
 * bindable ConnectivityManualDialogViewModel. The generated implementation fills in these handles
 * and decides how the view model reaches the views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ConnectivityManualDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class DialogConnManualBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final TextView titleView;
    @Bindable
    public ConnectivityManualDialogViewModel mViewModel;

    public DialogConnManualBinding(View view, Button cancelButton, Button confirmButton, EditText inputField,
            TextView messageView, TextView titleView, SeparatorDottedBinding separator, Object bindingComponent) {
        // The 2 is the number of observed local fields given to ViewDataBinding. The
        // implementation treats slot 0 as the view model's ssid field and slot 1 as the separator.
        super(bindingComponent, view, 2);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputField = inputField;
        this.messageView = messageView;
        this.separator = separator;
        this.titleView = titleView;
    }
    /**
     * The implementing setter also sets a dirty bit and schedules a rebind; assigning mViewModel
     * directly would skip both.
     */
    public abstract void setViewModel(@Nullable ConnectivityManualDialogViewModel viewModel);

    public ConnectivityManualDialogViewModel getViewModel() {
      return mViewModel;
    }
}
