/*
 * Abstract binding for an image screen that exposes a non-null PhotoView and one bindable receipt
 * image model, with no observable fields. The setter for the model is left abstract for the
 * subclass. The static inflate method builds the binding from its layout through the default
 * binding component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class FragmentMyProductsBigImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final PhotoView photoView;
    /**
     * getImageModel returns this field as it stands, which is null until something assigns it.
     */
    @Bindable
    public MyProductReceiptImageModel mImageModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentMyProductsBigImageBinding(Object _bindingComponent, View _root,
        PhotoView photoView) {
        super(_bindingComponent, _root, 0);

        this.photoView = photoView;
    }

    public abstract void setImageModel(@Nullable MyProductReceiptImageModel imageModel);

    public MyProductReceiptImageModel getImageModel() {
      return mImageModel;
    }

    @NonNull
    public static FragmentMyProductsBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.<FragmentMyProductsBigImageBinding>inflateInternal(inflater, R.layout.fragment_my_products_big_image, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
