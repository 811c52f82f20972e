/*
 * Declares the close button, check box and bindable view model of the zeroing profiles overview
 * help dialog; the setter and binding logic come from a subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.SingleActionDialogViewModel;

public abstract class DialogTokioZeroingProfilesOverviewHelpBinding extends ViewDataBinding {

    @Bindable
    public SingleActionDialogViewModel mViewModel;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final CheckBox checkBox;

    public abstract void setViewModel(@Nullable SingleActionDialogViewModel vm);

    public SingleActionDialogViewModel getViewModel() {
      return mViewModel;
    }

    public DialogTokioZeroingProfilesOverviewHelpBinding(
        Object bindingComponent, View root, 
        Button closeButton,
        CheckBox checkBox) {
        // Zero observed local field slots: the view model is read once per binding pass, and
        // nothing inside it is watched for changes.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.checkBox = checkBox;
    }

}
