/*
 * Shows a label and toggles an icon's visibility for a sorting filter row. The dirty bits are 0x1
 * for the enabled flag, 0x2 for the text and 0x4 for a full refresh. setEnabled also registers the
 * ObservableBoolean as observed field 0, so flipping it later reaches onFieldChange and sets 0x1
 * again. executeBindings applies visibility when 0x5 is set and text when 0x6 is set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WidgetFilterSortingBindingImpl extends WidgetFilterSortingBinding {

  public long dirtyFlags = -1;

  public WidgetFilterSortingBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // There are three slots: the root ConstraintLayout at 0, the label at 1 and the icon at 2.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private WidgetFilterSortingBindingImpl(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(root, (ImageView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], bindingComponent);
    this.iconView.setTag(null);
    this.labelView.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the bits under the lock keeps changes made during the pass for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableBoolean enabled = mEnabled;
    java.lang.String text = mText;
    int iconVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      boolean isEnabled = false;
      if (enabled != null) {
        isEnabled = enabled.get();
      }
      // A null flag counts as disabled and makes the icon INVISIBLE, so it keeps its space. The
      // icon stays VISIBLE (0) only when the flag is true.
      if (!isEnabled) {
        iconVisibility = View.INVISIBLE;
      }
    }

    if ((dirtyFlags & 0x5L) != 0) {
      this.iconView.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the slot that setEnabled registers with updateRegistration.
        return onChangeEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
    // field id 0 means every property of the observable changed
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any other field id is ignored and returns false, so no rebind is requested.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids match the ones the setters notify with; an unknown id returns false.
    if (62 == variableId) {
      setEnabled((ObservableBoolean) variable);
    }
    else if (141 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEnabled(@Nullable ObservableBoolean enabled) {
    // Registering before storing moves the listener from the previous observable to the new one,
    // or drops it when enabled is null.
    updateRegistration(0, enabled);
    this.mEnabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final void setText(@Nullable String text) {
    // Only 0x2 is set, so the next pass updates just the label.
    this.mText = text;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }
}
