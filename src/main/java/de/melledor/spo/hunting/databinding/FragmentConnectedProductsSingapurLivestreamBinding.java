/*
 * Declares the livestream screen's binding as final references to its image buttons, badge,
 * duration text, containers and two included bindings, plus the subtitle and view model variables
 * the layout binds. A subclass implements the two setters, and the getters return whatever those
 * setters stored.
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

public abstract class FragmentConnectedProductsSingapurLivestreamBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final PartDti4LivestreamHelpBinding helpPart;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView liveBadge;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final Dti4LivestreamZoomBinding zoomPart;
    @NonNull
    public final FrameLayout overlay;

    /**
     * Write it through setSubtitle rather than directly, so that the change is flagged and the
     * views are rebound.
     */
    @Bindable
    public String mSubtitle;
    /**
     * Null is allowed; the subclass then binds default values such as a zero duration and disabled
     * buttons.
     */
    @Bindable
    public CPLivestreamBaseViewModel mViewModel;

    public FragmentConnectedProductsSingapurLivestreamBinding(Object _bindingComponent, View _root
        , ImageView closeButton
        , ImageView infoIcon
        , PartDti4LivestreamHelpBinding helpPart
        , ImageView thumbnail
        , ConstraintLayout container
        , ImageView playIcon
        , ImageView liveBadge
        , TextView durationText
        , ImageView shareButton
        , ImageView favoriteIcon
        , ImageView menuButton
        , Dti4LivestreamZoomBinding zoomPart
        , FrameLayout overlay
    ) {
        // The 9 reserves observable slots for updateRegistration, matching local field ids 0 to 8
        // handled in the subclass's onFieldChange.
        super(_bindingComponent, _root, 9);
        this.closeButton = closeButton;
        this.infoIcon = infoIcon;
        this.helpPart = helpPart;
        this.thumbnail = thumbnail;
        this.container = container;
        this.playIcon = playIcon;
        this.liveBadge = liveBadge;
        this.durationText = durationText;
        this.shareButton = shareButton;
        this.favoriteIcon = favoriteIcon;
        this.menuButton = menuButton;
        this.zoomPart = zoomPart;
        this.overlay = overlay;
    }
    /**
     * Implementations store the value, mark its dirty bit and request a rebind; the getters below
     * read the stored fields.
     */
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setViewModel(@Nullable CPLivestreamBaseViewModel ViewModel);

    public String getSubtitle() {
      return mSubtitle;
    }

    public CPLivestreamBaseViewModel getViewModel() {
      return mViewModel;
    }
}
