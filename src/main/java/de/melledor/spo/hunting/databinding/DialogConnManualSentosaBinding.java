/*
 * Declares the abstract binding for the Sentosa manual-connect dialog. It holds handles to the
 * confirm and cancel buttons, the input, message and title views and the included dotted
 * separator. It also has two bindable variables: a CPSentosaManualConnectDialogViewModel for data
 * and a CPManualConnSentosaHandler for button actions. The generated subclass supplies the
 * setters, which store each variable and schedule a rebind.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.dialogs.CPManualConnSentosaHandler;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaManualConnectDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class DialogConnManualSentosaBinding extends ViewDataBinding {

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
    /**
     * The subclass reads this field when a bind pass fills the input field and when typed text is
     * written back.
     */
    @Bindable
    public CPSentosaManualConnectDialogViewModel mViewModel;
    /**
     * The subclass's click callback reads this field at click time; it is not copied into the
     * views.
     */
    @Bindable
    public CPManualConnSentosaHandler mHandler;

    public DialogConnManualSentosaBinding(View view, Button cancelButton, Button confirmButton, EditText inputField,
            TextView messageView, TextView titleView, SeparatorDottedBinding separator, Object bindingComponent) {
        // Reserves two observed local fields; the subclass uses slot 0 for the view model's
        // password field and slot 1 for the separator.
        super(bindingComponent, view, 2);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputField = inputField;
        this.messageView = messageView;
        this.separator = separator;
        this.titleView = titleView;
    }
    /**
     * Assigning the fields directly would not set any dirty bit; these setters store the value and
     * mark the binding dirty.
     */
    public abstract void setViewModel(@Nullable CPSentosaManualConnectDialogViewModel viewModel);
    public abstract void setHandler(@Nullable CPManualConnSentosaHandler handler);

    public CPSentosaManualConnectDialogViewModel getViewModel() {
      return mViewModel;
    }

    public CPManualConnSentosaHandler getHandler() {
      return mHandler;
    }
}
