/*
 * Declares the question dialog's title and message texts, the layout holding the buttons, and the
 * positive and negative button texts, plus the QuestionDialogViewModel slot. The implementation
 * supplies setViewModel, which stores the model and schedules a rebind. getViewModel returns the
 * last model set, or null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.QuestionDialogViewModel;

public abstract class DialogFirmwareUpdateQuestionBinding extends ViewDataBinding {
    
    public DialogFirmwareUpdateQuestionBinding(Object bindingComponent, View localRoot,
            @NonNull TextView titleText, @NonNull TextView messageText,
            @NonNull ConstraintLayout buttonLayout, @NonNull TextView positiveButton,
            @NonNull TextView negativeButton) {

        // Four observable field slots, which the implementation fills with the model's accept text
        // id, message, title and dismiss text id, in that order.
        super(bindingComponent, localRoot, 4);
        
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonLayout = buttonLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView messageText;
    
    @NonNull
    public final ConstraintLayout buttonLayout;
    
    @NonNull
    public final TextView positiveButton;
    
    @NonNull
    public final TextView negativeButton;
    
    @Bindable
    public QuestionDialogViewModel mViewModel;
    
    public abstract void setViewModel(@Nullable QuestionDialogViewModel viewModel);

    public QuestionDialogViewModel getViewModel() {
      return mViewModel;
    }
}
