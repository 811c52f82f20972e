package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.QuestionDialogViewModel;

import kotlin.Unit;

/**
 * Dirty bits: 0x1 positiveText, 0x2 message, 0x4 title, 0x8 negativeText, 0x10 view model
 * replaced, 0x20 full invalidation. Each read mask includes 0x30, so a new view model or a full
 * invalidation refreshes every value.
 */
public class DialogFirmwareUpdateQuestionBindingImpl
        extends DialogFirmwareUpdateQuestionBinding {
    
    public long dirtyFlags = -1;
    
    public DialogFirmwareUpdateQuestionBindingImpl(@NonNull View localRoot,
            @Nullable DataBindingComponent component) {
        this(component, localRoot, ViewDataBinding.mapBindings(component, localRoot, 5, null, null));
    }
    
    private DialogFirmwareUpdateQuestionBindingImpl(DataBindingComponent component, View localRoot,
            Object[] objects) {

        // The slot order is 2 for the title, 4 for the message, 0 for the root button layout, 3
        // for the positive button and 1 for the negative button.
        super(component, localRoot, (TextView) objects[2], (TextView) objects[4],
                (ConstraintLayout) objects[0], (TextView) objects[3], (TextView) objects[1]);
        
        ((TextView) objects[2]).setTag(null);
        
        ((TextView) objects[4]).setTag(null);
        
        ((ConstraintLayout) objects[0]).setTag(null);
        
        ((TextView) objects[3]).setTag(null);
        
        ((TextView) objects[1]).setTag(null);
        
        // tag the root view with this binding
        localRoot.setTag(2131427809, this);
        
        // dirty flags
        invalidateAll();
    }
    
    /**
     * Routes a change in slots 1 to 3 to its handler, and handles slot 0 inline. Unknown slots
     * return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onCounterChanged(fieldId);
                }
                return onTitleChanged(fieldId);
            }
            return onMessageChanged(fieldId);
        }
        
        // Only field id 0 counts as a change, and for slot 0 it sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                flag = true;
            }
        }
        
        return flag;
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag;
        
        // 101 is the view model's variable id. Any other id returns false.
        if (101 == variableId) {
            setViewModel((QuestionDialogViewModel) variable);
            flag = true;
        } else {
            flag = false;
        }
        
        return flag;
    }
    
    @Override
    public final void setViewModel(@Nullable QuestionDialogViewModel value) {
        this.mViewModel = value;
        // Locks the same monitor as every other method that touches dirtyFlags.
        synchronized (DialogFirmwareUpdateQuestionBindingImpl.this) {
            this.dirtyFlags |= 0x10;
        }
        
        notifyPropertyChanged(101);
        requestRebind();
    }
    
    /**
     * A change in slot 3 (negativeText) with field id 0 sets bit 0x8.
     */
    public final boolean onCounterChanged(int fieldId) {
        boolean flag;
        long counter;
        boolean changed = ((fieldId == 0));
        
        if (changed) {
            synchronized (this) {
                counter = this.dirtyFlags;
                this.dirtyFlags = 8 | (counter);
            }
            flag = true;
        } else {
            flag = false;
        }
        
        return flag;
    }
    
    /**
     * A change in slot 1 (message) with field id 0 sets bit 0x2.
     */
    public final boolean onMessageChanged(int fieldId) {
        boolean flag;
        long message;
        boolean changed = ((fieldId == 0));
        
        if (changed) {
            synchronized (this) {
                message = this.dirtyFlags;
                this.dirtyFlags = (0x2 | message);
            }
            
            flag = true;
        } else {
            flag = false;
        }
        
        return flag;
    }
    
    /**
     * A change in slot 2 (title) with field id 0 sets bit 0x4.
     */
    public final boolean onTitleChanged(int fieldId) {
        boolean flag;
        long title;
        boolean changed = ((fieldId == 0));
        
        if (changed) {
            synchronized (this) {
                title = this.dirtyFlags;
                this.dirtyFlags = (0x4 | title);
            }
            flag = true;
        } else {
            flag = false;
        }
        
        return flag;
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        ObservableInt vm;
        ObservableField message;
        ObservableField title2;
        ObservableInt counter;
        String messageText = null, title = null;
        boolean booleanGet = false;
        int counterGet = 0, vmGet = 0;
        PromiseCommand<Unit, Unit> positiveCommand = null, negativeCommand = null;
        QuestionDialogViewModel viewModel;
        
        // Copies and clears the flags under the lock. A change that arrives during binding sets
        // new bits and causes another pass.
        synchronized (DialogFirmwareUpdateQuestionBindingImpl.this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.mViewModel;
        
        // 0x3f is any dirty bit at all.
        if ((0x3f & flags) != 0) {
            
            if ((0x31 & flags) != 0) {
                vm = (viewModel != null) ? viewModel.positiveText : null;
                // Each updateRegistration call moves its slot's listener to the current view
                // model's field, or drops it when the view model is null.
                this.updateRegistration(0, vm);
                // Defaults to 0 when absent. This int goes to setText(int), which treats it as a
                // string resource id.
                vmGet = vm != null ? vm.get() : 0;
            }
            
            if ((0x32 & flags) != 0) {
                message = (viewModel != null) ? viewModel.getMessage() : null;
                this.updateRegistration(1, message);
                messageText = message != null ? (String) message.get() : null;
            }
            // The commands are plain fields with no observer, so they change only on bit 0x10 or
            // 0x20.
            if ((0x30 & flags) != 0 && viewModel != null) {
                negativeCommand = viewModel.negativeCommand;
                positiveCommand = viewModel.positiveCommand;
            }
            
            if ((0x34 & flags) != 0) {
                title2 = (viewModel != null) ? viewModel.getTitle() : null;
                this.updateRegistration(2, title2);
                
                title = title2 != null ? (String) title2.get() : null;
                // booleanGet is true only when title is non-null. It drives negativeButton's
                // visibility below.
                booleanGet = title != null;
            }
            
            if ((0x38 & flags) != 0) {
                counter = viewModel != null ? viewModel.negativeText : null;
                this.updateRegistration(3, counter);
                
                counterGet = counter != null ? counter.get() : 0;
            }
            
        }
        if ((0x32 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, messageText);
        }
        
        if ((0x38 & flags) != 0) {
            this.messageText.setText(counterGet);
        }
        // Both commands are bound in the same pass, under the 0x30 bits only.
        if ((0x30 & flags) != 0) {
            ViewBindingAdaptersKt.bindCommand(this.messageText, negativeCommand);
            ViewBindingAdaptersKt.bindClickCommand(this.positiveButton, positiveCommand);
        }
        if ((0x31 & flags) != 0) {
            this.positiveButton.setText(vmGet);
        }
        if ((0x34 & flags) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, title);
            BindableAdapter.bindGoneUnless(this.negativeButton, booleanGet);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        // 0x20 is included in every mask, so a full invalidation rebinds every view.
        synchronized (this) {
            this.dirtyFlags = 0x20;
        }
        requestRebind();
    }
}
