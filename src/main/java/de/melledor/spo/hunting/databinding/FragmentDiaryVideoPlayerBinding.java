/*
 * Declares the binding base for a layout with a single PlayerView, exposing it as a field and
 * reserving no observable slots, hence the 0 passed to super.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentDiaryVideoPlayerBinding extends ViewDataBinding {
    // views
  @NonNull
  public final PlayerView playerView;

    public FragmentDiaryVideoPlayerBinding(Object _bindingComponent, View _root, PlayerView playerView) {
        super(_bindingComponent, _root, 0);
        this.playerView = playerView;
    }

}
