/*
 * Declares the firmware upload dialog's circular progress bar, its percentage label and the view
 * model slot. The implementation's setViewModel stores the model, and getViewModel returns the
 * last model set, or null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.UploadFirmwareProgressViewModel;

public abstract class DialogFirmwareUpdateBinding extends ViewDataBinding {
    
    public DialogFirmwareUpdateBinding(Object bindingComponent, View localRoot,
            @NonNull CircularProgressBar progressBar, @NonNull TextView percentText) {

        // One observable field slot, which the implementation uses to watch the view model's
        // progress value.
        super(bindingComponent, localRoot, 1);
        
        this.progressBar = progressBar;
        this.percentText = percentText;
    }
    
    @NonNull
    public final CircularProgressBar progressBar;
    
    @NonNull
    public final TextView percentText;
    
    @Bindable
    public UploadFirmwareProgressViewModel mViewModel;
    
    public abstract void setViewModel(@Nullable UploadFirmwareProgressViewModel viewModel);

    public UploadFirmwareProgressViewModel getViewModel() {
      return mViewModel;
    }
}
