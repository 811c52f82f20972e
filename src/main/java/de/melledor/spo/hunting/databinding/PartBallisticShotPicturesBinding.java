/*
 * Declares the base binding for a layout with four shot-picture ImageViews and two bindable
 * variables, a BallisticAddPhotoHandler and a BallisticEditProfileViewModel; subclasses supply
 * setViewModel and the binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;

public abstract class PartBallisticShotPicturesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView shotPicture1;
    @NonNull
    public final ImageView shotPicture2;
    @NonNull
    public final ImageView shotPicture3;
    @NonNull
    public final ImageView shotPicture4;

    // variables
    @Bindable
    public BallisticAddPhotoHandler handler;
    @Bindable
    public BallisticEditProfileViewModel mViewModel;

    public PartBallisticShotPicturesBinding(Object bindingComponent, View root, ImageView shotPicture1,
                                            ImageView shotPicture2, ImageView shotPicture3, ImageView shotPicture4) {
        // The 2 is the number of observable local fields the binding can track.
        super(bindingComponent, root, 2);
        this.shotPicture1 = shotPicture1;
        this.shotPicture2 = shotPicture2;
        this.shotPicture3 = shotPicture3;
        this.shotPicture4 = shotPicture4;
    }

    /**
     * Sets the variable viewModel.
     * @param viewModel the view model to bind
     */
    public abstract void setViewModel(@Nullable BallisticEditProfileViewModel viewModel);

    /**
     * Returns mViewModel as last assigned, or null if it was never set.
     */
    public BallisticEditProfileViewModel getViewModel() {
      return mViewModel;
    }

}
