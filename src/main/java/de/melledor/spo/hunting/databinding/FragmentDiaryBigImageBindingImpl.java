/*
 * Shows one diary image in the photo view. Setting the image marks a bit and requests a rebind.
 * executeBindings then passes the current image and a fallback drawable to the diary image binding
 * adapter. No observable fields are registered, so changes inside the image model are not picked
 * up until setImage is called again.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.melledor.spo.hunting.diary.adapters.binding.DiaryImageBindingAdapterKt;
import de.melledor.spo.hunting.diary.models.DiaryImageModel;

public class FragmentDiaryBigImageBindingImpl extends FragmentDiaryBigImageBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2. It is only read
     * or written under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDiaryBigImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot: the photo view, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentDiaryBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PhotoView) bindings[0]
            );
        this.photoView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside mask 0x3, so the first pass binds the photo view even before
                // an image is set.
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
        // Id 101 selects the image; any other id returns false.
        if (101 == variableId) {
            setImage((DiaryImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setImage(@Nullable DiaryImageModel Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so an image set during the pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryImageModel image = mImage;

        if ((dirtyFlags & 0x3L) != 0) {

            // The image may be null here, as on the first pass before setImage. The adapter then
            // receives null together with a drawable loaded by resource id from the photo view's
            // context.
            DiaryImageBindingAdapterKt.bindDiaryImage(this.photoView, image, null, AppCompatResources.getDrawable(photoView.getContext(), 2131231882));
        }
    }
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
