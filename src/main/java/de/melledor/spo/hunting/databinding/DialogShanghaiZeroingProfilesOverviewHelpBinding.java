/*
 * Abstract binding for a help dialog with an OK button and a help check box. It holds the
 * SingleActionDialogViewModel that the concrete subclass attaches to the button.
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

public abstract class DialogShanghaiZeroingProfilesOverviewHelpBinding extends ViewDataBinding {
    @NonNull
    public final Button okButton;
    @NonNull
    public final CheckBox helpCheckBox;

    @Bindable
    public SingleActionDialogViewModel mViewModel;

    public DialogShanghaiZeroingProfilesOverviewHelpBinding(Object _bindingComponent, View _root, Button okButton, CheckBox checkBox) {
        // There are zero observable slots, so the subclass rebinds only on setViewModel or
        // invalidateAll.
        super(_bindingComponent, _root, 0);
        this.okButton = okButton;
        this.helpCheckBox = checkBox;
    }

    public abstract void setViewModel(@Nullable SingleActionDialogViewModel viewModel);

    public SingleActionDialogViewModel getViewModel() {
      return mViewModel;
    }
}
