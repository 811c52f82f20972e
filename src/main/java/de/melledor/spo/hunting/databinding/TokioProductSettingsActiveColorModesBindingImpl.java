/*
 * Binds a screen of eight switches, one per color mode, to a CPTokioProductSettingsViewModel. The
 * view model's observable booleans and its observable color mode int are registered in numbered
 * slots. When one of them changes, onFieldChange ORs that slot's bit into dirtyFlags and the
 * binding schedules a rebind. executeBindings then snapshots and clears the bits, re-reads only
 * the values whose bits are set, and pushes title, click listener, checked, enabled and visible
 * state into the included switch bindings. A click on a switch comes back through onCallbackClick,
 * which calls the view model method for that switch's color mode.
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

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioColorMode;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * Every switch row follows one rule. It is checked from its view model "...Enabled" observable. It
 * is enabled only while the view model's color mode value differs from its TokioColorMode id. It
 * is visible only when its "...Available" observable is true and its mode is not the current one.
 */
public class TokioProductSettingsActiveColorModesBindingImpl extends TokioProductSettingsActiveColorModesBinding implements OnClickListener.Listener {

  // included layouts: eight setting switches inside the root layout
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
  static {
    // Nine binding slots are needed: index 0 is the root layout and indexes 1 to 8 receive the
    // eight included switch bindings. That is why the constructor asks mapBindings for nine
    // entries.
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
    // All eight includes hang off slot 0, the root, and all inflate the same switch layout. The
    // switches therefore differ only in the title, listener and state that executeBindings sets on
    // them.
    INCLUDED_LAYOUTS.setIncludes(0,
        new String[] {"widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch"},
        new int[] {1,2,3,4,5,6,7,8},
        new int[] {
            R.layout.widget_setting_switch,
            R.layout.widget_setting_switch,
            R.layout.widget_setting_switch,
            R.layout.widget_setting_switch,
            R.layout.widget_setting_switch,
            R.layout.widget_setting_switch,
            R.layout.widget_setting_switch,
            R.layout.widget_setting_switch});
  }

  /**
   * There is one listener per color mode. The number each listener is built with is the sourceId
   * that onCallbackClick switches on. executeBindings decides which switch gets which listener:
   * callback2 goes to switch one, callback1 to switch eight, and so on.
   */
  @Nullable
  public final OnClickListener callback1;
  @Nullable
  public final OnClickListener callback2;
  @Nullable
  public final OnClickListener callback3;
  @Nullable
  public final OnClickListener callback4;
  @Nullable
  public final OnClickListener callback5;
  @Nullable
  public final OnClickListener callback6;
  @Nullable
  public final OnClickListener callback7;
  @Nullable
  public final OnClickListener callback8;

