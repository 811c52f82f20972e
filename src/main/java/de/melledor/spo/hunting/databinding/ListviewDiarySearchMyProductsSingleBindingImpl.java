/*
 * Binds a MyProductInfoModel to a product row showing the manufacturer and product name next to an
 * icon. Setting product marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings refreshes
 * the texts for either bit. The icon gets a software layer only on the full rebind. No observable
 * is registered, so field changes never mark the binding dirty.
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

import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.products.models.MyProductInfoModel;

public class ListviewDiarySearchMyProductsSingleBindingImpl extends ListviewDiarySearchMyProductsSingleBinding {
  // ---- Fields ----

  // Dirty bits: 0x1 product, 0x2 full rebind
  public long dirtyFlags;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView manufacturerView;
  @NonNull
  public final TextView productNameView;

  // ---- Constructors ----

  public ListviewDiarySearchMyProductsSingleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings gathers the four tagged views, with the root LinearLayout at index 0.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ListviewDiarySearchMyProductsSingleBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    // This value is overwritten by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.manufacturerView = (TextView) bindings[2];
    this.manufacturerView.setTag(null);
    this.productNameView = (TextView) bindings[3];
    this.productNameView.setTag(null);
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
      this.product = (MyProductInfoModel) variable;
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
      // The flags are read and cleared under the lock, so a product set during binding schedules
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MyProductInfoModel product = this.product;
    String productManufacturerName = null;
    String productProductName = null;

    // A null product leaves both names null, so the text views are set to null.
    if ((dirtyFlags & 3L) != 0) {
      if (product != null) {
        productManufacturerName = product.getManufacturerName();
        productProductName = product.getProductName();
      }
    }
    // Example: when only product changes (dirty = 0x1), 1 & 2 is 0, so the layer setting is not
    // reapplied.
    if ((dirtyFlags & 2L) != 0) {
      ViewBindingAdaptersKt.setSoftwareLayer(this.iconView);
    }
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.manufacturerView, productManufacturerName);
      TextViewBindingAdapter.setText(this.productNameView, productProductName);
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
