package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel;

/**
 * Base for the alternate adjustable dialog. The 6 passed to the superclass reserves six observable
 * local field slots for the implementation to register.
 */
public abstract class DialogAdjustableAltBinding extends ViewDataBinding {

    @Bindable
    public AdjustableDialogViewModel mViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView footerText;

    /**
     * Fields are assigned in argument order. Both buttons share the Button type, so swapping
     * positive and negative still compiles.
     */
    public DialogAdjustableAltBinding(Object object, View view, TextView textView, Button button, Button button2, ImageView imageView, TextView textView2, RecyclerView recyclerView, ImageView imageView2, TextView textView3) {
        super(object, view, 6);
        this.titleText = textView;
        this.positiveButton = button;
        this.negativeButton = button2;
        this.closeIcon = imageView;
        this.messageText = textView2;
        this.itemList = recyclerView;
        this.iconImage = imageView2;
        this.footerText = textView3;
    }

    public abstract void setViewModel(@Nullable AdjustableDialogViewModel viewModel);

    public AdjustableDialogViewModel getViewModel() {
      return mViewModel;
    }
}
