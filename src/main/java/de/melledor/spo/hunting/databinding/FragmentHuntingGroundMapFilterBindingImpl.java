/*
 * Keeps a checkbox's checked state in step with the view model's filtersApplied flag. Each setter
 * or change event ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, re-registers on the current ObservableBoolean and writes
 * its value into cbVisible. Bit 0x1 marks a change of the observed flag, 0x2 a new view model and
 * 0x4 a full invalidation. Any of them, mask 0x7, refreshes the checkbox.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapFilterViewModel;

public class FragmentHuntingGroundMapFilterBindingImpl extends FragmentHuntingGroundMapFilterBinding  {

    /**
     * Maps each listed view id to its slot in the array that mapBindings fills, so views with no
     * binding expression can still be found. Slots 2 to 11 are filled this way; slot 1 is the
     * checkbox and slot 0 is the root ScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427802, 2);
        sViewsWithIds.put(2131427803, 3);
        sViewsWithIds.put(2131429070, 4);
        sViewsWithIds.put(2131428810, 5);
        sViewsWithIds.put(2131428811, 6);
        sViewsWithIds.put(2131429078, 7);
        sViewsWithIds.put(2131427902, 8);
        sViewsWithIds.put(2131428878, 9);
        sViewsWithIds.put(2131429258, 10);
        sViewsWithIds.put(2131427984, 11);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentHuntingGroundMapFilterBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twelve slots are allocated, one more than the highest index, 11, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentHuntingGroundMapFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatCheckBox) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (RadioGroup) bindings[9]
            );
        // The tags of the bound views are cleared once mapBindings has placed them in their slots.
        this.cbVisible.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // tag the root view with this binding (data binding id)
        root.setTag(2131427809, this);
        // Queues the first pass. Until a view model is set, that pass leaves the checkbox
        // unchecked.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HuntingGroundMapFilterViewModel viewModel = mViewModel;
        boolean filtersApplied = false;
        // With no view model, filtersApplied stays false and the checkbox is cleared; registering
        // null at index 0 also drops any listener on a former view model's field.
        if ((dirtyFlags & 0x7L) != 0) {
            // read mViewModel.filtersApplied
            ObservableBoolean viewModelFiltersApplied = null;
            if (viewModel != null) {
                viewModelFiltersApplied = viewModel.getFiltersApplied();
            }
            // Index 0 is the only registration, so later changes of this ObservableBoolean reach
            // onFieldChange as localFieldId 0.
            updateRegistration(0, viewModelFiltersApplied);
            if (viewModelFiltersApplied != null) {
                filtersApplied = viewModelFiltersApplied.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbVisible, filtersApplied);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x4 alone already falls inside the 0x7 mask that
            // refreshes the checkbox.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean changed = false;
        // A fieldId of 0 signals that the whole observable changed. It sets bit 0x1 so the next
        // pass reads the flag again; any other fieldId is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean viewModelFiltersApplied = (ObservableBoolean) variable;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 101 is routed to setViewModel. Any other id returns false so the caller knows the
        // variable was not handled.
        if (101 == variableId) {
            setViewModel((HuntingGroundMapFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundMapFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the ObservableBoolean from the new view model and
            // move the registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
}
