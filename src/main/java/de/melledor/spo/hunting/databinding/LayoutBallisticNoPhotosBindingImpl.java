/*
 * Shows or hides the action button depending on the start mode. setStartMode stores the mode, sets
 * dirty bit 0x1, notifies observers and requests a rebind; invalidateAll sets bit 0x2. On the next
 * executeBindings, either bit makes it compare the mode with BallisticDetailsStartMode.Default and
 * pass the result to BindableAdapter.bindGoneUnless. A null mode compares unequal, so it passes
 * false.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutBallisticNoPhotosBindingImpl extends LayoutBallisticNoPhotosBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three views have ids but no binding expressions; they fill slots 2 to 4 of the five-slot
        // bindings array, while slot 0 is the root and slot 1 is the action button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.warning_icon, 2);
        sViewsWithIds.put(2131429560, 3);
        sViewsWithIds.put(2131427503, 4);
    }

    public LayoutBallisticNoPhotosBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutBallisticNoPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[1]
            );
        // Clearing these tags removes the markers that mapBindings used to find the bound views.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only this id sets a variable. Any other id returns false, and a value of another type
        // fails the cast.
        if (137 == variableId) {
            setStartMode((BallisticDetailsStartMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setStartMode(@Nullable BallisticDetailsStartMode StartMode) {
        this.mStartMode = StartMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the bits under one lock means a setter call that comes later sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticDetailsStartMode startMode = mStartMode;
        boolean androidXBindingAdapterViewVISIBLEStartModeBallisticDetailsStartModeDefaultBoolean1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // Compares by reference with the Default constant: Default gives true, and any
                    // other value or null gives false.
                    androidXBindingAdapterViewVISIBLEStartModeBallisticDetailsStartModeDefaultBoolean1 = (startMode) == (BallisticDetailsStartMode.Default);

            BindableAdapter.bindGoneUnless(this.actionButton, androidXBindingAdapterViewVISIBLEStartModeBallisticDetailsStartModeDefaultBoolean1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startMode
        flag 1 (0x2L): null
        flag mapping end*/
}
