/*
 * Binds a product model and an editable flag to a list row: the two text views show the
 * manufacturer and product names, and the separator is hidden while the row is editable. Each
 * setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings takes and clears those bits, then updates only the views whose inputs changed.
 * The dirty field starts at -1 (all bits set), and the constructor replaces that with the
 * invalidate-all bit so the first pass fills every view.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.products.models.MyProductInfoModel;

public class ListviewBallisticEditProductsBindingImpl extends ListviewBallisticEditProductsBinding  {

    /* flag mapping
        0x1L: productInfo
        0x2L: editable
        0x4L: invalidate all
        0x8L / 0x10L: editable ? View.GONE : View.VISIBLE
    */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView manufacturerText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final View separator;

    public ListviewBallisticEditProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // The binding array has four slots in layout order: 0 is the root LinearLayout, and 1 to 3
        // are the manufacturer text, the product name text and the separator, matching the casts
        // below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.manufacturerText = (TextView) bindings[1];
        this.manufacturerText.setTag(null);
        this.productNameText = (TextView) bindings[2];
        this.productNameText.setTag(null);
        this.separator = (View) bindings[3];
        this.separator.setTag(null);
        // Stores this binding on the root view under that fixed key, so the binding can be looked
        // up again from the row view.
        root.setTag(2131427809, this);
        // Runs last, after every view field is assigned, because the pass it schedules writes to
        // those views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 overlaps both the 0x5 and the 0x6 masks in executeBindings, so a full invalidate
            // refreshes both the texts and the separator.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Any remaining bit, including the initial -1 before the constructor finishes,
                // means a pass is still owed.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Neither input is observable, so no field change is ever handled here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 101 or 49 returns false and leaves both inputs untouched.
        if (101 == variableId) {
            setProductInfo((MyProductInfoModel) variable);
        }
        else if (49 == variableId) {
            setEditable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProductInfo(@Nullable MyProductInfoModel productInfo) {
        this.mProductInfo = productInfo;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, and before requestRebind, so the scheduled pass is sure to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear in one locked step: a setter that runs during the pass sets a fresh
        // bit and causes another pass, instead of having its change wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProductInfoModel productInfo = this.mProductInfo;
        int separatorVisibility = 0;
        String productInfoManufacturerName = null;
        String productInfoProductName = null;
        boolean editable = this.mEditable;

        // 0x5 means the productInfo bit or invalidate-all. A null productInfo leaves both names
        // null, so both text views are given null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (productInfo != null) {
                    // read productInfo.manufacturerName
                    productInfoManufacturerName = productInfo.getManufacturerName();
                    // read productInfo.productName
                    productInfoProductName = productInfo.getProductName();
                }
        }
        // 0x6 means the editable bit or invalidate-all.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(editable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read editable ? View.GONE : View.VISIBLE
                if (editable) {
                    // separatorVisibility starts at 0, which is View.VISIBLE, so only the editable
                    // case needs an assignment. Example: editable true gives GONE; false leaves 0
                    // and the separator shows.
                    separatorVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text, so a full invalidate with unchanged names causes no relayout.
            TextViewBindingAdapter.setText(this.manufacturerText, productInfoManufacturerName);
            TextViewBindingAdapter.setText(this.productNameText, productInfoProductName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.separator.setVisibility(separatorVisibility);
        }
    }
}
