/*
 * Binding base for the livestream screen: it holds references to the video TextureView, the
 * control images, the status text, the layouts and two included part bindings. It also holds two
 * bindable variables, a view model and a handler. The setters are abstract, so binding either
 * variable to the views is left to a concrete subclass, while the getters return the last stored
 * fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.livestream.CPSentosaLivestreamHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;

public abstract class FragmentConnectedProductsSentosaLivestreamBinding extends ViewDataBinding {

    @Bindable public CPLivestreamBaseViewModel mViewModel;
    @Bindable public CPSentosaLivestreamHandler mHandler;

    @NonNull public final ImageView backgroundImage;
    @NonNull public final ImageView playImage;
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * helpPart and zoomPart are included layouts, exposed as their own binding objects rather than
     * as root views.
     */
    @NonNull public final PartSentosaLivestreamHelpBinding helpPart;
    @NonNull public final ImageView muteImage;
    @NonNull public final ConstraintLayout overlayLayout;
    @NonNull public final ImageView fullscreenImage;
    @NonNull public final ImageView closeImage;
    @NonNull public final ImageView liveImage;
    /**
     * controlsGroup is a ConstraintLayout Group, so a visibility set on it applies to every view
     * it references.
     */
    @NonNull public final Group controlsGroup;
    @NonNull public final TextView statusText;
    @NonNull public final ImageView pauseImage;
    @NonNull public final TextureView videoView;
    @NonNull public final ImageView recordImage;
    @NonNull public final DelhiLivestreamZoomBinding zoomPart;

    public abstract void setHandler(
            @Nullable CPSentosaLivestreamHandler handler);
    public abstract void setViewModel(
            @Nullable CPLivestreamBaseViewModel viewModel);

    public CPLivestreamBaseViewModel getViewModel() {
      return mViewModel;
    }

    public CPSentosaLivestreamHandler getHandler() {
      return mHandler;
    }

    /**
     * Each view arrives already resolved; the included parts arrive as bindings, not views.
     */
    public FragmentConnectedProductsSentosaLivestreamBinding(Object obj, View view,
            ImageView backgroundImage, ImageView playImage, ConstraintLayout contentLayout,
            PartSentosaLivestreamHelpBinding helpPart, ImageView muteImage, ConstraintLayout overlayLayout,
            ImageView fullscreenImage, ImageView closeImage, ImageView liveImage,
            Group controlsGroup, TextView statusText, ImageView pauseImage, TextureView videoView,
            ImageView recordImage, DelhiLivestreamZoomBinding zoomPart) {

        // Nine local field slots are reserved for observables a subclass may register; none are
        // registered here.
        super(obj, view, 9);

        this.backgroundImage = backgroundImage; this.playImage = playImage;
        this.contentLayout = contentLayout; this.helpPart = helpPart; this.muteImage = muteImage;
        this.overlayLayout = overlayLayout; this.fullscreenImage = fullscreenImage;
        this.closeImage = closeImage; this.liveImage = liveImage;
        this.controlsGroup = controlsGroup; this.statusText = statusText;
        this.pauseImage = pauseImage; this.videoView = videoView;
        this.recordImage = recordImage;
        this.zoomPart = zoomPart;
    }
}
