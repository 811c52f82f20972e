/*
 * Binds one diary image model onto an ImageView that sits inside a root RelativeLayout. Setting
 * the image marks a dirty bit and requests a rebind. The framework later calls executeBindings,
 * which takes and clears the flags under the lock. If the image or a full rebind is pending, it
 * passes the view, the model and a drawable from the app resources to the diary image binding
 * adapter. Field changes are never observed, so only a new setImage call or invalidateAll triggers
 * another pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.adapters.binding.DiaryImageBindingAdapterKt;
import de.melledor.spo.hunting.diary.models.DiaryImageModel;

public class FragmentDiaryPreviewImageBindingImpl extends FragmentDiaryPreviewImageBinding {
    // Bit 0: image changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;
    public FragmentDiaryPreviewImageBindingImpl(@NonNull View view, @Nullable DataBindingComponent

            component) {
        // mapBindings collects the two bound views into an array, with the root at index 0 and the
        // image at index 1, and the private constructor unpacks that array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private FragmentDiaryPreviewImageBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (ImageView) objArr[1]);
        this.imageView.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view under that key so the view can later be mapped back
        // to it; invalidateAll then schedules the first full bind.
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void setImage(@Nullable DiaryImageModel diaryImageModel) {
        this.mImage = diaryImageModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int value, @Nullable Object runnable) {
        // Only id 101 is handled; returning false tells the caller this binding has no such
        // variable.
        if (101 == value) {
            setImage((DiaryImageModel) runnable);
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags together means a setImage arriving during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiaryImageModel model2 = this.mImage;
        // Mask 3 covers both bits. Right after construction the flags are 2, so the adapter runs
        // even while the image is still null.
        if ((j & 3) != 0) {
            ImageView imageView2 = this.imageView;
            DiaryImageBindingAdapterKt.bindDiaryImage(imageView2, model2, null,
                    AppCompatResources.getDrawable(imageView2.getContext(), 2131231882)
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so the initial -1 is replaced by the full-rebind
            // bit alone.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object observable, int fieldId) {
        return false;
    }

}
