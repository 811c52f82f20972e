/*
 * Holds a zoom panel's views, found once by id: a seek bar, two labels and two image buttons under
 * a ConstraintLayout. It also stores five variables. Each setter stores its value, sets its own
 * dirty bit and requests a rebind, and executeBindings only clears the bits. zoomIn and zoomOut
 * read the stored level and bounds and enable or disable one button each. The level and its bounds
 * must therefore be set before these calls can disable anything.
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
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * Binds layout/dti4_livestream_zoom: the views named by Dti4LivestreamZoomBinding come from the layout by id; the variables are kept
 * for their readers and no view expression of the layout depends on them.
 */
public class Dti4LivestreamZoomBindingImpl extends Dti4LivestreamZoomBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the bindings array. Slot 0 is the root, which the constructor casts
    // to ConstraintLayout, so the ids take slots 1 to 5.
    sViewsWithIds.put(R.id.zoom_bar, 1);
    sViewsWithIds.put(R.id.min_label, 2);
    sViewsWithIds.put(R.id.max_label, 3);
    sViewsWithIds.put(R.id.zoom_in_button, 4);
    sViewsWithIds.put(R.id.zoom_out_button, 5);
  }

  /**
   * Dirty bits are 0x1 label, 0x2 level, 0x4 min, 0x8 max, 0x10 listener and 0x20 full refresh.
   * The constructor's invalidateAll turns the initial -1 into 0x20.
   */
  public long mDirtyFlags = -1L;

  public Dti4LivestreamZoomBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The 6 is the size of the bindings array: the root plus the five mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private Dti4LivestreamZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent
      , root
      , (ConstraintLayout) bindings[0]
      , (SeekBar) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (ImageView) bindings[4]
      , (ImageView) bindings[5]
      );
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setZoomLevel(@Nullable Integer zoomLevel) {
    this.mZoomLevel = zoomLevel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setMinZoom(@Nullable Integer minZoom) {
    this.mMinZoom = minZoom;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setMaxZoom(@Nullable Integer maxZoom) {
    this.mMaxZoom = maxZoom;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setProgressListener(@Nullable SeekBarBindingAdapter.OnProgressChanged progressListener) {
    this.mProgressListener = progressListener;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  /**
   * The zoom-in button stays enabled while the level is below the maximum.
   */
  @Override
  public void zoomIn() {
    // Level 3 with max 5 enables the button, and 5 with max 5 disables it. A null level or max
    // enables it, and because the null checks run first no null Integer is unboxed.
    zoomInButton.setEnabled(mZoomLevel == null || mMaxZoom == null || mZoomLevel < mMaxZoom);
  }

  /**
   * The zoom-out button stays enabled while the level is above the minimum.
   */
  @Override
  public void zoomOut() {
    // Level 1 with min 1 disables the button and level 2 enables it. A null level or min enables
    // it without unboxing.
    zoomOutButton.setEnabled(mZoomLevel == null || mMinZoom == null || mZoomLevel > mMinZoom);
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
        // This assigns rather than ORs, so any single-variable bits are dropped and only 0x20
        // stays pending until the next pass.
        mDirtyFlags = 0x20L;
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
    // Returns false for every id, so these variables can be set only through their typed setters.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }
}
