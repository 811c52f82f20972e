/*
 * Holds direct references to a livestream screen's views, namely eight image views, a label, a
 * content layout and a container frame, plus two included bindings and the view model they are
 * bound to. Subclasses supply setViewModel. getViewModel returns the field as last assigned,
 * possibly null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;

public abstract class FragmentConnectedProductsDti4LivestreamBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    /**
     * Binding of an included help part, passed in already created and exposed for direct access.
     */
    @NonNull
    public final PartDti4LivestreamHelpBinding helpBinding;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    /**
     * Binding of an included zoom part, passed in already created like the help part.
     */
    @NonNull
    public final Dti4LivestreamZoomBinding zoomBinding;
    @NonNull
    public final FrameLayout container;

    @Bindable
    public CPLivestreamBaseViewModel mViewModel;

    public FragmentConnectedProductsDti4LivestreamBinding(Object obj, View view, ImageView imageView1, ImageView imageView2, PartDti4LivestreamHelpBinding helpBinding, ImageView imageView3,
                                                             ConstraintLayout contentLayout, ImageView imageView4, ImageView imageView5, TextView label, ImageView imageView6, ImageView imageView7,
                                                             ImageView imageView8, Dti4LivestreamZoomBinding zoomBinding, FrameLayout container) {
        // Reserves nine observable registration slots for the subclass's expressions.
        super(obj, view, 9);

        // Each argument is stored exactly as given and is not checked for null here, so the
        // @NonNull annotations depend on the caller passing real views.
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.helpBinding = helpBinding;
        this.imageView3 = imageView3;
        this.contentLayout = contentLayout;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.label = label;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.zoomBinding = zoomBinding;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable CPLivestreamBaseViewModel viewModel);

    public CPLivestreamBaseViewModel getViewModel() {
      return mViewModel;
    }
}
