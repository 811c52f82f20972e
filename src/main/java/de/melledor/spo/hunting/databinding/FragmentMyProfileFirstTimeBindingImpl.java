/*
 * Binds the first-time profile layout, a FrameLayout root wrapping one included
 * layout_my_profile_first_time binding. setViewModel marks bit 0x2 and invalidateAll marks bit
 * 0x4. Either one makes executeBindings forward the view model into the included binding and then
 * run that binding's pending work. Pending checks and invalidation also cover the child, so the
 * two refresh together.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileFirstTimeViewModel;

public class FragmentMyProfileFirstTimeBindingImpl extends FragmentMyProfileFirstTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two slots: slot 0 is the root FrameLayout and slot 1 the binding of the include inside
        // it, given by a layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_my_profile_first_time"},
            new int[] {1},
            new int[] {2131624375});
    }

    public FragmentMyProfileFirstTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Maps the view tree into two slots and delegates to the private constructor, which casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private FragmentMyProfileFirstTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the superclass field layoutMyProfileFirstTime.
        super(bindingComponent, root
            , (LayoutMyProfileFirstTimeBinding) bindings[1]
            );
        // Containing the child routes its rebind requests through this binding.
        setContainedBinding(this.layoutMyProfileFirstTime);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts here because executeBindings runs it.
        if (layoutMyProfileFirstTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the invalidate-all bit in this layout's flag order, unlike the 0x2 used
            // by the plain profile bindings.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child keeps a full refresh from leaving the included layout stale.
        layoutMyProfileFirstTime.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, handled as the included first-time layout, is handled; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                // field id 0 means every property of the included binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                        // A whole-object change of slot 0 sets bit 0x1 and returns true so a
                        // rebind is scheduled.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 maps to setViewModel; any other id returns false.
        if (153 == variableId) {
            setViewModel((MyProfileFirstTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MyProfileFirstTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is the view-model bit here, because bit 0x1 belongs to the included layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked block keeps a change made during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        MyProfileFirstTimeViewModel viewModel = this.mViewModel;
        // Mask 0x6 is view model 0x2 plus invalidate-all 0x4. A change reported only on slot 0
        // gives 0x1 & 0x6 = 0, so the view model is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            layoutMyProfileFirstTime.setViewModel(viewModel);
        }
        // The child runs its pending bindings on every pass, after any new view model has been
        // set.
        executeBindingsOn(layoutMyProfileFirstTime);
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMyProfileFirstTime
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
