/*
 * Abstract binding for an adjustable dialog layout. It holds the dialog's view model and the views
 * the layout provides: a title image and title text, an icon, a message, a recycler list, a cancel
 * text and two confirm buttons. Only the view model setter is abstract; the getter returns the
 * stored field.
 */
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

public abstract class DialogAdjustableAltBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called on the implementing binding.
     */
    @Bindable
    public AdjustableDialogViewModel mViewModel;
    @NonNull
    public final TextView dialogCancelButton;
    @NonNull
    public final Button dialogConfirmButton;
    @NonNull
    public final Button dialogConfirmButtonAlternative;
    @NonNull
    public final ImageView dialogIcon;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ImageView titleImageView;
    @NonNull
    public final TextView titleTextView;

    public DialogAdjustableAltBinding(Object object, View view, TextView textView, Button button, Button button2, ImageView imageView, TextView textView2, RecyclerView recyclerView, ImageView imageView2, TextView textView3) {
        // Reserves six local observable slots for the implementing binding to track observable
        // values.
        super(object, view, 6);
        this.dialogCancelButton = textView;
        this.dialogConfirmButton = button;
        this.dialogConfirmButtonAlternative = button2;
        this.dialogIcon = imageView;
        this.messageTextView = textView2;
        this.itemList = recyclerView;
        this.titleImageView = imageView2;
        this.titleTextView = textView3;
    }

    /**
     * The implementing binding decides how a new or null view model is applied to the views.
     */
    public abstract void setViewModel(@Nullable AdjustableDialogViewModel viewModel);

    public AdjustableDialogViewModel getViewModel() {
      return mViewModel;
    }
}
