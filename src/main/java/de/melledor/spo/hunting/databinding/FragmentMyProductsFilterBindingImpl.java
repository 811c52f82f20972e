/*
 * Binds the product filter screen: the root LinearLayout includes one dotted separator and holds
 * the recycler view found by id. With no variables or observed fields, executeBindings only clears
 * the flag and runs the separator's bindings. invalidateAll marks both this binding and the
 * separator dirty, then requests a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public class FragmentMyProductsFilterBindingImpl extends FragmentMyProductsFilterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // Three slots: 0 is the root, 1 the included separator, 2 the recycler view mapped through
    // sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {1}, new int[] {2131624579});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427636, 2);
  }

  /**
   * Starts at -1, every bit set, so hasPendingBindings is true until the first pass; invalidateAll
   * later sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public final SeparatorDottedBinding separatorDotted;

  public FragmentMyProductsFilterBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }

  // Takes the views and included bindings mapped once from the layout
  private FragmentMyProductsFilterBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, (RecyclerView) bindings[2]);
    this.separatorDotted = (SeparatorDottedBinding) bindings[1];
    if (this.separatorDotted != null) {
      setContainedBinding(this.separatorDotted);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    _root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // There is nothing to compute; clearing the flag is what lets hasPendingBindings return false
    // afterwards, unless the separator still has work.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.separatorDotted);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (separatorDotted.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    separatorDotted.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered for observation, so no change ever asks for a rebind.
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

}
