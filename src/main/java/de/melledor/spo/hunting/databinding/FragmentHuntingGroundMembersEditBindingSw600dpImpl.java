/*
 * Binds the wide-screen (sw600dp) variant of the members-editing layout to the same base type as
 * the default binding, with the same slots: four views by id and a dotted separator include. The
 * view model setter marks a bit, notifies listeners and requests a rebind. Each pass resets the
 * bits and executes the separator. invalidateAll and hasPendingBindings both reach the separator,
 * so the include stays in step with this binding.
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

import android.widget.Button;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMembersEditViewModel;

/**
 * Binds layout-sw600dp/fragment_hunting_ground_members_edit: the views named by FragmentHuntingGroundMembersEditBinding come from the layout by id and its includes; the variables are kept
 * for their readers and no view expression of the layout depends on them.
 */
public class FragmentHuntingGroundMembersEditBindingSw600dpImpl extends FragmentHuntingGroundMembersEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six slots, the same as the default layout's binding. The separator is slot 5 inside the root
    // at slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"separator_dotted"},
        new int[] {5},
        new int[] {R.layout.separator_dotted});
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 must match the constructor's casts below, or the casts throw
    // ClassCastException.
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.edit_text, 2);
    sViewsWithIds.put(R.id.constraintLayout, 3);
    sViewsWithIds.put(R.id.actionButton, 4);
  }

  /**
   * 0x1 marks the view model and 0x2 a full refresh. The constructor replaces the initial -1 with
   * 0x2.
   */
  public long mDirtyFlags = -1L;

  public FragmentHuntingGroundMembersEditBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // 6 is the slot count: the root, four ids and the include.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private FragmentHuntingGroundMembersEditBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[1]
      , (EditText) bindings[2]
      , (ConstraintLayout) bindings[3]
      , (Button) bindings[4]
      , (SeparatorDottedBinding) bindings[5]
      );
    // The separator becomes a contained binding, so its rebind requests are handled through this
    // one.
    setContainedBinding(this.separator);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable HuntingGroundMembersEditViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of the change first, then a rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The separator's pending work runs in the same pass.
    executeBindingsOn(separator);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // A full refresh of this binding also refreshes the separator.
    separator.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // True while the separator has work, even if this binding's flags are zero.
    if (separator.hasPendingBindings()) {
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
    // Dispatch by id. A wrong type throws ClassCastException and an unknown id returns false.
    if (BR.viewModel == variableId) {
        setViewModel((HuntingGroundMembersEditViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
