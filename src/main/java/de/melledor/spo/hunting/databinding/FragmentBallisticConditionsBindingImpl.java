/*
 * Keeps the conditions screen's button, progress widget and included weather form in step with a
 * WeatherConditionsViewModel and a ConditionsHandler. Setters and observable callbacks only set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * snapshots and clears those bits, then updates just the views whose bits are set. The weather
 * form and progress widget are child bindings, so invalidation, pending checks and execution are
 * passed on to them and they refresh in the same pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.interfaces.handlers.ConditionsHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsViewModel;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

public class FragmentBallisticConditionsBindingImpl extends FragmentBallisticConditionsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Six binding slots in total. View 1 hosts the weather form at slot 4 and view 2 hosts the
    // progress widget at slot 5, which is how bindings[4] and bindings[5] come to hold child
    // bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1,
        new String[] { "layout_weather_conditions" },
        new int[] { 4 },
        new int[] { 2131624380 });
    sIncludes.setIncludes(2,
        new String[] { "widget_progress_bar" },
        new int[] { 5 },
        new int[] { 2131624661 });
  }

  @Nullable
  public final WidgetProgressBarBinding mboundView5;

  /**
   * Bit map: 0x1 isLoading changed, 0x2 weather form changed, 0x4 isNewProfile changed, 0x8 view
   * model replaced, 0x10 handler replaced, 0x20 full invalidation. Starts with all bits set, and
   * the constructor's invalidateAll narrows it to 0x20.
   */
  public long mDirtyFlags = -1L;

  public FragmentBallisticConditionsBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // mapBindings walks the inflated tree and returns the views and included bindings at the
    // indexes laid out in sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private FragmentBallisticConditionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root CoordinatorLayout, slot 1 the content layout and slot 3 the button. Slot
    // 2 is a RelativeLayout that is used only as the host of its include.
    super(bindingComponent, root, (AppCompatButton) bindings[3], (CoordinatorLayout) bindings[0],
        (LinearLayout) bindings[1], (LayoutWeatherConditionsBinding) bindings[4]);
    // Clears the tags that identified these views while the tree was being mapped.
    button.setTag(null);
    rootLayout.setTag(null);
    contentLayout.setTag(null);
    ((RelativeLayout) bindings[2]).setTag(null);
    mboundView5 = (WidgetProgressBarBinding) bindings[5];
    // Registering the children ties them to this binding, so their rebinds are driven from here.
    if (mboundView5 != null) {
      setContainedBinding(mboundView5);
    }
    if (weatherConditionsBinding != null) {
      setContainedBinding(weatherConditionsBinding);
    }
    // tag key under which the binding is stored on its root view
    root.setTag(2131427809, this);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock the setters use. The child bindings are then asked as
    // well, so pending work in the weather form or the progress widget also counts.
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (weatherConditionsBinding.hasPendingBindings())     return true;
    if (mboundView5.hasPendingBindings())     return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x20 alone is enough, because every mask in executeBindings includes it, so each view is
      // refreshed.
      this.mDirtyFlags = 32L;
    }
    weatherConditionsBinding.invalidateAll();
    mboundView5.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 101 selects the view model and id 42 the handler; any other id is refused with false.
    if (101 == variableId) {
      setViewModel((WeatherConditionsViewModel) variable);
    }
    else if (42 == variableId) {
      setConditionsHandler((ConditionsHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setConditionsHandler(@Nullable ConditionsHandler ConditionsHandler) {
    this.mConditionsHandler = ConditionsHandler;
    synchronized(this) {
      // Bit 0x10 feeds only mask 0x30, so replacing the handler forwards it to the weather form
      // without touching the button.
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable WeatherConditionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in every mask except 0x30. Replacing the view model therefore re-reads
      // isLoading and isNewProfile, resets the button and forwards the view model to the weather
      // form.
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int index) {
    // localFieldId matches the first argument of updateRegistration: slot 0 is the isLoading
    // observable and slot 2 the isNewProfile observable. Only index 0 marks a bit.
    switch (localFieldId) {
      case 0 : {
        ObservableBoolean viewModelIsLoading = (ObservableBoolean) obj;
        if (index == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        LayoutWeatherConditionsBinding weatherBindingLayout = (LayoutWeatherConditionsBinding) obj;
        return onChangeWeatherBindingLayout(index);
      }
      case 2 : {
        ObservableBoolean viewModelIsNewProfile = (ObservableBoolean) obj;
        return onChangeWeatherObservable1(index);
      }
    }
    return false;
  }

  public final boolean onChangeWeatherBindingLayout(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeWeatherObservable1(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshotting and clearing under the lock means a change that arrives while views are being
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = false;
    String buttonText = null;
    boolean isNewProfile = false;
    WeatherConditionsViewModel viewModel = mViewModel;
    ConditionsHandler conditionsHandler = mConditionsHandler;
    ObservableBoolean viewModelIsLoading = null;
    ObservableBoolean viewModelIsNewProfileGet = null;

    if ((dirtyFlags & 0x2dL) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        // Re-registering on every pass moves the listener to the current view model's observable,
        // or drops it when the view model is null. After that, an old view model's changes no
        // longer mark this binding dirty.
        updateRegistration(0, viewModelIsLoading);

        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.get()
          isLoading = viewModelIsLoading.get();
        }
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        if (viewModel != null) {
          // read viewModel.isNewProfile
          viewModelIsNewProfileGet = viewModel.isNewProfile();
        }
        updateRegistration(2, viewModelIsNewProfileGet);

        if (viewModelIsNewProfileGet != null) {
          // read viewModel.isNewProfile.get()
          isNewProfile = viewModelIsNewProfileGet.get();
        }
        if(isNewProfile) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
        // Example: isNewProfile true picks the first string resource; false, or a null view model,
        // picks the second.
        buttonText = button.getResources().getString(isNewProfile ? 2132017337 : 2132017338);
      }
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      TextViewBindingAdapter.setText(this.button, buttonText);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      // isLoading goes both to the button adapter and to the progress widget's setFailed, so the
      // two change together. A null view model or observable passes false.
      ViewBindingAdaptersKt.setButtonEnabledFade(this.button, isLoading);
      this.mboundView5.setFailed(isLoading);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // Example: after only setConditionsHandler, dirtyFlags is 0x10. Then 0x10 & 0x30 is nonzero
      // here while every other mask gives zero, so only the handler is forwarded.
      this.weatherConditionsBinding.setConditionsHandler(conditionsHandler);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.weatherConditionsBinding.setViewModel(viewModel);
    }
    // Runs the children's pending bindings now, so the weather form picks up the forwarded
    // variables in this same pass.
    executeBindingsOn(weatherConditionsBinding);
    executeBindingsOn(mboundView5);
  }
}
