/*
 * Links the diary marker popup views to their binding. The constructor finds the three labels by
 * view id; because the layout has no variables or expressions, each rebind only clears the dirty
 * flag.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WindowDiaryMarkerPopupBindingImpl extends WindowDiaryMarkerPopupBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each label's view id to a slot in the array that mapBindings fills; slot 0 is the root
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427992, 1);
    sViewsWithIds.put(2131427457, 2);
    sViewsWithIds.put(2131427907, 3);
  }

  public WindowDiaryMarkerPopupBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private WindowDiaryMarkerPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots come from the table above, not from field order: slot 2 becomes the title, slot 3 the
    // subtitle and slot 1 the detail.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so the value is not stored anywhere.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
