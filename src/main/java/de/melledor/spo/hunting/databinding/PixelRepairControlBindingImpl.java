/*
 * Implements a binding that carries no data: it finds its views once, and its rebind pass writes
 * nothing to them. The constructor pulls the Button and ControlButtons out of the mapped array.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single
 * invalidate-all bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons;

public class PixelRepairControlBindingImpl extends PixelRepairControlBinding {

  /**
   * Puts three views found by id into slots 1 to 3; slot 0 is the root ConstraintLayout, and the
   * array size 4 in mapBindings fits the highest index, 3.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131429463, 1);
    sViewsWithIds.put(2131427710, 2);
    sViewsWithIds.put(2131427620, 3);
  }

  // dirty flag
  public long dirtyFlags = -1L;

  public PixelRepairControlBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PixelRepairControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes actionButton and slot 2 controlButtons, in the base constructor's parameter
    // order; pointing either index at another view type fails the cast.
    super(bindingComponent, root, (Button) bindings[3],
        (ControlButtons) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // register this binding on its root view
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only one flag exists, 0x1, so invalidation just marks a pending pass.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; without it hasPendingBindings would keep reporting
      // true.
      this.dirtyFlags = 0;
    }
  }
  // flag mapping
  //   flag 0 (0x1L): invalidate all
  // flag mapping end
}
