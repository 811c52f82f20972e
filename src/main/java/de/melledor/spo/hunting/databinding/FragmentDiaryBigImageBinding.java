package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.melledor.spo.hunting.diary.models.DiaryImageModel;

/**
 * Base binding for the big-image layout. It exposes the PhotoView and the bindable image, and the
 * subclass implements setImage.
 */
public abstract class FragmentDiaryBigImageBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final PhotoView photoView;
    @Bindable
    public DiaryImageModel mImage;

    public FragmentDiaryBigImageBinding(Object bindingComponent, View root
        , PhotoView photoView
    ) {
        // Zero local fields are requested, so no observable inside the image is tracked.
        super(0, root, bindingComponent);
        this.photoView = photoView;
    }

    public abstract void setImage(@Nullable DiaryImageModel Image);
}
