/*
 * Loads one gallery item's image into the layout's only view, an ImageView. setItem stores the
 * item and sets bit 0x1. executeBindings then reads the item's FTP configuration and passes the
 * view, the item, a drawable resource and that configuration to loadIcpGalleryImage.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;

public class FragmentConnectedProductsGalleryPreviewImageBindingImpl extends FragmentConnectedProductsGalleryPreviewImageBinding  {

    public FragmentConnectedProductsGalleryPreviewImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The layout has a single slot, the ImageView itself as root, so element 0 of the mapped
        // array is the view.
        super(bindingComponent, root, (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.imageView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the initial binding; mask 0x3 includes it, so the first pass loads
                // even while the item is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 101 is accepted, and it is forwarded to setItem; any other id returns
        // false.
        if (101 == variableId) {
            setItem((ICPGalleryItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable ICPGalleryItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes inside it show only after another setItem or
        // invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICPGalleryItemModel item = mItem;
        ConnectedProductFtpConfiguration itemFtpConfiguration = null;

        // Mask 0x3 covers an item change and the initial binding; a null item passes null both as
        // the item and as the configuration.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.ftpConfiguration
                    itemFtpConfiguration = item.getFtpConfiguration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView view = this.imageView;
            // The drawable is fetched through AppCompatResources from the view's context each time
            // this branch runs.
            ImageBindingAdapterKt.loadIcpGalleryImage(view, item, null, AppCompatResources.getDrawable(view.getContext(), 2131231882), itemFtpConfiguration);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
      flag mapping end*/
}
