/*
 * Maps the diary gallery layout into a binding with no variables and no observers. The view pager
 * and indicator are found by id and placed in fields. The binding logic only keeps a single dirty
 * bit that invalidateAll sets and executeBindings clears without touching any view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.views.PhotoViewViewPager;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public class FragmentDiaryGalleryBindingImpl extends FragmentDiaryGalleryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id: view_pager goes to slot 1 and indicator to slot 2; slot 0 is the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }
    public long mDirtyFlags = -1L;

    public FragmentDiaryGalleryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots cover the root and the two views mapped by id, and no includes table is
        // needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentDiaryGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ObservableListDotsIndicator) bindings[2]
            , (PhotoViewViewPager) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses; it exists only to make hasPendingBindings
            // report true until the next pass.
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

    // this layout has no variables; every id is accepted
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observer slots reserved, no local field can report a change, so this always returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on a variable, so the pass only resets the flags to mark the work as
        // done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
