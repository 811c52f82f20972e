/*
 * Binds the large-screen POI details fragment layout to a HuntingGroundDetailsPoiViewModel. It
 * passes whether the view model's POI list is empty to BindableAdapter.bindGoneUnless for a
 * container view, and it drives an included no-entries binding along with its own. Setters and
 * list-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, re-reads poiItems, re-registers the list listener and applies
 * visibility. Bit 0x1 marks a list change, 0x2 a new view model and 0x4 a full invalidation.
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

public class FragmentHuntingGroundDetailsPoiBindingSw600dpImpl extends FragmentHuntingGroundDetailsPoiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots are used; slot 1, the container, includes one layout whose binding lands
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            1, new String[] {"layout_hunting_ground_poi_no_entries"},
            new int[] {2}, new int[] {2131624370});
        sViewsWithIds = new SparseIntArray();
        // poi_list has an id but no binding expression, so it is found by id into slot 3 and
        // handed to the superclass as the RecyclerView.
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.poi_list, 3);
    }
    @NonNull
    public final LinearLayout layoutContainer;

    public FragmentHuntingGroundDetailsPoiBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree into a 4-slot array: 0 root ConstraintLayout, 1
        // container, 2 included binding, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHuntingGroundDetailsPoiBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings finds bound views by their tags, so each tag is cleared once the view has
        // been captured.
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.noEntriesBinding = (LayoutHuntingGroundPoiNoEntriesBinding) bindings[2];
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        if (this.noEntriesBinding != null) {
            setContainedBinding(this.noEntriesBinding);
        }
        // marks the root view as bound by this binding
        root.setTag(2131427809, this);
        // Forces the first executeBindings pass to bind every expression.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 alone falls inside the
                // 0x7 mask that triggers every step of executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        noEntriesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (noEntriesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 is the BR id for viewModel here; any other id returns false so the caller knows the
        // variable was not taken.
        if (101 == variableId) {
            setViewModel((HuntingGroundDetailsPoiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundDetailsPoiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits that are already pending, such as a list change not yet bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the poiItems list registered by updateRegistration in executeBindings.
                return onChangeViewModelPoiItems((DiffObservableList<HuntingGroundPoiViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoiItems(DiffObservableList<HuntingGroundPoiViewModel> ViewModelPoiItems, int fieldId) {
        // Only BR._all marks the list dirty, and returning true lets the base class schedule a
        // rebind; other field ids return false.
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundDetailsPoiViewModel viewModel = mViewModel;
        DiffObservableList<HuntingGroundPoiViewModel> viewModelPoiItems = null;
        // This stays false when the view model or its list is null, and that false is what reaches
        // bindGoneUnless.
        boolean viewModelPoiItemsIsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.poiItems
                    viewModelPoiItems = viewModel.getPoiItems();
                }
                // Passing null drops the listener from any previous list, while a new list gets
                // the listener in slot 0.
                updateRegistration(0, viewModelPoiItems);


                if (viewModelPoiItems != null) {
                    // read viewModel.poiItems.isEmpty()
                    viewModelPoiItemsIsEmpty = viewModelPoiItems.isEmpty();
                }
        }
        // Any of the three bits reapplies visibility, for example 0x1 alone after the list's
        // contents change.
        if ((dirtyFlags & 0x7L) != 0) {
            BindableAdapter.bindGoneUnless(this.layoutContainer, viewModelPoiItemsIsEmpty);
        }
        // The included binding's pending work runs after this binding's own.
        executeBindingsOn(noEntriesBinding);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    public final LayoutHuntingGroundPoiNoEntriesBinding noEntriesBinding;
}
