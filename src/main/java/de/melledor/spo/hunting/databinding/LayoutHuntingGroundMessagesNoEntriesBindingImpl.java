/*
 * Implements the messages no-entries binding as a static layout. mapBindings locates the root and
 * three views by id, but none are kept, and with no variables or observables there is nothing to
 * update. The only state is mDirtyFlags, which invalidateAll sets and executeBindings clears
 * without touching any view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class LayoutHuntingGroundMessagesNoEntriesBindingImpl extends LayoutHuntingGroundMessagesNoEntriesBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are filled by id during mapping, which is why the slot count passed
        // below is 4, including the root at 0.
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.imageIcon, 1);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.mTitle, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.text, 3);
    }

    public LayoutHuntingGroundMessagesNoEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutHuntingGroundMessagesNoEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and value without storing anything, so setting a variable on
            // this binding always reports success.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so every change report is declined.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
