/*
 * Abstract binding for a firmware progress dialog holding a progress view, a message text and a
 * CPSingapurFirmwareProgressViewModel. A subclass implements setViewModel to bind them.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSingapurFirmwareProgressViewModel;

public abstract class DialogSingapurFirmwareProgressBinding extends ViewDataBinding {
    @NonNull
    public final View progressView;
    @NonNull
    public final TextView messageText;

    @Bindable
    public CPSingapurFirmwareProgressViewModel mViewModel;

    public DialogSingapurFirmwareProgressBinding(Object _bindingComponent, View _root, View progressBar, TextView textView5) {
        // Reserves two observable slots on which the implementing class can register view model
        // fields.
        super(_bindingComponent, _root, 2);
        this.progressView = progressBar;
        this.messageText = textView5;
    }

    public abstract void setViewModel(@Nullable CPSingapurFirmwareProgressViewModel viewModel);

    public CPSingapurFirmwareProgressViewModel getViewModel() {
      return mViewModel;
    }
}
