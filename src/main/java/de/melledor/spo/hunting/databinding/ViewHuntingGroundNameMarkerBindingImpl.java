/*
 * Binds the name-marker layout. The constructor maps the inflated view tree, tags the root with
 * this binding and marks everything dirty. No variable is bound, so executeBindings only clears
 * the dirty state. mDirtyFlags, guarded by synchronized(this), is the one piece of state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class ViewHuntingGroundNameMarkerBindingImpl extends ViewHuntingGroundNameMarkerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the view carrying this id at index 1 of the mapped bindings array; index 0 is the root.
    sViewsWithIds.put(2131429669, 1);
  }

  /**
   * Starts with every bit set, so the binding reports pending work until invalidateAll resets it
   * to the single all-dirty bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public ViewHuntingGroundNameMarkerBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, view);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
    TextView nameLabel = (TextView) bindings[1];
    LinearLayout rootView = (LinearLayout) bindings[0];
    rootView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
    return variableSet;
  }
}
