/*
 * Concrete binding for the video player layout: it finds the PlayerView through sViewsWithIds,
 * tags the root with itself, and binds no data. With no variables or observables, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public class FragmentDiaryVideoPlayerBindingImpl extends FragmentDiaryVideoPlayerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The PlayerView is found by id and placed in slot 1; slot 0 is the root RelativeLayout,
        // hence the array size of 2 passed to mapBindings.
        sViewsWithIds.put(2131428791, 1);
    }
    /**
     * Starts at -1 and is set to 0x1 by the constructor's invalidateAll; any nonzero value counts
     * as pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentDiaryVideoPlayerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentDiaryVideoPlayerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (PlayerView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(2131427809, this);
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
        // No variables are declared, so the id and value are ignored and true is returned.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation, so there is no change to record.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the bit, since no view depends on any data.
            mDirtyFlags = 0;
        }
    }
}
