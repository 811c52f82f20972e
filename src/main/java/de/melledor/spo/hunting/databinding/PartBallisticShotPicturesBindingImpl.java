/*
 * Shows up to four shot photos from an edit-profile view model in four image views, and hides the
 * views for which no photo exists. The binding observes the view model as local field 0 and its
 * images list as local field 1. Each change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags and reads the list size once. It turns each size
 * threshold into a pair of branch bits and reads only the list indexes whose threshold bit is set.
 * Images at indexes 0, 1, 2 and 3 go to shotPicture1, shotPicture3, shotPicture4 and shotPicture2
 * in that order.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoHandler;
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class PartBallisticShotPicturesBindingImpl extends PartBallisticShotPicturesBinding {

    // variables
    public long mDirtyFlags = -1L;
    /**
     * Group whose visibility follows "more than two images". A Group shows or hides every view it
     * references at once.
     */
    @NonNull
    public final Group shotPictures34Group;

    public PartBallisticShotPicturesBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Maps six bindings: index 0 is the root ConstraintLayout, 1 to 4 are the image views and
        // 5 is the Group. There are no included layouts and no id-only views.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private PartBallisticShotPicturesBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views. The views are held in fields
        // from here on.
        this.shotPicture1.setTag(null);
        this.shotPicture2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shotPictures34Group = (Group) bindings[5];
        this.shotPictures34Group.setTag(null);
        this.shotPicture3.setTag(null);
        this.shotPicture4.setTag(null);
        // Stores this binding on the root view under a fixed id key, so it can be fetched from
        // that view later.
        view.setTag(2131427809, this);
        // Marks everything dirty and schedules the first pass. With no view model yet, the size
        // counts as 0, so every picture starts hidden or empty.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including the initial -1 before invalidateAll
            // replaces it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of mask 11 (1 | 2 | 8), so a full invalidation recomputes all four
            // pictures. Assigning rather than ORing drops the initial -1.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean b = true;

        // Id 101 is the view model and 42 the handler. Any other id returns false, telling the
        // caller that this layout lacks that variable.
        if (101 == variableId) {
            setViewModel((BallisticEditProfileViewModel) variable);
            b = true;
        }
        else if (42 == variableId) {
            // The handler is only stored: no dirty bit is set and no rebind is requested, since
            // executeBindings never reads it.
            this.handler = (BallisticAddPhotoHandler) variable;
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setViewModel(@Nullable BallisticEditProfileViewModel ViewModel) {
        // Observes the new view model as local field 0 so its changes reach onFieldChange. This
        // replaces the registration for any earlier model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        // Bit 1 is in mask 11, so the next pass rereads the images list from the new model.
        synchronized(this) { mDirtyFlags |= 1; }
        notifyPropertyChanged(101);
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for its
        // images list. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 : {
                BallisticEditProfileViewModel model = (BallisticEditProfileViewModel) object;
                // Only fieldId 0 counts as a change. Other property ids return false and leave the
                // pictures as they are.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableArrayList list = (ObservableArrayList) object;
                return onImageListChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Reached for changes on the observed images list. For fieldId 0 it sets bit 2, so sizes and
     * images are reread on the next pass.
     */
    public final boolean onImageListChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change that arrives during the
            // pass sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticEditProfileViewModel viewModel = this.mViewModel;
        ObservableArrayList<BallisticImageModel> viewModelImages = null;
        int viewModelImagesSize = 0;
        boolean viewModelImagesSizeGreaterThan20 = false;
        boolean viewModelImagesSizeGreaterThan21 = false;
        boolean viewModelImagesSizeGreaterThan22 = false;
        boolean viewModelImagesSizeGreaterThan23 = false;

        // Mask 11 covers a view-model swap (1), a list change (2) and invalidateAll (8). If none
        // is set, nothing below touches the views.
        if ((dirtyFlags & 11L) != 0) {
            if (viewModel != null) {
                // read viewModel.images
                viewModelImages = viewModel.images;
            }
            // Re-observes whichever list the model holds now, as local field 1. Adds and removes
            // then reach onImageListChanged, and a null list keeps the size at 0.
            updateRegistration(1, viewModelImages);


            if (viewModelImages != null) {
                // read viewModel.images.size()
                viewModelImagesSize = viewModelImages.size();
            }


                // read viewModel.images.size() > 2
                viewModelImagesSizeGreaterThan20 = (viewModelImagesSize) > (2);
                // read viewModel.images.size() > 0
                viewModelImagesSizeGreaterThan21 = (viewModelImagesSize) > (0);
                // read viewModel.images.size() > 1
                viewModelImagesSizeGreaterThan22 = (viewModelImagesSize) > (1);
                // read viewModel.images.size() > 3
                viewModelImagesSizeGreaterThan23 = (viewModelImagesSize) > (3);
        // Each size test picks one of two branch bits: 128 or 64 for "more than two", 2048 or 1024
        // for "more than zero", 512 or 256 for "more than one", and 32 or 16 for "more than
        // three". With 2 images, bits 2048, 512, 64 and 16 get set.
        if((dirtyFlags & 11L) != 0) {
            if(viewModelImagesSizeGreaterThan20) {
                    dirtyFlags |= 128L;
            }
            else {
                    dirtyFlags |= 64L;
            }
        }
        if((dirtyFlags & 11L) != 0) {
            if(viewModelImagesSizeGreaterThan21) {
                    dirtyFlags |= 2048L;
            }
            else {
                    dirtyFlags |= 1024L;
            }
        }
        if((dirtyFlags & 11L) != 0) {
            if(viewModelImagesSizeGreaterThan22) {
                    dirtyFlags |= 512L;
            }
            else {
                    dirtyFlags |= 256L;
            }
        }
        if((dirtyFlags & 11L) != 0) {
            if(viewModelImagesSizeGreaterThan23) {
                    dirtyFlags |= 32L;
            }
            else {
                    dirtyFlags |= 16L;
            }
        }
        }

        // read viewModel.images.get(3)
        BallisticImageModel spImageModelSizeGreaterThan3Nul = (dirtyFlags & 32L) != 0 && viewModelImages != null ? viewModelImages.get(3) : null;
        // read viewModel.images.get(2)
        BallisticImageModel spImageModelSizeGreaterThan2Nul = (dirtyFlags & 128L) != 0 && viewModelImages != null ? viewModelImages.get(2) : null;
        // read viewModel.images.get(1)
        BallisticImageModel spImageModelSizeGreaterThan1Nul = (dirtyFlags & 512L) != 0 && viewModelImages != null ? viewModelImages.get(1) : null;
        // read viewModel.images.get(0)
        BallisticImageModel spImageModelSizeGreaterThan0Nu = (dirtyFlags & 2048L) != 0 && viewModelImages != null ? viewModelImages.get(0) : null;
        // Indexes are read only when their "greater than" bit is set, so get never goes past the
        // end of the list. This block forces the pictures whose threshold failed to null.
        if ((dirtyFlags & 11L) != 0) {

            // read viewModel.images.size() > 3 ? viewModel.images.get(3) : null
            if (!viewModelImagesSizeGreaterThan23) {
                spImageModelSizeGreaterThan3Nul = null;
            }
            // read viewModel.images.size() > 2 ? viewModel.images.get(2) : null
            if (!viewModelImagesSizeGreaterThan20) {
                spImageModelSizeGreaterThan2Nul = null;
            }
            // read viewModel.images.size() > 1 ? viewModel.images.get(1) : null
            if (!viewModelImagesSizeGreaterThan22) {
                spImageModelSizeGreaterThan1Nul = null;
            }
            // read viewModel.images.size() > 0 ? viewModel.images.get(0) : null
            if (!viewModelImagesSizeGreaterThan21) {
                spImageModelSizeGreaterThan0Nu = null;
            }
        } else {
            // With no relevant bit dirty, nothing is recomputed, and the view updates below are
            // skipped as well.
            spImageModelSizeGreaterThan0Nu = null;
            spImageModelSizeGreaterThan3Nul = null;
            spImageModelSizeGreaterThan1Nul = null;
            spImageModelSizeGreaterThan2Nul = null;
        }
        // batch finished
        if ((dirtyFlags & 11L) != 0) {
            // With 2 images, shotPicture1 and shotPicture3 show images 0 and 1, the group is gone,
            // and shotPicture4 and shotPicture2 receive null. No visibility call is made here for
            // shotPicture2 or shotPicture4.
            BindableAdapter.bindGoneUnless(this.shotPicture1, viewModelImagesSizeGreaterThan21);
            MyProductsBindingAdapterKt.loadModelImage(this.shotPicture1, spImageModelSizeGreaterThan0Nu, null, null);
            MyProductsBindingAdapterKt.loadModelImage(this.shotPicture2, spImageModelSizeGreaterThan3Nul, null, null);
            BindableAdapter.bindGoneUnless(this.shotPictures34Group, viewModelImagesSizeGreaterThan20);
            BindableAdapter.bindGoneUnless(this.shotPicture3, viewModelImagesSizeGreaterThan22);
            MyProductsBindingAdapterKt.loadModelImage(this.shotPicture3, spImageModelSizeGreaterThan1Nul, null, null);
            MyProductsBindingAdapterKt.loadModelImage(this.shotPicture4, spImageModelSizeGreaterThan2Nul, null, null);
        }
    }
}
