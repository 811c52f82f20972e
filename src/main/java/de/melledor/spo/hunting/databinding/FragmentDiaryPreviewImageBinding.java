/*
 * Abstract binding for a layout that holds one ImageView, with a bindable DiaryImageModel that a
 * subclass applies through setImage. inflate builds the binding from fragment_diary_preview_image
 * using the default binding component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.models.DiaryImageModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class FragmentDiaryPreviewImageBinding extends ViewDataBinding {

    public static final int INCLUDED_LAYOUT_INDEX = 0;
    @Bindable
    public DiaryImageModel mImage;
    @NonNull
    public final ImageView imageView;

    public FragmentDiaryPreviewImageBinding(Object _bindingComponent, View _root,
        ImageView imageView
) {
        // The count 0 passed to the base reserves no local observable slots.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

    public abstract void setImage(@Nullable DiaryImageModel image);

    /**
     * Returns mImage as last stored, which is null until a value is set.
     */
    public DiaryImageModel getImage() {
      return mImage;
    }

    @NonNull
    public static FragmentDiaryPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.<FragmentDiaryPreviewImageBinding>inflateInternal(inflater, R.layout.fragment_diary_preview_image, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
