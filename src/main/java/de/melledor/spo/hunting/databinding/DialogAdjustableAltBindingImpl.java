package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel;

import kotlin.Unit;

/**
 * Binds an AdjustableDialogViewModel to the dialog views. Dirty bits: 0x1 confirmText, 0x2
 * iconResId, 0x4 alternativeConfirm, 0x8 title, 0x10 message, 0x20 cancelText, 0x40 view model
 * replaced, 0x80 full invalidate. Bits from 0x100 up are only set inside executeBindings, to
 * record which branch was taken.
 */
public class DialogAdjustableAltBindingImpl extends DialogAdjustableAltBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are located by id. They fill slots 8 and 9 of the
        // 10-slot bindings array, after the tagged views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131428345, 8);
        sViewsWithIds.put(2131428585, 9);
    }

    public DialogAdjustableAltBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DialogAdjustableAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the views were located by. Slot 0 is the root ConstraintLayout.
        this.dialogCancelButton.setTag(null);
        this.dialogConfirmButton.setTag(null);
        this.dialogConfirmButtonAlternative.setTag(null);
        this.dialogIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.messageTextView.setTag(null);
        this.titleImageView.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view under that tag key, so it can be looked up from the
        // view.
        root.setTag(2131427809, this);
        // Every mask checked in executeBindings includes 0x80, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 alone forces a full rebind, and it is the
                // only bit that reruns setSoftwareLayer.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 101 is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every input mask, so a new model re-reads every field and moves each
            // listener registration to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    // marks the dirty bit of the observable that changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 confirmText, 1 iconResId, 2
        // alternativeConfirm, 3 title, 4 message, 5 cancelText. Only fieldId 0 is acted on;
        // returning false schedules no rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelIconResId(fieldId);
            case 2 :
                return onChangeViewModelFlag(fieldId);
            case 3 :
                return onChangeViewModelSubtitle(fieldId);
            case 4 :
                return onChangeViewModelMessage(fieldId);
            case 5 :
                return onChangeViewModelTitle1(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIconResId(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change arriving while views are updated
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdjustableDialogViewModel model = mViewModel;
        String confirmText;
        boolean confirmTextEmpty;
        int iconResId;
        int iconVisibility;
        float iconTopMargin;
        PromiseCommand<Unit, Unit> cancelCommand;
        PromiseCommand<Unit, Unit> confirmCommand;
        String title;
        String message;
        String cancelText;
        int cancelVisibility;

        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc5L) != 0) {
                ObservableField<String> confirmTextField = model != null ? model.confirmText : null;
                updateRegistration(0, confirmTextField);
                confirmText = confirmTextField != null ? confirmTextField.get() : null;
                // String.valueOf turns a null text into "null", so only an empty string counts as
                // empty. A missing model or null text keeps dialogConfirmButton visible.
                confirmTextEmpty = String.valueOf(confirmText).isEmpty();
                // 0x40000 and 0x100000 mark a non-empty text; the alternativeConfirm step below
                // runs only when they are set.
                if (confirmTextEmpty) {
                    dirtyFlags |= 0x80000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x100000L;
                }
            } else {
                confirmText = null;
                confirmTextEmpty = false;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt iconResIdField = model != null ? model.iconResId : null;
                updateRegistration(1, iconResIdField);
                iconResId = iconResIdField != null ? iconResIdField.get() : 0;
                // Resource id 0 means no icon. The icon is then hidden and the other top-margin
                // dimension is used.
                boolean noIcon = iconResId == 0;
                if (noIcon) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
                iconVisibility = noIcon ? View.GONE : View.VISIBLE;
                iconTopMargin = this.dialogIcon.getResources().getDimension(noIcon ? 2131166316 : 2131166311);
            } else {
                iconResId = 0;
                iconVisibility = 0;
                iconTopMargin = 0.0F;
            }

            // Commands are plain fields, not observables, so they are re-read only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && model != null) {
                cancelCommand = model.cancelCommand;
                confirmCommand = model.confirmCommand;
            } else {
                cancelCommand = null;
                confirmCommand = null;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> titleField = model != null ? model.getTitle() : null;
                updateRegistration(3, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> messageField = model != null ? model.getMessage() : null;
                updateRegistration(4, messageField);
                message = messageField != null ? messageField.get() : null;
            } else {
                message = null;
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> cancelTextField = model != null ? model.cancelText : null;
                updateRegistration(5, cancelTextField);
                cancelText = cancelTextField != null ? cancelTextField.get() : null;
                // An empty cancel text hides both dialogCancelButton and titleImageView.
                boolean cancelTextEmpty = String.valueOf(cancelText).isEmpty();
                dirtyFlags |= cancelTextEmpty ? 0x800L : 0x400L;
                cancelVisibility = cancelTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                cancelText = null;
                cancelVisibility = 0;
            }
        } else {
            cancelText = null;
            confirmText = null;
            title = null;
            message = null;
            cancelCommand = null;
            confirmCommand = null;
            cancelVisibility = 0;
            confirmTextEmpty = false;
            iconResId = 0;
            iconVisibility = 0;
            iconTopMargin = 0.0F;
        }

        // the alternative flag is only read while the confirm text is not empty
        boolean hideConfirmButton;
        boolean hideAlternativeButton;
        if ((dirtyFlags & 0x140000L) != 0) {
            ObservableBoolean alternativeConfirmField = model != null ? model.alternativeConfirm : null;
            updateRegistration(2, alternativeConfirmField);
            hideConfirmButton = alternativeConfirmField != null ? alternativeConfirmField.get() : false;
            // For a non-empty text exactly one confirm button shows. alternativeConfirm true hides
            // dialogConfirmButton and shows dialogConfirmButtonAlternative; false does the
            // reverse.
            if ((dirtyFlags & 0x40000L) != 0) {
                hideAlternativeButton = !hideConfirmButton;
            } else {
                hideAlternativeButton = false;
            }
        } else {
            hideConfirmButton = false;
            hideAlternativeButton = false;
        }

        int confirmVisibility;
        int alternativeVisibility;
        if ((dirtyFlags & 0xc5L) != 0) {
            // without a confirm text both confirm buttons are hidden
            if (confirmTextEmpty) {
                hideAlternativeButton = true;
                hideConfirmButton = true;
            }
            dirtyFlags |= hideAlternativeButton ? 0x200L : 0x100L;
            dirtyFlags |= hideConfirmButton ? 0x20000L : 0x10000L;
            alternativeVisibility = hideAlternativeButton ? View.GONE : View.VISIBLE;
            confirmVisibility = hideConfirmButton ? View.GONE : View.VISIBLE;
        } else {
            confirmVisibility = 0;
            alternativeVisibility = 0;
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.dialogCancelButton, cancelText);
            this.dialogCancelButton.setVisibility(cancelVisibility);
            this.titleImageView.setVisibility(cancelVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                ViewBindingAdaptersKt.bindClickCommand(this.dialogCancelButton, cancelCommand);
                // Both confirm buttons share confirmCommand and confirmText; only their visibility
                // differs.
                ViewBindingAdaptersKt.bindClickCommand(this.dialogConfirmButton, confirmCommand);
                ViewBindingAdaptersKt.bindClickCommand(this.dialogConfirmButtonAlternative, confirmCommand);
        }
        // Uses 0xc1 rather than 0xc5, so an alternativeConfirm change (0x4) updates visibility
        // without resetting the text.
        if ((dirtyFlags & 0xc1L) != 0) {
                TextViewBindingAdapter.setText(this.dialogConfirmButton, confirmText);
                TextViewBindingAdapter.setText(this.dialogConfirmButtonAlternative, confirmText);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            this.dialogConfirmButton.setVisibility(confirmVisibility);
            this.dialogConfirmButtonAlternative.setVisibility(alternativeVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdaptersKt.setViewTopMargin(this.dialogIcon, iconTopMargin);
            this.dialogIcon.setImageResource(iconResId);
            this.dialogIcon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                TextViewBindingAdapter.setText(this.messageTextView, message);
        }
        // Runs only on a full invalidate, not when the model is replaced.
        if ((dirtyFlags & 0x80L) != 0) {
                de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt.setSoftwareLayer(this.titleImageView);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                TextViewBindingAdapter.setText(this.titleTextView, title);
        }
    }
    /**
     * All bits stay set only until the constructor's invalidateAll replaces them with 0x80.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
