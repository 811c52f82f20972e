/*
 * Binds a product category row: an image view gets the category's image string and a text view
 * gets the category's name. Setting the category through setVariable marks a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the dirty bits and writes both
 * views from the current category. No observable fields are watched, so a later change inside the
 * same category object is not picked up until the category is set again or everything is
 * invalidated.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.products.models.IMyProductsCategoryName;
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;

public class ListviewMyProductCategoryBindingImpl extends ListviewMyProductCategoryBinding  {

    // Dirty bits: 0x1 category changed, 0x2 full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Finds the three views of the inflated row: index 0 is the root layout, 1 is the image and 2
     * is the text. It then hands them to the private constructor.
     */
    public ListviewMyProductCategoryBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListviewMyProductCategoryBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes the image and text views to the base class, which holds them as categoryImage and
        // categoryText.
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.categoryImage.setTag(null);
        this.categoryText.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so the binding can be
        // reached from the view.
        root.setTag(2131427809, this);
        // Replaces the initial all-bits-set flag value with the full-rebind bit, so the first
        // executeBindings fills both views even if no category is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // mDirtyFlags is read and written under the object lock by every setter and by
        // executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 101 is accepted and it is cast to MyProductsCategoryModel, so a value of
     * another type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            this.mCategory = (MyProductsCategoryModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(101);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Copies and zeroes the flags under the lock first, so a change that arrives while binding
     * sets fresh bits and gets its own pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MyProductsCategoryModel category = this.mCategory;
        // Mask 0x3 covers both the category bit and the full-rebind bit. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both views are written.
        long dirtyFlagsJustUpdated = dirtyFlags & 0x3L;
        IMyProductsCategoryName categoryName = null;
        String image = null ;

        if (dirtyFlagsJustUpdated != 0L) {
            // A null category leaves the name and image null, and both views are then written with
            // null rather than skipped.
            if (category != null) {
                categoryName = category.getName();
                image = category.getImage();
            }
        }

        if (dirtyFlagsJustUpdated != 0L) {
            ImageBindingAdapterKt.loadBase64Image(this.categoryImage, image,null);
            MyProductsBindingAdapterKt.setCategoryName(this.categoryText, categoryName);
        }

    }

    /**
     * No observable field is registered, so no field change ever asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
