/*
 * Declares the abstract binding for the firmware-update progress dialog: a CircularProgressBar and
 * a percentage TextView, plus a bindable CPDelhiFirmwareProgressViewModel whose setter the
 * generated subclass supplies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiFirmwareProgressViewModel;

public abstract class DialogDelhiFirmwareUpdateBinding extends ViewDataBinding {

    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final TextView percentText;
    @Bindable
    public CPDelhiFirmwareProgressViewModel mViewModel;

    public DialogDelhiFirmwareUpdateBinding(Object bindingComponent, View view, CircularProgressBar progressBar, TextView percentText) {
        // Passes 3 as the number of observed local fields, so the subclass can watch up to three
        // observables for changes.
        super(bindingComponent, view, 3);
        this.progressBar = progressBar;
        this.percentText = percentText;
    }
    /**
     * The subclass's setter is what marks the binding dirty; assigning mViewModel directly would
     * not schedule a rebind.
     */
    public abstract void setViewModel(@Nullable CPDelhiFirmwareProgressViewModel viewModel);

    public CPDelhiFirmwareProgressViewModel getViewModel() {
      return mViewModel;
    }
}
