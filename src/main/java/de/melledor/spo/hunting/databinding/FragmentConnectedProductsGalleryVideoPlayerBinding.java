/*
 * Holds the single PlayerView of a video-player screen for the subclass to fill; it has no
 * bindable variables and registers zero observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentConnectedProductsGalleryVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  public FragmentConnectedProductsGalleryVideoPlayerBinding(Object _bindingComponent, View _root,
      PlayerView playerView) {
    super(_bindingComponent, _root, 0);
    this.playerView = playerView;
  }
}
