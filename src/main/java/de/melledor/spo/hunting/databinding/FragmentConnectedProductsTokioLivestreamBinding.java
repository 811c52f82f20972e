/*
 * Abstract binding for a livestream layout. It holds image, texture, text and layout views plus an
 * included help binding, and exposes a livestream view model and a handler as bindable variables.
 * A subclass implements the two setters; the getters return whatever was last stored in the
 * matching field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentConnectedProductsTokioLivestreamBinding extends  androidx.databinding.ViewDataBinding {
    @NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
	public final android.widget.ImageView muteImage;
    @NonNull
	public final android.widget.ImageView closeImage;
    /**
     * The binding of an included layout; its views are reached through this object.
     */
    @NonNull
	public final de.melledor.spo.hunting.databinding.PartTokioLivestreamHelpBinding helpBinding;
    @NonNull
	public final android.widget.ImageView playImage;
    @NonNull
	public final android.widget.ImageView overlayImage;
    @NonNull
	public final android.widget.TextView statusText;
    @NonNull
	public final android.widget.ImageView fullscreenImage;
    @NonNull
	public final android.view.TextureView videoTexture;
    @NonNull
	public final android.widget.ImageView thumbnailImage;

    /**
     * Both bindable fields change only through the abstract setters below.
     */
    @Bindable
    public de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel mLivestreamViewModel;

    @Bindable
    public de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioLivestreamHandler mHandler;

	/**
	 * The subclass passes views already looked up, in a different order from the field
	 * declarations.
	 */
	public FragmentConnectedProductsTokioLivestreamBinding(Object _bindingComponent, View _root, android.widget.ImageView thumbnailImage, de.melledor.spo.hunting.databinding.PartTokioLivestreamHelpBinding helpBinding, android.widget.ImageView overlayImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.ImageView playImage, android.widget.ImageView muteImage, android.widget.ImageView fullscreenImage, android.widget.TextView statusText, android.widget.ImageView closeImage, android.view.TextureView videoTexture) {
		// Reserves eight local observable slots for the subclass's registrations.
		super(_bindingComponent, _root, 8);
		this.thumbnailImage = thumbnailImage;
		this.helpBinding = helpBinding;
		this.overlayImage = overlayImage;
		this.contentLayout = contentLayout;
		this.playImage = playImage;
		this.muteImage = muteImage;
		this.fullscreenImage = fullscreenImage;
		this.statusText = statusText;
		this.closeImage = closeImage;
		this.videoTexture = videoTexture;
	}


	/**
	 * Implementations decide how the new handler or view model is stored and rebound.
	 */
	public abstract void setHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioLivestreamHandler handler);

	public abstract void setLivestreamViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel livestreamViewModel);

	public de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel getLivestreamViewModel() {
	  return mLivestreamViewModel;
	}

	public de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioLivestreamHandler getHandler() {
	  return mHandler;
	}
}
