/*
 * Binds an InfoDialogViewModel to a dialog with title, subtitle and message texts, an action
 * button and an included dotted separator. setViewModel and the observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, rereads only the view-model values whose bits are set, re-registers listeners on the
 * observables it read, and writes the values to the views. Subtitle and message are hidden
 * whenever their value is null, and the separator's bindings run at the end of every pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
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

import kotlin.Unit;

public class DialogInfoAltBindingImpl extends DialogInfoAltBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots: the root at 0, the views at 1 to 4 found without an id table (the mapping
        // table passed is null), and the separator include at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {5}, new int[] {2131624579});
    }
    /**
     * Bits: 0x1 title, 0x2 message, 0x4 subtitle, 0x8 action text, 0x10 view model, 0x20 full
     * invalidation. The all-ones start value makes the first pass update everything.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final SeparatorDottedBinding mboundView5;
    @NonNull
    public final Button mboundView4;
    public DialogInfoAltBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private DialogInfoAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleText, slot 3 subtitleText and slot 1 messageText; slot 4 is kept
        // below as the action button.
        super(bindingComponent, root, (TextView) bindings[2]
            ,(TextView) bindings[3]
            ,(TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // the included separator binding is contained in this one
        this.mboundView5 = (SeparatorDottedBinding) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        this.mboundView4 = (Button) bindings[4];
        // Each bound view's layout tag is cleared once the view has been taken from the array.
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.messageText.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoDialogViewModel viewModel = mViewModel;
        String viewModelTitle;
        boolean viewModelMessageVisible;
        String viewModelSubtitle;
        boolean viewModelSubtitleVisible;
        PromiseCommand<Unit, Unit> viewModelAction;
        int viewModelActionText;
        String viewModelMessage;

        // 0x3f matches any bit, and each inner mask joins its own field bit with the view-model
        // bit 0x10 and the full-invalidation bit 0x20, so a new model rereads everything. Example:
        // a subtitle change sets only 0x4, so 0x34 matches while 0x31, 0x32 and 0x38 do not, and
        // only the subtitle is reread and written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                // Moves listener slot 0 to the current title field, or drops it when there is
                // none, so later title changes reach onFieldChange with id 0.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    viewModelTitle = (String) titleField.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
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
                // A null message, including the case where there is no model, makes the message
                // view gone below.
                viewModelMessageVisible = viewModelMessage != null;
            } else {
                viewModelMessage = null;
                viewModelMessageVisible = false;
            }
            // The action is read through a plain getter with no observable, so only a new model or
            // a full invalidation (mask 0x30) refreshes it.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelAction = viewModel.getAction();
            } else {
                viewModelAction = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.subtitle;
                } else {
                    subtitleField = null;
                }
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    viewModelSubtitle = (String) subtitleField.get();
                } else {
                    viewModelSubtitle = null;
                }
                viewModelSubtitleVisible = viewModelSubtitle != null;
            } else {
                viewModelSubtitle = null;
                viewModelSubtitleVisible = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt actionTextField;
                if (viewModel != null) {
                    actionTextField = viewModel.actionText;
                } else {
                    actionTextField = null;
                }
                updateRegistration(3, actionTextField);
                if (actionTextField != null) {
                    viewModelActionText = actionTextField.get();
                } else {
                    viewModelActionText = 0;
                }
            } else {
                viewModelActionText = 0;
            }
        } else {
            viewModelMessage = null;
            viewModelTitle = null;
            viewModelSubtitle = null;
            viewModelActionText = 0;
            viewModelAction = null;
            viewModelMessageVisible = false;
            viewModelSubtitleVisible = false;
        }
        // Action text is an int passed to setText, so it is used as a string resource id.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView4.setText(viewModelActionText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(this.mboundView4, viewModelAction);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            BindableAdapter.bindGoneUnless(this.subtitleText, viewModelSubtitleVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelMessage);
            BindableAdapter.bindGoneUnless(this.messageText, viewModelMessageVisible);
        }
        // Runs last so the included separator is updated in the same pass.
        executeBindingsOn(mboundView5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator counts as pending for the whole dialog.
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, which every inner mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        mboundView5.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 message, 2 subtitle, 3
        // action text. Only fieldId 0, a change of the whole observable, marks the matching bit;
        // other property ids return false.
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
                return onChangeViewModelSubtitle(fieldId);
            case 3 :
                return onChangeViewModelActionText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelActionText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int fieldId) {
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
        // accepted; any other id leaves state untouched and returns false.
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
            // Bit 0x10 is in every inner mask, so the next pass rereads all fields of the new
            // model and moves the listeners to it.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding learn of the new model before the rebind is scheduled.
        notifyPropertyChanged(101);
        super.requestRebind();
    }
}
