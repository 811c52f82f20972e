/*
 * Each setter stores its value, sets one bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later copies and clears those bits in one locked step and updates only
 * the views whose bits are set. Bit 0x20, set by invalidateAll, means a full pass, so every check
 * in executeBindings includes it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout/delhi_livestream_zoom: the views named by DelhiLivestreamZoomBinding come from the layout by id; the seek bar and
 * the title follow the variables.
 */
public class DelhiLivestreamZoomBindingImpl extends DelhiLivestreamZoomBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to slots 1 to 5 of the array that mapBindings fills. Slot 0 is the root,
    // which is why six bindings are requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seek_bar, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.value_text, 3);
    sViewsWithIds.put(R.id.zoom_in_icon, 4);
    sViewsWithIds.put(R.id.zoom_out_icon, 5);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20 alone.
   */
  public long mDirtyFlags = -1L;

  public DelhiLivestreamZoomBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private DelhiLivestreamZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ConstraintLayout) bindings[0]
      , (SeekBar) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (ImageView) bindings[4]
      , (ImageView) bindings[5]
      );
    // Tags the root so the binding can be found from its view, then schedules the first full pass.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setMaxValue(@Nullable Integer maxValue) {
    this.mMaxValue = maxValue;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Only maxValue and text notify property observers; the other setters just mark their bit and
    // request a rebind.
    notifyPropertyChanged(BR.maxValue);
    super.requestRebind();
  }

  @Override
  public void setMinValue(@Nullable Integer minValue) {
    this.mMinValue = minValue;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setProgressChangedListener(@Nullable SeekBarBindingAdapter.OnProgressChanged progressChangedListener) {
    this.mProgressChangedListener = progressChangedListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setStepValue(@Nullable Integer stepValue) {
    this.mStepValue = stepValue;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void invalidateProgress() {
    synchronized(this) {
        // 0xf marks maxValue, minValue, the listener and stepValue, so the next pass refreshes the
        // bar's range, position and listener but not the title.
        mDirtyFlags |= 0xfL;
    }
    requestRebind();
  }

  @Override
  public void invalidateTitle() {
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    requestRebind();
  }

  /**
   * The bar has stepValue steps; its progress is zero-based while minValue, the zoom step shown,
   * starts at one (as in DelhiSettingSeekbarBindingImpl). The title shows the text.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a setter that runs meanwhile leaves its bit for
    // the next pass, so its change is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // 0x28 means stepValue or a full pass; a null stepValue unboxes to 0.
    if ((dirtyFlags & 0x28L) != 0) {
        seekBar.setMax(safeUnbox(mStepValue));
    }
    // Example: minValue 3 gives progress 2, while a null minValue unboxes to 0 and gives -1.
    int progress = safeUnbox(mMinValue) - 1;
    // 0x2a covers minValue, stepValue and a full pass. An equal progress is skipped, so
    // setProgress is not called again for an unchanged position.
    if ((dirtyFlags & 0x2aL) != 0 && progress != seekBar.getProgress()) {
        seekBar.setProgress(progress);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // Only the progress-changed callback is attached; the before-change and after-change slots
        // are null.
        SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, mProgressChangedListener, null);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        TextViewBindingAdapter.setText(titleText, mText);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Only the maxValue and text ids are routed here. The other variables can only be set through
   * their setters, and any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.maxValue == variableId) {
        setMaxValue((Integer) variable);
    } else if (BR.text == variableId) {
        setText((String) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
