/*
 * Shows or hides the tablet setup tab strip from the view model's showSetUp observable. Setting
 * the view model, or a change of showSetUp, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, reads showSetUp and keeps observing it, and
 * passes its value to BindableAdapter.bindGoneUnless for the tab layout. The content frame is only
 * exposed as a field and gets no bound value.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentBallisticTabSetupTabletBindingImpl extends FragmentBallisticTabSetupTabletBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content frame has an id, so it is looked up by id into slot 2 of the three slots
        // that mapBindings fills; slot 0 (the root LinearLayout) and slot 1 (the tab layout) are
        // found without this table.
        sViewsWithIds.put(R.id.content_frame_layout, 2);
    }

    public FragmentBallisticTabSetupTabletBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentBallisticTabSetupTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[2]
            , (TabLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with the single 0x4
        // bit, so the first pass binds visibility even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 101 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (101 == variableId) {
            setViewModel((BallisticDetailsTabletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BallisticDetailsTabletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the showSetUp field registered in executeBindings. Only a BR._all
            // notification, which ObservableField sends on set, marks it dirty; other property ids
            // return false.
            case 0 :
                // viewModel.showSetUp changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for another pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticDetailsTabletViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowSetUpGet = null;
        ObservableField<java.lang.Boolean> viewModelShowSetUp = null;

        // 0x7 covers all three bits. For example, after setViewModel mDirtyFlags is 0x2, and 0x2 &
        // 0x7 is non-zero, so the new model's field is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showSetUp
                    viewModelShowSetUp = viewModel.showSetUp;
                }
                // Registering under local id 0 sends this field's changes to onFieldChange case 0.
                // With no view model, null is registered and null is passed on as the visibility
                // value.
                updateRegistration(0, viewModelShowSetUp);


                if (viewModelShowSetUp != null) {
                    // read viewModel.showSetUp.get()
                    viewModelShowSetUpGet = viewModelShowSetUp.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TabLayout tabLayoutTabLayoutGoneUnlessViewModelShowSetUp = tabLayout;
            BindableAdapter.bindGoneUnless(tabLayoutTabLayoutGoneUnlessViewModelShowSetUp, viewModelShowSetUpGet);
        }
    }
    /**
     * Pending-work bits guarded by this object's monitor; the constructor's invalidateAll
     * overwrites this starting value before any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showSetUp
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
