/*
 * Keeps the included switch in step with two observable booleans of the view model:
 * getSmartStandbyEnabled sets its title and checked state, and getStandbyPending sets its
 * visibility. setViewModel and observable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the switch
 * properties that depend on them. A click on the switch calls updateSmartStandby.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class SingapurProductSettingsSmartStandbyBindingImpl extends SingapurProductSettingsSmartStandbyBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"widget_setting_switch"}, new int[] {1}, new int[] {2131624664});
  }

  // bit 0: standbyPending, bit 1: switchBinding, bit 2: smartStandbyEnabled,
  // bit 3: viewModel, bit 4: initial bind
  public long mDirtyFlags = -1L;

  @Nullable
  public final OnClickListener mCallback2;

  public SingapurProductSettingsSmartStandbyBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings returns two entries, the root LinearLayout at 0 and the included switch binding
    // at 1, matching the casts in the private constructor.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, null));
  }
  private SingapurProductSettingsSmartStandbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0], (WidgetSettingSwitchBinding) bindings[1]);
    this.rootLayout.setTag(null);
    ViewDataBinding containedBinding = this.switchBinding;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    root.setTag(2131427809, this);
    this.mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing because bit 4 is part of every mask in executeBindings, so the
      // next pass rebinds all switch properties anyway.
      mDirtyFlags = 0x10L;
    }
    switchBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (switchBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the variable id that setViewModel also notifies is accepted; any other id returns
    // false, and a value of another type throws ClassCastException.
    if (153 == variableId) {
      setViewModel((CPSingapurProductSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 3 is in both masks of executeBindings, so a new view model refreshes title, checked
      // state and visibility.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(153);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for getStandbyPending and 2 for
    // getSmartStandbyEnabled. Only fieldId 0 marks a bit dirty.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeSwitchBinding(fieldId);
      case 2 :
        return onChangeViewModelSmartStandbyEnabled(fieldId);
    }
    return false;
  }
  public final boolean onChangeSwitchBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeViewModelSmartStandbyEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock keeps a change that arrives during binding for the next pass.
      mDirtyFlags = 0;
    }
    final CPSingapurProductSettingsViewModel ViewModel = mViewModel;

    boolean ViewModelSmartStandbyEnabledValue = false;
    boolean ViewModelStandbyPendingValue = false;
    String ViewModelSmartStandbyEnabledTitle = null;

    // 0x1d gathers bits 0, 2, 3 and 4. The inner masks split them: 0x19 (bits 0, 3, 4) rereads the
    // pending flag and 0x1c (bits 2, 3, 4) rereads the enabled flag.
    if ((dirtyFlags & 0x1dL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableBoolean ViewModelStandbyPending = null;
        if (ViewModel != null) {
          ViewModelStandbyPending = ViewModel.getStandbyPending();
        }
        // Moves observer slot 0 to the current observable; with no view model it gets null and
        // visibility stays false.
        updateRegistration(0, ViewModelStandbyPending);
        if (ViewModelStandbyPending != null) {
          ViewModelStandbyPendingValue = ViewModelStandbyPending.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableBoolean ViewModelSmartStandbyEnabled = null;
        if (ViewModel != null) {
          ViewModelSmartStandbyEnabled = ViewModel.getSmartStandbyEnabled();
        }
        updateRegistration(2, ViewModelSmartStandbyEnabled);
        if (ViewModelSmartStandbyEnabled != null) {
          ViewModelSmartStandbyEnabledValue = ViewModelSmartStandbyEnabled.get();
        }
        if(ViewModelSmartStandbyEnabledValue) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
        // Example: the enabled flag turns true and onFieldChange sets bit 2, so only the 0x1c
        // branch runs. The title switches to the other of the two string resources and the switch
        // becomes checked, while visibility is left alone.
        if (ViewModelSmartStandbyEnabledValue) {
          ViewModelSmartStandbyEnabledTitle = getRoot().getResources().getString(2132018833);
        }
        else {
          ViewModelSmartStandbyEnabledTitle = getRoot().getResources().getString(2132018832);
        }
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.switchBinding.setTitle(ViewModelSmartStandbyEnabledTitle);
      this.switchBinding.setChecked(ViewModelSmartStandbyEnabledValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.switchBinding.setVisible(ViewModelStandbyPendingValue);
    }
    // Bit 4 is set only by invalidateAll, so enabling the switch and attaching the click callback
    // happen once per full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
      this.switchBinding.setEnabled(Boolean.TRUE);
      this.switchBinding.setOnClick(mCallback2);
    }
    // Runs the included switch's pending bindings now, so the values just set appear in the same
    // pass.
    executeBindingsOn(switchBinding);
  }

  @Override
  public final void onCallbackClick(int sourceId) {
    CPSingapurProductSettingsViewModel ViewModel = mViewModel;
    // sourceId is not checked because mCallback2 is the only callback; a click with no view model
    // does nothing.
    if (ViewModel != null) {
      ViewModel.updateSmartStandby();
    }
  }
}
