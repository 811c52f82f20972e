/*
 * Declares the abstract binding for a single-image news screen. It holds the bound ImageView and
 * an image URL that subclasses store through setImageUrl. A static inflate builds the binding from
 * the fragment_news_image layout using the default binding component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

/**
 * DataBinder for [FragmentNewsImageBinding].
 */
public abstract class FragmentNewsImageBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block and never changed afterwards.
     */
    public static final int bindingCount;

    static {
        bindingCount = 0;
    }

    /**
     * Required and set once by the constructor.
     */
    @NonNull
    public final ImageView imageView;

    // ====================================================================================
    // region site content
    // ====================================================================================

    // injected image url
    @Bindable
    public String mImageUrl;

    /**
     * Implementations store the URL, and null is accepted.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    public String getImageUrl() {
      return mImageUrl;
    }

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    public FragmentNewsImageBinding(@Nullable Object bindingComponent,
                                  @NonNull View root,
                                  @NonNull ImageView imageView) {
        // Passes 0 observable slots, so no fields are registered for change callbacks.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    // endregion

    @NonNull
    public static FragmentNewsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
      // true, and returns the binding created for it. The component passed is whatever
      // DataBindingUtil currently has as its default.
      return ViewDataBinding.<FragmentNewsImageBinding>inflateInternal(inflater, R.layout.fragment_news_image, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
