/*
 * Binds the same wind direction view model as the default layout, for the Sw600dp variant, which
 * adds a button and an included dotted separator. The value path is the same: view model or value
 * changes set dirty bits, and executeBindings sets the direction text and the compass rotation.
 * The separator is a child binding, so invalidation, pending checks and execution are passed down
 * to it and it refreshes in the same pass as this binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsWindDirectionViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;

public class FragmentBallisticConditionsWindDirectionBindingSw600dpImpl extends FragmentBallisticConditionsWindDirectionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root at 0 includes the separator at slot 3, and four views found by id fill
    // slots 4 to 7, the last being the button.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] { "separator_dotted" },
        new int[] { 3 },
        new int[] { 2131624579 });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131429821, 4);
    sViewsWithIds.put(2131429819, 5);
    sViewsWithIds.put(2131429820, 6);
    sViewsWithIds.put(2131427566, 7);
  }

  /**
   * Same bit meanings as the default layout: 0x1 separator, 0x2 value, 0x4 view model, 0x8 full
   * invalidation.
   */
  public long mDirtyFlags = -1L;

  public FragmentBallisticConditionsWindDirectionBindingSw600dpImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentBallisticConditionsWindDirectionBindingSw600dpImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Unlike the default layout, the button and the separator exist here, so the nullable base
    // fields are filled.
    super(bindingComponent, root, (AppCompatButton) bindings[7], (SeparatorDottedBinding) bindings[3],
        (TextView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[1]);
    TextView secondLabel = (TextView) bindings[5];
    TextView firstLabel = (TextView) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (separatorBinding != null) {
      // Registers the separator as a child, so its rebinds follow this binding.
      setContainedBinding(separatorBinding);
    }
    directionText.setTag(null);
    compassImage.setTag(null);
    // tag key under which the binding is stored on its root view
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the separator also counts, so a caller checking for pending work sees it.
    if (separatorBinding.hasPendingBindings())     return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    }
    // Invalidating the separator too keeps the whole tree refreshed by one pass.
    separatorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 101 is handled; no variable is forwarded to the separator from here.
    if (101 == variableId) {
      setViewModel((WeatherConditionsWindDirectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable WeatherConditionsWindDirectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int index) {
    switch (localFieldId) {
      case 0 : {
        SeparatorDottedBinding separator = (SeparatorDottedBinding) obj;
        if (index == 0) {
          synchronized (this) {
            // Bit 0x1 is outside mask 0xe, so no view here changes. The separator refreshes itself
            // through executeBindingsOn at the end.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        BindableNumeric windDirection = (BindableNumeric) obj;
        return onChangeWeatherObservable1(index);
      }
    }
    return false;
  }

  public final boolean onChangeWeatherObservable1(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindableNumeric viewModelWindDirection = null;
    WeatherConditionsWindDirectionViewModel viewModel = mViewModel;

    // Example: after setViewModel, dirtyFlags is 0x4, and 0x4 & 0xe is nonzero. So the value is
    // fetched, the listener is moved and both views are updated.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.windDirection
        viewModelWindDirection = viewModel.getWindDirection();
      }
      updateRegistration(1, viewModelWindDirection);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      BindableNumericAdapter.bindNumericText(this.directionText, viewModelWindDirection);
      if (viewModelWindDirection != null) {
        // Degrees, clockwise for positive values; a null value leaves the previous rotation in
        // place.
        this.compassImage.setRotation((float) viewModelWindDirection.getValue());
      }
    }
    // Runs last, so the separator's pending work completes in this same pass.
    executeBindingsOn(separatorBinding);
  }
}
