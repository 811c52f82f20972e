/*
 * Binds a product row. Setting the view model marks bit 0x2, and executeBindings reads the model's
 * observable image path and its product. It writes the manufacturer and product names to two text
 * views and loads the image string into the icon. The image path is registered again as local
 * observable slot 0 on every image pass. Later changes to it then set bit 0x1 through
 * onFieldChange and redraw only the icon.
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

public class ListviewDiaryEditMyProductsBindingImpl extends ListviewDiaryEditMyProductsBinding {

    // bit 0x8 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView manufacturerNameView;
    @NonNull
    public final TextView productNameView;
    @NonNull
    public final ImageView iconView;

    /**
     * mapBindings fills four slots: slot 0 is the root layout, slots 1 and 2 the manufacturer and
     * product text views, slot 3 the icon.
     */
    public ListviewDiaryEditMyProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ListviewDiaryEditMyProductsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.manufacturerNameView = (TextView) bindings[1];
        this.manufacturerNameView.setTag(null);
        this.productNameView = (TextView) bindings[2];
        this.productNameView.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        // The root carries this binding as its tag, so the binding can be retrieved from the view.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Exactly 0x8 falls inside both masks, 0xb and 0xa, so the first pass writes the texts and the
     * icon.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 101 replaces the view model, marks bit 0x2 and requests a rebind. Id 49 returns true
        // after unboxing, without storing the value or requesting a rebind. Every other id returns
        // false.
        if (101 == variableId) {
            this.viewModel = (MyProductInfoViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else {
            if (49 != variableId) {
                return false;
            }
            ((Boolean) variable).booleanValue();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableField imagePathField = (ObservableField) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyProductInfoViewModel model = this.viewModel;
        String viewModelProductManufacturerName = null;
        // Mask 0xb (full rebind, model, image field) guards the image path. The narrower 0xa (full
        // rebind, model) guards the product texts, so an image change alone leaves the texts
        // untouched.
        long imageDirty = dirtyFlags & 0xbL;
        String viewModelImagePathGet;
        String viewModelProductProductName;

        if (imageDirty != 0L) {
                ObservableField viewModelImagePath;
                if (model != null) {
                    viewModelImagePath = model.getImagePath();
                } else {
                    viewModelImagePath = null;
                }
                // Registering slot 0 on each pass moves observation to the current model's image
                // path; a null model or null path drops the registration.
                updateRegistration(0, viewModelImagePath);
                // The field is a raw ObservableField, so its value is cast to String; a null field
                // yields a null image string.
                viewModelImagePathGet = viewModelImagePath != null ? (String) viewModelImagePath.get() : null;

            if ((dirtyFlags & 0xaL) != 0L) {
                MyProductInfoModel viewModelProduct;
                if (model != null) {
                    viewModelProduct = model.getProduct();
                } else {
                    viewModelProduct = null;
                }
                // With no product, the product name is null and the manufacturer name keeps its
                // initial null, so both texts are cleared.
                if (viewModelProduct != null) {
                    viewModelProductProductName = viewModelProduct.getProductName();
                    viewModelProductManufacturerName = viewModelProduct.getManufacturerName();
                } else {
                    viewModelProductProductName = null;
                }
            } else {
                viewModelProductProductName = null;
            }
        } else {
            viewModelProductProductName = null;
            viewModelImagePathGet = null;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
                TextViewBindingAdapter.setText(this.manufacturerNameView, viewModelProductManufacturerName);
                TextViewBindingAdapter.setText(this.productNameView, viewModelProductProductName);
        }
        if (imageDirty != 0L) {
                // For example, a new model sets 0x2. 0x2 & 0xb is nonzero, so the icon is reloaded
                // from the current path along with the texts.
                ImageBindingAdapterKt.loadBase64Image(this.iconView, viewModelImagePathGet, 8388613);
        }
    }
}
