/*
 * Shows one image model in the PhotoView. setImageModel stores the model, sets bit 0x1 and
 * requests a rebind. executeBindings then hands the model and a default drawable to
 * MyProductsBindingAdapterKt.loadModelImage.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.image.IImageModel;

public class FragmentBigImageBindingImpl extends FragmentBigImageBinding {

    public FragmentBigImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One view slot: the PhotoView is itself the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PhotoView) bindings[0]
            );
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass even when no image model has been set, so
                // loadModelImage runs once with a null model.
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setImageModel((IImageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setImageModel(@Nullable IImageModel ImageModel) {
        this.mImageModel = ImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IImageModel imageModel = mImageModel;

        // 0x3 covers a new image model (0x1) or a full invalidation (0x2). For example, after
        // setImageModel only 0x1 is set, and 0x1 & 0x3 is non-zero, so the image loads.
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is null, and the fourth is the bg_image_default drawable resolved
            // with the PhotoView's context.
            MyProductsBindingAdapterKt.loadModelImage(this.photoView, imageModel, null, AppCompatResources.getDrawable(photoView.getContext(), R.drawable.bg_image_default));
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageModel
        flag 1 (0x2L): null
    flag mapping end*/
}
