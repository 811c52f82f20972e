/*
 * Keeps two text inputs, a scroll container and two sliders of a ballistic reticle layout, found
 * by id, together with a handler and a view model. Setting either variable stores it, marks a bit,
 * notifies property listeners and requests a rebind. The rebind pass only resets the bits, and
 * there is no included layout to refresh.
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

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import androidx.databinding.Bindable;
import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;

/**
 * Binds layout/fragment_ballistic_reticle: the views named by FragmentBallisticReticleBinding come from the layout by id; the variables are kept
 * for their readers and no view expression of the layout depends on them.
 */
public class FragmentBallisticReticleBindingImpl extends FragmentBallisticReticleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids take slots 1 to 5. Slot 0 is the root, which the constructor does not hand to the
    // base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_input, 1);
    sViewsWithIds.put(R.id.second_input, 2);
    sViewsWithIds.put(R.id.scroll_container, 3);
    sViewsWithIds.put(R.id.first_slider, 4);
    sViewsWithIds.put(R.id.second_slider, 5);
  }

  /**
   * Bits are 0x1 handler, 0x2 view model and 0x4 full refresh. The constructor's invalidateAll
   * turns the initial -1 into 0x4.
   */
  public long mDirtyFlags = -1L;

  public FragmentBallisticReticleBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private FragmentBallisticReticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent
      , root
      , (EditText) bindings[1]
      , (EditText) bindings[2]
      , (ScrollView) bindings[3]
      , (SeekBar) bindings[4]
      , (SeekBar) bindings[5]
      );
    // Lets DataBindingUtil.getBinding(root) find this binding later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setHandler(@Nullable BallisticsHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding first, then schedules the rebind.
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BallisticReticleCalculationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Nothing is read from the variables here, so hasPendingBindings turns false as soon as this
    // runs.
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
    // No observable is registered, so a change inside the handler or view model never marks this
    // binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The id picks the setter. An unknown id returns false, and a value of the wrong type throws
    // at the cast.
    if (BR.handler == variableId) {
        setHandler((BallisticsHandler) variable);
    } else if (BR.viewModel == variableId) {
        setViewModel((BallisticReticleCalculationViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
