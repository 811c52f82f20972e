/*
 * Pushes an IImageModel into the preview ImageView. setModel stores the model, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes the
 * flags under the object lock and, if either bit was set, loads the image through the product
 * binding adapter. No observable fields are registered, so only explicit setModel or invalidateAll
 * calls cause a refresh.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.image.IImageModel;

public class FragmentMyProductsPreviewImageBindingImpl extends FragmentMyProductsPreviewImageBinding {

    public FragmentMyProductsPreviewImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings with a count of 1 and no includes or id table yields a one-slot array whose
        // slot 0 is the root ImageView itself.
        super(bindingComponent, root,
            (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the binding tag on the view once it has been mapped; setRootTag then tags the
        // root with this binding.
        this.imageView.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings loads the image
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 is the only variable id this binding accepts; any other id is reported back as
        // unhandled with false.
        if (101 == variableId) {
            setModel((IImageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable IImageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified with the same id 101 before the rebind is queued.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags in one locked step means a setModel arriving during
            // the bind sets a fresh bit and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        IImageModel model = this.mModel;

        // 0x3 covers both the model bit and the invalidate-all bit. After only setModel,
        // dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the image is reloaded. The model may be null
        // here and is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            MyProductsBindingAdapterKt.loadModelImage(this.imageView, model, null,
                AppCompatResources.getDrawable(this.imageView.getContext(), 2131231882));
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 right after
     * field initialisation.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
