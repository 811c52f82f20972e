/*
 * Abstract binding for the ballistic photo section: it exposes several ImageViews and an add-photo
 * FloatingActionButton, and holds two bindable values, a BallisticAddPhotoViewModel and a
 * BallisticAddPhotoHandler, which the concrete binding applies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel;

public abstract class PartBallisticImagesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoViewFirst;
    @NonNull
    public final ImageView photoViewSecond;
    @NonNull
    public final ImageView photoViewThird;
    @NonNull
    public final ImageView photoViewFourth;
    @NonNull
    public final FloatingActionButton addPhotoButton;
    @NonNull
    public final ImageView photoViewFifth;
    @NonNull
    public final ImageView photoViewSixth;
    @NonNull
    public final ImageView photoViewSeventh;
    @NonNull
    public final ImageView photoViewEighth;
    /**
     * Both bindables start as null and are set independently, so the implementation has to cope
     * with either one still missing.
     */
    @Bindable
    public BallisticAddPhotoViewModel mViewModel;
    @Bindable
    public BallisticAddPhotoHandler mHandler;
    public PartBallisticImagesBinding(Object _bindingComponent, View _root, ImageView photoViewFirst, ImageView photoViewSecond, ImageView photoViewThird, ImageView photoViewFourth, FloatingActionButton addPhotoButton, ImageView photoViewFifth, ImageView photoViewSixth, ImageView photoViewSeventh, ImageView photoViewEighth) {
        // Only two observed-field slots, indexes 0 and 1, are reserved, far fewer than the editor
        // sections.
        super(_bindingComponent, _root, 2);
        this.photoViewFirst = photoViewFirst;
        this.photoViewSecond = photoViewSecond;
        this.photoViewThird = photoViewThird;
        this.photoViewFourth = photoViewFourth;
        this.addPhotoButton = addPhotoButton;
        this.photoViewFifth = photoViewFifth;
        this.photoViewSixth = photoViewSixth;
        this.photoViewSeventh = photoViewSeventh;
        this.photoViewEighth = photoViewEighth;
    }
    public abstract void setViewModel(@Nullable BallisticAddPhotoViewModel viewModel);
    /**
     * Abstract, like setViewModel; null is allowed and rebinding is left to the concrete binding.
     */
    public abstract void setHandler(@Nullable BallisticAddPhotoHandler handler);

    public BallisticAddPhotoViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Returns the stored handler as is; it is null until a handler is set.
     */
    public BallisticAddPhotoHandler getHandler() {
      return mHandler;
    }
}
