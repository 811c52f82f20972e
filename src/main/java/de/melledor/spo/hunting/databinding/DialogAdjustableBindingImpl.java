package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel;

import kotlin.Unit;

/**
 * Pushes AdjustableDialogViewModel state onto the dialog views. Every pending change is a bit in
 * mDirtyFlags. executeBindings consumes and clears those bits. Each field's mask is its own bit
 * plus 0x20 (view model) and 0x40 (all), so replacing the view model or invalidating rewrites
 * every field.
 */
public class DialogAdjustableBindingImpl extends DialogAdjustableBinding  {

    /**
     * Lists views that have no binding expression but still need a slot in the bindings array: ids
     * go to slots 7 to 10. Only slot 8 is passed on to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /* flag mapping
        0x1L: viewModel.positiveText
        0x2L: viewModel.icon
        0x4L: viewModel.title
        0x8L: viewModel.message
        0x10L: viewModel.negativeText
        0x20L: viewModel
        0x40L: all
    */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131428345, 7);
        sViewsWithIds.put(2131428585, 8);
        sViewsWithIds.put(2131427509, 9);
        sViewsWithIds.put(2131429232, 10);
    }

    public DialogAdjustableBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 11 slots. Slots 0 to 6 are the bound views and the scroll root, and slots
        // 7 to 10 come from sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogAdjustableBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order, not slot order.
        // For example, slot 5 is the negative button and slot 1 is the title.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        // Tags are cleared once each view is mapped, so the views carry no layout marker
        // afterwards.
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.iconView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under 2131427809, so it can be looked up from the
        // view.
        root.setTag(2131427809, this);
        // Replaces the initial -1 flags with just 0x40. Every mask includes 0x40, so the first
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change arriving during the pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AdjustableDialogViewModel viewModel = mViewModel;
        String negativeText = null;
        int positiveTextVisibility;
        int iconVisibility;
        int icon;
        PromiseCommand<Unit, Unit> negative;
        PromiseCommand<Unit, Unit> positive;
        String message;
        float iconTopMargin;
        String title;
        int negativeTextVisibility;
        String positiveText;

        // 0x7f covers every input bit from 0x1 to 0x40. If none is set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0L) {
            negativeTextVisibility = View.GONE;
            long positiveTextFlags = dirtyFlags & 0x61L;
            if (positiveTextFlags != 0L) {
                ObservableField positiveTextField = viewModel != null ? viewModel.getPositiveText() : null;
                // Registration runs again on each pass, so after a view model swap the new model's
                // field is the one observed under slot 0.
                updateRegistration(0, positiveTextField);
                positiveText = positiveTextField != null ? (String) positiveTextField.get() : null;
                // String.valueOf turns null into "null" (length 4), so null text counts as
                // non-empty and keeps the button visible. Only "" hides it.
                boolean positiveTextEmpty = String.valueOf(positiveText).isEmpty();
                if (positiveTextFlags != 0L) {
                    dirtyFlags |= positiveTextEmpty ? 0x1000L : 0x800L;
                }
                positiveTextVisibility = positiveTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                positiveText = null;
                // These defaults never reach a view, because the write at the matching mask is
                // skipped whenever this branch runs.
                positiveTextVisibility = View.VISIBLE;
            }
            long iconFlags = dirtyFlags & 0x62L;
            if (iconFlags != 0L) {
                ObservableInt iconField = viewModel != null ? viewModel.icon : null;
                updateRegistration(1, iconField);
                icon = iconField != null ? iconField.get() : 0;
                // An icon of 0 means no icon: the view is hidden and gets a different top-margin
                // dimension.
                boolean noIcon = icon == 0;
                if (iconFlags != 0L) {
                    dirtyFlags |= noIcon ? (0x400L | 0x4000L) : (0x200L | 0x2000L);
                }
                iconVisibility = noIcon ? View.GONE : View.VISIBLE;
                iconTopMargin = iconView.getResources().getDimension(noIcon ? 2131166316 : 2131166311);
            } else {
                icon = 0;
                iconTopMargin = 0.0F;
                iconVisibility = View.VISIBLE;
            }
            // The commands are plain fields. They are re-read only when the view model itself
            // changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                negative = viewModel.negative;
                positive = viewModel.positive;
            } else {
                negative = null;
                positive = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField titleField = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(2, titleField);
                title = titleField != null ? (String) titleField.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField messageField = viewModel != null ? viewModel.getMessage() : null;
                updateRegistration(3, messageField);
                message = messageField != null ? (String) messageField.get() : null;
            } else {
                message = null;
            }
            long negativeTextFlags = dirtyFlags & 0x70L;
            if (negativeTextFlags != 0L) {
                ObservableField negativeTextField = viewModel != null ? viewModel.getNegativeText() : null;
                updateRegistration(4, negativeTextField);
                if (negativeTextField != null) {
                    negativeText = (String) negativeTextField.get();
                }
                // Same null rule as the positive text: negativeTextVisibility starts as GONE and
                // becomes VISIBLE only for non-empty text, where null counts as non-empty.
                boolean negativeTextEmpty = String.valueOf(negativeText).isEmpty();
                if (negativeTextFlags != 0L) {
                    dirtyFlags |= negativeTextEmpty ? 0x100L : 0x80L;
                }
                if (!negativeTextEmpty) {
                    negativeTextVisibility = View.VISIBLE;
                }
            } else {
                negativeTextVisibility = View.VISIBLE;
            }
        } else {
            negativeText = null;
            negative = null;
            positiveText = null;
            message = null;
            positive = null;
            title = null;
            iconTopMargin = 0.0F;
            positiveTextVisibility = View.VISIBLE;
            icon = 0;
            negativeTextVisibility = View.VISIBLE;
            iconVisibility = View.VISIBLE;
        }
        // Each write uses the same mask as its compute block, so a view is touched only when one
        // of its inputs changed.
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.negativeButton, negativeText);
            this.negativeButton.setVisibility(negativeTextVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewBindingAdaptersKt.bindClickCommand(this.negativeButton, negative);
            ViewBindingAdaptersKt.bindClickCommand(this.positiveButton, positive);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.positiveButton, positiveText);
            this.positiveButton.setVisibility(positiveTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            ViewBindingAdaptersKt.setTopMargin(this.iconView, iconTopMargin);
            this.iconView.setImageResource(icon);
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        // The software layer is set only on a full invalidation, not when the view model is
        // swapped.
        if ((dirtyFlags & 0x40L) != 0L) {
            de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt.setSoftwareLayer(this.imageView);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeIcon(fieldId);
            case 2 :
                return onChangeTitle(fieldId);
            case 3 :
                return onChangeMessage(fieldId);
            case 4 :
                return onChangeNegativeText(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 101 is accepted, and it routes to setViewModel. Anything else returns
        // false.
        if (101 == variableId) {
            setViewModel((AdjustableDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AdjustableDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    public final boolean onChangeNegativeText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the 0x40 "all" bit.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping the other bits loses nothing, because 0x40 is
                // part of every mask.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
