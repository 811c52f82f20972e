/*
 * Binds the placeholder layout, which has no variables and no observed data. Its only work is
 * mapping the views and keeping the dirty flag for the binding framework. The constructor locates
 * the frame layout and the image and registers itself on the root. invalidateAll then schedules
 * one pass, which just clears the flag.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.views.NotResizableFrameLayout;

public class FragmentBallisticConditionsPlaceholderBindingImpl extends FragmentBallisticConditionsPlaceholderBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Lets mapBindings find the image by its id and put it at slot 1; slot 0 is the root frame
    // layout.
    sViewsWithIds.put(2131427480, 1);
  }

  public long mDirtyFlags = -1L;

  public FragmentBallisticConditionsPlaceholderBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentBallisticConditionsPlaceholderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (NotResizableFrameLayout) bindings[0]);
    ImageView placeholderImage = (ImageView) bindings[1];
    frameLayout.setTag(null);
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
      // A single bit is enough because there is only one state to refresh.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so nothing is stored; the result is true whatever the id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int index) {
    // No observable slots were registered, so no change can be reported.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag, after which hasPendingBindings returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
