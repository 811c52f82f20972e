/*
 * Binds a password-entry layout to a CPSentosaPasswordInputViewModel and a
 * CPSentosaPasswordInputHandler, recording what needs rebinding as bits in mDirtyFlags. Setters
 * and observed-field callbacks set bits and request a rebind. executeBindings then takes and
 * clears the bits under the object lock and updates only the views those bits affect. The model's
 * password-visibility ObservableBoolean drives the cross in the included validation-error layout
 * and the visibility of the info text. A button click goes through mCallback2 to the handler.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaPasswordInputHandler;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaPasswordInputViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class FragmentConnectedProductsSentosaPasswordInputBindingImpl extends FragmentConnectedProductsSentosaPasswordInputBinding implements OnClickListener.Listener {
    /**
     * Lists the two layouts included under slot 1; filled in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to slots 6 to 8 of the bindings array; slot 8 becomes the password
     * EditText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 local field 0, 2 visibility field, 4 separator, 8 handler, 16 view model, 32
     * full rebind; the initial -1 is replaced by 32 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    /**
     * Click callback with source id 1; it is attached to the button only during a full rebind.
     */
    @Nullable
    public final OnClickListener mCallback2;

    public FragmentConnectedProductsSentosaPasswordInputBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Maps the view tree into a 9-slot array, using the include and id tables from the static
        // block, before the private constructor runs.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductsSentosaPasswordInputBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 is the button, 8 the EditText, 4 and 5 the included validation-error and
        // separator bindings, and 2 the info text.
        super(dataBindingComponent, view, (Button) bindings[3], (EditText) bindings[8], (LayoutValidationErrorBinding) bindings[4], (TextView) bindings[2], (SeparatorDottedBinding) bindings[5]);
        TextView titleView = (TextView) bindings[6];
        TextView labelView = (TextView) bindings[7];
        // Clears the tags on the mapped views once mapBindings has located them.
        this.button.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Contained bindings rebind together with this one; registration is skipped when the slot
        // held no binding.
        ViewDataBinding validationBinding = this.errorLayout;
        if (validationBinding != null) {
            setContainedBinding(validationBinding);
        }
        this.infoText.setTag(null);
        ViewDataBinding separatorBinding = this.separator;
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        // Stores this binding on the root view under a fixed tag key, so it can be fetched from
        // the view later.
        view.setTag(2131427809, this);
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of OR-ing them. Bit 32 is part of both masks that
            // executeBindings tests, so this one bit makes every expression dirty.
            this.mDirtyFlags = 32L;
        }
        this.errorLayout.invalidateAll();
        this.separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            return onChangeModelVisibility(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeSeparatorDotted(fieldId);
    }

    /**
     * Handles local field 1, which is the model's password-visibility ObservableBoolean registered
     * in executeBindings.
     */
    public final boolean onChangeModelVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles local field 2. Bit 4 is in neither mask, so the only effect is a rebind pass in
     * which executeBindingsOn refreshes the separator.
     */
    public final boolean onChangeSeparatorDotted(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable CPSentosaPasswordInputViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void setHandler(@Nullable CPSentosaPasswordInputHandler inputHandler) {
        this.mHandler = inputHandler;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (42 == variableId) {
            setHandler((CPSentosaPasswordInputHandler) variable);
            return true;
        } else if (153 != variableId) {
            return false;
        } else {
            setViewModel((CPSentosaPasswordInputViewModel) variable);
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableBoolean visibleField;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CPSentosaPasswordInputViewModel model = this.mViewModel;
        int hintVisibility = 0;
        boolean passwordVisible = false;
        // Mask 50 is bits 32, 16 and 2: full rebind, new view model, or a change in visibility.
        if ((dirtyFlags & 50) != 0) {
            if (model != null) {
                visibleField = model.isPasswordVisible();
            } else {
                visibleField = null;
            }
            // Re-registers the current model's field as local field 1. With no model, null is
            // registered and passwordVisible falls back to false.
            updateRegistration(1, visibleField);
            passwordVisible = visibleField != null ? visibleField.get() : false;
            if ((dirtyFlags & 50) != 0) {
                dirtyFlags = passwordVisible ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            if (passwordVisible) {
                // 8 is View.GONE. For example, visible true gives hintVisibility 8 and hides the
                // info text, while false keeps 0 (View.VISIBLE).
                hintVisibility = 8;
            }
        }
        // One-time setup on a full rebind: sets the click listener, sets the unit to null, and
        // loads the error text from a string resource.
        if ((dirtyFlags & 32) != 0) {
            this.button.setOnClickListener(this.mCallback2);
            this.errorLayout.setUnit(null);
            this.errorLayout.setErrorText(getRoot().getResources().getString(2132018470));
        }
        if ((dirtyFlags & 50) != 0) {
            this.errorLayout.setCrossVisible(passwordVisible);
            this.infoText.setVisibility(hintVisibility);
        }
        // The included bindings run their own pending work after this layout's views are updated.
        executeBindingsOn(this.errorLayout);
        executeBindingsOn(this.separator);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        CPSentosaPasswordInputHandler inputHandler = this.mHandler;
        if (inputHandler != null) {
            inputHandler.onPasswordSubmitted();
        }
    }

    static {
        // Nine slots: root ScrollView 0, ConstraintLayout 1, info text 2, button 3, included
        // bindings 4 and 5, views with ids 6 to 8.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_validation_error", "separator_dotted"}, new int[]{4, 5}, new int[]{2131624377, 2131624579});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131428268, 6);
        viewsWithIds.put(2131428750, 7);
        viewsWithIds.put(2131428745, 8);
    }
}
