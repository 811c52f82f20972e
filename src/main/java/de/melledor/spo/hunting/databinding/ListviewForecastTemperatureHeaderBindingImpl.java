/*
 * Holds four header variables (date and time, highlighted, hour info, visible). Each assignment is
 * recorded as a dirty bit before a rebind is requested, and a binding pass only clears the bits
 * because no view is written. The bits are 0x1 dateTime, 0x2 highlighted, 0x4 hourInfo, 0x8
 * visible and 0x10 for a full rebind. So hasPendingBindings is true from any setter or
 * invalidateAll until the next executeBindings.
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

import androidx.databinding.Bindable;
import de.melledor.spo.hunting.forecast.infomodels.HourInfoModel;
import org.joda.time.DateTime;

/**
 * Binds layout/listview_forecast_temperature_header: the views named by ListviewForecastTemperatureHeaderBinding come from the layout by id; the variables are kept
 * for their readers and no view expression of the layout depends on them.
 */
public class ListviewForecastTemperatureHeaderBindingImpl extends ListviewForecastTemperatureHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Starts at -1 with all bits set, until invalidateAll in the constructor narrows it to the
   * full-rebind bit 0x10.
   */
  public long mDirtyFlags = -1L;

  public ListviewForecastTemperatureHeaderBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // One binding slot: mapBindings collects only the root, with no includes and no id-mapped
    // views.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
  }

  private ListviewForecastTemperatureHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      );
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setDateTime(@Nullable DateTime dateTime) {
    this.mDateTime = dateTime;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setHighlighted(@Nullable Boolean highlighted) {
    this.mHighlighted = highlighted;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setHourInfo(@Nullable HourInfoModel hourInfo) {
    this.mHourInfo = hourInfo;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    // Only visible notifies its BR id, so property listeners on this binding hear of this change
    // and of none of the other three setters.
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
    // Only visible can be set by id. The date, highlight and hour info go through their typed
    // setters, and any other id returns false with nothing stored.
    if (BR.visible == variableId) {
        setVisible((Boolean) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
