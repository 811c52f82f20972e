/*
 * Fills FragmentConnectedProductsGalleryBinding from an inflated layout that has no variables and
 * no observables. mapBindings finds five slots, and the constructor keeps the tab layout and the
 * pager. The dirty-flag cycle clears itself without touching any view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;

public class FragmentConnectedProductsGalleryBindingImpl extends FragmentConnectedProductsGalleryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 4; slot 1 becomes the TabLayout and slot 4 the pager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428482, 1);
        sViewsWithIds.put(2131428523, 2);
        sViewsWithIds.put(2131428838, 3);
        sViewsWithIds.put(2131429732, 4);
    }

    public FragmentConnectedProductsGalleryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root ConstraintLayout at index 0 plus the four views found by id; there
        // are no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentConnectedProductsGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[1]
            , (SwipeLockableViewPager) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single initial-binding bit. executeBindings resets it to 0 and sets no views,
                // so hasPendingBindings is true only between construction or invalidateAll and the
                // next pass.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no observable change can mark this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
