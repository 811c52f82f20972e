/*
 * Wraps a LinearLayout root whose only bound child is an included pickable-item binding, and
 * stores a model and a navigator. Each setter stores its value, sets a dirty bit, notifies
 * property listeners and requests a rebind. A pass clears the bits and then runs the include's
 * pending work in the same pass. Invalidation and the pending-work check both reach into the
 * include, so the include is refreshed and counted together with this binding.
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

import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ICPDti4ProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

/**
 * Binds layout/dti4_product_settings_auto_off_timer: the views named by Dti4ProductSettingsAutoOffTimerBinding come from the layout by id and its includes; the variables are kept
 * for their readers and no view expression of the layout depends on them.
 */
public class Dti4ProductSettingsAutoOffTimerBindingImpl extends Dti4ProductSettingsAutoOffTimerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are two slots: the root at 0 and the include at 1. The include sits inside slot 0 and
    // is bound with the widget_setting_pickable_item layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"widget_setting_pickable_item"},
        new int[] {1},
        new int[] {R.layout.widget_setting_pickable_item});
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Dirty bits are 0x1 model, 0x2 navigator and 0x4 full refresh. Zero means no work is pending.
   */
  public long mDirtyFlags = -1L;

  public Dti4ProductSettingsAutoOffTimerBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The 2 is the slot count, the root plus the include; no view is looked up by id.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
  }

  private Dti4ProductSettingsAutoOffTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root
      , (LinearLayout) bindings[0]
      , (WidgetSettingPickableItemBinding) bindings[1]
      , bindingComponent
      );
    // Registers the include as contained in this binding, so a rebind it requests is routed
    // through this binding's pass.
    setContainedBinding(this.pickableItemBinding);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable CPDti4ProductSettingsViewModel model) {
    this.mModel = model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that the model property changed. This is separate from the
    // rebind that follows.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setNavigator(@Nullable ICPDti4ProductSettingsNavigator navigator) {
    this.mNavigator = navigator;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.navigator);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the include's pending bindings now, inside this pass, instead of waiting for a pass of
    // its own.
    executeBindingsOn(pickableItemBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so a full refresh also covers its views.
    pickableItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (pickableItemBinding.hasPendingBindings()) {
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
    // Dispatches on the variable id. A value of the wrong type fails the cast with
    // ClassCastException, and an unknown id returns false.
    if (BR.model == variableId) {
        setModel((CPDti4ProductSettingsViewModel) variable);
    } else if (BR.navigator == variableId) {
        setNavigator((ICPDti4ProductSettingsNavigator) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
