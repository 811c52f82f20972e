/*
 * Binds a profile layout made of a FrameLayout root wrapping one included layout_my_profile
 * binding. It does no view work itself: executeBindings forwards the current MyProfileViewModel
 * into the included binding whenever the view-model bit 0x1 or the invalidate-all bit 0x2 is
 * dirty, then runs that child's pending bindings. hasPendingBindings and invalidateAll also check
 * and reset the child, so parent and child are refreshed as one unit.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileViewModel;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two binding slots in total; the include spec maps the layout_my_profile include inside
        // slot 0, the root, to slot 1, identified by its layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_my_profile"},
            new int[] {1},
            new int[] {2131624373});
    }
    @Nullable
    public final LayoutMyProfileBinding mboundView1;

    public FragmentMyProfileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The public constructor maps the view tree into a two-element array and hands it to the
        // private one, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mboundView1 = (LayoutMyProfileBinding) bindings[1];
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView1);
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
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also redraws the included layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the only variable id accepted; others return false without touching state.
        if (153 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is added; flags already set by an earlier invalidateAll stay set until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProfileViewModel viewModel = this.mViewModel;
        // Mask 0x3 is the view-model bit plus the invalidate-all bit. After setViewModel(vm) the
        // flags are 0x1, so vm, possibly null, is pushed into the child.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setViewModel(viewModel);
        }
        // Runs the child's own pending bindings in the same pass, whether or not this binding had
        // dirty bits.
        executeBindingsOn(mboundView1);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
