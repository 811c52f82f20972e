package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinder for [FragmentNewsImageBinding].
 */
public abstract class FragmentNewsImageBinding extends ViewDataBinding {

    /**
     * Always 0. The binding has no observable slots, matching the 0 passed to super below.
     */
    public static final int bindingCount;

    static {
        bindingCount = 0;
    }

    @NonNull
    public final ImageView imageView;

    // ====================================================================================
    // region site content
    // ====================================================================================

    // injected image url
    @Bindable
    public String imageUrl;

    /**
     * Accepts null as well as a url.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    public FragmentNewsImageBinding(@Nullable Object bindingComponent,
                                  @NonNull View root,
                                  @NonNull ImageView imageView) {
        // 0 observable slots: the image url is a plain field with no change listener.
        super(0, root, bindingComponent);
        this.imageView = imageView;
    }

    // endregion
}
