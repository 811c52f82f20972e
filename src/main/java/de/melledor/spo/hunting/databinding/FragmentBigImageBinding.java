/*
 * Declares the big image binding: a zoomable PhotoView, a bindable image model, and a static
 * inflate helper for the matching layout.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.melledor.spo.hunting.shared.models.image.IImageModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class FragmentBigImageBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView photoView;
    @Bindable
    public IImageModel mImageModel;
    public static final int DEFAULT_INDEX = 0;

    public FragmentBigImageBinding(Object _bindingComponent, View _root
        , PhotoView PhotoView
    ) {
        // No observer slots are reserved, so changes inside the image model are not observed; only
        // another setImageModel call updates the view.
        super(_bindingComponent, _root, 0);
        this.photoView = PhotoView;
    }
    public abstract void setImageModel(@Nullable IImageModel ImageModel);

    public IImageModel getImageModel() {
      return mImageModel;
    }

    @NonNull
    public static FragmentBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Inflates R.layout.fragment_big_image with DataBindingUtil's default binding component;
      // attachToRoot decides whether the inflated view is added to root.
      return ViewDataBinding.<FragmentBigImageBinding>inflateInternal(inflater, R.layout.fragment_big_image, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
