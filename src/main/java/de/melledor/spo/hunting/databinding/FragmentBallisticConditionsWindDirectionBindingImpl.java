/*
 * Shows a wind direction from WeatherConditionsWindDirectionViewModel as text and as a rotation of
 * the compass image. Setting the view model, or a change to its BindableNumeric, marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads the value, moves the change
 * listener to it, formats the text through BindableNumericAdapter and turns the compass. This
 * layout has no button or separator, so both are passed to the base class as null.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsWindDirectionViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;

public class FragmentBallisticConditionsWindDirectionBindingImpl extends FragmentBallisticConditionsWindDirectionBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Three views are found only by id, at slots 3, 4 and 5. Slots 0 to 2 are the root, the
    // direction text and the compass image.
    sViewsWithIds.put(2131429821, 3);
    sViewsWithIds.put(2131429819, 4);
    sViewsWithIds.put(2131429820, 5);
  }

  /**
   * Bits: 0x1 separator change, 0x2 wind direction value change, 0x4 view model replaced, 0x8 full
   * invalidation. The constructor narrows the initial all-ones value to 0x8.
   */
  public long mDirtyFlags = -1L;

  public FragmentBallisticConditionsWindDirectionBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentBallisticConditionsWindDirectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 5 becomes needleImage and slot 1 compassImage. Only compassImage is rotated later, so
    // the needle keeps its drawn orientation.
    super(bindingComponent, root, null, null, (TextView) bindings[2], (ImageView) bindings[5],
        (ImageView) bindings[1]);
    TextView secondLabel = (TextView) bindings[4];
    TextView firstLabel = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 101 is the only variable; any other id returns false.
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
        // Bit 0x1 is not part of mask 0xe, so a separator change marks the binding dirty without
        // updating any view here.
        SeparatorDottedBinding separator = (SeparatorDottedBinding) obj;
        if (index == 0) {
          synchronized (this) {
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

    // Mask 0xe covers bits 0x2, 0x4 and 0x8. A new value, a new view model or a full invalidation
    // therefore all redo both the text and the rotation.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.windDirection
        viewModelWindDirection = viewModel.getWindDirection();
      }
      // Re-registering slot 1 on each pass moves the listener to the current BindableNumeric and
      // clears it when the view model or the value is null.
      updateRegistration(1, viewModelWindDirection);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Runs even when the value is null, leaving the text to the adapter's handling of null.
      BindableNumericAdapter.bindNumericText(this.directionText, viewModelWindDirection);
      if (viewModelWindDirection != null) {
        // Rotation is in degrees. Example: a value of 90 turns the compass a quarter turn
        // clockwise, and 0 restores it. With a null value the previous rotation stays.
        this.compassImage.setRotation((float) viewModelWindDirection.getValue());
      }
    }
  }
}
