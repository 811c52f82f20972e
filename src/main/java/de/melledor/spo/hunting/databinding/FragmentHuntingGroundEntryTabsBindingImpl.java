/*
 * Binds the entry tabs layout to a HuntingGroundEntryTabsViewModel by passing the view model's
 * showOwnEntries flag to BindableAdapter.bindGoneUnless for the TabLayout. setViewModel and
 * changes to the observed ObservableBoolean only set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, re-reads the flag and moves the listener to the
 * current ObservableBoolean.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntryTabsViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentHuntingGroundEntryTabsBindingImpl extends FragmentHuntingGroundEntryTabsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // view_pager has no binding expression, so it is found by id into slot 2.
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.view_pager, 2);
    }

    public FragmentHuntingGroundEntryTabsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The three slots are 0 root ConstraintLayout, 1 tab layout and 2 view pager, with no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentHuntingGroundEntryTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        // Tags used by mapBindings to find the views are cleared once the views are captured.
        this.tabLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // marks the root view as bound by this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass re-reads everything.
                mDirtyFlags = 0x4L;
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
        // 101 is the viewModel id; other ids return false.
        if (101 == variableId) {
            setViewModel((HuntingGroundEntryTabsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundEntryTabsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending flag change alongside the new view model bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the showOwnEntries observable registered in executeBindings.
                return onChangeViewModelShowOwnEntries((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowOwnEntries(ObservableBoolean ViewModelShowOwnEntries, int fieldId) {
        // Only BR._all marks the flag dirty; true tells the base class to schedule a rebind.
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
        // Clearing under the lock keeps changes made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundEntryTabsViewModel viewModel = mViewModel;
        // Stays false when the view model or the observable is null, and that false is what
        // reaches bindGoneUnless.
        boolean viewModelShowOwnEntriesGet = false;
        ObservableBoolean viewModelShowOwnEntries = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showOwnEntries
                    viewModelShowOwnEntries = viewModel.getShowOwnEntries();
                }
                // Moves the listener from any previous observable to the current one; passing null
                // removes it.
                updateRegistration(0, viewModelShowOwnEntries);


                if (viewModelShowOwnEntries != null) {
                    // read the current value of viewModel.showOwnEntries
                    viewModelShowOwnEntriesGet = viewModelShowOwnEntries.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three dirty bits, for example 0x1 alone when only the flag's
            // value changed.
            BindableAdapter.bindGoneUnless(this.tabLayout, viewModelShowOwnEntriesGet);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
