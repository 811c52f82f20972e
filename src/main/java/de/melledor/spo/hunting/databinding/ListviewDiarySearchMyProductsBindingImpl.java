/*
 * Binds a CheckableItemWrapper of MyProductInfoModel to a selectable product row. The manufacturer
 * and product name come from the wrapped data, and a selection icon is visible only while the
 * checked flag is true. setVariable sets bit 0x2, a checked change sets 0x1, and invalidateAll
 * sets 0x4. executeBindings clears these bits and updates only the matching views. Tapping the row
 * layout toggles the wrapper, and the resulting checked change comes back through slot 0.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.models.MyProductInfoModel;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

public class ListviewDiarySearchMyProductsBindingImpl extends ListviewDiarySearchMyProductsBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {
  // ---- Fields ----

  // Dirty bits: 0x1 item.checked, 0x2 item, 0x4 full rebind
  public long dirtyFlags;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final LinearLayout rowLayout;
  @NonNull
  public final TextView manufacturerView;
  @NonNull
  public final TextView productNameView;
  @NonNull
  public final ImageView selectedIcon;
  @Nullable
  public final OnClickListener clickListener;

  // ---- Constructors ----

  public ListviewDiarySearchMyProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings gathers six tagged views. The outer LinearLayout at index 0 differs from
    // rowLayout at index 2, which is the one that receives clicks.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ListviewDiarySearchMyProductsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    // This value is overwritten by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.rowLayout = (LinearLayout) bindings[2];
    this.rowLayout.setTag(null);
    this.manufacturerView = (TextView) bindings[3];
    this.manufacturerView.setTag(null);
    this.productNameView = (TextView) bindings[4];
    this.productNameView.setTag(null);
    this.selectedIcon = (ImageView) bindings[5];
    this.selectedIcon.setTag(null);
    // Stores this binding on the root view under a keyed tag.
    root.setTag(2131427809, this);
    // Passes this binding as the Listener with source id 1, the only click source here.
    this.clickListener = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
    this.invalidateAll();
  }

  // ---- Methods ----

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 101 is the only variable id accepted; any other id returns false.
    if (101 == variableId) {
      this.item = (CheckableItemWrapper<MyProductInfoModel>) variable;
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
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
      // The flags are taken and cleared under the lock, so changes that arrive mid-pass set bits
      // for the next rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CheckableItemWrapper<MyProductInfoModel> item = this.item;
    String itemManufacturerName = null;
    ObservableBoolean itemChecked = null;
    int itemCheckedOTrueFalse = 0;
    String itemProductName = null;

    // Example: a checked toggle alone (dirty = 0x1) enters this block but fails the 6 test, so the
    // names stay and only the selection icon changes.
    if ((dirtyFlags & 7L) != 0) {
      if ((dirtyFlags & 6L) != 0) {
        MyProductInfoModel item1 = null;
        if (item != null) {
          item1 = (MyProductInfoModel) item.getData();
        }

        if (item1 != null) {
          itemManufacturerName = item1.getManufacturerName();
          itemProductName = item1.getProductName();
        }
      }

      // A null item leaves itemChecked null, so the registration in slot 0 is cleared and the icon
      // is hidden.
      if (item != null) {
        itemChecked = item.getChecked();
      }
      this.updateRegistration(0, itemChecked);

      boolean checked = itemChecked != null ? itemChecked.get() : false;
      if ((dirtyFlags & 7L) != 0) {
        if (checked) {
          dirtyFlags |= 16;
        } else {
          dirtyFlags |= 8;
        }
      }
      // 0 makes the icon visible. 4 makes it invisible but keeps its space, so the texts do not
      // move on selection.
      itemCheckedOTrueFalse = checked ? 0 : 4;
    }
    // The software layer and the click listener never change, so they are applied only on a full
    // rebind.
    if ((dirtyFlags & 4L) != 0) {
      ViewBindingAdaptersKt.setSoftwareLayer(this.iconView);
      this.rowLayout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.manufacturerView, itemManufacturerName);
      TextViewBindingAdapter.setText(this.productNameView, itemProductName);
    }
    if ((dirtyFlags & 7L) != 0) {
      this.selectedIcon.setVisibility(itemCheckedOTrueFalse);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the checked flag, the only observable registered.
        return onChangeItemChecked((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemChecked(ObservableBoolean itemChecked, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks bit 0x1 and returns true. Other ids return false and cause no
      // rebind.
      case 0 :
        {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  public final void onCallbackClick(int sourceId) {
    // The field is read once into a local, so the null check and the toggle act on the same
    // wrapper.
    CheckableItemWrapper<MyProductInfoModel> item = this.item;

    boolean itemNotNull = item != null;
    if (itemNotNull) {
      item.toggle();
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
      this.dirtyFlags = 4L;
    }
    this.requestRebind();
  }
}
