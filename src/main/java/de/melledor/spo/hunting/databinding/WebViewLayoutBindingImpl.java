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
    // Count 1 and no id map: the only slot is the root, cast to LinearLayout as container.
    this(bindingComponent, view, ViewDataBinding.y(bindingComponent, view, 1, null, null));
  }

  private WebViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.LinearLayout) bindings[0]
      );
    // container is the root itself, so this clears the root's plain tag before the keyed tag is
    // set.
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    w();
  }

  @Override
  public void l() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void w() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    A();
  }

  @Override
  public boolean t() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean z(int localFieldId, int fieldId, Object value) {
    return false;
  }

  @Override
  public boolean D(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
