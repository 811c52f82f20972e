/*
 * Binds a MyProductInfoViewModel to a product row. The manufacturer and product name come from the
 * view model's product, and the image comes from its observable image path. Replacing the view
 * model sets bit 0x2, a path change sets 0x1, and invalidateAll sets 0x4. executeBindings then
 * clears the bits and decides from them which views to update. Names are refreshed only when the
 * view model is replaced or on a full rebind, while the image is reloaded for any of the three
 * bits.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.diary.viewmodels.MyProductInfoViewModel;
import de.melledor.spo.hunting.products.models.MyProductInfoModel;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;

public class ListviewDiaryMyProductsBindingImpl extends ListviewDiaryMyProductsBinding {
  // ---- Fields ----

  // Dirty bits: 0x1 viewModel.imagePath, 0x2 viewModel, 0x4 full rebind
  public long dirtyFlags;
  @NonNull
  public final TextView manufacturerView;
  @NonNull
  public final TextView productNameView;
  @NonNull
  public final ImageView productImage;

  // ---- Constructors ----

  public ListviewDiaryMyProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings gathers the four tagged views, with the root LinearLayout at index 0.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ListviewDiaryMyProductsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    // This value is overwritten by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.manufacturerView = (TextView) bindings[1];
    this.manufacturerView.setTag(null);
    this.productNameView = (TextView) bindings[2];
    this.productNameView.setTag(null);
    this.productImage = (ImageView) bindings[3];
    this.productImage.setTag(null);
    // Stores this binding on the root view under a keyed tag.
    root.setTag(2131427809, this);
    // Sets bit 0x4 so the first pass binds everything.
    this.invalidateAll();
  }

  // ---- Methods ----

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 101 is the only variable id accepted; any other id returns false.
    if (101 == variableId) {
      this.viewModel = (MyProductInfoViewModel) variable;
      synchronized(this) {
        // Bit 0x2 marks the view model as replaced, which refreshes both names and the image.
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
      // The flags are taken and cleared together under the lock, so changes made during the pass
      // are kept for a later rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MyProductInfoViewModel viewModel = this.viewModel;
    String viewModel_productName = null;
    String viewModelImagePathOString = null;
    String viewModel_manufacturerName = null;

    // Example: when only the path changed (dirty = 0x1), the path is re-read, but 1 & 6 is 0, so
    // the product names stay as they are.
    if ((dirtyFlags & 7L) != 0) {
      // Re-registering on each pass moves the slot-0 listener to the current view model's path, or
      // clears it when the view model is null.
      ObservableField viewModelImagePath = viewModel != null ? viewModel.getImagePath() : null;
      this.updateRegistration(0, viewModelImagePath);

      // The observable is untyped, so its value is cast to String. A null view model or field
      // gives a null path.
      viewModelImagePathOString = viewModelImagePath != null ? (String) viewModelImagePath.get() : null;

      if ((dirtyFlags & 6L) != 0) {
        MyProductInfoModel product = null;
        if (viewModel != null) {
          product = viewModel.getProduct();
        }

        // A missing product leaves both names null, so the text views are set to null.
        if (product != null) {
          viewModel_productName = product.getProductName();
          viewModel_manufacturerName = product.getManufacturerName();
        }
      }
    }
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.manufacturerView, viewModel_manufacturerName);
      TextViewBindingAdapter.setText(this.productNameView, viewModel_productName);
    }
    if ((dirtyFlags & 7L) != 0) {
      // A null view model or path passes a null path to loadBase64Image.
      ImageBindingAdapterKt.loadBase64Image(this.productImage, viewModelImagePathOString, 8388613);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        // Slot 0 is the image path observable, and it is the only slot registered.
        return onChangeViewModelImagePath((ObservableField) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelImagePath(ObservableField observable, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks bit 0x1; any other id returns false and causes no rebind.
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
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with the full-rebind bit and schedules a pass.
      this.dirtyFlags = 4L;
    }
    this.requestRebind();
  }
}
