/*
 * Binds a HuntingGroundPoiModel to a row with its category text, name and category icon. Only two
 * things trigger a rebind: setting poi (bit 0x1) and invalidateAll (bit 0x2). executeBindings
 * clears the bits and, if either was set, rewrites all three views from the current poi. Nothing
 * is observed, so onFieldChange always returns false.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel;
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundPoiBindingAdapterKt;

public class ListviewDiaryPoisBindingImpl extends ListviewDiaryPoisBinding {
  // ---- Fields ----

  // Dirty bits: 0x1 poi, 0x2 full rebind
  public long dirtyFlags;
  @NonNull
  public final TextView categoryView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final ImageView categoryIcon;

  // ---- Constructors ----

  public ListviewDiaryPoisBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ListviewDiaryPoisBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    // This value is overwritten by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.categoryView = (TextView) bindings[1];
    this.categoryView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    this.categoryIcon = (ImageView) bindings[3];
    this.categoryIcon.setTag(null);
    // Stores this binding on the root view under a keyed tag.
    root.setTag(2131427809, this);
    this.invalidateAll();
  }

  // ---- Methods ----

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 101 is the only variable id accepted; any other id returns false.
    if (101 == variableId) {
      this.poi = (HuntingGroundPoiModel) variable;
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      this.notifyPropertyChanged(101);
      this.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a poi set during binding schedules
      // another pass instead of being dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    HuntingGroundPoiModel poi = this.poi;
    HuntingGroundPoiCategory poiCategory = null;
    int poiIcon = 0;
    String poiName = null;

    // A null poi or a null category leaves the name null and the icon resource at 0.
    if ((dirtyFlags & 3L) != 0) {
      if (poi != null) {
        poiName = poi.getName();
        poiCategory = poi.getCategory();
      }
      if (poiCategory != null) {
        poiIcon = poiCategory.getImageId();
      }
    }
    // Both bits lead to the same full update, because the row has no parts that can change on
    // their own.
    if ((dirtyFlags & 3L) != 0) {
      HuntingGroundPoiBindingAdapterKt.setCategoryText(this.categoryView, poiCategory);
      TextViewBindingAdapter.setText(this.nameView, poiName);
      this.categoryIcon.setImageResource(poiIcon);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with the full-rebind bit before scheduling the pass.
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change can mark the binding dirty.
    return false;
  }
}
