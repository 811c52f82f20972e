/*
 * Binds a LoadingDataDialogViewModel to the loading dialog: four observable strings go into four
 * text views, and the action command becomes the click handler of titleText. Each observable is
 * registered on its own local slot with its own dirty bit, so a change to one field re-reads and
 * redraws only that text, while setViewModel and invalidateAll set bits that refresh everything.
 * executeBindings reads and clears the bits, applies each value under the same mask that decided
 * whether it was read, and finally runs the included separator's bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.LoadingDataDialogViewModel;

public class DialogShanghaiZeroingProfilesLoadingBindingImpl extends DialogShanghaiZeroingProfilesLoadingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    // Bits 0-2 and 4: observed text fields, bit 3: separator, bit 5: view model, bit 6: full rebind
    public long dirtyFlags = -1;

    static {
        // Seven slots: the root at 0, the bound text views at 1 to 4, the included separator at 5,
        // and the icon at 6, found by its id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(
                0,
                new String[]{"separator_dotted"},
                new int[]{5},
                new int[]{R.layout.separator_dotted});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView43, 6);
    }

    public DialogShanghaiZeroingProfilesLoadingBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEW_IDS));
    }

    private DialogShanghaiZeroingProfilesLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 4 titleText, 6 iconView, 2 primaryText, 5 separator, 3 tertiaryText, 1
        // secondaryText.
        super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[6], (TextView) bindings[2], (SeparatorDottedBinding) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
        // Tags used by mapBindings are cleared. iconView is found by id, so it has no tag to
        // clear.
        this.titleText.setTag(null);
        this.primaryText.setTag(null);
        ViewDataBinding binding = ((ViewDataBinding) bindings[5]);
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.tertiaryText.setTag(null);
        this.secondaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves only the full-rebind bit 0x40, which every mask below includes, so the first pass
        // reads and applies all values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock keeps a change that arrives
        // mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LoadingDataDialogViewModel viewModel = this.mViewModel;

        // 0x77 covers every bit except the separator bit 0x8, which only needs
        // executeBindingsOn(separator) at the end.
        boolean dynamicData = (dirtyFlags & 0x77) != 0;

        String subtitle = null;
        String message = null;
        String title = null;

        PromiseCommand action = null;
        String buttonText = null;

        if (dynamicData) {
            // Each block tests its own field bit plus 0x60, the view model and full-rebind bits.
            // Here bit 0 is the message on slot 0.
            if ((dirtyFlags & 0x61) != 0) {
                ObservableField<String> _message;
                if (viewModel != null) {
                    _message = viewModel.getMessage();
                } else {
                    _message = null;
                }

                // With no view model, null is registered, which drops the listener on the previous
                // field.
                updateRegistration(0, _message);

                if (_message != null) {
                    message = _message.get();
                }
            }

            if ((dirtyFlags & 0x62) != 0) {
                ObservableField<String> _title;

                if (viewModel != null) {
                    _title = viewModel.getTitle();
                } else {
                    _title = null;
                }

                // Slot 1 carries the title field. Its changes arrive in onFieldChange case 1 and
                // set bit 0x2.
                updateRegistration(1, _title);

                if (_title != null) {
                    title = _title.get();
                }
            }

            // The action has no slot, so only a new view model or a full rebind picks up a new
            // command.
            if ((dirtyFlags & 0x60) != 0 && viewModel != null) {
                action = viewModel.getAction();
            }

            if ((dirtyFlags & 0x64) != 0) {
                ObservableField<String> _buttonText;
                if (viewModel != null) {
                    _buttonText = viewModel.getButtonText();
                } else {
                    _buttonText = null;
                }

                updateRegistration(2, _buttonText);

                if (_buttonText != null) {
                    buttonText = _buttonText.get();
                }
            }

            if ((dirtyFlags & 0x70) != 0) {
                ObservableField<String> _secondaryText;

                if (viewModel != null) {
                    _secondaryText = viewModel.getSubtitle();
                } else {
                    _secondaryText = null;
                }

                // Slot 4 carries the subtitle. Slot 3 is the one that onFieldChange routes to the
                // separator handler.
                updateRegistration(4, _secondaryText);

                if (_secondaryText != null) {
                    subtitle = _secondaryText.get();
                }
            }
        }

        // Values whose block was skipped stay null, so each setter reuses that block's mask and
        // never blanks a text that did not change. Worked case: a title change gives 0x2, only the
        // 0x62 tests pass, and so only secondaryText is set.
        if ((dirtyFlags & 0x70) != 0) {
            // titleText shows the subtitle and, below, carries the click action.
            TextViewBindingAdapter.setText(titleText, subtitle);
        }

        if ((dirtyFlags & 0x60) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(titleText, action);
        }

        if ((dirtyFlags & 0x61) != 0) {
            TextViewBindingAdapter.setText(primaryText, message);
        }

        if ((dirtyFlags & 0x64) != 0) {
            TextViewBindingAdapter.setText(tertiaryText, buttonText);
        }

        if ((dirtyFlags & 0x62) != 0) {
            TextViewBindingAdapter.setText(secondaryText, title);
        }

        executeBindingsOn(separator);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (separator.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40;
        }

        separator.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            case 1:
                // Each slot maps to one bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10.
                // A non-zero field id is ignored and returns false.
                return onSecondaryTextChanged(fieldId);
            case 2:
                return onTertiaryTextChanged(fieldId);
            case 3:
                return onSeparatorChanged(fieldId);
            case 4:
                return onTitleTextChanged(fieldId);
            default:
                return false;
        }
    }

    public final boolean onSeparatorChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        return true;
    }

    public final boolean onTitleTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    public final boolean onTertiaryTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        return true;
    }

    public final boolean onSecondaryTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (101 == variableId) {
            setViewModel((LoadingDataDialogViewModel) variable);
            return true;
        }

        return false;
    }

    @Override
    public final void setViewModel(@Nullable LoadingDataDialogViewModel variable) {
        this.mViewModel = variable;

        synchronized (this) {
            // Bit 0x20 is in every field mask, so all four texts and the action are re-read from
            // the new view model.
            this.dirtyFlags |= 0x20;
        }

        notifyPropertyChanged(101);

        super.requestRebind();
    }
}
