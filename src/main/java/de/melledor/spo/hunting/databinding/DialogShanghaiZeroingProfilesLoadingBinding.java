/*
 * Abstract binding for a loading dialog that holds four text views, an icon, an included dotted
 * separator and a LoadingDataDialogViewModel. The concrete subclass implements setViewModel and
 * fills these views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.LoadingDataDialogViewModel;

public abstract class DialogShanghaiZeroingProfilesLoadingBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * Exposed through getViewModel. Only the subclass's setViewModel assigns it, and that call
     * also schedules the rebind.
     */
    @Bindable
    public LoadingDataDialogViewModel mViewModel;

    public DialogShanghaiZeroingProfilesLoadingBinding(Object _bindingComponent, View _root, TextView textView, ImageView imageView49, TextView textView2, SeparatorDottedBinding separatorDottedBinding, TextView textView4, TextView textView5) {
        // The 5 reserves the subclass's observable slots: 0 to 2 and 4 for view model text fields,
        // and 3, which onFieldChange routes to the separator handler.
        super(_bindingComponent, _root, 5);
        this.titleText = textView;
        this.iconView = imageView49;
        this.primaryText = textView2;
        this.separator = separatorDottedBinding;
        this.tertiaryText = textView4;
        this.secondaryText = textView5;
    }

    public abstract void setViewModel(@Nullable LoadingDataDialogViewModel viewModel);

    public LoadingDataDialogViewModel getViewModel() {
      return mViewModel;
    }
}