  /**
   * mapBindings walks the inflated root and returns the nine-slot array laid out by
   * INCLUDED_LAYOUTS, which the private constructor unpacks.
   */
  public TokioProductSettingsActiveColorModesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, null));
  }
  private TokioProductSettingsActiveColorModesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type expected for it, so a layout whose views do not match throws a
    // ClassCastException here. The include slots are passed in the order of the base constructor's
    // parameters, not in slot order.
    super(bindingComponent, root
      , (LinearLayout) bindings[0]
      , (WidgetSettingSwitchBinding) bindings[2]
      , (WidgetSettingSwitchBinding) bindings[7]
      , (WidgetSettingSwitchBinding) bindings[5]
      , (WidgetSettingSwitchBinding) bindings[8]
      , (WidgetSettingSwitchBinding) bindings[4]
      , (WidgetSettingSwitchBinding) bindings[3]
      , (WidgetSettingSwitchBinding) bindings[6]
      , (WidgetSettingSwitchBinding) bindings[1]
    );
    // Leaves the root layout with no tag. The binding itself is stored on the root under
    // R.id.dataBinding further down.
    this.rootLayout.setTag(null);
    // link each included binding to this containing binding
    if (this.colorModeSwitchOne != null) {
      // The null checks skip any slot that mapBindings left empty. setContainedBinding makes this
      // binding the container of each child, so the child's rebind requests are routed through
      // this binding.
      setContainedBinding(this.colorModeSwitchOne);
    }
    if (this.colorModeSwitchTwo != null) {
      setContainedBinding(this.colorModeSwitchTwo);
    }
    if (this.colorModeSwitchThree != null) {
      setContainedBinding(this.colorModeSwitchThree);
    }
    if (this.colorModeSwitchFour != null) {
      setContainedBinding(this.colorModeSwitchFour);
    }
    if (this.colorModeSwitchFive != null) {
      setContainedBinding(this.colorModeSwitchFive);
    }
    if (this.colorModeSwitchSix != null) {
      setContainedBinding(this.colorModeSwitchSix);
    }
    if (this.colorModeSwitchSeven != null) {
      setContainedBinding(this.colorModeSwitchSeven);
    }
    if (this.colorModeSwitchEight != null) {
      setContainedBinding(this.colorModeSwitchEight);
    }

    // R.id.dataBinding is the key DataBindingUtil.getBinding reads to return the existing binding
    // of a view.
    root.setTag(R.id.dataBinding, this);
    // The listeners are created before invalidateAll, so the pass it schedules never hands a null
    // listener to a switch. Each listener passes this binding and its own number, and clicks come
    // back to onCallbackClick with that number.
    callback4 = new OnClickListener(this, 4);
    callback5 = new OnClickListener(this, 5);
    callback8 = new OnClickListener(this, 8);
    callback3 = new OnClickListener(this, 3);
    callback6 = new OnClickListener(this, 6);
    callback7 = new OnClickListener(this, 7);
    callback2 = new OnClickListener(this, 2);
    callback1 = new OnClickListener(this, 1);
    // Starts fully dirty. Bit 0x4000000 is in every mask that guards a read or a setter on stored
    // bits, so the first pass reads every observable and sets every switch property, titles and
    // listeners included.
    invalidateAll();
  }

  /**
   * Replaces any pending bits with the full-rebind bit instead of ORing it in, because a full pass
   * covers them all anyway. The lock is the same one executeBindings and every onChange handler
   * take on dirtyFlags.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4000000L;
    }
    // Each child is invalidated too, so the switches rebuild their own state. requestRebind then
    // schedules one executeBindings pass for the whole tree.
    colorModeSwitchEight.invalidateAll();
    colorModeSwitchOne.invalidateAll();
    colorModeSwitchSix.invalidateAll();
    colorModeSwitchFive.invalidateAll();
    colorModeSwitchThree.invalidateAll();
    colorModeSwitchSeven.invalidateAll();
    colorModeSwitchTwo.invalidateAll();
    colorModeSwitchFour.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any bit set or any of the eight children does. The
   * first match returns without asking the rest.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (colorModeSwitchEight.hasPendingBindings()) {
      return true;
    }
    if (colorModeSwitchOne.hasPendingBindings()) {
      return true;
    }
    if (colorModeSwitchSix.hasPendingBindings()) {
      return true;
    }
    if (colorModeSwitchFive.hasPendingBindings()) {
      return true;
    }
    if (colorModeSwitchThree.hasPendingBindings()) {
      return true;
    }
    if (colorModeSwitchSeven.hasPendingBindings()) {
      return true;
    }
    if (colorModeSwitchTwo.hasPendingBindings()) {
      return true;
    }
    if (colorModeSwitchFour.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only variable id 153 is accepted, the same id that setViewModel notifies. Any other id returns
   * false so the caller knows the variable is not part of this layout. A value of another type
   * fails the cast, while null passes through to setViewModel.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (153 == variableId) {
      setViewModel((CPTokioProductSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x2000000 is in the mask of every observable section of executeBindings. The next pass
   * therefore re-reads each value from the new view model and moves each slot's registration to
   * the new observable. The 0x4000000 bit is not set, so titles and listeners stay as they are;
   * the listeners read mViewModel only at click time.
   */
  @Override
  public final void setViewModel(@Nullable CPTokioProductSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2000000L;
    }
    notifyPropertyChanged(153);
    requestRebind();
  }

  /**
   * localFieldId is the slot executeBindings passed to updateRegistration, and slot n always sets
   * bit 1 << n; for example, slot 22 sets 0x400000. Only field id 0 counts, which
   * ObservableBoolean and ObservableInt report when their value is set. Returning true tells the
   * base class to schedule a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      // Slot 0 holds getNightEyeEnabled and is handled inline. Its bit 0x1 feeds only the checked
      // state of switch four.
      case 0 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelPixelCorrectionEnabled(fieldId);
      }
      case 2 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelRedHotEnabled(fieldId);
      }
      case 3 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelBlackHotEnabled(fieldId);
      }
      case 4 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelRedHueEnabled(fieldId);
      }
      case 5 : {
        WidgetSettingSwitchBinding switchBinding = (WidgetSettingSwitchBinding) object;
        return onChangeSwitchField5(fieldId);
      }
      case 6 : {
        WidgetSettingSwitchBinding switchBinding = (WidgetSettingSwitchBinding) object;
        return onChangeSwitchField6(fieldId);
      }
      case 7 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelRainbowEnabled(fieldId);
      }
      case 8 : {
        WidgetSettingSwitchBinding switchBinding = (WidgetSettingSwitchBinding) object;
        return onChangeSwitchField8(fieldId);
      }
      case 9 : {
        WidgetSettingSwitchBinding switchBinding = (WidgetSettingSwitchBinding) object;
        return onChangeSwitchField9(fieldId);
      }
      case 10 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelFlagQ(fieldId);
      }
      case 11 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelGreenHueEnabled(fieldId);
      }
      case 12 : {
        WidgetSettingSwitchBinding switchBinding = (WidgetSettingSwitchBinding) object;
        return onChangeSwitchField12(fieldId);
      }
      case 13 : {
        WidgetSettingSwitchBinding switchBinding = (WidgetSettingSwitchBinding) object;
        return onChangeSwitchField13(fieldId);
      }
      case 14 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelFlagO(fieldId);
      }
      case 15 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelDarkHueEnabled(fieldId);
      }
      case 16 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelFlagR(fieldId);
      }
      case 17 : {
        WidgetSettingSwitchBinding switchBinding = (WidgetSettingSwitchBinding) object;
        return onChangeSwitchField17(fieldId);
      }
      case 18 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelFlagP(fieldId);
      }
      case 19 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelWhiteHotEnabled(fieldId);
      }
      case 20 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelFlagU2(fieldId);
      }
      case 21 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelFlagV2(fieldId);
      }
      // Slot 22 is the color mode int. All eight enabled and visible comparisons use this one
      // value, so a change here touches every switch.
      case 22 : {
        ObservableInt observableInt = (ObservableInt) object;
        return onChangeViewModelColorMode(fieldId);
      }
      case 23 : {
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeViewModelFlagS(fieldId);
      }
      case 24 : {
        WidgetSettingSwitchBinding switchBinding = (WidgetSettingSwitchBinding) object;
        return onChangeSwitchField24(fieldId);
      }
      // Slots this binding never registered land here and report no change, so no rebind is
      // scheduled.
      default :
        return false;
    }
  }
  /**
   * Every onChange handler below has the same shape. A change counts only for field id 0, the
   * slot's bit is set under the instance lock, and the return value tells onFieldChange whether a
   * rebind is due.
   */
  public final boolean onChangeSwitchField17(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20000L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeSwitchField6(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeSwitchField8(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeSwitchField24(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1000000L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeSwitchField5(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeSwitchField9(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeSwitchField13(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeSwitchField12(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 18 holds getBlackHotAvailable. Bit 0x40000 makes the next pass re-read it and recompute
   * switch one's visibility.
   */
  public final boolean onChangeViewModelFlagP(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 3 holds getBlackHotEnabled. Bit 0x8 refreshes only switch one's checked state.
   */
  public final boolean onChangeViewModelBlackHotEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  /**
   * sourceId is the number a listener was built with. The mapping follows the view model methods
   * called: 1 white hot, 2 black hot, 3 red hot, 4 rainbow, 5 green hue, 6 red hue, 7 dark hue, 8
   * night eye. Any other id does nothing.
   */
  @Override
  public final void onCallbackClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is dropped. This binding never changes switch state on
        // a click; checked, enabled and visible follow only from the observables the view model
        // updates afterwards.
        if (viewModelJavaLangObjectNull) {
            viewModel.updateColorSchemeWhiteHot();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateColorSchemeBlackHot();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateColorSchemeRedHot();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateColorSchemeRainbow();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateColorSchemeGreenHue();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // viewModel
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateColorSchemeRedHue();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // viewModel
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateColorSchemeDarkHue();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // viewModel
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateColorSchemeNightEye();
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Slot 20 holds getDarkHueAvailable. Bit 0x100000 makes the next pass re-read it and recompute
   * switch two's visibility.
   */
  public final boolean onChangeViewModelFlagU2(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 15 holds getDarkHueEnabled. Bit 0x8000 refreshes switch two's checked state.
   */
  public final boolean onChangeViewModelDarkHueEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 23 holds getGreenHueAvailable, and bit 0x800000 drives switch three's visibility. Its
   * section's mask 0x6c00000 also holds the color mode bit, so a mode change re-reads it too.
   */
  public final boolean onChangeViewModelFlagS(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x800000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 11 holds getGreenHueEnabled. Bit 0x800 refreshes switch three's checked state.
   */
  public final boolean onChangeViewModelGreenHueEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 21 holds getNightEyeAvailable. Bit 0x200000 recomputes switch four's visibility.
   */
  public final boolean onChangeViewModelFlagV2(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 16 holds getRainbowAvailable. Bit 0x10000 recomputes switch five's visibility.
   */
  public final boolean onChangeViewModelFlagR(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 7 holds getRainbowEnabled. Bit 0x80 refreshes switch five's checked state.
   */
  public final boolean onChangeViewModelRainbowEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 10 holds getRedHotAvailable. Bit 0x400 recomputes switch six's visibility.
   */
  public final boolean onChangeViewModelFlagQ(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 2 holds getRedHotEnabled. Bit 0x4 refreshes switch six's checked state.
   */
  public final boolean onChangeViewModelRedHotEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 1 holds the observable from getRedHueAvailable. Bit 0x2 recomputes switch seven's
   * visibility.
   */
  public final boolean onChangeViewModelPixelCorrectionEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 4 holds getRedHueEnabled. Bit 0x10 refreshes switch seven's checked state.
   */
  public final boolean onChangeViewModelRedHueEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 14 holds getWhiteHotAvailable. Bit 0x4000 recomputes switch eight's visibility.
   */
  public final boolean onChangeViewModelFlagO(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 19 holds getWhiteHotEnabled. Bit 0x80000 refreshes switch eight's checked state.
   */
  public final boolean onChangeViewModelWhiteHotEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80000L;
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x400000 is in the mask of the mode-id load, of the comparison block and of every
   * availability section. One color mode change therefore refreshes enabled and visible state for
   * all eight switches.
   */
  public final boolean onChangeViewModelColorMode(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400000L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The snapshot is taken and cleared under the lock, so a change arriving during the pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // mViewModel is read once, so the whole pass works on one view model even if setViewModel runs
    // meanwhile.
    CPTokioProductSettingsViewModel viewModel = this.mViewModel;
    int nightEyeId = 0;
    int redHotId = 0;
    int blackHotId = 0;
    int greenHueId = 0;
    int redHueId = 0;
    int whiteHotId = 0;
    int rainbowId = 0;
    int darkHueId = 0;
    // The eight mode ids are loaded whenever the color mode, the view model or the whole binding
    // is dirty. Those are exactly the cases in which the block at the color mode section compares
    // all eight of them.
    if ((dirtyFlags & 0x6400000L) != 0) {
        nightEyeId = TokioColorMode.NIGHT_EYE.getId();
        redHotId = TokioColorMode.RED_HOT.getId();
        blackHotId = TokioColorMode.BLACK_HOT.getId();
        greenHueId = TokioColorMode.GREEN_HUE.getId();
        redHueId = TokioColorMode.RED_HUE.getId();
        whiteHotId = TokioColorMode.WHITE_HOT.getId();
        rainbowId = TokioColorMode.RAINBOW.getId();
        darkHueId = TokioColorMode.DARK_HUE.getId();
    }
    boolean viewModelPixelCorrectionEnabled = false;
    boolean viewModelRedHueEnabled = false;
    boolean viewModelRainbowEnabled = false;
    boolean viewModelRedHotEnabled = false;
    boolean viewModelFlagQ = false;
    boolean viewModelGreenHueEnabled = false;
    boolean viewModelDarkHueEnabled = false;
    boolean viewModelFlagR = false;
    boolean viewModelFlagP = false;
    boolean viewModelWhiteHotEnabled = false;
    boolean viewModelFlagU2 = false;
    boolean notDarkHue = false;
    boolean notWhiteHot = false;
    boolean notRedHue = false;
    boolean notRainbow = false;
    boolean notNightEye = false;
    boolean notGreenHue = false;
    boolean notRedHot = false;
    boolean notBlackHot = false;
    boolean viewModelFlagS = false;
    boolean viewModelFlagO = false;
    boolean viewModelBlackHotEnabled = false;
    boolean viewModelFlagV2 = false;
    ObservableInt viewModelColorMode = null;
    boolean viewModelNightEyeEnabled = false;
    int viewModelColorModeValue = 0;

    // 0x6fdcc9f is the union of every observable slot bit plus the new-view-model and full-rebind
    // bits. When none of them is set, every read below is skipped.
    if ((dirtyFlags & 0x6fdcc9fL) != 0) {

        // Each section fetches its observable from the view model if there is one, then registers
        // it in its slot so later changes reach onFieldChange, then reads it. With a null view
        // model the slot is registered with null, which drops any earlier listener, and the value
        // stays false.
        if ((dirtyFlags & 0x6000001L) != 0) {
                ObservableBoolean nightEyeEnabled = null;
                if (viewModel != null) {
                    nightEyeEnabled = viewModel.getNightEyeEnabled();
                }
                updateRegistration(0, nightEyeEnabled);
                if (nightEyeEnabled != null) {
                    viewModelNightEyeEnabled = nightEyeEnabled.get();
                }
        }
        // Slot 1 holds getRedHueAvailable. Its result is recorded in the local copy as bit
        // 0x40000000000 when true or 0x20000000000 when false. Only the true bit is used later, to
        // load RED_HUE's id and compare it with the color mode.
        if ((dirtyFlags & 0x6400002L) != 0) {
                ObservableBoolean pixelCorrectionEnabled = null;
                if (viewModel != null) {
                    pixelCorrectionEnabled = viewModel.getRedHueAvailable();
                }
                updateRegistration(1, pixelCorrectionEnabled);
                if (pixelCorrectionEnabled != null) {
                    viewModelPixelCorrectionEnabled = pixelCorrectionEnabled.get();
                }
                if((dirtyFlags & 0x6400002L) != 0) {
                    if(viewModelPixelCorrectionEnabled) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
        }
        // Checked-state sections like this one mask only their own bit and the two whole-binding
        // bits, because a checked value does not depend on the color mode.
        if ((dirtyFlags & 0x6000004L) != 0) {
                ObservableBoolean redHotEnabled = null;
                if (viewModel != null) {
                    redHotEnabled = viewModel.getRedHotEnabled();
                }
                updateRegistration(2, redHotEnabled);
                if (redHotEnabled != null) {
                    viewModelRedHotEnabled = redHotEnabled.get();
                }
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
                ObservableBoolean blackHotEnabled = null;
                if (viewModel != null) {
                    blackHotEnabled = viewModel.getBlackHotEnabled();
                }
                updateRegistration(3, blackHotEnabled);
                if (blackHotEnabled != null) {
                    viewModelBlackHotEnabled = blackHotEnabled.get();
                }
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
                ObservableBoolean redHueEnabled = null;
                if (viewModel != null) {
                    redHueEnabled = viewModel.getRedHueEnabled();
                }
                updateRegistration(4, redHueEnabled);
                if (redHueEnabled != null) {
                    viewModelRedHueEnabled = redHueEnabled.get();
                }
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
                ObservableBoolean rainbowEnabled = null;
                if (viewModel != null) {
                    rainbowEnabled = viewModel.getRainbowEnabled();
                }
                updateRegistration(7, rainbowEnabled);
                if (rainbowEnabled != null) {
                    viewModelRainbowEnabled = rainbowEnabled.get();
                }
        }
        // Availability sections also mask the color mode bit 0x400000, so a mode change re-reads
        // availability and records its outcome again. Here true is recorded as 0x100000000 and
        // false as 0x80000000.
        if ((dirtyFlags & 0x6400400L) != 0) {
                ObservableBoolean flagQ = null;
                if (viewModel != null) {
                    flagQ = viewModel.getRedHotAvailable();
                }
                updateRegistration(10, flagQ);
                if (flagQ != null) {
                    viewModelFlagQ = flagQ.get();
                }
                if((dirtyFlags & 0x6400400L) != 0) {
                    if(viewModelFlagQ) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
                ObservableBoolean greenHueEnabled = null;
                if (viewModel != null) {
                    greenHueEnabled = viewModel.getGreenHueEnabled();
                }
                updateRegistration(11, greenHueEnabled);
                if (greenHueEnabled != null) {
                    viewModelGreenHueEnabled = greenHueEnabled.get();
                }
        }
        if ((dirtyFlags & 0x6404000L) != 0) {
                ObservableBoolean flagO = null;
                if (viewModel != null) {
                    flagO = viewModel.getWhiteHotAvailable();
                }
                updateRegistration(14, flagO);
                if (flagO != null) {
                    viewModelFlagO = flagO.get();
                }
                if((dirtyFlags & 0x6404000L) != 0) {
                    if(viewModelFlagO) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
                ObservableBoolean darkHueEnabled = null;
                if (viewModel != null) {
                    darkHueEnabled = viewModel.getDarkHueEnabled();
                }
                updateRegistration(15, darkHueEnabled);
                if (darkHueEnabled != null) {
                    viewModelDarkHueEnabled = darkHueEnabled.get();
                }
        }
        if ((dirtyFlags & 0x6410000L) != 0) {
                ObservableBoolean flagR = null;
                if (viewModel != null) {
                    flagR = viewModel.getRainbowAvailable();
                }
                updateRegistration(16, flagR);
                if (flagR != null) {
                    viewModelFlagR = flagR.get();
                }
                if((dirtyFlags & 0x6410000L) != 0) {
                    if(viewModelFlagR) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x6440000L) != 0) {
                ObservableBoolean flagP = null;
                if (viewModel != null) {
                    flagP = viewModel.getBlackHotAvailable();
                }
                updateRegistration(18, flagP);
                if (flagP != null) {
                    viewModelFlagP = flagP.get();
                }
                if((dirtyFlags & 0x6440000L) != 0) {
                    if(viewModelFlagP) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
                ObservableBoolean whiteHotEnabled = null;
                if (viewModel != null) {
                    whiteHotEnabled = viewModel.getWhiteHotEnabled();
                }
                updateRegistration(19, whiteHotEnabled);
                if (whiteHotEnabled != null) {
                    viewModelWhiteHotEnabled = whiteHotEnabled.get();
                }
        }
        if ((dirtyFlags & 0x6500000L) != 0) {
                ObservableBoolean flagU2 = null;
                if (viewModel != null) {
                    flagU2 = viewModel.getDarkHueAvailable();
                }
                updateRegistration(20, flagU2);
                if (flagU2 != null) {
                    viewModelFlagU2 = flagU2.get();
                }
                if((dirtyFlags & 0x6500000L) != 0) {
                    if(viewModelFlagU2) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x6600000L) != 0) {
                ObservableBoolean flagV2 = null;
                if (viewModel != null) {
                    flagV2 = viewModel.getNightEyeAvailable();
                }
                updateRegistration(21, flagV2);
                if (flagV2 != null) {
                    viewModelFlagV2 = flagV2.get();
                }
                if((dirtyFlags & 0x6600000L) != 0) {
                    if(viewModelFlagV2) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
        }
        // Each comparison is true when the current mode differs from that mode's id, and the
        // result gates both enabled and visible. Example: if the value equals RED_HOT's id,
        // notRedHot is false, so switch six is disabled and hidden whatever getRedHotAvailable
        // says, while any switch whose id differs stays enabled.
        if ((dirtyFlags & 0x6400000L) != 0) {
                if (viewModel != null) {
                    viewModelColorMode = viewModel.getColorMode();
                }
                updateRegistration(22, viewModelColorMode);
                // Without a view model or observable, the value stays 0 and is compared with the
                // ids as it is.
                if (viewModelColorMode != null) {
                    viewModelColorModeValue = viewModelColorMode.get();
                }
                notDarkHue = viewModelColorModeValue != darkHueId;
                notWhiteHot = viewModelColorModeValue != whiteHotId;
                notRedHue = viewModelColorModeValue != redHueId;
                notRainbow = viewModelColorModeValue != rainbowId;
                notNightEye = viewModelColorModeValue != nightEyeId;
                notGreenHue = viewModelColorModeValue != greenHueId;
                notRedHot = viewModelColorModeValue != redHotId;
                notBlackHot = viewModelColorModeValue != blackHotId;
        }
        if ((dirtyFlags & 0x6c00000L) != 0) {
                ObservableBoolean flagS = null;
                if (viewModel != null) {
                    flagS = viewModel.getGreenHueAvailable();
                }
                updateRegistration(23, flagS);
                if (flagS != null) {
                    viewModelFlagS = flagS.get();
                }
                if((dirtyFlags & 0x6c00000L) != 0) {
                    if(viewModelFlagS) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
        }
    }
    // the bits set above mark which mode ids have to be compared against the current color mode
    long dirtyNightEyeId = dirtyFlags & 0x400000000L;
    // Only the true availability bits load ids. A false availability makes visibility false
    // anyway, so its comparison is not needed.
    if (dirtyNightEyeId != 0) {
            nightEyeId = TokioColorMode.NIGHT_EYE.getId();
    }
    long dirtyRedHotId = dirtyFlags & 0x100000000L;
    if (dirtyRedHotId != 0) {
            redHotId = TokioColorMode.RED_HOT.getId();
    }
    long dirtyBlackHotId = dirtyFlags & 0x4000000000L;
    if (dirtyBlackHotId != 0) {
            blackHotId = TokioColorMode.BLACK_HOT.getId();
    }
    long dirtyGreenHueId = dirtyFlags & 0x1000000000L;
    if (dirtyGreenHueId != 0) {
            greenHueId = TokioColorMode.GREEN_HUE.getId();
    }
    long dirtyRedHueId = dirtyFlags & 0x40000000000L;
    if (dirtyRedHueId != 0) {
            redHueId = TokioColorMode.RED_HUE.getId();
    }
    long dirtyWhiteHotId = dirtyFlags & 0x40000000L;
    if (dirtyWhiteHotId != 0) {
            whiteHotId = TokioColorMode.WHITE_HOT.getId();
    }
    long dirtyRainbowId = dirtyFlags & 0x10000000000L;
    if (dirtyRainbowId != 0) {
            rainbowId = TokioColorMode.RAINBOW.getId();
    }
    long dirtyDarkHueId = dirtyFlags & 0x10000000L;
    if (dirtyDarkHueId != 0) {
            darkHueId = TokioColorMode.DARK_HUE.getId();
    }
    // 0x55550000000 is the union of the eight true bits. This block covers passes where an
    // availability flag came out true but the color mode was not dirty, so the comparisons above
    // never ran; it reads the mode and fills in only the comparisons whose ids were just loaded.
    // Example: only slot 10 fires with getRedHotAvailable true, so 0x100000000 is set, redHotId is
    // loaded, and notRedHot is computed before switch six's visibility is set.
    if ((dirtyFlags & 0x55550000000L) != 0) {
            if (viewModel != null) {
                viewModelColorMode = viewModel.getColorMode();
            }
            updateRegistration(22, viewModelColorMode);
            if (viewModelColorMode != null) {
                viewModelColorModeValue = viewModelColorMode.get();
            }
            if (dirtyDarkHueId != 0) {
                notDarkHue = viewModelColorModeValue != darkHueId;
            }
            if (dirtyWhiteHotId != 0) {
                notWhiteHot = viewModelColorModeValue != whiteHotId;
            }
            if (dirtyRedHueId != 0) {
                notRedHue = viewModelColorModeValue != redHueId;
            }
            if (dirtyRainbowId != 0) {
                notRainbow = viewModelColorModeValue != rainbowId;
            }
            if (dirtyNightEyeId != 0) {
                notNightEye = viewModelColorModeValue != nightEyeId;
            }
            if (dirtyGreenHueId != 0) {
                notGreenHue = viewModelColorModeValue != greenHueId;
            }
            if (dirtyRedHotId != 0) {
                notRedHot = viewModelColorModeValue != redHotId;
            }
            if (dirtyBlackHotId != 0) {
                notBlackHot = viewModelColorModeValue != blackHotId;
            }
    }

    long dirtyFlagU2 = dirtyFlags & 0x6500000L;
    // A switch is visible only when its section ran this pass, its availability flag is true and
    // its mode is not the active one. When the section did not run, the result is false but is not
    // applied either, because each setVisible below is guarded by the same mask.
    boolean darkHueVisible = dirtyFlagU2 != 0 && viewModelFlagU2 ? notDarkHue : false;
    long dirtyFlagO = dirtyFlags & 0x6404000L;
    // This follows the same rule as the ternaries around it, written as an if/else.
    boolean whiteHotVisible;
    if (dirtyFlagO != 0 && viewModelFlagO) {
        whiteHotVisible = notWhiteHot;
    } else {
        whiteHotVisible = false;
    }
    long dirtyFlagQ = dirtyFlags & 0x6400400L;
    boolean redHotVisible = dirtyFlagQ != 0 && viewModelFlagQ ? notRedHot : false;
    long dirtyFlagV2 = dirtyFlags & 0x6600000L;
    boolean nightEyeVisible = dirtyFlagV2 != 0 && viewModelFlagV2 ? notNightEye : false;
    long dirtyFlagS = dirtyFlags & 0x6c00000L;
    boolean greenHueVisible = dirtyFlagS != 0 && viewModelFlagS ? notGreenHue : false;
    long dirtyFlagP = dirtyFlags & 0x6440000L;
    boolean blackHotVisible = dirtyFlagP != 0 && viewModelFlagP ? notBlackHot : false;
    long dirtyFlagR = dirtyFlags & 0x6410000L;
    boolean rainbowVisible = dirtyFlagR != 0 && viewModelFlagR ? notRainbow : false;
    long dirtyPixelCorrection = dirtyFlags & 0x6400002L;
    boolean redHueVisible = dirtyPixelCorrection != 0 && viewModelPixelCorrectionEnabled ? notRedHue : false;

    // Titles and listeners are set only on a full invalidation, not when the view model changes,
    // because the listeners look up mViewModel at click time.
    if ((dirtyFlags & 0x4000000L) != 0) {
        this.colorModeSwitchOne.setTitle(getRoot().getResources().getString(2132018802));
        this.colorModeSwitchOne.setOnClick(callback2);
        this.colorModeSwitchTwo.setTitle(getRoot().getResources().getString(2132018803));
        this.colorModeSwitchTwo.setOnClick(callback7);
        this.colorModeSwitchThree.setTitle(getRoot().getResources().getString(2132018804));
        this.colorModeSwitchThree.setOnClick(callback5);
        this.colorModeSwitchFour.setTitle(getRoot().getResources().getString(2132018805));
        this.colorModeSwitchFour.setOnClick(callback8);
        this.colorModeSwitchFive.setTitle(getRoot().getResources().getString(2132018806));
        this.colorModeSwitchFive.setOnClick(callback4);
        this.colorModeSwitchSix.setTitle(getRoot().getResources().getString(2132018807));
        this.colorModeSwitchSix.setOnClick(callback3);
        this.colorModeSwitchSeven.setTitle(getRoot().getResources().getString(2132018808));
        this.colorModeSwitchSeven.setOnClick(callback6);
        this.colorModeSwitchEight.setTitle(getRoot().getResources().getString(2132018809));
        this.colorModeSwitchEight.setOnClick(callback1);
    }
    // Each setter is guarded by the same mask that decided whether its value was read this pass. A
    // switch whose inputs did not change keeps its current state instead of getting a default
    // false.
    if (dirtyFlagP != 0) {
        this.colorModeSwitchOne.setVisible(blackHotVisible);
    }
    if ((dirtyFlags & 0x6000008L) != 0) {
        this.colorModeSwitchOne.setChecked(viewModelBlackHotEnabled);
    }
    // All eight enabled states share the color mode mask, because each one depends only on
    // comparing that single value with its mode id.
    if ((dirtyFlags & 0x6400000L) != 0) {
        this.colorModeSwitchOne.setEnabled(notBlackHot);
        this.colorModeSwitchTwo.setEnabled(notDarkHue);
        this.colorModeSwitchThree.setEnabled(notGreenHue);
        this.colorModeSwitchFour.setEnabled(notNightEye);
        this.colorModeSwitchFive.setEnabled(notRainbow);
        this.colorModeSwitchSix.setEnabled(notRedHot);
        this.colorModeSwitchSeven.setEnabled(notRedHue);
        this.colorModeSwitchEight.setEnabled(notWhiteHot);
    }
    if (dirtyFlagU2 != 0) {
        this.colorModeSwitchTwo.setVisible(darkHueVisible);
    }
    if ((dirtyFlags & 0x6008000L) != 0) {
        this.colorModeSwitchTwo.setChecked(viewModelDarkHueEnabled);
    }
    if (dirtyFlagS != 0) {
        this.colorModeSwitchThree.setVisible(greenHueVisible);
    }
    if ((dirtyFlags & 0x6000800L) != 0) {
        this.colorModeSwitchThree.setChecked(viewModelGreenHueEnabled);
    }
    if (dirtyFlagV2 != 0) {
        this.colorModeSwitchFour.setVisible(nightEyeVisible);
    }
    if ((dirtyFlags & 0x6000001L) != 0) {
        this.colorModeSwitchFour.setChecked(viewModelNightEyeEnabled);
    }
    if (dirtyFlagR != 0) {
        this.colorModeSwitchFive.setVisible(rainbowVisible);
    }
    if ((dirtyFlags & 0x6000080L) != 0) {
        this.colorModeSwitchFive.setChecked(viewModelRainbowEnabled);
    }
    if (dirtyFlagQ != 0) {
        this.colorModeSwitchSix.setVisible(redHotVisible);
    }
    if ((dirtyFlags & 0x6000004L) != 0) {
        this.colorModeSwitchSix.setChecked(viewModelRedHotEnabled);
    }
    if (dirtyPixelCorrection != 0) {
        this.colorModeSwitchSeven.setVisible(redHueVisible);
    }
    if ((dirtyFlags & 0x6000010L) != 0) {
        this.colorModeSwitchSeven.setChecked(viewModelRedHueEnabled);
    }
    if (dirtyFlagO != 0) {
        this.colorModeSwitchEight.setVisible(whiteHotVisible);
    }
    if ((dirtyFlags & 0x6080000L) != 0) {
        this.colorModeSwitchEight.setChecked(viewModelWhiteHotEnabled);
    }
    // The children are bound last, so the titles, listeners and states set above reach their views
    // in this same pass rather than waiting for a later rebind of each child.
    executeBindingsOn(colorModeSwitchEight);
    executeBindingsOn(colorModeSwitchOne);
    executeBindingsOn(colorModeSwitchSix);
    executeBindingsOn(colorModeSwitchFive);
    executeBindingsOn(colorModeSwitchThree);
    executeBindingsOn(colorModeSwitchSeven);
    executeBindingsOn(colorModeSwitchTwo);
    executeBindingsOn(colorModeSwitchFour);
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
