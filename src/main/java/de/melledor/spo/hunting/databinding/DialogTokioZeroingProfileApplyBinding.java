/*
 * Declares the view fields and bindable view model of the zeroing profile apply dialog, leaving
 * the view model setter and all binding logic to a subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.ZeroingProfilesApplyDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class DialogTokioZeroingProfileApplyBinding extends ViewDataBinding {

    /**
     * Holds the current view model; getViewModel reads it back and the subclass's setViewModel
     * writes it.
     */
    @Bindable
    public ZeroingProfilesApplyDialogViewModel mViewModel;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final TextView messageText;

    public abstract void setViewModel(@Nullable ZeroingProfilesApplyDialogViewModel vm);

    public ZeroingProfilesApplyDialogViewModel getViewModel() {
      return mViewModel;
    }

    public DialogTokioZeroingProfileApplyBinding(
        Object bindingComponent, View root, 
        Button cancelButton,
        TextView actionText,
        Button applyButton,
        SeparatorDottedBinding separator,
        TextView messageText) {
        // The 2 reserves two observed local field slots in ViewDataBinding, which the subclass
        // uses for the view model's message field and the separator.
        super(bindingComponent, root, 2);
        this.cancelButton = cancelButton;
        this.actionText = actionText;
        this.applyButton = applyButton;
        this.separator = separator;
        this.messageText = messageText;
    }

}
