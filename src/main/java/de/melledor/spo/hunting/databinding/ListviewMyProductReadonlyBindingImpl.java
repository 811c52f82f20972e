/*
 * Binds a read-only product row with a manufacturer text, a product name text and an image. The
 * texts come from the product held by the cell view model. The image follows the model's
 * observable image field. A model change or a full invalidation refreshes everything, while a
 * change of the image field alone reloads only the image.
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

import de.melledor.spo.hunting.products.models.MPProductDetailsModel;
import de.melledor.spo.hunting.products.models.MPProductModel;
import de.melledor.spo.hunting.products.viewModels.cell.MPCellViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;

public class ListviewMyProductReadonlyBindingImpl extends ListviewMyProductReadonlyBinding {

    // Dirty bits: 0x1 image url field changed, 0x2 model, 0x4 full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Index 1 of the mapped views.
     */
    @NonNull
    public final TextView manufacturerView;
    /**
     * Index 2 of the mapped views.
     */
    @NonNull
    public final TextView nameView;
    /**
     * Index 3 of the mapped views; it receives the image field's value.
     */
    @NonNull
    public final ImageView imageView;

    public ListviewMyProductReadonlyBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListviewMyProductReadonlyBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.manufacturerView = (TextView) bindings[1];
        this.manufacturerView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; the first pass writes both texts and the image.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 101 is accepted and it is forwarded to setModel; other ids return false.
        if (101 == variableId) {
            this.setModel((MPCellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable final MPCellViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MPCellViewModel model = this.mModel;
        // Mask 0x7 takes every bit. Mask 0x6 (model or full) gates the texts. Example: when only
        // the image field changes, the flags are 0x1, so the image is reloaded and the texts keep
        // their current content.
        long dirtyFlagsJustUpdated = dirtyFlags & 0x7L;
        ObservableField<String> modelImageUrl = null;
        String modelImageUrlO = null;

        String productManufacturer = null;
        String productName = null;

        if (dirtyFlagsJustUpdated != 0L) {
            if (model != null) {
                modelImageUrl = model.getImageUrl();
            }

            // Keeps observer slot 0 on the current model's image field, so replacing the model
            // stops updates from the old one.
            this.updateRegistration(0, modelImageUrl);
            if (modelImageUrl != null) {
                modelImageUrlO = modelImageUrl.get();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // A null model, product or details object leaves the matching text null, and the
                // view is then cleared instead of skipped.
                MPProductModel product = model != null ? model.getModel() : null;
                String manufacturerName = null;
                String detailsName = null ;

                if (product != null) {
                    MPProductDetailsModel productDetails = product.getProductDetails();
                    manufacturerName = product.getManufacturerName();
                    if (productDetails != null) {
                        detailsName = productDetails.getName();
                    }
                }
                productManufacturer = manufacturerName;
                productName = detailsName;
            }
        }
        // The same 0x6 test as above guards the write, so texts left null on an image-only pass
        // are never applied.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.manufacturerView, productManufacturer);
            TextViewBindingAdapter.setText(this.nameView, productName);
        }
        if (dirtyFlagsJustUpdated != 0L) {
            // Passes the field's string value and a fixed constant to the image adapter; a null
            // model or null field gives a null value.
            ImageBindingAdapterKt.loadBase64Image(this.imageView, modelImageUrlO, 8388613);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the image field) with field id 0 sets bit 0x1 and returns true to request a
        // rebind.
        if (localFieldId != 0) {
            return false;
        }

        ObservableField<String> modelImageUrl = (ObservableField<String>) object;
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

}
