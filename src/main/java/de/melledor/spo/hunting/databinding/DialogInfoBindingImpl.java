/*
 * Binds an InfoDialogViewModel to a dialog with a title, a subtitle view, a clickable inner
 * layout, an action label and an included dotted separator. Setting the model and the observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, rereads only the affected values, re-registers listeners and updates the views. The
 * model's message is shown in subtitleText and hidden when null, and the separator's bindings run
 * at the end of every pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.InfoDialogViewModel;

public class DialogInfoBindingImpl extends DialogInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots: the root at 0, the views at 1 to 4 with no id table, and the separator
        // include at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {5}, new int[] {2131624579});
    }
    /**
     * Bits: 0x1 title, 0x2 message, 0x4 action text, 0x8 view model, 0x10 full invalidation.
     * Starting at all ones forces a complete first pass.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final SeparatorDottedBinding mboundView5;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView mboundView4;
    public DialogInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private DialogInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleText and slot 1 subtitleText; slot 3 is the clickable layout and
        // slot 4 the action label.
        super(bindingComponent, root, (TextView) bindings[2]
            ,(TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // the included separator binding is contained in this one
        this.mboundView5 = (SeparatorDottedBinding) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        this.mboundView1 = (LinearLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoDialogViewModel viewModel = mViewModel;
        String viewModelTitle;
        String viewModelMessage;
        PromiseCommand viewModelAction;
        boolean viewModelMessageVisible;
        int viewModelActionText;

        // Each inner mask joins its field bit with 0x8 and 0x10. Example: after setViewModel the
        // flags hold 0x8, which matches 0x19, 0x1a, 0x18 and 0x1c, so title, message, action and
        // action text are all reread from the new model.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                // Slot 0 now follows the current title field, so its changes reach onFieldChange
                // with id 0; a null field drops the old listener.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    viewModelTitle = (String) titleField.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField messageField;
                if (viewModel != null) {
                    messageField = viewModel.getMessage();
                } else {
                    messageField = null;
                }
                updateRegistration(1, messageField);
                if (messageField != null) {
                    viewModelMessage = (String) messageField.get();
                } else {
                    viewModelMessage = null;
                }
                viewModelMessageVisible = viewModelMessage != null;
            } else {
                viewModelMessage = null;
                viewModelMessageVisible = false;
            }
            // The action has no observable, so it is refreshed only for a new model or a full
            // invalidation.
            viewModelAction = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.getAction() : null;
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt actionTextField;
                if (viewModel != null) {
                    actionTextField = viewModel.actionText;
                } else {
                    actionTextField = null;
                }
                // Action text uses listener slot 2, which matches case 2 in onFieldChange.
                updateRegistration(2, actionTextField);
                if (actionTextField != null) {
                    viewModelActionText = actionTextField.get();
                } else {
                    viewModelActionText = 0;
                }
            } else {
                viewModelActionText = 0;
            }
        } else {
            viewModelTitle = null;
            viewModelMessage = null;
            viewModelActionText = 0;
            viewModelAction = null;
            viewModelMessageVisible = false;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The command is attached to the inner LinearLayout, so the whole layout acts as the
            // action target.
            ViewBindingAdaptersKt.bindClickCommand(this.mboundView1, viewModelAction);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The int is passed to TextView.setText(int), so it is used as a string resource id.
            this.mboundView4.setText(viewModelActionText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The message value fills subtitleText, and a null message hides that view.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMessage);
            BindableAdapter.bindGoneUnless(this.subtitleText, viewModelMessageVisible);
        }
        executeBindingsOn(mboundView5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with 0x10, which every inner mask includes.
                mDirtyFlags = 0x10L;
        }
        mboundView5.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are title, message and action text; only whole-observable changes
        // (fieldId 0) mark bits.
        switch (localFieldId) {
            case 0 :
                // field id 0 stands for a change of the whole observable
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelMessage(fieldId);
            case 2 :
                return onChangeViewModelActionText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelActionText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model id, the same one sent by notifyPropertyChanged in setViewModel, is
        // accepted; other ids return false.
        if (101 == variableId) {
            setViewModel((InfoDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable InfoDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 alone makes the next pass reread every model value and move the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
}
