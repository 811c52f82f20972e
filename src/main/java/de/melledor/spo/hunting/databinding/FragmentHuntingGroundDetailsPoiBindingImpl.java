/*
 * Binds a HuntingGroundDetailsPoiViewModel so that a container holding the no-entries layout is
 * shown exactly when the view model's POI list is empty. The list is registered as observable slot
 * 0. A change notification from it, a new view model, or a full invalidate sets a dirty bit and
 * calls requestRebind, after which executeBindings re-reads isEmpty and sets the container's
 * visibility. The included no-entries binding is invalidated, and runs its pending bindings,
 * together with this binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsPoiViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.tools.DiffObservableList;

public class FragmentHuntingGroundDetailsPoiBindingImpl extends FragmentHuntingGroundDetailsPoiBinding {

    /**
     * Four slots: the root at 0, the container at 1 that holds the included layout bound at slot
     * 2, and the RecyclerView at 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            1, new String[] {"layout_hunting_ground_poi_no_entries"},
            new int[] {2},
            new int[] {2131624370});
        // Maps the RecyclerView's view id to slot 3, so mapBindings places that view where the
        // constructor expects it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428807, 3);
    }
    @NonNull
    public final LinearLayout mboundView1;
    @Nullable
    public final LayoutHuntingGroundPoiNoEntriesBinding vLayoutNoEntries;

    public FragmentHuntingGroundDetailsPoiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHuntingGroundDetailsPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The container whose visibility follows the list's emptiness; the included no-entries
        // layout sits inside it.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vLayoutNoEntries = (LayoutHuntingGroundPoiNoEntriesBinding) bindings[2];
        setContainedBinding(this.vLayoutNoEntries);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x4 is inside the 0x7 mask, so a full invalidate re-reads the list.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        vLayoutNoEntries.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (vLayoutNoEntries.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 101 is accepted; any other id returns false and changes nothing.
        if (101 == variableId) {
            setViewModel((HuntingGroundDetailsPoiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass move the list registration to the new view model's list.
     */
    @Override
    public final void setViewModel(@Nullable HuntingGroundDetailsPoiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the POI list, is ever registered, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing the flags under the lock keeps a change that arrives during this
        // pass for the next one.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundDetailsPoiViewModel viewModel = mViewModel;
        boolean viewModelPoiItemsIsEmpty = false;
        // 0x7 covers a list change, a new view model and a full pass.
        long poiItemsFlags = dirtyFlags & 0x7L;

        if (poiItemsFlags != 0) {
                DiffObservableList<HuntingGroundPoiViewModel> viewModelPoiItems;
                if (viewModel != null) {
                    viewModelPoiItems = viewModel.getPoiItems();
                } else {
                    viewModelPoiItems = null;
                }
                // Passing a null list drops the listener on the previous view model's list.
                updateRegistration(0, viewModelPoiItems);
                if (viewModelPoiItems != null) {
                    viewModelPoiItemsIsEmpty = viewModelPoiItems.isEmpty();
                }
        }
        if (poiItemsFlags != 0) {
            // Visible only for an empty list: 0 items shows the container and 3 items hide it. A
            // null view model or list also hides it, because the flag stays false.
            BindableAdapter.bindGoneUnless(this.mboundView1, viewModelPoiItemsIsEmpty);
        }
        // Runs the included no-entries binding's own pending bindings on each pass.
        executeBindingsOn(vLayoutNoEntries);
    }

    /**
     * All bits are set at first, then the constructor's invalidateAll narrows them to 0x4 before
     * the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.poiItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all, set by invalidateAll
    flag mapping end*/
}
