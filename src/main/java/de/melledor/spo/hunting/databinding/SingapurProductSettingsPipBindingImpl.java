/*
 * Keeps the included switch in step with two observable booleans of the view model: getPipEnabled
 * sets its title and checked state, and getPipPending sets its visibility. setViewModel and
 * observable changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the switch properties that depend on them. A
 * click on the switch calls updatePip.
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

public class SingapurProductSettingsPipBindingImpl extends SingapurProductSettingsPipBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"widget_setting_switch"}, new int[] {1}, new int[] {2131624664});
  }

  // bit 0: pipEnabled, bit 1: pipVisible, bit 2: switchBinding, bit 3: viewModel, bit 4: initial bind
  public long mDirtyFlags = -1L;

  @Nullable
  public final OnClickListener mCallback1;

  public SingapurProductSettingsPipBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings returns two entries, the root LinearLayout at 0 and the included switch binding
    // at 1, matching the casts in the private constructor.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, null));
  }
  private SingapurProductSettingsPipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0], (WidgetSettingSwitchBinding) bindings[1]);
    this.rootLayout.setTag(null);
    ViewDataBinding containedBinding = this.switchBinding;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    root.setTag(2131427809, this);
    this.mCallback1 = new OnClickListener(this, 1);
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
    // localFieldId is the slot given to updateRegistration: 0 for getPipEnabled and 1 for
    // getPipPending. Only fieldId 0 marks a bit dirty.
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
        return onChangeViewModelPipVisible(fieldId);
      case 2 :
        return onChangeSwitchBinding(fieldId);
    }
    return false;
  }
  public final boolean onChangeSwitchBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeViewModelPipVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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

    boolean ViewModelPipEnabledValue = false;
    boolean ViewModelPipVisibleValue = false;
    String ViewModelPipEnabledTitle = null;

    // Example: pipEnabled flips and onFieldChange sets bit 0, so 0x19 matches and title and
    // checked are refreshed, while 0x1a does not match and visibility is left alone.
    if ((dirtyFlags & 0x1bL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableBoolean ViewModelPipEnabled = null;
        if (ViewModel != null) {
          ViewModelPipEnabled = ViewModel.getPipEnabled();
        }
        // Moves observer slot 0 to the current observable; with no view model it gets null and the
        // value stays false, leaving the switch unchecked.
        updateRegistration(0, ViewModelPipEnabled);
        if (ViewModelPipEnabled != null) {
          ViewModelPipEnabledValue = ViewModelPipEnabled.get();
        }
        if(ViewModelPipEnabledValue) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
        if (ViewModelPipEnabledValue) {
          ViewModelPipEnabledTitle = getRoot().getResources().getString(2132018833);
        }
        else {
          ViewModelPipEnabledTitle = getRoot().getResources().getString(2132018832);
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableBoolean ViewModelPipVisible = null;
        if (ViewModel != null) {
          ViewModelPipVisible = ViewModel.getPipPending();
        }
        updateRegistration(1, ViewModelPipVisible);
        if (ViewModelPipVisible != null) {
          ViewModelPipVisibleValue = ViewModelPipVisible.get();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.switchBinding.setTitle(ViewModelPipEnabledTitle);
      this.switchBinding.setChecked(ViewModelPipEnabledValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.switchBinding.setVisible(ViewModelPipVisibleValue);
    }
    // Bit 4 is set only by invalidateAll, so enabling the switch and attaching the click callback
    // happen once per full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
      this.switchBinding.setEnabled(Boolean.TRUE);
      this.switchBinding.setOnClick(mCallback1);
    }
    // Runs the included switch's pending bindings now, so the values just set appear in the same
    // pass.
    executeBindingsOn(switchBinding);
  }

  @Override
  public final void onCallbackClick(int sourceId) {
    CPSingapurProductSettingsViewModel ViewModel = mViewModel;
    // sourceId is not checked because mCallback1 is the only callback; a click with no view model
    // does nothing.
    if (ViewModel != null) {
      ViewModel.updatePip();
    }
  }
}
