/*
 * Presents the view model's scene mode as three switches that act like a radio group: firstSwitch
 * stands for DETECTION, secondSwitch for FOG and thirdSwitch for UNIVERSAL. getSceneModeId decides
 * which switch is checked, and the checked one is disabled so it cannot be chosen again.
 * getSceneModePending decides whether all three are visible. setViewModel and observable changes
 * set bits in mDirtyFlags and request a rebind, and executeBindings refreshes only the dependent
 * properties. A click maps its callback id to a scene mode and hands that mode's id to
 * updateSceneMode.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSceneMode;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class SingapurProductSettingsSceneModeBindingImpl extends SingapurProductSettingsSceneModeBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The three includes of the switch layout take binding indices 1, 2 and 3, in layout order.
    sIncludes.setIncludes(0, new String[] {"widget_setting_switch", "widget_setting_switch", "widget_setting_switch"}, new int[] {1, 2, 3}, new int[] {2131624664, 2131624664, 2131624664});
  }

  // bits 0, 2 and 3: included switches, bit 1: sceneMode, bit 4: detectionEnabled,
  // bit 5: viewModel, bit 6: initial bind
  public long mDirtyFlags = -1L;

  @Nullable
  public final OnClickListener mCallback3;
  @Nullable
  public final OnClickListener mCallback4;
  @Nullable
  public final OnClickListener mCallback5;

  public SingapurProductSettingsSceneModeBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, null));
  }
  private SingapurProductSettingsSceneModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The fields take the includes in reverse order: bindings[3] becomes firstSwitch and
    // bindings[1] becomes thirdSwitch.
    super(bindingComponent, root
        , (LinearLayout) bindings[0], (WidgetSettingSwitchBinding) bindings[3], (WidgetSettingSwitchBinding) bindings[2], (WidgetSettingSwitchBinding) bindings[1]
        );
    this.rootLayout.setTag(null);
    ViewDataBinding containedFirst = this.firstSwitch;
    if (containedFirst != null) {
      setContainedBinding(containedFirst);
    }
    ViewDataBinding containedSecond = this.secondSwitch;
    if (containedSecond != null) {
      setContainedBinding(containedSecond);
    }
    ViewDataBinding containedThird = this.thirdSwitch;
    if (containedThird != null) {
      setContainedBinding(containedThird);
    }
    root.setTag(2131427809, this);
    // These source ids match the cases in onCallbackClick: 2 selects FOG from secondSwitch, 3
    // selects DETECTION from firstSwitch and 1 selects UNIVERSAL from thirdSwitch.
    this.mCallback3 = new OnClickListener(this, 2);
    this.mCallback4 = new OnClickListener(this, 3);
    this.mCallback5 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only the initial-bind bit is set; it is part of every mask in executeBindings, so titles,
      // callbacks, visibility and checked state are all rebound.
      mDirtyFlags = 0x40L;
    }
    thirdSwitch.invalidateAll();
    secondSwitch.invalidateAll();
    firstSwitch.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Each included switch is asked in turn; any one with pending work makes the whole binding
    // pending.
    if (thirdSwitch.hasPendingBindings()) {
      return true;
    }
    if (secondSwitch.hasPendingBindings()) {
      return true;
    }
    if (firstSwitch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
      // Bit 5 is in the scene-mode and visibility masks, so a new view model refreshes the
      // checked, enabled and visible state of all three switches.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(153);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 1 for getSceneModeId and 4 for
    // getSceneModePending. Only fieldId 0 marks a bit dirty.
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
        return onChangeViewModelSceneMode(fieldId);
      case 2 :
        return onChangeThirdSwitch(fieldId);
      case 3 :
        return onChangeSecondSwitch(fieldId);
      case 4 :
        return onChangeViewModelDetectionEnabled(fieldId);
    }
    return false;
  }
  public final boolean onChangeThirdSwitch(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeSecondSwitch(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeViewModelDetectionEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeViewModelSceneMode(int fieldId) {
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
      // Taking and clearing the flags together under the lock keeps changes made during binding
      // for the next pass.
      mDirtyFlags = 0;
    }
    final CPSingapurProductSettingsViewModel ViewModel = mViewModel;

    boolean ViewModelDetectionEnabled = false;
    // 0x62 combines bit 1 (scene mode), bit 5 (view model) and bit 6 (initial bind); the enum ids
    // are read only when one of these is set.
    long sceneModeDirtyFlags = dirtyFlags & 0x62L;
    int fogId = 0;
    int universalId = 0;
    int detectionId = 0;
    if (sceneModeDirtyFlags != 0) {
      fogId = SingapurSceneMode.FOG.getId();
      universalId = SingapurSceneMode.UNIVERSAL.getId();
      detectionId = SingapurSceneMode.DETECTION.getId();
    }

    boolean detectionSelected = false;
    boolean detectionNotSelected = false;
    boolean fogSelected = false;
    boolean fogNotSelected = false;
    boolean universalSelected = false;
    boolean universalNotSelected = false;

    if ((dirtyFlags & 0x72L) != 0) {
      if (sceneModeDirtyFlags != 0) {
        ObservableInt ViewModelSceneMode = null;
        if (ViewModel != null) {
          ViewModelSceneMode = ViewModel.getSceneModeId();
        }
        // Observer slot 1 follows the current ObservableInt; without a view model the mode stays
        // 0.
        updateRegistration(1, ViewModelSceneMode);
        int sceneMode = 0;
        if (ViewModelSceneMode != null) {
          sceneMode = ViewModelSceneMode.get();
        }
        // Example: if the mode equals the DETECTION id, detectionSelected is true and
        // detectionNotSelected false, so firstSwitch ends up checked and disabled while the other
        // two are unchecked and enabled. If no id matches, all three are unchecked and enabled.
        universalNotSelected = sceneMode != universalId;
        fogNotSelected = sceneMode != fogId;
        universalSelected = sceneMode == universalId;
        detectionNotSelected = sceneMode != detectionId;
        fogSelected = sceneMode == fogId;
        detectionSelected = sceneMode == detectionId;
      }
      // 0x70 covers bit 4 (the pending flag), bit 5 and bit 6, so a change to the pending flag
      // alone skips the scene-mode comparisons.
      if ((dirtyFlags & 0x70L) != 0) {
        ObservableBoolean ViewModelDetectionEnabledObservable = null;
        if (ViewModel != null) {
          ViewModelDetectionEnabledObservable = ViewModel.getSceneModePending();
        }
        updateRegistration(4, ViewModelDetectionEnabledObservable);
        if (ViewModelDetectionEnabledObservable != null) {
          ViewModelDetectionEnabled = ViewModelDetectionEnabledObservable.get();
        }
      }
    }
    // Titles and click callbacks never change, so they are set only on the initial-bind bit after
    // invalidateAll.
    if ((dirtyFlags & 0x40L) != 0) {
      this.firstSwitch.setTitle(getRoot().getResources().getString(2132018835));
      this.firstSwitch.setOnClick(mCallback4);
      this.secondSwitch.setTitle(getRoot().getResources().getString(2132018836));
      this.secondSwitch.setOnClick(mCallback3);
      this.thirdSwitch.setTitle(getRoot().getResources().getString(2132018837));
      this.thirdSwitch.setOnClick(mCallback5);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // All three switches share one visibility value, which stays false while there is no view
      // model or no observable.
      this.firstSwitch.setVisible(ViewModelDetectionEnabled);
      this.secondSwitch.setVisible(ViewModelDetectionEnabled);
      this.thirdSwitch.setVisible(ViewModelDetectionEnabled);
    }
    if (sceneModeDirtyFlags != 0) {
      this.firstSwitch.setChecked(detectionSelected);
      this.firstSwitch.setEnabled(detectionNotSelected);
      this.secondSwitch.setChecked(fogSelected);
      this.secondSwitch.setEnabled(fogNotSelected);
      this.thirdSwitch.setChecked(universalSelected);
      this.thirdSwitch.setEnabled(universalNotSelected);
    }
    // Runs each included switch's pending bindings now, so the values set above appear in this
    // pass.
    executeBindingsOn(thirdSwitch);
    executeBindingsOn(secondSwitch);
    executeBindingsOn(firstSwitch);
  }

  @Override
  public final void onCallbackClick(int sourceId) {
    CPSingapurProductSettingsViewModel ViewModel;
    SingapurSceneMode sceneMode;

    // An unknown source id or a missing view model ends the click without calling the view model.
    switch(sourceId) {
      case 1: {
        ViewModel = mViewModel;
        if (ViewModel == null) {
          return;
        }
        sceneMode = SingapurSceneMode.UNIVERSAL;
        break;
      }
      case 2: {
        ViewModel = mViewModel;
        if (ViewModel == null) {
          return;
        }
        sceneMode = SingapurSceneMode.FOG;
        break;
      }
      case 3: {
        ViewModel = mViewModel;
        if (ViewModel == null) {
          return;
        }
        sceneMode = SingapurSceneMode.DETECTION;
        break;
      }
      default:
        return;
    }
    if (sceneMode == null) {
      return;
    }
    // The view model receives the numeric id of the chosen mode, the same id that executeBindings
    // compares against getSceneModeId.
    ViewModel.updateSceneMode(sceneMode.getId());
  }
}
