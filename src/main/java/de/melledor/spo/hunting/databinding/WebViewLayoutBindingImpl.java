/*
 * Concrete binding for the web view layout. The root LinearLayout is the only mapped view and is
 * passed up as container. There are no variables, so executeBindings just clears the mDirtyFlags
 * that invalidateAll set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class WebViewLayoutBindingImpl extends WebViewLayoutBinding {
  public long mDirtyFlags = -1L;

  public WebViewLayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A one-slot array with no id map holds only the root at index 0, which is why the constructor
    // casts bindings[0] to the container.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
  }

  private WebViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.LinearLayout) bindings[0]
      );
    this.container.setTag(null);
    // Tags the root with this binding so DataBindingUtil can retrieve it from the view.
    root.setTag(R.id.dataBinding, this);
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
