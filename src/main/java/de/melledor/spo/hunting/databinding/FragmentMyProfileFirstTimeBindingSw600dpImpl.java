/*
 * Binds a wide-screen layout whose only bound content is an included first-time profile layout. It
 * hands that include the single stored view model. Setting the view model or invalidating
 * everything marks a bit and requests a rebind. The next pass takes a snapshot of the bits, clears
 * them, pushes the view model down when either bit is set, and then executes the include. The
 * include therefore sees the new model in the same pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;

import androidx.databinding.Bindable;
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileFirstTimeViewModel;

/**
 * Binds layout-sw600dp/fragment_my_profile_first_time: the views named by FragmentMyProfileFirstTimeBinding come from the layout by id and its includes; the view model
 * is forwarded to the included layout when it is set (0x1) or on full invalidation (0x2).
 */
public class FragmentMyProfileFirstTimeBindingSw600dpImpl extends FragmentMyProfileFirstTimeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: the root at 0 and the include at 1, which lies inside the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"layout_my_profile_first_time"},
        new int[] {1},
        new int[] {R.layout.layout_my_profile_first_time});
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * 0x1 is the view model and 0x2 is full refresh. The constructor's invalidateAll sets 0x2, so
   * the first pass always forwards mViewModel, which is null if the view model was never set.
   */
  public long mDirtyFlags = -1L;

  public FragmentMyProfileFirstTimeBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMyProfileFirstTimeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (LayoutMyProfileFirstTimeBinding) bindings[1]
      );
    // Makes the include a contained binding, so a rebind it requests runs through this binding.
    setContainedBinding(this.layoutMyProfileFirstTime);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable MyProfileFirstTimeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a setter that runs after this point
        // marks work for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // For example, flags 0x1 after setViewModel, or 0x2 after invalidateAll, both pass the 0x3
    // mask. Flags of 0 skip the forwarding.
    if ((dirtyFlags & 0x3L) != 0) {
        layoutMyProfileFirstTime.setViewModel(mViewModel);
    }
    // This runs after the forwarding so that the include's own pass already sees the new view
    // model.
    executeBindingsOn(layoutMyProfileFirstTime);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, so a full refresh redraws its views as well.
    layoutMyProfileFirstTime.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // True while the include still has work, even if this binding's flags are zero.
    if (layoutMyProfileFirstTime.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
        setViewModel((MyProfileFirstTimeViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
