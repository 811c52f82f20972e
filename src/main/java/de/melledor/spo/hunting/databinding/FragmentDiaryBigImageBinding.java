/*
 * Base binding for the big-image diary screen. It holds the PhotoView and the bindable image,
 * leaves setImage to its implementation, and inflates its layout resource with the default binding
 * component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.melledor.spo.hunting.diary.models.DiaryImageModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class FragmentDiaryBigImageBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final PhotoView photoView;
    @Bindable
    public DiaryImageModel mImage;

    public FragmentDiaryBigImageBinding(Object bindingComponent, View root
        , PhotoView photoView
    ) {
        // Zero local fields: this binding registers no observables, so the view changes only when
        // the image is set again.
        super(bindingComponent, root, 0);
        this.photoView = photoView;
    }

    /**
     * Implemented by the generated binding, which stores the image, marks it dirty and requests a
     * rebind.
     */
    public abstract void setImage(@Nullable DiaryImageModel Image);

    public DiaryImageModel getImage() {
      return mImage;
    }

    @NonNull
    public static FragmentDiaryBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Inflates the big-image layout and returns the binding built for it; attachToRoot decides
      // whether the view is added to root.
      return ViewDataBinding.<FragmentDiaryBigImageBinding>inflateInternal(inflater, R.layout.fragment_diary_big_image, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
