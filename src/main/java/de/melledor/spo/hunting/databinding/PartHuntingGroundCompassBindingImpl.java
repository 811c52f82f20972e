/*
 * Holds a POI edit view model and a POI handler for the compass part and exposes the compass image
 * and text, which are mapped by id. Each setter stores its value, sets its dirty bit (0x1
 * viewModel, 0x2 poiHandler) and asks for a rebind, while invalidateAll sets 0x4. executeBindings
 * only clears the bits, so hasPendingBindings is true from a setter until the next binding pass.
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

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundPoiHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiEditViewModel;

/**
 * Binds layout/part_hunting_ground_compass: the views named by PartHuntingGroundCompassBinding come from the layout by id; the variables are kept
 * for their readers and no view expression of the layout depends on them.
 */
public class PartHuntingGroundCompassBindingImpl extends PartHuntingGroundCompassBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root takes slot 0, so the compass image and text take slots 1 and 2 of the three that
    // mapBindings fills.
    sViewsWithIds.put(R.id.compass_image, 1);
    sViewsWithIds.put(R.id.compass_text, 2);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets the full-rebind bit 0x4.
   */
  public long mDirtyFlags = -1L;

  public PartHuntingGroundCompassBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private PartHuntingGroundCompassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable HuntingGroundPoiEditViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Only the view model is announced through BR.viewModel; setting the POI handler notifies no
    // property listener.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setPoiHandler(@Nullable IHuntingGroundPoiHandler poiHandler) {
    this.mPoiHandler = poiHandler;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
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
        mDirtyFlags = 0x4L;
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
    // The POI handler can be set only through setPoiHandler, and any id other than BR.viewModel
    // returns false.
    if (BR.viewModel == variableId) {
        setViewModel((HuntingGroundPoiEditViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
