/*
 * Stores two nullable flags, failed and loading, on a binding whose only view is its root. Each
 * setter sets its bit (0x1 failed, 0x2 loading), notifies its BR id so property listeners on the
 * binding see the new value, and asks for a rebind, while invalidateAll sets 0x4. executeBindings
 * clears the bits without touching a view.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;

/**
 * The widget's layout holds only its root, so the two flags are kept for readers of the binding
 * (getFailed, getLoading) and no view expression depends on them.
 */
public class WidgetProgressBarBindingImpl extends WidgetProgressBarBinding {
  public long mDirtyFlags = -1L;

  public WidgetProgressBarBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // One slot and no id table: only the root LinearLayout is mapped, and its tag is cleared just
    // after.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
  }

  private WidgetProgressBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setFailed(@Nullable Boolean failed) {
    this.mFailed = failed;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.failed);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.mLoading = loading;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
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
        mDirtyFlags = 0x4L;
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
    // Both flags can be set by id; any other id returns false and leaves them unchanged.
    if (BR.failed == variableId) {
        setFailed((Boolean) variable);
    } else if (BR.loading == variableId) {
        setLoading((Boolean) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
