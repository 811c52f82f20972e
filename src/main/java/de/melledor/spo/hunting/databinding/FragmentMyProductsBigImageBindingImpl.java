/*
 * Binds one receipt image model to a PhotoView that is itself the layout root. Setting the model
 * or invalidating ORs a bit into mDirtyFlags and schedules a rebind. executeBindings then takes
 * and clears the bits under the lock. If either bit was set, it asks loadModelImage to draw the
 * current model into the view, with a drawable loaded from the view's context as the last
 * argument.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel;

public class FragmentMyProductsBigImageBindingImpl extends FragmentMyProductsBigImageBinding {

    /**
     * Bit 0x1 means the image model changed and 0x2 means a full refresh. Starting at -1 marks
     * everything dirty until the constructor replaces it through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentMyProductsBigImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings is asked for a single slot, and slot 0 is the root view itself, cast to
        // PhotoView.
        super(bindingComponent, root,
            (com.github.chrisbanes.photoview.PhotoView) ViewDataBinding.mapBindings(bindingComponent, root, 1,
                null, null)[0]);
        photoView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel imageModel = mImageModel;

        // 0x3 covers both bits, so a fresh binding runs the image load even before any model is
        // set, passing a null model in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            PhotoView view1 = photoView;
            MyProductsBindingAdapterKt.loadModelImage(view1, imageModel, null,
                AppCompatResources.getDrawable(view1.getContext(), 2131231882));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 101 is accepted and every other id returns false; a value of the wrong
        // type under id 101 fails the cast.
        if (101 == variableId) {
            setImageModel((de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel) variable);
        } else
        {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageModel(@Nullable de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel ImageModel) {
        this.mImageModel = ImageModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
}
