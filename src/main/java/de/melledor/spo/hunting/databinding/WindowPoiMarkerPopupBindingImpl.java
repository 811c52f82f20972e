/*
 * Links the POI marker popup views to their binding and drives the included separator binding as a
 * child. The constructor fills six slots and attaches the separator. From then on, invalidation,
 * pending checks and rebinds are passed on to the separator, while this binding has no values of
 * its own to bind.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public class WindowPoiMarkerPopupBindingImpl extends WindowPoiMarkerPopupBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the layout in slot 1 includes the separator layout into slot 2, and the table
    // below places the three labels in slots 3 to 5, with slot 0 as the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[]{"separator_dotted"}, new int[]{2},
        new int[]{2131624579});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428808, 3);
    sViewsWithIds.put(2131428795, 4);
    sViewsWithIds.put(2131428804, 5);
  }

  public WindowPoiMarkerPopupBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WindowPoiMarkerPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 becomes the title, slot 5 the subtitle, slot 3 the detail and slot 2 the separator
    // binding.
    super(bindingComponent, root
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        ,
        (SeparatorDottedBinding) bindings[2]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // the included separator layout is bound by this binding
    ViewDataBinding binding = this.separator;
    if (binding != null) {
      // Registers the separator as a contained child of this binding.
      setContainedBinding(binding);
    }
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full refresh, and the separator is invalidated too, so both rebind
      // together.
      mDirtyFlags = 0x2L;
    }
    separator.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the separator also counts as pending here.
    if (separator.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the separator's own pending bindings as part of this pass.
    executeBindingsOn(separator);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the separator binding; other ids report no change.
    switch (localFieldId) {
      case 0:
        return onChangeSeparator((SeparatorDottedBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSeparator(SeparatorDottedBinding Separator, int fieldId) {
    // Only field id 0 sets the separator bit 0x1 and reports the change as handled; any other
    // field id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): separator
      flag 1 (0x2L): null
  flag mapping end*/
}
