/*
 * Declares the binding contract for a livestream zoom control: a seek bar with min and max labels
 * and zoom-in and zoom-out buttons inside a ConstraintLayout. A label, the current zoom level, the
 * zoom bounds and a SeekBarBindingAdapter.OnProgressChanged listener are bindable values set
 * through abstract setters and read back through plain getters. A concrete subclass supplies the
 * setters and the zoomIn and zoomOut actions.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public abstract class Dti4LivestreamZoomBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SeekBar zoomBar;
    @NonNull
    public final TextView minLabel;
    @NonNull
    public final TextView maxLabel;
    @NonNull
    public final ImageView zoomInButton;
    @NonNull
    public final ImageView zoomOutButton;

    @Bindable
    public String mLabel;
    /**
     * Boxed Integers, so each may be null as well as any int; nothing in this class checks that
     * the level lies between the bounds.
     */
    @Bindable
    public Integer mZoomLevel;
    @Bindable
    public Integer mMinZoom;
    @Bindable
    public Integer mMaxZoom;
    @Bindable
    public SeekBarBindingAdapter.OnProgressChanged mProgressListener;

    public Dti4LivestreamZoomBinding(Object _bindingComponent, View _root, ConstraintLayout root, SeekBar zoomBar, TextView minLabel, TextView maxLabel, ImageView zoomInButton, ImageView zoomOutButton) {
        // Zero local field ids: no observable listener slots are reserved here.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.zoomBar = zoomBar;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setZoomLevel(@Nullable Integer zoomLevel);

    public abstract void setMinZoom(@Nullable Integer minZoom);

    public abstract void setMaxZoom(@Nullable Integer maxZoom);

    public abstract void setProgressListener(@Nullable SeekBarBindingAdapter.OnProgressChanged progressListener);

    public String getLabel() {
      return mLabel;
    }

    public Integer getZoomLevel() {
      return mZoomLevel;
    }

    public Integer getMinZoom() {
      return mMinZoom;
    }

    public Integer getMaxZoom() {
      return mMaxZoom;
    }

    public SeekBarBindingAdapter.OnProgressChanged getProgressListener() {
      return mProgressListener;
    }

   /**
    * Abstract actions with no caller in this class.
    */
   public abstract void zoomIn();

   public abstract void zoomOut();
}
